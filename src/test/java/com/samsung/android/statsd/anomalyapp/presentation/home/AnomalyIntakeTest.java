/*
 * JUnit tests drive anomaly intake through broadcasts and read the results back from
 * AnomalyRepository, PreferenceUtil and the StatsService singleton. detect builds and sends the
 * detection intent that every intake test uses, and stored reads every anomaly the repository
 * holds. The config under AnomalyManager.CONFIG_KEY is removed before each test and
 * FeatureFlags.enabled is set back to true after each. Both are static state shared by all tests,
 * so a value left behind by one test would decide what the next one sees.
 */
package com.samsung.android.statsd.anomalyapp.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import app.anomaly.core.main.feature.ui.home.AnomalyManager;
import app.data.AnomalyRepository;
import app.device.stats.core.util.PreferenceUtil;

import com.samsung.android.stats.StatsService;
import com.samsung.android.statsd.AppTest;
import com.samsung.android.statsd.config.FeatureFlags;
import com.samsung.android.statsd.provider.model.Anomaly;
import com.samsung.android.statsd.start.DeviceStandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AnomalyIntakeTest extends AppTest {
    ApplicationInfo mail;

    @Before
    public void install() {
        mail = DeviceStandIns.installApps(app, "com.example.mail")[0];
        // StatsService is a singleton, so a config registered by an earlier test would still be
        // present; removing it first lets the start test see its own registration and its final
        // absence check mean something.
        StatsService.getInstance().removeConfig(AnomalyManager.CONFIG_KEY);
    }

    @After
    public void restoreFlag() {
        // The start test turns the flag off and ends without restoring it; resetting here keeps
        // the intake tests from running with intake disabled.
        FeatureFlags.enabled = true;
    }

    /**
     * Sends one detection for a type and a uid and then settles, so callers can assert right after
     * detect without settling themselves.
     */
    void detect(int type, int uid) {
        // The type list carries a second entry, 14, beside a single uid;
        // detectedAnomalyIsStoredAndCurrent still expects exactly one stored anomaly from this
        // intent.
        Intent intent = new Intent(app, BartenderDetectionReceiver.class)
                .putIntegerArrayListExtra("anomaly_type", new ArrayList<>(List.of(type, 14)))
                .putIntegerArrayListExtra("uid", new ArrayList<>(List.of(uid)));
        app.sendBroadcast(intent);
        DeviceStandIns.settle(100);
    }

    List<Anomaly> stored() {
        // The range 0 to Long.MAX_VALUE covers every timestamp, so this returns everything stored.
        return AnomalyRepository.getInstance().getAnomaliesInRange(app, 0, Long.MAX_VALUE);
    }

    @Test
    public void detectedAnomalyIsStoredAndCurrent() {
        detect(1003, mail.uid);
        assertEquals(1, stored().size());
        assertEquals("com.example.mail", stored().get(0).getPackageName());
        assertEquals(1003, stored().get(0).getType());
        // The same anomaly must also come back from the filtered query and raise the app-count
        // preference to 1, so storage, the filtered view and the counter all agree.
        assertEquals(1, AnomalyRepository.getInstance().getFilteredAnomalies(app, 0, Long.MAX_VALUE, true).size());
        assertEquals(1, PreferenceUtil.getInt(app, "pref_key_anomaly_app_count", 0));
    }

    @Test
    public void refusesWhenOffForSystemUidsAndUnknownTypes() {
        detect(1003, 1000);
        detect(99, mail.uid);
        // The preference is switched off only after the first two detections, so uid 1000 and type
        // 99 are each refused on their own, without the switch.
        PreferenceUtil.putBoolean(app, "pref_key_anomaly_app", false);
        detect(1003, mail.uid);
        // An empty store shows that none of the three detections was accepted; any single one
        // getting through would make the size 1.
        assertTrue(stored().isEmpty());
    }

    @Test
    public void startOfTheStatisticsServiceSetsTheConfig() {
        app.sendBroadcast(new Intent("android.app.action.STATSD_STARTED"));
        DeviceStandIns.settle(100);
        assertEquals(Anomaly.ANOMALY_TYPES, StatsService.getInstance().configs.get(AnomalyManager.CONFIG_KEY));
        assertTrue(StatsService.getInstance().subscribers.containsKey(AnomalyManager.CONFIG_KEY));
        // A start also records a time preference, checked only as greater than 0.
        assertTrue(PreferenceUtil.getLong(app, "pref_key_anomaly_app_time", 0) > 0);

        StatsService.getInstance().removeConfig(AnomalyManager.CONFIG_KEY);
        PreferenceUtil.putBoolean(app, "pref_key_anomaly_app", false);
        app.sendBroadcast(new Intent("com.sec.android.sdhms.action.INIT_COMPLETED"));
        PreferenceUtil.putBoolean(app, "pref_key_anomaly_app", true);
        // The preference is switched back on before this start, so only the cleared feature flag
        // separates it from the first start; the config must then stay absent.
        FeatureFlags.enabled = false;
        app.sendBroadcast(new Intent("android.app.action.STATSD_STARTED"));
        DeviceStandIns.settle(100);
        assertFalse(StatsService.getInstance().configs.containsKey(AnomalyManager.CONFIG_KEY));
    }
}
