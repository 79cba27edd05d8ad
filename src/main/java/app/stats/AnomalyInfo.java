package app.stats;

import app.util2.DebugLog;

public class AnomalyInfo {
    /**
     * Set once from the anomaly_type key of info; the other keys are read but not kept.
     */
    public final Integer anomalyType;

    public AnomalyInfo(String info) {
        DebugLog.debug("StatsD", "anomalyInfo: " + info);
        // Comma separated key=value pairs
        a.a.a_2 parser = new a.a.a_2(',');
        parser.d(info);
        this.anomalyType = parser.b("anomaly_type", -1);
        parser.a("auto_restriction", false);
        parser.c("incidentd_section", "");
        parser.c("incidentd_dest", "");
    }
}
