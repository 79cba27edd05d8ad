/*
 * Stores only a package name and uid; the mode and reason methods do nothing, so getMode returns 0
 * and getReason returns null whatever was set. ModeFasRecord overrides them to keep those values.
 */
package app.fas.model;

public class BaseFasRecord implements FasRecord {
    public String packageName;
    public int uid;

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public int getUid() {
        return uid;
    }

    @Override
    public void setMode(int mode) {

    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public void setReason(String reason) {

    }

    @Override
    public String getReason() {
        return null;
    }
}
