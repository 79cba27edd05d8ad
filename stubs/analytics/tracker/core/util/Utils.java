package analytics.tracker.core.util;

import android.util.Log;

import analytics.tracker.LogException;

/**
 * Stand-in for the analytics SDK's failure reporting. In strict mode a failure throws
 * LogException; otherwise it is only logged.
 */
public class Utils {
    public static boolean strict = false;

    public static boolean isStrict() {
        return strict;
    }

    public static void reportFailure(String message) {
        if (strict) {
            throw new LogException(message);
        }
        Log.e(LogUtil.TAG, message);
    }
}
