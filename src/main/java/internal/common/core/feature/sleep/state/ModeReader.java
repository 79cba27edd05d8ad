/*
 * Stores the chosen sleep mode as a SleepModes.Mode code in the app's preferences, and tells
 * whether system power saving was switched on outside sleep mode.
 */
package internal.common.core.feature.sleep.state;

import android.content.Context;
import android.os.PowerManager;

import app.device.stats.core.util.PreferenceUtil;

import internal.common.core.feature.sleep.model.SleepModes;

/**
 * The sleep mode the user chose (SleepModes.Mode codes, off unless set), and whether sleep mode
 * must stand aside.
 */
public class ModeReader {
    public static int getMode(Context context) {
        return PreferenceUtil.getInt(context, "sleep_psm_mode", SleepModes.Mode.OFF.getCode());
    }

    public static void setMode(Context context, int mode) {
        PreferenceUtil.putInt(context, "sleep_psm_mode", mode);
    }

    /**
     * Blocked while power saving is on by the user's own choice, not by sleep mode.
     */
    public static boolean isBlocked(Context context) {
        // Reads the same sleep_psm_sleeping flag that SleepController writes: power saving that is
        // on while that flag is false was turned on by something other than sleep mode.
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode()
                && !PreferenceUtil.getBoolean(context, "sleep_psm_sleeping", false);
    }
}
