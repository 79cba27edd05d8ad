package analytics.tracker.core;

import android.app.Application;

import analytics.tracker.LogConfig;
import analytics.tracker.core.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the analytics SDK's core, which is not served: it keeps every log it is handed
 * (events, and the status keys registered per preference file) in memory instead of sending them.
 */
public class TrackerCore {
    public final Application application;
    public final LogConfig config;
    public final List<Map<String, String>> sentLogs = new ArrayList<>();
    public final Map<String, Set<String>> statusKeys = new HashMap<>();

    public TrackerCore(Application application, LogConfig config) {
        this.application = application;
        this.config = config;
    }

    /**
     * Records a copy of the log. Returns 0 when it is kept, -1 when the configuration is disabled
     * or a dry run.
     */
    public int sendLog(Map<String, String> params) {
        if (!config.isEnabled() || config.isDryRun()) {
            return -1;
        }
        synchronized (sentLogs) {
            sentLogs.add(new HashMap<>(params));
        }
        LogUtil.debug("event " + params);
        return 0;
    }

    public void sendPreferences(Map<String, Set<String>> preferences) {
        synchronized (statusKeys) {
            for (Map.Entry<String, Set<String>> entry : preferences.entrySet()) {
                Set<String> keys = statusKeys.get(entry.getKey());
                if (keys == null) {
                    keys = new HashSet<>();
                    statusKeys.put(entry.getKey(), keys);
                }
                keys.addAll(entry.getValue());
            }
        }
    }
}
