/*
 * Hands a prepared map of anomaly lists to an AnomalyConsumer when loadData is called, after
 * logging the map's size. Both constructors call AnomalyPresenter.getInstance(), but only the
 * three-argument one sets the map and consumer that loadData reads.
 */
package anomaly.report;

import android.content.Context;

import app.anomaly.AnomalyPresenter;
import app.util2.DebugLog;

import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;
import java.util.HashMap;

public class AnomalyHistoryPresenter implements AnomalyListener {

    public HashMap<String, ArrayList<Anomaly>> anomalies;
    public AnomalyConsumer callback;
    public AnomalyHistoryPresenter(Context context, AnomalyConsumer callback,
                                   HashMap<String, ArrayList<Anomaly>> anomalies) {
        this.anomalies = anomalies;
        this.callback = callback;
        AnomalyPresenter.getInstance();
    }

    @Override
    public void loadData() {
        DebugLog.info("StatsD", "anomalies: " + anomalies.size());

        callback.onAnomalies(anomalies);
    }

    public AnomalyHistoryPresenter(Context context) {
        AnomalyPresenter.getInstance();
    }

}
