/*
 * A mutable pair of an integer code and a text label. The code can also be changed through a
 * setter after construction.
 */
package app.stats;

public class CodeLabelPair {
    public int code;
    public String label;

    public CodeLabelPair(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
