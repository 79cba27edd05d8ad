/*
 * Installs an analytics logger built on this application context into the shared logger holder
 * when the process starts.
 */
package com.samsung.android.statsd;

import android.app.Application;

import app.logging.holder.LoggerHolder;
import app.logging.AnalyticsLogger;

public class BatteryGuardianApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LoggerHolder.setLogger(new AnalyticsLogger(this));
    }
}
