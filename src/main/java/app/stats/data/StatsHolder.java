/*
 * Holds a name, a count and a size in public fields, with a plain getter and setter for each and
 * no checks.
 */
package app.stats.data;

public class StatsHolder {

    public String name;
    public int count;
    public int size;

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public void setCount(int cnt) {
        count = cnt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
