/*
 * Sends screen events and records setting values for analytics, with the work done on the shared
 * background logging thread. Construction configures the tracker singleton and registers which
 * setting keys to report. Events go through an event builder to Tracker.getInstance, while values
 * are written to a private shared-preferences file whose name is the same preference name
 * registered for reporting. Failures during setup or sending are caught and logged.
 */
package app.logging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import analytics.tracker.EventBuilder;
import analytics.tracker.LogConfig;
import analytics.tracker.PreferenceBuilder;
import analytics.tracker.Tracker;

import app.util2.DebugLog;
import com.samsung.android.statsd.R;

import java.util.Map;

public class AnalyticsLogger extends BackgroundLogger implements EventLogger {

    public Application application;

    public AnalyticsLogger(Application application) {
        this.application = application;
        initAnalytics();
    }

    @Override
    public void logResourceEvent(int screen, int event, int value) {
        // Resources are fetched on the caller's thread; only the string lookups and the send run
        // later on the logging thread, in the order they were posted.
        Resources resources = application.getResources();
        runOnLoggingThread(() -> sendEvent(resources.getString(screen),
                resources.getString(event),
                value));
    }

    @Override
    public void logValueEvent(int event, int intValue, String strValue) {
        // Both the key lookup and the preference write happen on the logging thread.
        runOnLoggingThread(() -> savePreference(application.getResources().getString(event), intValue, strValue));
    }

    public final void initAnalytics() {
        try {
            LogConfig logConfig = new LogConfig();
            // Builds an enabled config with an app id and version. Debug stays false, so the core
            // delegate exists only if the validator allows this application.
            logConfig.setAppId("YOUR_APP_ID") // App ID
                    .setVersion("1.0") // App version
                    .enable();
            Tracker.setConfiguration(this.application, logConfig);
            // Runs after setConfiguration, so getInstance finds the configured instance instead of
            // reporting a failure.
            registerStatusKeys();
        } catch (Exception e){
            DebugLog.debug("SALogging","init : " + e);
        }
    }

    /**
     * Screen View & Event Logging
     */
    public final void sendEvent(String screenId, String eventName, long eventValue) {
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.setScreenName(screenId);
        eventBuilder.setEventName(eventName);
        // A value of -1 means no value. logResourceEvent passes its int through unchanged, so a
        // caller value of -1 sends no ev parameter.
        if (eventValue != -1) {
            eventBuilder.setEventValue(eventValue);
        }

        Map<String, String> params = eventBuilder.toMap();
        try {
            Tracker.getInstance().sendEventMap(params);
        }catch (Exception e){
            DebugLog.error("SALogging", "sendEvent : Exception - "+e.toString());
        }
    }

    public final void savePreference(String key, int value , String strValues) {
        SharedPreferences preferences =
                application.getSharedPreferences("com.samsung.android.utilityapp.common.sa.prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // A string is stored only when one is given and value is -1; otherwise the int is stored
        // as a long. For example, (key, 5, "on") stores 5 and (key, -1, null) stores -1.
        if(strValues != null && value == -1) {
            editor.putString(key, strValues);
        } else {
            editor.putLong(key, value);
        }

        editor.apply();
    }

    public final void registerStatusKeys() {
        PreferenceBuilder builder = new PreferenceBuilder();
        // The package-name substrings are tested in order and the first match wins, so a name
        // containing two of them gets only the earlier branch's keys. With no match, an empty map
        // is sent.
        if (application.getPackageName().contains("appbooster")) {
            builder.addSetting("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(R.string.status_RecentAppSetting));
        } else if (application.getPackageName().contains("icebox")) {
            builder.addSetting("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(R.string.status_DeletedFileCount));
        } else if (application.getPackageName().contains("statsd")) {
            builder.addSetting("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(R.string.status_Grade));
            builder.addSetting("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(R.string.status_AutoOptimization));
        } else if (application.getPackageName().contains("utilityapp")) {
            builder.addSetting("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(R.string.status_FileGuardian_state));
            builder.addSetting("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(R.string.status_BatteryTracker_state));
            builder.addSetting("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(R.string.status_BatteryGuardian_state));
            builder.addSetting("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(R.string.status_AppBooster_state));
        }
        Tracker.getInstance().sendPreferences(builder.build());
    }
}
