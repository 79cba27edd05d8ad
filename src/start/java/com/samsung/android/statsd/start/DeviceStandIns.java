/*
 * Prepares the Robolectric environment the app expects and drives it: register sets display modes
 * and creates the content providers the app queries, installApps adds packages and their
 * forced-app-standby rows, putAnomaly inserts into the app's anomaly provider, and touch, settle
 * and waitForBackgroundWork run queued work on the loopers. register must run before the app's
 * code, and reset must run after each test, because the providers keep static state between runs.
 */
package com.samsung.android.statsd.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import app.base.core.data.provider.DbContract;

import com.samsung.android.rubin.context.TpoContextProvider;
import com.samsung.android.sdhms.SemAppRestrictionManager;
import com.samsung.android.sm.ForcedAppStandbyProvider;
import com.samsung.android.statsd.provider.AnomalyProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Registers the device's stand-ins of stubs/ with Robolectric, as a device provides them to the
 * app, and installs apps on the stand-in device: the start command and the tests call register
 * before the app's code runs.
 */
public class DeviceStandIns {
    public static final Uri FAS_URI = Uri.parse("content://com.samsung.android.sm/ForcedAppStandby");
    public static final int FIRST_UID = 10100;

    public static void register(Application app) {
        // a display of two resolutions, each at 60 and 120 Hz
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
                new Display.Mode(1, 1080, 2340, 60f), new Display.Mode(2, 1080, 2340, 120f),
                new Display.Mode(3, 1440, 3120, 60f), new Display.Mode(4, 1440, 3120, 120f));
        // One provider instance is created for each listed authority, so every name the app may
        // query resolves.
        for (String authority : ForcedAppStandbyProvider.AUTHORITIES) {
            Robolectric.buildContentProvider(ForcedAppStandbyProvider.class).create(authority);
        }
        Robolectric.buildContentProvider(TpoContextProvider.class).create(TpoContextProvider.AUTHORITY);
        // The app's own provider starts with the process, as on a device.
        app.getContentResolver().acquireContentProviderClient("com.samsung.android.statsd.provider").close();
        // Creating the providers can post work to background loopers; that work is drained so
        // register returns with the providers ready.
        waitForBackgroundWork();
    }

    /**
     * Robolectric gives each run fresh storage while static fields live on: the process-wide
     * database helpers are dropped after each test, before the next one's app starts.
     */
    public static void reset() {
        ForcedAppStandbyProvider.helper = null;
        AnomalyProvider.DatabaseHelper.instance = null;
        SemAppRestrictionManager.STATES.clear();
        TpoContextProvider.REGISTERED.clear();
    }

    /**
     * Installs apps (com.example.mail is labelled "Mail") and lists them, awake, in the
     * forced-app-standby provider at once.
     */
    public static ApplicationInfo[] installApps(Application app, String... packageNames) {
        ApplicationInfo[] infos = new ApplicationInfo[packageNames.length];
        ContentValues[] rows = new ContentValues[packageNames.length];
        // Uids continue after the packages already installed, so a later call reuses none: with 5
        // packages installed, the first new app gets uid 10105.
        int firstUid = FIRST_UID + app.getPackageManager().getInstalledPackages(0).size();
        for (int i = 0; i < packageNames.length; i++) {
            // The label is the last dot segment with its first letter upper-cased, so
            // com.example.maps gives Maps; a name without dots is used whole, and the segment must
            // not be empty.
            String name = packageNames[i].substring(packageNames[i].lastIndexOf('.') + 1);
            infos[i] = new ApplicationInfo();
            infos[i].packageName = packageNames[i];
            infos[i].uid = firstUid + i;
            infos[i].nonLocalizedLabel = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            infos[i].enabled = true;
            infos[i].targetSdkVersion = 34;
            PackageInfo packageInfo = new PackageInfo();
            packageInfo.packageName = packageNames[i];
            packageInfo.applicationInfo = infos[i];
            shadowOf(app.getPackageManager()).installPackage(packageInfo);
            // Mapping the uid back to the package lets the app's uid lookups resolve these apps.
            shadowOf(app.getPackageManager()).setPackagesForUid(infos[i].uid, packageNames[i]);
            rows[i] = new ContentValues();
            rows[i].put("package_name", packageNames[i]);
            rows[i].put("uid", infos[i].uid);
            rows[i].put("mode", 0);
            rows[i].put("reason", "default");
        }
        // All rows go in one bulkInsert, then background work is drained so the provider's writes
        // are done before the infos are returned.
        app.getContentResolver().bulkInsert(FAS_URI, rows);
        waitForBackgroundWork();
        return infos;
    }

    /**
     * Puts an anomaly into the app's provider, as the anomaly intake does.
     */
    public static Uri putAnomaly(Application app, String packageName, int type, long time) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("anomaly_type", type);
        values.put("received_timestamp", time);
        values.put("config_uid", 1000);
        values.put("config_key", 1);
        return app.getContentResolver().insert(DbContract.AnomalyContract.CONTENT_URI, values);
    }

    /** A finger on the view: pressed, lifted, and the click that follows once the app settles. */
    public static void touch(View view) {
        // Both events hit point (1,1), the release 50 ms after the press; the click itself is
        // posted to the main looper and runs only when that looper is idled, as settle does.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Lets the given app time pass (animations, timers, posted work) while background work
     * finishes.
     */
    public static void settle(long millis) {
        // Time passes in 100 ms steps, rounded up, so 250 ms runs three steps, which is 300 ms of
        // looper time; the short real sleep lets threads outside the loopers make progress between
        // steps.
        for (long passed = 0; passed < millis; passed += 100) {
            waitForBackgroundWork();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A last drain and idle run whatever the final step posted, without moving the clock
        // further.
        waitForBackgroundWork();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the app's background threads (providers' task threads, logging) have nothing
     * left to do.
     */
    public static void waitForBackgroundWork() {
        // Idling one looper can post work to another, so all loopers are idled three times; the
        // main looper is left to settle, and loopers whose threads have ended are skipped.
        for (int round = 0; round < 3; round++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }
}
