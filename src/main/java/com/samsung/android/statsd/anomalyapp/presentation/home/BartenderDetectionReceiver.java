/*
 * Turns one anomaly broadcast into at most one reported Anomaly, but only while the
 * "pref_key_anomaly_app" preference is on (it defaults to true). The "anomaly_type" and "uid"
 * extras are read as integer lists, and only their first entries are used. The uid is resolved to
 * a package name, both values are validated, and a passing result goes to AnomalyManager.report.
 * Every rejected case ends in a warning log.
 */
package com.samsung.android.statsd.anomalyapp.presentation.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import app.anomaly.core.main.feature.ui.home.AnomalyManager;
import app.device.stats.core.util.PreferenceUtil;
import com.samsung.android.common.util.Logger;
import app.util2.PackageUtils;

import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

public class BartenderDetectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Captured on entry so that the anomaly's detection time is the moment the broadcast
        // arrived, before package lookups run.
        long detectTime = System.currentTimeMillis();
        Logger.i("StatsD", "BartenderDetectionReceiver ");
        if (PreferenceUtil.getBoolean(context, "pref_key_anomaly_app", true)) {
            Logger.i("StatsD", "BartenderDetectionReceiver on");
            Anomaly anomaly = null;
            ArrayList<Integer> types = intent.getIntegerArrayListExtra("anomaly_type");
            ArrayList<Integer> uids = intent.getIntegerArrayListExtra("uid");
            // Both lists must be non-null and non-empty. Entries after index 0 are ignored.
            if (types != null && types.size() > 0 && uids != null && uids.size() > 0) {
                int uid = uids.get(0);
                String packageName = PackageUtils.getPackageNameForUid(context, uid);
                int type = types.get(0);
                Logger.i("StatsD", "uid = " + uid + ", packageName = " + packageName + ", type = " + type);
                // Rejects uid 0 or below and the system uid. For example, uid 1000 (SYSTEM_UID) is
                // dropped even when its type is known.
                if (uid > 0 && uid != Process.SYSTEM_UID) {
                    if (Anomaly.ANOMALY_TYPES.contains(type) && !TextUtils.isEmpty(packageName)) {
                        anomaly = new Anomaly(context, packageName, type, detectTime,
                                -1, -1);
                    }
                }
            } else {
                Logger.w("StatsD", "Extra is invalid");
            }
            // anomaly stays null whenever any check above fails, so this one branch covers every
            // rejection path.
            if (anomaly != null)
                new AnomalyManager(context).report(anomaly);
            else
                Logger.w("StatsD", "Bartender Anomaly is invalid => Ignore");
        }
    }
}
