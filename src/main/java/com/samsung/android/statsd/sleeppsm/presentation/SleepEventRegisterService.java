/*
 * Registers and unregisters the sleep and device-event receivers at run time on the application
 * context, choosing the work from an integer type extra in each start intent. Type 0 registers
 * SleepBasicReceiver, type 1 registers DeviceEventReceiver for screen-on and power-connected
 * broadcasts, and type 2 unregisters both. Each register method first calls its unregister method,
 * which nulls the field after a successful unregister, so a repeated start replaces the
 * registration with a fresh instance. onCreate only builds the instances, onDestroy removes both,
 * and every start returns START_NOT_STICKY.
 */
package com.samsung.android.statsd.sleeppsm.presentation;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;

import internal.common.core.feature.sleep.model.SleepModes;
import internal.common.core.feature.sleep.control.DeviceEventReceiver;
import internal.common.core.feature.sleep.state.TpoContextChecker;
import com.samsung.android.common.util.Logger;

/**
 * SleepEventRegisterService
 * BroadcastReceiver registers Sleep and Device event.
 */
public class SleepEventRegisterService extends Service {

    /**
     * Null after a successful unregister; registerSleepReceiver then builds a new
     * SleepBasicReceiver, whose controller starts out null.
     */
    public BroadcastReceiver mSleepReceiver;
    public BroadcastReceiver mDeviceEventReceiver;

    public SleepEventRegisterService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Register SleepBasicReceiver.
     */
    public void registerSleepReceiver() {
        // Unregistering first means a second type-0 start does not add a second registration; the
        // null check below then creates the replacement.
        unregisterSleepReceiver();

        if (mSleepReceiver == null) {
            mSleepReceiver = new SleepBasicReceiver();
        }

        Context context= getApplicationContext();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
        intentFilter.addAction("com.samsung.android.statsd.sleeppsm.ALARM");

        TpoContextChecker tcc = new TpoContextChecker(context);
        boolean isSupportedDevice = tcc.isSupported();
        boolean probablyAsleepRegistered = tcc.isRegistered();
        // The alarm comes from this app and the idle-mode change from the system, so no other app
        // may send to the receiver; only the context provider's broadcast comes from another app.
        int flags = Context.RECEIVER_NOT_EXPORTED;

        if (isSupportedDevice && probablyAsleepRegistered) {
            intentFilter.addAction(Intent.ACTION_PROVIDER_CHANGED);
            intentFilter.addDataScheme("content");
            intentFilter.addDataAuthority("com.samsung.android.rubin.context.tpocontext", null);
            // The receiver is exported only when the provider-change action is added, since that
            // is the one broadcast sent by another app; the scheme and authority above tie it to
            // that one provider.
            flags = Context.RECEIVER_EXPORTED;
        }

        context.registerReceiver(mSleepReceiver, intentFilter, flags);
    }

    /**
     * Register DeviceEventReceiver.
     */
    public void registerDeviceEventReceiver() {
        // Same order as registerSleepReceiver: drop any earlier registration, then register a new
        // instance.
        unregisterDeviceEventReceiver();

        if (mDeviceEventReceiver == null) {
            mDeviceEventReceiver = new DeviceEventReceiver();
        }

        Context context = getApplicationContext();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);

        context.registerReceiver(mDeviceEventReceiver, intentFilter);
    }

    /**
     * Unregister DeviceEventReceiver.
     */
    public void unregisterDeviceEventReceiver() {
        try {
            if (mDeviceEventReceiver != null) {
                // If the receiver was never registered, this throws IllegalArgumentException
                // before the field is nulled, so the instance is kept and reused by the next
                // register call.
                getApplicationContext().unregisterReceiver(mDeviceEventReceiver);
                mDeviceEventReceiver = null;
                Logger.info("StatsD", "Unregister DeviceEventReceiver");
            }
        } catch(IllegalArgumentException e) {
            Logger.warn("StatsD", "DeviceEventReceiver not registered");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregister SleepBasicReceiver.
     */
    public void unregisterSleepReceiver() {
        try {
            if (mSleepReceiver != null) {
                getApplicationContext().unregisterReceiver(mSleepReceiver);
                mSleepReceiver = null;
                Logger.info("StatsD", "Unregister SleepBasicReceiver");
            }
        } catch(IllegalArgumentException e) {
            Logger.warn("StatsD", "SleepBasicReceiver not registered");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        // Only creates the instances; nothing is registered until a start intent with type 0 or 1
        // arrives.
        if (mSleepReceiver == null) {
            mSleepReceiver = new SleepBasicReceiver();
        }
        if (mDeviceEventReceiver == null) {
            mDeviceEventReceiver = new DeviceEventReceiver();
        }
    }

    @Override
    public void onDestroy() {
        unregisterSleepReceiver();
        unregisterDeviceEventReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int statsType;

        try {
            // A null intent or no extras gives -1, which is rejected below; extras without a type
            // key give 0 from getInt, which registers the sleep receiver.
            statsType = intent != null && intent.getExtras() != null ?
                    intent.getExtras().getInt("type") : -1;
        } catch(NullPointerException e) {
            Logger.warn("StatsD", "BR intent raised NullPointerException. Ignore.");
            return START_NOT_STICKY;
        }

        // This range check keeps the TYPE_NAMES lookup in bounds; in-range values other than 0, 1
        // and 2 are logged and then do nothing.
        if (statsType < 0 || statsType >= SleepModes.TYPE_NAMES.length) {
            Logger.info("StatsD", "BR intent received wrong type:" + statsType);
            return START_NOT_STICKY;
        }

        Logger.info("StatsD", "BR type:" + SleepModes.TYPE_NAMES[statsType]);

        switch (statsType) {
            case 0: // register SleepReceiver
                registerSleepReceiver();
                break;
            case 1: // register DeviceEventReceiver
                registerDeviceEventReceiver();
                break;
            case 2: // unregister Sleep and DeviceEventReceiver
                unregisterSleepReceiver();
                unregisterDeviceEventReceiver();
                break;
            default:
                break;
        }
        // The system is not asked to recreate the service after killing it, so registrations come
        // back only through a new start intent.
        return START_NOT_STICKY;
    }
}
