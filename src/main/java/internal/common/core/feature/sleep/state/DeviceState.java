/*
 * Answers three questions about the device from PowerManager and the sticky battery broadcast,
 * each by a fresh system lookup.
 */
package internal.common.core.feature.sleep.state;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

/**
 * What the device is doing now.
 */
public class DeviceState {
    public static boolean isIdleMode(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isDeviceIdleMode();
    }

    public static boolean isScreenOn(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
    }

    public static boolean isPowerConnected(Context context) {
        // A null receiver only reads the last sticky battery intent; a missing intent or a plugged
        // value of 0 counts as not connected.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }
}
