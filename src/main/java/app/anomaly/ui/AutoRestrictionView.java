/*
 * Screen side of auto restriction: it receives current and past anomaly lists, the current count
 * and tip dialogs, and reports whether its list is showing.
 */
package app.anomaly.ui;

import app.stats.CodeLabelPair;

import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

public interface AutoRestrictionView {
    void showCurrentAnomalies(ArrayList<Anomaly> anomalies);
    void showHistory(ArrayList<Anomaly> anomalies);
    void setAnomalyCount(int anomalyCount);
    boolean isListShown();
    void showTipDialog(CodeLabelPair data);
}
