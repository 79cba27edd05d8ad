/*
 * Small static helpers over Context and its system services. The class-name overload of
 * startActivity builds an explicit intent and delegates to the intent overload, so both share the
 * same handling of a missing activity.
 */
package app.core.module.feature.common;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.WindowManager;

import app.util2.DebugLog;

/**
 * Starting screens and reading what the device shows and runs.
 */
public class IntentUtil {
    /**
     * Starts the activity; one that is missing on the device is only logged.
     */
    public static void startActivity(Context context, Intent intent) {
        // A missing target is logged instead of thrown, so callers need not catch
        // ActivityNotFoundException; other exceptions still propagate.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLog.error("StatsD", "no activity for " + intent);
        }
    }

    /**
     * Starts the app's activity of that class name.
     */
    public static void startActivity(Context context, String className) {
        // setClassName with the context names a class inside the app's own package.
        startActivity(context, new Intent().setClassName(context, className));
    }

    /**
     * The size of the display in pixels.
     */
    public static Point getScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    /**
     * Whether a service of that class runs in the app's process.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // MAX_VALUE asks for every running service the call reports. Services are matched by fully
        // qualified class name, and the result is false when nothing matches or the list is empty.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
