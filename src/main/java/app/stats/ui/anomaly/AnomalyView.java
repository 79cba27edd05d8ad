/*
 * Callbacks a presenter uses to show anomaly lists, per-type counts, an empty state and the app's
 * enabled state.
 */
package app.stats.ui.anomaly;

import android.util.SparseIntArray;

import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

public interface AnomalyView {

    void showAnomalies(ArrayList<Anomaly> anomalies);
    void showTypeCounts(SparseIntArray counts);
    void setAppEnabled(boolean value);
    void showEmpty();
}
