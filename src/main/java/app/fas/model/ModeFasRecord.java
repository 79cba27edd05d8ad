/*
 * Adds real storage for mode and reason on top of BaseFasRecord, which is why FasObservable builds
 * these objects to carry new values.
 */
package app.fas.model;

public class ModeFasRecord extends BaseFasRecord {
    public int mode;
    public String reason;

    @Override
    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String getReason() {
        return reason;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getMode() {
        return mode;
    }

    public void setNew(int aNew) {
    }
}
