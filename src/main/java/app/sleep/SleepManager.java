/*
 * Puts every package named in an anomaly map to sleep, one at a time, on a CountDownTimer. Each
 * package gets a 1.5 s slot, and ticks come once per percent of the total time. Calling loadData
 * starts the run. Each tick reports progress and hands every package whose slot has passed to the
 * callback's onSleep. It then starts a PutToSleepTask, which looks up the package's
 * ApplicationInfo off the main thread and calls PackageUtils.sleepApp. onTick and onFinish share
 * index so that no package is handled twice, and onFinish handles the last package before
 * reporting 100 and finishing.
 */
package app.sleep;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import app.util2.DebugLog;
import app.util2.PackageUtils;
import app.anomaly.AnomalyPresenter;
import app.stats.ui.apps.BasePresenter;

import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;
import java.util.HashMap;

public class SleepManager implements BasePresenter {

    public Context context;

    public String[] packageNames;
    public HashMap<String, ArrayList<Anomaly>> anomalies;

    public SleepCallback callback;

    /**
     * Count of packages already passed to onSleep; startTimer resets it to 0 before each run.
     */
    public int index;

    public SleepManager(Context context,
                        SleepCallback callback,
                        HashMap<String, ArrayList<Anomaly>> anomalies) {
        this.context = context;
        this.callback = callback;
        this.anomalies = anomalies;
        AnomalyPresenter.getInstance();
    }

    @Override
    public void loadData() {
        startTimer();
    }

    public final void startTimer() {
        index = 0;
        // Each app gets 1.5 s; the timer ticks once per percent of the total duration
        final long count = 1500L;
        // Order follows the HashMap's key set, which is unspecified; the map must hold at least
        // one package because onFinish reads its last key.
        packageNames = anomalies.keySet().toArray(new String[0]);
        final long duration = packageNames.length * count;
        // With 4 packages the run lasts 6000 ms and ticks every 60 ms.
        final long sec = duration / 100L;

        CountDownTimer timer = new CountDownTimer(duration, sec) {
            @Override
            public void onTick(long millisUntilFinished) {
                float progress = (float)(duration - millisUntilFinished) / duration * 100;
                callback.onProgress((int) progress);

                // i is the number of completed 1.5 s slots. At 1500 ms elapsed, i is 1 and selects
                // packageNames[0]. A tick that spans several slots puts each of their apps to
                // sleep in turn.
                int i = (int) ((duration - millisUntilFinished) / count);
                DebugLog.debug("StatsD", "percent: " + progress + " - i: " + (i));
                // CountDownTimer ticks only while time is left, so elapsed stays below duration, i
                // stays below the package count, and the last package is never reached here.
                while (i > index) {
                    String pkg = packageNames[index];
                    index++;
                    callback.onSleep(pkg, anomalies.get(pkg));
                    DebugLog.info("StatsD", "Put app to sleep: " + (i - 1));
                    new PutToSleepTask(context, pkg).execute();
                }
            }

            @Override
            public void onFinish() {
                // The slots that no tick reached before the end are caught up, and the last app is
                // put to sleep when the timer ends
                onTick(count);
                // With 4 packages, the onTick call above sees 4500 ms elapsed, reports 75, and
                // sleeps up to index 2, which leaves index 3 for this step.
                String pkg = packageNames[anomalies.size() - 1];
                index++;
                callback.onSleep(pkg, anomalies.get(pkg));

                DebugLog.info("StatsD", "Put app to sleep: " + (anomalies.size() - 1));
                new PutToSleepTask(context, pkg).execute();

                callback.onProgress(100);
                callback.onFinish();
            }
        };
        timer.start();
    }

    /**
     * A package that is not installed is only logged and skipped, and the callback has already
     * reported it by then.
     */
    public class PutToSleepTask extends AsyncTask<Void, Integer, Void> {

        public Context context;
        public String packageName;

        public PutToSleepTask(Context context, String packageName) {
            this.context = context;
            this.packageName = packageName;
        }

        @Override
        public Void doInBackground(Void... args) {
            DebugLog.debug("StatsD", "packageName: " + packageName);
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
                PackageUtils.sleepApp(context, info);
            } catch (PackageManager.NameNotFoundException e) {
                DebugLog.info("StatsD", "Cannot found ApplicationInfo of pkg " + packageName);
            }

            return null;
        }
    }
}
