/*
 * Drives the app's content provider under DbContract. It covers insert, update, delete and query
 * on the anomaly, whitelist and properties tables, and how the package table follows rows in the
 * DeviceStandIns.FAS_URI provider. It also covers the job that removes old anomalies, the
 * CURRENT_URI view, refused writes to single-row URIs, and rollback in applyBatch. count and
 * longValue wrap a query and return the row count or the first column of the first row, and
 * setMode writes a FAS row and then waits for the sync. The test object registers on the default
 * EventBus and counts FlagHolder events in flags.
 */
package com.samsung.android.statsd.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import app.base.core.data.provider.DbContract;
import app.stats.FlagHolder;

import com.samsung.android.statsd.AppTest;

import com.samsung.android.statsd.start.DeviceStandIns;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class AnomalyProviderTest extends AppTest {
    static final Uri ANOMALY = DbContract.AnomalyContract.CONTENT_URI;
    static final Uri PACKAGE = DbContract.PackageContract.CONTENT_URI;
    static final Uri WHITELIST = DbContract.WhitelistContract.CONTENT_URI;

    ContentResolver resolver;
    /**
     * Incremented by onFlag while the test is registered on EventBus; it is never reset, and JUnit
     * creates a new instance for each test.
     */
    int flags;

    @Before
    public void setUp() {
        resolver = app.getContentResolver();
    }

    Uri insertAnomaly(String packageName, int type, long time) {
        return DeviceStandIns.putAnomaly(app, packageName, type, time);
    }

    int count(Uri uri, String selection, String... args) {
        try (Cursor cursor = resolver.query(uri, null, selection, args, null)) {
            return cursor.getCount();
        }
    }

    long longValue(Uri uri, String column, String selection, String... args) {
        try (Cursor cursor = resolver.query(uri, new String[]{column}, selection, args, null)) {
            // Fails the test when no row matches; when several rows match, only the first row's
            // value is returned.
            assertTrue(cursor.moveToFirst());
            return cursor.getLong(0);
        }
    }

    void setMode(String packageName, int mode) {
        ContentValues values = new ContentValues();
        values.put("mode", mode);
        resolver.update(DeviceStandIns.FAS_URI, values, "package_name=?", new String[]{packageName});
        // Waits for background work so the package table's response to the mode change is visible
        // to the assertions that follow.
        DeviceStandIns.waitForBackgroundWork();
    }

    /**
     * Called for each FlagHolder posted on the default bus while this object is registered.
     */
    @Subscribe
    public void onFlag(FlagHolder holder) {
        flags++;
    }

    @Test
    public void crudThroughTheContentResolver() {
        Uri row = insertAnomaly("com.example.mail", 2, 1000L);
        // The returned URI ends in the new row id, which is 1 because the table starts empty in
        // this test.
        assertEquals("content://com.samsung.android.statsd.provider/anomaly/1", row.toString());
        assertEquals(1, count(ANOMALY, "package_name=?", "com.example.mail"));
        ContentValues type = new ContentValues();
        type.put("anomaly_type", 14);
        assertEquals(1, resolver.update(ANOMALY, type, "package_name=?", new String[]{"com.example.mail"}));
        assertEquals(14, longValue(ANOMALY, "anomaly_type", null));
        assertEquals(1, resolver.delete(ANOMALY, "package_name=?", new String[]{"com.example.mail"}));

        ContentValues white = new ContentValues();
        white.put("package_name", "com.example.mail");
        assertNotNull(resolver.insert(WHITELIST, white));
        // A second insert of the same package must throw SQLException, so the whitelist holds one
        // row per package_name.
        try {
            resolver.insert(WHITELIST, white);
            fail("a package is listed once");
        } catch (SQLException expected) {
        }
        assertEquals(1, resolver.delete(WHITELIST, null, null));

        ContentValues property = new ContentValues();
        property.put("name", "last_scan");
        property.put("value", "1");
        // The properties table has no contract constant here, so its URI is built from
        // BASE_CONTENT_URI.
        assertNotNull(resolver.insert(Uri.withAppendedPath(DbContract.BASE_CONTENT_URI, "properties"), property));
        assertEquals(1, count(Uri.withAppendedPath(DbContract.BASE_CONTENT_URI, "properties"), "name=?", "last_scan"));
    }

    @Test
    public void syncFollowsTheForcedAppStandbyProvider() {
        // Registration is undone in finally so a failing assertion cannot leave this object on the
        // shared default bus.
        EventBus.getDefault().register(this);
        try {
            DeviceStandIns.installApps(app, "com.example.mail", "com.example.game");
            // Installing the apps creates their package rows with cur_stat and sleep_on_time at 0,
            // and posts no FlagHolder.
            assertEquals(0, longValue(PACKAGE, "cur_stat", "package_name=?", "com.example.mail"));
            assertEquals(0, longValue(PACKAGE, "sleep_on_time", "package_name=?", "com.example.game"));
            assertEquals(0, flags);

            // Mode 1 in the FAS row sets cur_stat to 1, stamps sleep_on_time and posts one
            // FlagHolder.
            setMode("com.example.mail", 1);
            assertEquals(1, longValue(PACKAGE, "cur_stat", "package_name=?", "com.example.mail"));
            assertTrue(longValue(PACKAGE, "sleep_on_time", "package_name=?", "com.example.mail") > 0);
            assertEquals(1, flags);

            // Returning to mode 0 records release_by_user as 1 and stamps sleep_off_time.
            setMode("com.example.mail", 0);
            assertEquals(1, longValue(PACKAGE, "release_by_user", "package_name=?", "com.example.mail"));
            assertTrue(longValue(PACKAGE, "sleep_off_time", "package_name=?", "com.example.mail") > 0);

            insertAnomaly("com.example.game", 2, 1000L);
            // Deleting the game's FAS row also removes its package row and its anomaly rows, after
            // which flags has reached 2.
            resolver.delete(DeviceStandIns.FAS_URI, "package_name=?", new String[]{"com.example.game"});
            DeviceStandIns.waitForBackgroundWork();
            assertEquals(0, count(PACKAGE, "package_name=?", "com.example.game"));
            assertEquals(0, count(ANOMALY, "package_name=?", "com.example.game"));
            assertEquals(2, flags);

            // an empty restriction list drops the packages it no longer lists
            resolver.delete(DeviceStandIns.FAS_URI, null, null);
            DeviceStandIns.waitForBackgroundWork();
            assertEquals(0, count(PACKAGE, null));
            assertEquals(3, flags);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void cleanUpJobDeletesDataOlderThanThirtyDays() {
        long now = System.currentTimeMillis();
        // Two anomalies, 31 and 29 days old, fall on either side of the 30-day cutoff; 31 days is
        // 31 × 86,400,000 = 2,678,400,000 ms.
        insertAnomaly("com.example.mail", 2, now - 31L * 24 * 3600 * 1000);
        insertAnomaly("com.example.mail", 2, now - 29L * 24 * 3600 * 1000);
        // The job gets null parameters and returns false; its deletion is already done when it
        // returns, since the count is checked straight afterwards.
        assertEquals(false, Robolectric.buildService(AutoDeleteOldDataJob.class).create().get().onStartJob(null));
        assertEquals(1, count(ANOMALY, null));
        assertTrue(longValue(ANOMALY, "received_timestamp", null) > now - 30L * 24 * 3600 * 1000);
    }

    @Test
    public void currentAnomaliesComeAfterSleepAndLeaveTheWhiteListOut() {
        DeviceStandIns.installApps(app, "com.example.mail", "com.example.game", "com.example.news");
        insertAnomaly("com.example.mail", 2, 1000L);
        // Putting mail to sleep stamps sleep_on_time, so the anomaly at 1000 ms comes before sleep
        // and the one at sleepOn + 1 comes after it.
        setMode("com.example.mail", 1);
        long sleepOn = longValue(PACKAGE, "sleep_on_time", "package_name=?", "com.example.mail");
        insertAnomaly("com.example.mail", 14, sleepOn + 1);
        insertAnomaly("com.example.game", 15, 2000L);
        insertAnomaly("com.example.news", 16, 3000L);
        // com.example.unknown is never installed, so it has no package row.
        insertAnomaly("com.example.unknown", 16, 3000L);
        ContentValues white = new ContentValues();
        white.put("package_name", "com.example.news");
        resolver.insert(WHITELIST, white);

        Uri current = DbContract.AnomalyContract.CURRENT_URI;
        // Only two of the five anomalies are current, mail's type 14 and the game's; mail's
        // earlier row, the whitelisted news app and the uninstalled package are left out.
        assertEquals(2, count(current, null));
        assertEquals(1, count(current, "anomaly.package_name=?", "com.example.mail"));
        assertEquals(14, longValue(current, "anomaly_type", "anomaly.package_name=?", "com.example.mail"));
        assertEquals(1, count(current, "anomaly.package_name=?", "com.example.game"));
    }

    @Test
    public void singleAnomalyRowsRefuseWrites() {
        Uri row = insertAnomaly("com.example.mail", 2, 1000L);
        ContentValues values = new ContentValues();
        values.put("anomaly_type", 14);
        // Update, delete and insert on the single-row URI must each throw SQLException.
        try {
            resolver.update(row, values, null, null);
            fail("update of " + row);
        } catch (SQLException expected) {
        }
        try {
            resolver.delete(row, null, null);
            fail("delete of " + row);
        } catch (SQLException expected) {
        }
        try {
            resolver.insert(row, values);
            fail("insert into " + row);
        } catch (SQLException expected) {
        }
        // The row still has type 2, so the refused update changed nothing.
        assertEquals(2, longValue(ANOMALY, "anomaly_type", null));
    }

    @Test
    public void applyBatchRollsBackWhenAnOperationFails() throws Exception {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // Both inserts use the same package_name, so the second one fails.
        operations.add(ContentProviderOperation.newInsert(PACKAGE)
                .withValue("package_name", "com.example.mail").withValue("cur_stat", 0).build());
        operations.add(ContentProviderOperation.newInsert(PACKAGE)
                .withValue("package_name", "com.example.mail").withValue("cur_stat", 1).build());
        try {
            resolver.applyBatch(DbContract.AUTHORITY, operations);
            fail("the second insert repeats the package");
        } catch (SQLException expected) {
        }
        // The first insert is undone as well, so the batch commits all of its operations or none.
        assertEquals(0, count(PACKAGE, null));
    }
}
