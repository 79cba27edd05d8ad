/*
 * Parses an anomaly description made of comma-separated key=value pairs and keeps only its anomaly
 * type, for example "anomaly_type=3,auto_restriction=true" gives 3, and -1 when the key is
 * missing.
 */
package app.stats;

import android.util.KeyValueListParser;

import app.util2.DebugLog;

public class AnomalyInfo {
    public final Integer anomalyType;

    public AnomalyInfo(String info) {
        DebugLog.debug("StatsD", "anomalyInfo: " + info);
        // Comma separated key=value pairs
        KeyValueListParser parser = new KeyValueListParser(',');
        parser.setString(info);
        this.anomalyType = parser.getInt("anomaly_type", -1);
        parser.getBoolean("auto_restriction", false);
        parser.getString("incidentd_section", "");
        parser.getString("incidentd_dest", "");
    }
}
