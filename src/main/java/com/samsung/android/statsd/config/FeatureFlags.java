/*
 * Holds feature switches as plain static booleans, all true and not final, so any code can change
 * them at run time.
 */
package com.samsung.android.statsd.config;

/**
 * Which of the app's features are on in this build. All are.
 */
public class FeatureFlags {
    /** Anomaly detection and the quick-dim boot restore. */
    public static boolean enabled = true;
    public static boolean anomalyAppEnabled = true;
    public static boolean screenQuickDimEnabled = true;
    public static boolean sleepPsmEnabled = true;
    public static boolean FEATURE_SLEEP_PSM = true;
    public static boolean quickSettingEnabled = true;
}
