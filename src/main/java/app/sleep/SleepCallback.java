/*
 * Receives each slept app with its anomalies, progress percentages from 0 to 100, and a final
 * finish signal.
 */
package app.sleep;

import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

public interface SleepCallback {
    void onSleep(String name, ArrayList<Anomaly> anomalies);
    void onFinish();
    void onProgress(int progress);
}
