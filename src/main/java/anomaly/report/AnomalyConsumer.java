/*
 * Declares one callback that receives Anomaly lists grouped in a map under string keys.
 */
package anomaly.report;

import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;
import java.util.HashMap;

public interface AnomalyConsumer {
    void onAnomalies(HashMap<String, ArrayList<Anomaly>> appAnomalies);
}
