/*
 * Static wrappers over Settings.System and Settings.Global for the display values, plus capability
 * checks that read the default display's supported modes through DisplayManagerGlobal. Each getter
 * supplies a default when its key is unset, so callers always get a number. The System writes need
 * the WRITE_SETTINGS permission, and the Global resolution write needs WRITE_SECURE_SETTINGS.
 */
package app.core.module.feature.quicksetting.util;

import android.app.UiModeManager;
import android.content.Context;
import android.hardware.display.DisplayManagerGlobal;
import android.provider.Settings;
import android.view.Display;

/**
 * The display settings that quick settings reads and writes: brightness (0 to 255) and its mode
 * (0 manual, 1 automatic), the screen timeout in ms, motion smoothness (Settings.System
 * refresh_rate_mode: 0 standard, 1 high), resolution (Settings.Global screen_resolution: 0 HD+, 1
 * FHD+, 2 WQHD+) and dark mode.
 */
public class SettingsUtil {
    public static final String REFRESH_RATE_MODE = "refresh_rate_mode";
    public static final String SCREEN_RESOLUTION = "screen_resolution";

    public static int getBrightness(Context context) {
        // Falls back to 128, about the middle of the 0 to 255 range, when the value is unset.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    /** Sets the level, in manual mode. */
    public static void setBrightness(Context context, int brightness) {
        // The mode is forced to manual before the level is written. A call made in automatic mode
        // therefore leaves brightness in manual mode at the given level, and going back to
        // automatic needs a separate write.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    public static int getBrightnessMode(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static int getScreenTimeout(Context context) {
        // The default of 30000 ms is 30 seconds.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
    }

    public static void setScreenTimeout(Context context, int timeout) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
    }

    public static int getMotionSmoothness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), REFRESH_RATE_MODE, 0);
    }

    public static void setMotionSmoothness(Context context, int mode) {
        Settings.System.putInt(context.getContentResolver(), REFRESH_RATE_MODE, mode);
    }

    public static int getScreenResolution(Context context) {
        // This is read from Global scope, not System; an unset value reads as 1, which is FHD+.
        return Settings.Global.getInt(context.getContentResolver(), SCREEN_RESOLUTION, 1);
    }

    public static void setScreenResolution(Context context, int resolution) {
        Settings.Global.putInt(context.getContentResolver(), SCREEN_RESOLUTION, resolution);
    }

    private static Display.Mode[] displayModes() {
        // The modes are read again on every call and are not cached.
        return DisplayManagerGlobal.getInstance().getRealDisplay(Display.DEFAULT_DISPLAY).getSupportedModes();
    }

    /** Whether the display runs above 60 Hz in some mode. */
    public static boolean isMotionSmoothnessSupported(Context context) {
        for (Display.Mode mode : displayModes()) {
            // The 60.5 threshold leaves room for rounding: a 120 Hz mode counts, but a 60.0001 Hz
            // mode does not.
            if (mode.getRefreshRate() > 60.5f) {
                return true;
            }
        }
        return false;
    }

    /** Whether the standard mode runs at 60 Hz. */
    public static boolean isStandardHzSupported() {
        for (Display.Mode mode : displayModes()) {
            // Any rate within 0.5 Hz of 60 is accepted, so 59.94 counts.
            if (Math.abs(mode.getRefreshRate() - 60f) < 0.5f) {
                return true;
            }
        }
        return false;
    }

    /** Whether the display offers more than one resolution. */
    public static boolean isScreenResolutionSupported() {
        // Every mode is compared with the first mode's width. An empty array skips the loop and
        // returns false without touching modes[0].
        Display.Mode[] modes = displayModes();
        for (Display.Mode mode : modes) {
            // For example, widths of 1080, 1080 and 1440 give true, while a single mode gives
            // false.
            if (mode.getPhysicalWidth() != modes[0].getPhysicalWidth()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDarkModeEnabled(Context context) {
        // Only MODE_NIGHT_YES counts. Automatic and custom schedules read false here even while
        // dark, and isNightThemeScheduled covers those.
        return ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getNightMode()
                == UiModeManager.MODE_NIGHT_YES;
    }

    /** Whether dark mode follows a schedule (sunset to sunrise, or custom times). */
    public static boolean isNightThemeScheduled(Context context) {
        int mode = ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getNightMode();
        return mode == UiModeManager.MODE_NIGHT_AUTO || mode == UiModeManager.MODE_NIGHT_CUSTOM;
    }
}
