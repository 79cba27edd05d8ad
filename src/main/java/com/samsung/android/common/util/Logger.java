/*
 * Funnels many alias names onto four DebugLog levels, so callers using either naming style reach
 * the same log; verbose maps to debug and log maps to info.
 */
package com.samsung.android.common.util;

import app.util2.DebugLog;

/**
 * The log calls of the feature screens, under the short and long names they use; each writes
 * through DebugLog.
 */
public class Logger {
    public static void d(String tag, String message) {
        DebugLog.debug(tag, message);
    }

    public static void debug(String tag, String message) {
        DebugLog.debug(tag, message);
    }

    /**
     * No verbose level is used: these messages go out at debug.
     */
    public static void verbose(String tag, String message) {
        DebugLog.debug(tag, message);
    }

    public static void i(String tag, String message) {
        DebugLog.info(tag, message);
    }

    public static void info(String tag, String message) {
        DebugLog.info(tag, message);
    }

    /**
     * log is an info-level alias, not a separate level.
     */
    public static void log(String tag, String message) {
        DebugLog.info(tag, message);
    }

    public static void w(String tag, String message) {
        DebugLog.warn(tag, message);
    }

    public static void warn(String tag, String message) {
        DebugLog.warn(tag, message);
    }

    public static void warning(String tag, String message) {
        DebugLog.warn(tag, message);
    }

    /**
     * error is the only alias for the error level.
     */
    public static void error(String tag, String message) {
        DebugLog.error(tag, message);
    }
}
