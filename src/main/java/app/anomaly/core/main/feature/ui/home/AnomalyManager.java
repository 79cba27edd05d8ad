/*
 * Stores each anomaly the statistics service reports, and registers or removes the service config
 * for this app. The config and every stored anomaly use the same CONFIG_KEY and the app's own uid,
 * so stored rows line up with the config that produced them. Two preferences are shared with other
 * code: a running count of reported anomalies, and the time watching first began.
 */
package app.anomaly.core.main.feature.ui.home;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import app.data.AnomalyRepository;
import app.device.stats.core.util.PreferenceUtil;

import com.samsung.android.stats.StatsService;
import com.samsung.android.statsd.anomalyapp.presentation.home.BartenderDetectionReceiver;
import com.samsung.android.statsd.provider.model.Anomaly;

/**
 * Keeps the anomalies that the device's statistics service detects, and hands that service the
 * app's anomaly-detection config.
 */
public class AnomalyManager {
    /** The key of the app's config at the statistics service. */
    public static final long CONFIG_KEY = 0x5354415453444cL;

    public final Context context;

    public AnomalyManager(Context context) {
        this.context = context;
    }

    /**
     * Puts the anomaly into the app's anomaly data, under the app's config, and counts it for the
     * feature hub's summary.
     */
    public void report(Anomaly anomaly) {
        AnomalyRepository.getInstance().addAnomaly(context, anomaly, Process.myUid(), CONFIG_KEY);
        // This is a read, add one, then write: a missing count reads as 0, so the first report
        // stores 1 and a stored 4 becomes 5.
        PreferenceUtil.putInt(context, "pref_key_anomaly_app_count",
                PreferenceUtil.getInt(context, "pref_key_anomaly_app_count", 0) + 1);
    }

    /**
     * With enabled, has the statistics service watch the anomaly types the app knows (and notes
     * when watching began); with subscribe too, its detections are broadcast to
     * BartenderDetectionReceiver. Without enabled, the config is taken back.
     */
    public void setAnomalyConfig(boolean enabled, boolean subscribe) {
        StatsService service = StatsService.getInstance();
        if (!enabled) {
            // Returning here also skips the subscriber setup, which only matters while a config
            // exists.
            service.removeConfig(CONFIG_KEY);
            return;
        }
        service.addConfig(CONFIG_KEY, Anomaly.ANOMALY_TYPES);
        // Only an unset value of 0 is replaced, so turning the config off and on again keeps the
        // first start time.
        if (PreferenceUtil.getLong(context, "pref_key_anomaly_app_time", 0) == 0) {
            PreferenceUtil.putLong(context, "pref_key_anomaly_app_time", System.currentTimeMillis());
        }
        if (subscribe) {
            Intent intent = new Intent(context, BartenderDetectionReceiver.class);
            // Request code 0 with the same explicit intent gives the same PendingIntent on every
            // call. FLAG_MUTABLE lets the service fill in extras when it sends the broadcast.
            service.setBroadcastSubscriber(PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE), CONFIG_KEY);
        }
    }
}
