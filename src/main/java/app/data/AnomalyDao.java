package app.data;

import android.content.Context;

import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

/**
 * Reads and writes the app's anomaly data. Lists come newest first.
 */
public interface AnomalyDao {
    /** Keeps the anomaly, detected under the config of that uid and key. */
    void addAnomaly(Context context, Anomaly anomaly, int configUid, long configKey);

    /** Every anomaly received between from and to. */
    ArrayList<Anomaly> getAnomaliesInRange(Context context, long from, long to);

    /**
     * The current anomalies received between from and to: those of restriction-tracked apps since
     * they were last put to sleep, white-listed apps left out. Without includeAll, apps that are
     * asleep now are left out too.
     */
    ArrayList<Anomaly> getFilteredAnomalies(Context context, long from, long to, boolean includeAll);

    /** The anomalies of one app received between from and to. */
    ArrayList<Anomaly> getAppAnomalies(Context context, String packageName, long from, long to);

    /** The packages on the white list. */
    ArrayList<String> getPackageNames(Context context);

    /** Puts the package on the white list; true when it is on it afterwards. */
    boolean isAppAllowed(Context context, String packageName);

    /** Takes the package off the white list; returns the number of entries removed. */
    int countAnomalies(Context context, String packageName);

    /** Deletes the anomalies of packages that are no longer installed; returns how many. */
    int removeInvalidAnomalies(Context context);

    /** Deletes the anomalies older than 30 days; returns how many. */
    int deleteOldData(Context context);
}
