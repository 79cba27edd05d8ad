/*
 * Static slot for the app-wide event logger; getLogger returns null until setLogger runs.
 */
package app.logging.holder;

import app.logging.EventLogger;

public final class LoggerHolder {

    public static EventLogger logger;

    public static EventLogger getLogger() {
        return logger;
    }

    public static void setLogger(EventLogger logger) {
        LoggerHolder.logger = logger;
    }
}
