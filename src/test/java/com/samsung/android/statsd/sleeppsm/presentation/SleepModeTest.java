/*
 * Checks the sleep power-saving feature. SleepEventRegisterService registers or unregisters
 * broadcast receivers according to its int "type" extra, alarm broadcasts carrying a requestCode
 * start or end low power mode, and several conditions keep it off. Before each test the mode is
 * set to 0 and the schedule is placed around the current time, starting an hour ago and ending an
 * hour ahead. The receivers already present are recorded, so registered() reports only those added
 * during the test. The service is built once per test and reused, so later start commands reach
 * the same instance.
 */
package com.samsung.android.statsd.sleeppsm.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import app.device.stats.core.util.PreferenceUtil;
import apps.power.saving.feature.sleep.util.SleepTimeUtil;

import com.samsung.android.statsd.AppTest;
import com.samsung.android.statsd.config.FeatureFlags;
import com.samsung.android.statsd.start.DeviceStandIns;

import internal.common.core.feature.sleep.control.DeviceEventReceiver;
import internal.common.core.feature.sleep.control.SleepController;
import internal.common.core.feature.sleep.state.ModeReader;
import internal.common.core.feature.sleep.state.SleepScheduler;
import internal.common.core.feature.sleep.state.TpoContextChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

public class SleepModeTest extends AppTest {
    List<String> manifestReceivers;

    @Before
    public void sleepModeOnWithTheScheduleAroundNow() {
        ModeReader.setMode(app, 0);
        // Adding 23 hours modulo 86,400,000 ms gives one hour before now: with now at 36,000,000
        // (10:00), start is 32,400,000 (09:00) and end is 39,600,000 (11:00).
        long now = SleepTimeUtil.timeOfDay(System.currentTimeMillis());
        SleepTimeUtil.setStartTime(app, (now + 23 * 3600000L) % 86400000L);
        SleepTimeUtil.setEndTime(app, (now + 3600000L) % 86400000L);
        // Taken before any service runs, while manifestReceivers is still null, so it holds every
        // receiver present from the start.
        manifestReceivers = registered();
    }

    @After
    public void restoreFlag() {
        FeatureFlags.FEATURE_SLEEP_PSM = true;
    }

    ServiceController<SleepEventRegisterService> service;

    void startService(int type) {
        // create runs only once, so each later startCommand acts on the receivers that earlier
        // commands registered.
        if (service == null) {
            service = Robolectric.buildService(SleepEventRegisterService.class).create();
        }
        service.withIntent(new Intent().putExtra("type", type)).startCommand(0, 1);
    }

    List<String> registered() {
        List<String> names = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            for (int i = 0; i < wrapper.getIntentFilter().countActions(); i++) {
                names.add(wrapper.getBroadcastReceiver().getClass().getSimpleName() + " " + wrapper.getIntentFilter().getAction(i));
            }
        }
        // Null only during the call from setup, when there is nothing to remove yet.
        if (manifestReceivers != null) {
            names.removeAll(manifestReceivers);
        }
        return names;
    }

    int sleepReceiverFlags() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            // Matches the service's mSleepReceiver by identity; -1 means that receiver is not
            // registered.
            if (wrapper.getBroadcastReceiver() == service.get().mSleepReceiver) {
                return wrapper.flags;
            }
        }
        return -1;
    }

    void alarm(int requestCode) {
        app.sendBroadcast(new Intent(SleepScheduler.ACTION_ALARM).putExtra("requestCode", requestCode));
        DeviceStandIns.settle(100);
    }

    boolean powerSaving() {
        // An absent LOW_POWER_MODE setting counts as off.
        return Settings.Global.getInt(app.getContentResolver(), Settings.Global.LOW_POWER_MODE, 0) == 1;
    }

    @Test
    public void serviceRegistersAndUnregistersByType() {
        startService(0);
        // Type 0 registers SleepBasicReceiver for idle mode changes and for the alarm action, in
        // that order.
        assertEquals(List.of("SleepBasicReceiver " + PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED,
                "SleepBasicReceiver " + SleepScheduler.ACTION_ALARM), registered());
        // other apps cannot send the alarm; only the context provider's broadcast needs them
        assertEquals(Context.RECEIVER_NOT_EXPORTED, sleepReceiverFlags());
        // Type 1 adds DeviceEventReceiver for screen on and power connected; type 2 then removes
        // every receiver added at runtime.
        startService(1);
        assertTrue(registered().contains("DeviceEventReceiver " + Intent.ACTION_SCREEN_ON));
        assertTrue(registered().contains("DeviceEventReceiver " + Intent.ACTION_POWER_CONNECTED));
        startService(2);
        assertTrue(registered().isEmpty());

        ContentValues asleep = new ContentValues();
        asleep.put("context", "PROBABLY_ASLEEP");
        // With a PROBABLY_ASLEEP context registered, type 0 also listens for
        // ACTION_PROVIDER_CHANGED, and the receiver is registered as exported.
        app.getContentResolver().insert(TpoContextChecker.REGISTERED_URI, asleep);
        startService(0);
        assertTrue(registered().contains("SleepBasicReceiver " + Intent.ACTION_PROVIDER_CHANGED));
        assertEquals(Context.RECEIVER_EXPORTED, sleepReceiverFlags());
        // Updating the current context to PROBABLY_ASLEEP turns power saving on.
        app.getContentResolver().update(Uri.parse("content://" + TpoContextChecker.AUTHORITY + "/current"), asleep, null, null);
        DeviceStandIns.settle(100);
        assertTrue(powerSaving());
    }

    @Test
    public void alarmsStartAndEndPowerSavingWithinTheSchedule() {
        startService(0);
        // requestCode 1 inside the schedule starts power saving, marks the controller as sleeping
        // and starts the service with type 1; requestCode 2 ends it and records an end time no
        // earlier than the start time.
        alarm(1);
        assertTrue(powerSaving());
        assertTrue(new SleepController(app).isSleeping());
        assertEquals(1, shadowOf(app).getNextStartedService().getIntExtra("type", -1));
        alarm(2);
        assertFalse(powerSaving());
        assertTrue(PreferenceUtil.getLong(app, "sleep_psm_last_operated_end_time", 0)
                >= PreferenceUtil.getLong(app, "sleep_psm_last_operated_start_time", 0));

        alarm(1);
        // A screen-on event during scheduled sleep turns power saving off.
        new DeviceEventReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertFalse(powerSaving());
    }

    @Test
    public void gatesKeepPowerSavingOff() {
        startService(0);
        // With the feature flag off, alarm 1 does nothing; the flag is restored at once here and
        // again in restoreFlag.
        FeatureFlags.FEATURE_SLEEP_PSM = false;
        alarm(1);
        assertFalse(powerSaving());
        FeatureFlags.FEATURE_SLEEP_PSM = true;

        // When the system is already in power save mode, the alarm leaves the setting unchanged.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);
        alarm(1);
        assertFalse(powerSaving());
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(false);

        // The window now runs from one to two hours ahead, so now falls outside it: alarm 1 leaves
        // power saving off and the controller pending.
        SleepTimeUtil.setStartTime(app, SleepTimeUtil.getEndTime(app));
        SleepTimeUtil.setEndTime(app, (SleepTimeUtil.getEndTime(app) + 3600000L) % 86400000L);
        alarm(1);
        assertFalse(powerSaving());
        assertTrue(new SleepController(app).isPending());

        shadowOf(app).clearStartedServices();
        // Boot starts the service with type 0 and leaves two alarms scheduled.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        DeviceStandIns.settle(100);
        assertEquals(0, shadowOf(app).getNextStartedService().getIntExtra("type", -1));
        assertEquals(2, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }
}
