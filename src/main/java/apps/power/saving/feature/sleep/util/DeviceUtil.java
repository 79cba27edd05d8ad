/*
 * Tells tablets apart by the system configuration's smallest screen width, with 600dp as the
 * threshold.
 */
package apps.power.saving.feature.sleep.util;

import android.content.res.Resources;

/**
 * What kind of device this is.
 */
public class DeviceUtil {
    /** A screen at least 600dp wide in both directions. */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
