/*
 * Turns sleep-related broadcasts into calls on a SleepController: boot completion, an app alarm
 * carrying a request code, a provider change carrying a context value, and device idle-mode
 * changes. onReceive saves the context and drops everything unless FEATURE_SLEEP_PSM is on and
 * ModeReader.isBlocked is false. It creates the controller on first use and then routes by action:
 * boot goes straight to notifyState(0), alarm and provider change pass through dispatchIntent, and
 * idle changes go to handleIdleModeChanged. The handlers read the context and sleepController
 * fields without checks, so they depend on onReceive having set both first.
 */
package com.samsung.android.statsd.sleeppsm.presentation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.samsung.android.statsd.config.FeatureFlags;
import app.core.module.feature.common.IntentUtil;
import internal.common.core.feature.sleep.model.SleepModes;
import internal.common.core.feature.sleep.control.SleepController;
import internal.common.core.feature.sleep.state.DeviceState;
import internal.common.core.feature.sleep.state.ModeReader;
import internal.common.core.feature.sleep.state.SleepScheduler;
import internal.common.core.feature.sleep.state.TpoContextChecker;
import com.samsung.android.common.util.Logger;

public class SleepBasicReceiver extends BroadcastReceiver {
    /**
     * Overwritten at the start of every onReceive, before the flag check, and read by all the
     * handlers for mode, schedule and checker lookups.
     */
    public Context context;
    /**
     * Built once on the first broadcast that passes the flag and block checks, then reused by
     * later broadcasts delivered to this same instance.
     */
    public SleepController sleepController = null;

    public SleepBasicReceiver() {
    }

    public void handleIdleModeChanged(Intent intent) {
        if (intent == null || intent.getAction() == null ||
                !intent.getAction().equals(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)) {
            return ;
        }
        boolean sleepMode = (ModeReader.getMode(context) == SleepModes.Mode.COND_SLEEP.getCode());
        boolean isInSchedule = SleepScheduler.isInSchedule(context);
        // Sleep is requested only when the stored mode equals COND_SLEEP's code and the scheduler
        // reports in-schedule; for example, in that mode but out of schedule gives false.
        boolean isRequested = sleepMode && isInSchedule;
        Logger.info("StatsD", "check:" + isRequested +
                " sleep:" + sleepMode + " inSched:" + isInSchedule);
        // Called for both outcomes, so an idle change that fails either condition turns sleeping
        // off, while notifyState(1) below fires only when it is turned on.
        sleepController.setSleeping(isRequested);

        // If sleeping mode, notify state
        if (isRequested) {
            sleepController.notifyState(1);
        }
    }

    public void dispatchIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return ;
        }
        // The mode is read once here and passed down, so handleAlarm and handleProviderChanged
        // both see the same value for this broadcast.
        boolean sleepMode = (ModeReader.getMode(context) ==
                SleepModes.Mode.COND_SLEEP.getCode());

        if (intent.getAction().equals("com.samsung.android.statsd.sleeppsm.ALARM")) {
            handleAlarm(intent, sleepMode);

        } else if (intent.getAction().equals(Intent.ACTION_PROVIDER_CHANGED)) {
            TpoContextChecker tcc = new TpoContextChecker(context);
            boolean isSupportedDevice = tcc.isSupported();
            boolean probablyAsleepRegistered = tcc.isRegistered();

            // Provider changes are handled only when the checker reports the device supported and
            // registered, the same condition under which SleepEventRegisterService adds this
            // action to its filter.
            if (isSupportedDevice && probablyAsleepRegistered) {
                handleProviderChanged(intent, sleepMode);
            }
        }
    }

    public final void handleAlarm(Intent intent, boolean sleepMode) {
        if (intent == null || intent.getExtras() == null || intent.getAction() == null) {
            Logger.debug("StatsD", "SleepPSM intent extras NULL");
            return ;
        }
        boolean isTimeout = false;
        int code = 0;
        if (intent.getAction().equals("com.samsung.android.statsd.sleeppsm.ALARM")) {
            // Bundle.getInt gives 0 when the requestCode key is absent, so such an alarm passes
            // the bounds check and falls into the default branch.
            code = intent.getExtras().getInt("requestCode");
        }
        // This range check keeps the REQUEST_NAMES lookup below in bounds; codes in range other
        // than 1 and 2 are only logged.
        if (code < 0 || code >= SleepModes.REQUEST_NAMES.length) {
            Logger.info("StatsD", "SleepPSM received wrong request:" + code);
            return ;
        }
        Logger.debug("StatsD", "request:" + SleepModes.REQUEST_NAMES[code]);
        switch (code) {
            // Request 2 ends sleeping and marks a reset pending, without notifying.
            case 2:
                sleepController.setSleeping(false);
                sleepController.setResetPending(true);
                break;
            case 1:
                // Request 1 always marks pending and notifies state 1, but turns sleeping on only
                // if in schedule and in COND_SLEEP mode.
                sleepController.setPending(true);
                sleepController.notifyState(1);

                boolean isInSchedule = SleepScheduler.isInSchedule(context);
                isTimeout = isInSchedule && sleepMode;
                Logger.debug("StatsD",
                        "Activate:" + isTimeout + " (InSched:" + isInSchedule +
                        " IdleMode:" + DeviceState.isIdleMode(context) +
                        " ScreenOn:" + DeviceState.isScreenOn(context) +
                        " PowerConn:" + DeviceState.isPowerConnected(context) + ")");

                // Activate sleeping mode only when in schedule and in sleep mode
                if (isTimeout) {
                    sleepController.setSleeping(true);
                }
                break;
            default:
                break;
        }
    }

    public final void handleProviderChanged(Intent intent, boolean sleepMode) {
        if (intent == null) {
            Logger.info("StatsD", "intent is null");
            return ;
        }
        if (intent.getAction() == null) {
            return ;
        }

        if (intent.getAction().equals(Intent.ACTION_PROVIDER_CHANGED)) {
            // With no extras or no tpo_context entry, none of the branches below match and the
            // controller is left untouched.
            String destContext = "";

            try {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    Object o = bundle.get("tpo_context");
                    // Any stored object is turned into text with toString, and the comparisons
                    // below ignore case.
                    destContext = o != null ? o.toString() : "";
                }
            } catch (NullPointerException npe) {
                npe.printStackTrace();
                return ;
            }

            // State changed to BEFORE_BEDTIME
            if (destContext.equalsIgnoreCase("BEFORE_BEDTIME")) {
                Logger.info("StatsD", "BEFORE_BEDTIME");
                // Before bedtime marks pending and notifies, but leaves the sleeping flag as it
                // is.
                sleepController.setPending(true);
                sleepController.notifyState(1);
            }

            // State changed to PROBABLY_ASLEEP
            else if (destContext.equalsIgnoreCase("PROBABLY_ASLEEP")) {
                if (destContext.equalsIgnoreCase("PROBABLY_ASLEEP")) {
                    Logger.info("StatsD", "PROBABLY_ASLEEP");
                } else {
                    Logger.info("StatsD", "Idle Mode");
                }
                // Unlike the alarm and idle paths, this turns sleeping on without checking the
                // schedule or the passed sleepMode.
                sleepController.setSleeping(true);
                sleepController.notifyState(1);
            }

            // State changed to WAKEUP
            else if (destContext.equalsIgnoreCase("WAKEUP")) {
                Logger.info("StatsD", "WAKEUP");
                // Wakeup clears sleeping without a notifyState call.
                sleepController.setSleeping(false);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        if (intent == null || intent.getAction() == null) {
            return ;
        }

        if (FeatureFlags.FEATURE_SLEEP_PSM && !ModeReader.isBlocked(context)) {

            if (sleepController == null) {
                sleepController = new SleepController(context);
            }

            // ****** Boot ********
            if (intent.getAction().equals("com.samsung.intent.action.LAZY_BOOT_COMPLETE") ||
                    intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

                // State 0 is sent only when SleepEventRegisterService is not already running.
                if (!IntentUtil.isServiceRunning(context, SleepEventRegisterService.class)) {
                    Logger.debug("StatsD", "SleepPSM received BOOT_COMPLETED");
                    sleepController.notifyState(0);
                }
            }

            // *********** Event dispatcher ****************
            else if (intent.getAction().equals("com.samsung.android.statsd.sleeppsm.ALARM") ||
                    intent.getAction().equals(Intent.ACTION_PROVIDER_CHANGED)) {
                dispatchIntent(intent);

            } else if (intent.getAction().equals(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)) {
                handleIdleModeChanged(intent);
            }
        }

    }
}
