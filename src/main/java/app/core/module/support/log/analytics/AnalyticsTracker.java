/*
 * A single instance is created when the class loads. Every event method funnels into logEvent and
 * then into the logger from LoggerHolder, so a change to logEvent changes all three event methods.
 */
package app.core.module.support.log.analytics;

import app.logging.holder.LoggerHolder;

/**
 * The feature screens' analytics calls, under the names they use; each goes to the app's logger
 * (LoggerHolder).
 */
public class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /** Logs an event of a screen; a value of -1 means none. */
    public void logEvent(int screen, int event, int value) {
        LoggerHolder.getLogger().logResourceEvent(screen, event, value);
    }

    public void sendEvent(int screen, int event, int value) {
        // sendEvent and trackEvent are plain aliases of logEvent and pass the same arguments.
        logEvent(screen, event, value);
    }

    public void trackEvent(int screen, int event, int value) {
        logEvent(screen, event, value);
    }

    /** Saves a status value: the string when the int is -1 and the string is set, else the int. */
    public void logStatus(int key, long intValue, String strValue) {
        // The long is narrowed to int, which keeps its low 32 bits: 4294967301 (2^32 + 5) is sent
        // as 5.
        LoggerHolder.getLogger().logValueEvent(key, (int) intValue, strValue);
    }
}
