/*
 * Reacts to screen-on and charger-connected broadcasts by turning sleep-mode power saving off
 * through a new SleepController; other actions are ignored.
 */
package internal.common.core.feature.sleep.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Ends power saving when the user turns the screen on or connects the charger.
 */
public class DeviceEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()) || Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            // setSleeping returns at once when sleep mode is already off, so repeated broadcasts
            // change nothing.
            new SleepController(context).setSleeping(false);
        }
    }
}
