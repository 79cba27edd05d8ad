/*
 * Asks AnomalyManager to apply the anomaly config when one of two start-up broadcasts arrives, but
 * only while the feature flag and the "pref_key_anomaly_app" preference (default true) are both
 * on.
 */
package com.samsung.android.statsd.anomalyapp.presentation.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.anomaly.core.main.feature.ui.home.AnomalyManager;
import com.samsung.android.statsd.config.FeatureFlags;
import app.device.stats.core.util.PreferenceUtil;
import com.samsung.android.common.util.Logger;

/**
 * The ConfigSetReceiver class is to receive intent from StatsD,
 * and trigger AnomalyManager to set anomaly config if needed initially.
 */

public class ConfigSetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without an action exits here, before the flag or the preferences are
        // touched.
        if (intent.getAction() == null) {
            return;
        }
        // All three conditions must hold. Any other action is ignored silently.
        if (FeatureFlags.enabled && ("android.app.action.STATSD_STARTED".equals(intent.getAction())
                || "com.sec.android.sdhms.action.INIT_COMPLETED".equals(intent.getAction()))
                && PreferenceUtil.getBoolean(context, "pref_key_anomaly_app", true)) {
            Logger.d("StatsD", " setAnomalyConfig ");
            new AnomalyManager(context).setAnomalyConfig(true, true);
        }
    }
}
