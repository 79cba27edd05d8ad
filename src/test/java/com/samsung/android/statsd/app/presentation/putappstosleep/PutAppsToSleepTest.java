/*
 * Checks the flow that puts checked apps to sleep. PutAppsToSleepActivity receives a map from
 * package name to anomaly list in the "key_apps" extra and works through it as the main looper
 * advances. For each package it writes a row to the provider at DeviceStandIns.FAS_URI and sets
 * the run-any-in-background app op, and fasRow and backgroundMode read those two effects back.
 * PackageUtils is checked in both directions: sleepApp and wakeApp, and the blocked and restricted
 * queries. Two more tests cover the sys.config.mars_version 5.2 path and the battery whitelist
 * entries for the default SMS and dialer apps.
 */
package com.samsung.android.statsd.app.presentation.putappstosleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Looper;
import android.telecom.TelecomManager;

import app.fas.support.BatteryWhitelist;
import app.util2.PackageUtils;

import com.samsung.android.statsd.AppTest;
import com.samsung.android.statsd.provider.model.Anomaly;
import com.samsung.android.statsd.start.DeviceStandIns;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowTelephony;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

public class PutAppsToSleepTest extends AppTest {

    /**
     * Returns the mode and reason columns as one "mode reason" string so a single comparison
     * checks both; the assertion fails when the package has no row.
     */
    String fasRow(String packageName) {
        try (Cursor cursor = app.getContentResolver().query(DeviceStandIns.FAS_URI, new String[]{"mode", "reason"},
                "package_name=?", new String[]{packageName}, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(0) + " " + cursor.getString(1);
        }
    }

    /**
     * Reads the raw op mode without throwing, so the test sees MODE_IGNORED or MODE_ALLOWED
     * exactly as stored for this uid and package.
     */
    int backgroundMode(ApplicationInfo info) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.unsafeCheckOpRawNoThrow(AppOpsManager.OPSTR_RUN_ANY_IN_BACKGROUND, info.uid, info.packageName);
    }

    @Test
    public void checkedAppsArePutToSleepThenWoken() {
        ApplicationInfo[] apps = DeviceStandIns.installApps(app, "com.example.mail", "com.example.camera", "com.example.maps");
        HashMap<String, ArrayList<Anomaly>> checked = new HashMap<>();
        // Only the first two of the three installed apps are checked; com.example.maps is the
        // control and must stay at "0 default".
        for (int i = 0; i < 2; i++) {
            ArrayList<Anomaly> anomalies = new ArrayList<>();
            anomalies.add(new Anomaly(app, apps[i].packageName, 2, System.currentTimeMillis(), -1, -1));
            checked.put(apps[i].packageName, anomalies);
        }
        Intent intent = new Intent(app, PutAppsToSleepActivity.class).putExtra("key_apps", checked);
        PutAppsToSleepActivity activity = Robolectric.buildActivity(PutAppsToSleepActivity.class, intent).setup().get();
        // Right after setup the status shows the in-progress text with the count of checked apps;
        // settle(4_000) then advances the looper so the per-app steps can run.
        assertEquals("Putting 2 apps to sleep…", activity.binding.contentBinding.statusText.getText().toString());
        DeviceStandIns.settle(4_000);

        assertEquals("All apps have been put to sleep.", activity.binding.contentBinding.statusText.getText().toString());
        assertEquals(100, activity.binding.contentBinding.progressView.getProgress());
        assertEquals(2, activity.adapter.getItemCount());
        for (int i = 0; i < 2; i++) {
            // Each checked app ends with mode 1 and reason added_from_user_manual, its background
            // op ignored, and isAppBlocked true.
            assertEquals("1 added_from_user_manual", fasRow(apps[i].packageName));
            assertEquals(AppOpsManager.MODE_IGNORED, backgroundMode(apps[i]));
            assertTrue(PackageUtils.isAppBlocked(app, apps[i]));
        }
        assertEquals("0 default", fasRow("com.example.maps"));

        // wakeApp reverses all three effects for one app: mode 0 with reason
        // deleted_from_user_manual, the op back to MODE_ALLOWED, and no longer blocked.
        PackageUtils.wakeApp(app, apps[0]);
        assertEquals("0 deleted_from_user_manual", fasRow(apps[0].packageName));
        assertEquals(AppOpsManager.MODE_ALLOWED, backgroundMode(apps[0]));
        assertFalse(PackageUtils.isAppBlocked(app, apps[0]));
    }

    @Test
    public void everyAppIsPutToSleepOnceWhenATickSpansMoreThanOneSlot() {
        // 101 apps make the timer tick every 1515 ms, longer than one app's 1.5 s slot
        HashMap<String, ArrayList<Anomaly>> checked = new HashMap<>();
        for (int i = 0; i < 101; i++) {
            ArrayList<Anomaly> anomalies = new ArrayList<>();
            anomalies.add(new Anomaly(app, "com.example.app" + i, 2, System.currentTimeMillis(), -1, -1));
            checked.put("com.example.app" + i, anomalies);
        }
        Intent intent = new Intent(app, PutAppsToSleepActivity.class).putExtra("key_apps", checked);
        PutAppsToSleepActivity activity = Robolectric.buildActivity(PutAppsToSleepActivity.class, intent).setup().get();
        // 160 s is more than 101 × 1515 ms = 153,015 ms, so every tick has fired; a count of
        // exactly 101 shows no app was skipped or added twice when a tick overruns the 1.5 s slot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(160));
        assertEquals(101, activity.adapter.getItemCount());
    }

    @Test
    public void restrictionManagerPathFromMarsVersionFivePointTwo() {
        ApplicationInfo[] apps = DeviceStandIns.installApps(app, "com.example.mail");
        // The override is reset in finally so it does not carry into other tests, even when an
        // assertion fails.
        ShadowSystemProperties.override("sys.config.mars_version", "5.2");
        try {
            // With this version an installed app that is not whitelisted counts as restricted, and
            // sleepApp and wakeApp still toggle isAppBlocked.
            assertTrue(PackageUtils.isAppRestricted(app, apps[0]));
            PackageUtils.sleepApp(app, apps[0]);
            assertTrue(PackageUtils.isAppBlocked(app, apps[0]));
            PackageUtils.wakeApp(app, apps[0]);
            assertFalse(PackageUtils.isAppBlocked(app, apps[0]));
        } finally {
            ShadowSystemProperties.reset();
        }
    }

    @Test
    public void batteryWhitelistKeepsTheDefaultSmsAndDialerAppsOut() {
        ApplicationInfo[] apps = DeviceStandIns.installApps(app, "com.example.sms", "com.example.dialer", "com.example.mail");
        // Telephony is enabled and the default SMS and dialer packages are set so that
        // BatteryWhitelist sees these two packages as the defaults.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.telephony", true);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE)).setDefaultDialerPackage("com.example.dialer");

        assertTrue(BatteryWhitelist.getInstance().isBatteryWhitelisted(app, "com.example.sms"));
        assertTrue(BatteryWhitelist.getInstance().isBatteryWhitelisted(app, "com.example.dialer"));
        // The two whitelisted defaults report not restricted, while com.example.mail, which has no
        // default role, still does.
        assertFalse(PackageUtils.isAppRestricted(app, apps[0]));
        assertFalse(PackageUtils.isAppRestricted(app, apps[1]));
        assertTrue(PackageUtils.isAppRestricted(app, apps[2]));
    }
}
