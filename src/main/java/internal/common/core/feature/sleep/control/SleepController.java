/*
 * Keeps the sleep-mode state in the app's preferences and applies it: setSleeping writes the
 * system low-power setting, stamps the run's start or end time and posts a SleepPsmEvent, while
 * setPending and setResetPending flag the wait before bedtime. notifyState re-arms the schedule's
 * alarms through SleepScheduler and starts SleepEventRegisterService with a type extra. Each
 * instance holds only the Context, so any number of them share the same stored state.
 */
package internal.common.core.feature.sleep.control;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.device.stats.core.util.PreferenceUtil;

import apps.power.saving.feature.sleep.domain.event.SleepPsmEvent;

import com.samsung.android.statsd.sleeppsm.presentation.SleepEventRegisterService;

import internal.common.core.feature.sleep.model.SleepModes;
import internal.common.core.feature.sleep.state.ModeReader;
import internal.common.core.feature.sleep.state.SleepScheduler;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs sleep mode: the power-saving switch (Settings.Global low_power), the pending state before
 * bedtime and the registrations of SleepEventRegisterService. The state lives in the app's prefs.
 */
public class SleepController {
    public final Context context;

    public SleepController(Context context) {
        this.context = context;
    }

    public boolean isSleeping() {
        return PreferenceUtil.getBoolean(context, "sleep_psm_sleeping", false);
    }

    public boolean isPending() {
        return PreferenceUtil.getBoolean(context, "sleep_psm_pending", false);
    }

    /**
     * Turns power saving on or off; the start and end of the last run are kept for the hub, which
     * is told on the EventBus.
     */
    public void setSleeping(boolean sleeping) {
        // Calling with the current state writes nothing and posts no event, so the times are
        // stamped only on a real change.
        if (sleeping == isSleeping()) {
            return;
        }
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.LOW_POWER_MODE, sleeping ? 1 : 0);
        PreferenceUtil.putBoolean(context, "sleep_psm_sleeping", sleeping);
        // Turning on stamps the start key and turning off the end key; the other key keeps its
        // last value.
        PreferenceUtil.putLong(context, sleeping ? "sleep_psm_last_operated_start_time"
                : "sleep_psm_last_operated_end_time", System.currentTimeMillis());
        if (sleeping) {
            // Once sleeping, the device is no longer waiting for bedtime, so the pending flag is
            // cleared.
            setPending(false);
        }
        // The event carries the pref_sleep_psm preference, not the new sleeping value.
        EventBus.getDefault().post(new SleepPsmEvent(PreferenceUtil.getBoolean(context, "pref_sleep_psm", false)));
    }

    /** Bedtime is near: sleep mode waits for the device to be idle. */
    public void setPending(boolean pending) {
        PreferenceUtil.putBoolean(context, "sleep_psm_pending", pending);
    }

    /** With reset, the pending state is cleared for the next night. */
    public void setResetPending(boolean reset) {
        if (reset) {
            setPending(false);
        }
    }

    /**
     * Has SleepEventRegisterService register the receivers of that type (0 the sleep events, 1
     * the device events; 2 takes both back). Type 0 also sets the schedule's alarms again, as after
     * a boot, unless sleep mode is off.
     */
    public void notifyState(int type) {
        if (type == 0) {
            // Alarms are set when the stored mode is anything but OFF and cancelled when it is
            // OFF.
            SleepScheduler.schedule(context, ModeReader.getMode(context) != SleepModes.Mode.OFF.getCode());
        }
        context.startService(new Intent(context, SleepEventRegisterService.class).putExtra("type", type));
    }
}
