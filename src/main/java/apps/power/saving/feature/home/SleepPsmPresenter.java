/*
 * Declares the switches behind the hub's rows: anomaly detection, quick dim with its saved-power
 * report, and sleep mode with its mode and schedule.
 */
package apps.power.saving.feature.home;

/**
 * What the feature hub asks of the features behind its rows.
 */
public interface SleepPsmPresenter {
    void setAnomalyAppEnabled(boolean enabled);

    void setQuickDimEnabled(boolean enabled);

    boolean isQuickDimActive();

    /** Reports quick dim's savings to the listener. */
    void applyQuickDim();

    void setSleepPsmEnabled(boolean enabled);

    /** One of SleepModes.Mode's codes. */
    void setSleepMode(int mode);

    /** The schedule, as times of day in ms since midnight, and whether its alarms are set. */
    void applySleepSchedule(long startTime, long endTime, boolean enabled);

    /**
     * In SleepPsmPresenterImpl this drops the listener, so applyQuickDim then reports nothing.
     */
    void release();
}
