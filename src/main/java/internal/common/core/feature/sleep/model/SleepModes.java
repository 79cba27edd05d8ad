/*
 * Holds the sleep-mode choices with their stored int codes, and display names for the service
 * types and alarm request codes, indexed by those numbers.
 */
package internal.common.core.feature.sleep.model;

/**
 * The sleep-mode settings and the codes of its messages.
 */
public class SleepModes {
    public enum Mode {
        /** Power saving starts when the device is idle within the schedule. */
        COND_SLEEP(0),
        /** Power saving now, within the schedule. */
        SLEEP_NOW(1),
        /**
         * OFF's code 2 is also ModeReader's default when no mode has been stored.
         */
        OFF(2);

        public final int code;

        Mode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** The service's types: which receivers it registers. */
    public static final String[] TYPE_NAMES = {"register sleep receiver", "register device event receiver",
            "unregister receivers"};

    /** The alarms' request codes. */
    public static final String[] REQUEST_NAMES = {"none", "schedule start", "schedule end"};
}
