package analytics.tracker.core.util;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's log helper: writes through android.util.Log.
 */
public class LogUtil {
    public static final String TAG = "AnalyticsTracker";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Class<?> source, Exception e) {
        Log.e(TAG, source.getSimpleName() + ": " + e, e);
    }
}
