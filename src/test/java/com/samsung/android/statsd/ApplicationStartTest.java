/*
 * Checks that starting the application installs AnalyticsLogger as the logger along with the
 * tracker's status keys, that a resource event reaches the tracker's sent logs under its resource
 * names, and that a setting with an empty preference name builds nothing.
 */
package com.samsung.android.statsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import analytics.tracker.PreferenceBuilder;
import analytics.tracker.Tracker;
import app.logging.AnalyticsLogger;
import app.logging.BackgroundLogger;
import app.logging.holder.LoggerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void startSetsTheLoggerAndEventsReachTheTracker() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BatteryGuardianApplication);
        assertTrue(LoggerHolder.getLogger() instanceof AnalyticsLogger);
        Set<String> keys = Tracker.getInstance().delegate.statusKeys
                .get("com.samsung.android.utilityapp.common.sa.prefs");
        assertTrue(keys.contains("status_Grade") && keys.contains("status_AutoOptimization"));

        LoggerHolder.getLogger().logResourceEvent(R.string.screen_BatteryGuardian_Page, R.string.event_RunOptimize, 3);
        // The logger sends on its own looper, which is idled before the sent logs are read.
        shadowOf(BackgroundLogger.loggingLooper).idle();

        // The newest sent log is the last in the list; resource ids are logged by their names, and
        // the value 3 is logged as a string.
        Map<String, String> log = Tracker.getInstance().delegate.sentLogs.get(Tracker.getInstance().delegate.sentLogs.size() - 1);
        assertEquals("screen_BatteryGuardian_Page", log.get("pn"));
        assertEquals("event_RunOptimize", log.get("en"));
        assertEquals("3", log.get("ev"));
    }

    @Test
    public void aSettingWithoutPreferenceNameIsDropped() {
        assertTrue(new PreferenceBuilder().addSetting("", "status_Grade").build().isEmpty());
    }
}
