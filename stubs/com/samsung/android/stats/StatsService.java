package com.samsung.android.stats;

import android.app.PendingIntent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's statistics service (statsd), to which the app hands its
 * anomaly-detection config: it keeps the anomaly types each config key watches and the
 * PendingIntent that detections of that config are broadcast to.
 */
public class StatsService {
    public static final StatsService INSTANCE = new StatsService();

    public final Map<Long, List<Integer>> configs = new HashMap<>();
    public final Map<Long, PendingIntent> subscribers = new HashMap<>();

    public static StatsService getInstance() {
        return INSTANCE;
    }

    public synchronized void addConfig(long configKey, List<Integer> anomalyTypes) {
        configs.put(configKey, anomalyTypes);
    }

    public synchronized void removeConfig(long configKey) {
        configs.remove(configKey);
        subscribers.remove(configKey);
    }

    public synchronized void setBroadcastSubscriber(PendingIntent subscriber, long configKey) {
        subscribers.put(configKey, subscriber);
    }
}
