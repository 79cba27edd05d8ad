/*
 * Connects an AutoRestrictionView to the AnomalyPresenter singleton, used through AnomalyContract.
 * The auto restriction preference, true by default, is read once at construction and logged as 1
 * or 0. loadData first asks the repository to drop invalid anomalies; in that callback it loads
 * current anomalies and recent history into fields. showAnomalies later pushes the cached lists,
 * which stay null until the callbacks deliver. The tip methods save a tip pair, load it into a
 * dialog, or clear it.
 */
package app.anomaly.ui;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.anomaly.AnomalyContract;
import app.anomaly.AnomalyPresenter;
import app.stats.CodeLabelPair;
import app.util2.DebugLog;
import app.logging.holder.LoggerHolder;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.app.presentation.settings.AutoRestrictionActivity;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

public class AutoRestrictionPresenter implements AutoRestrictionContract {
    public Context context;
    public AutoRestrictionView view;
    public AnomalyContract repository;
    public ArrayList<Anomaly> currentAnomalies;
    public ArrayList<Anomaly> historyAnomalies;
    public boolean autoRestrictionEnabled;

    public AutoRestrictionPresenter(Context context, AutoRestrictionView view) {
        this.context = context;
        this.view = view;
        repository = AnomalyPresenter.getInstance();
        // Read only here, so a later preference change does not reach this instance.
        autoRestrictionEnabled = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.auto_restriction), true);

        LoggerHolder.getLogger().logValueEvent(R.string.status_AutoOptimization, autoRestrictionEnabled ? 1 : 0, null);
    }

    @Override
    public void stop() {
        repository.clearTip(context);
    }

    @Override
    public void loadRestrictedApps() {
        repository.loadTip(context,
                tip -> {
                    view.showTipDialog(tip);
                });
    }

    @Override
    public void loadData() {
        repository.removeInvalidAnomalies(context, () -> {
            // Both loads start only from the removal callback, after invalid anomalies have been
            // handled.
            loadCurrentAnomalies(autoRestrictionEnabled);
            loadAnomalyHistory();
        });
    }

    @Override
    public void showAnomalies() {
        view.showCurrentAnomalies(currentAnomalies);
        view.showHistory(historyAnomalies);
    }

    @Override
    public void showTip() {
        // Saves the tip string resource paired with AutoRestrictionActivity's class name.
        repository.saveTip(context, new CodeLabelPair(R.string.automatic_optimize_tip,
                AutoRestrictionActivity.class.getName()));
    }

    /**
     * showRealTime is passed straight to loadAnomalies, and both branches handle the result the
     * same way. A null result leaves the previous list. Otherwise the count always updates, but
     * the list is pushed only while the view reports that it is not shown.
     */
    public final void loadCurrentAnomalies(boolean showRealTime) {
        if (showRealTime) {
            repository.loadAnomalies(context, true,
                    anomalies -> {
                        if (anomalies != null) {
                            DebugLog.info("StatsD", "getCurrentAnomalies: " + anomalies.size());
                            currentAnomalies = anomalies;
                            view.setAnomalyCount(anomalies.size());
                            if (!view.isListShown()) {
                                view.showCurrentAnomalies(currentAnomalies);
                            }
                        }
                    });

        } else {
            repository.loadAnomalies(context, false,
                    anomalies -> {
                        if (anomalies != null) {
                            DebugLog.info("StatsD", "getCurrentAnomalies: " + anomalies.size());
                            currentAnomalies = anomalies;
                            view.setAnomalyCount(anomalies.size());
                            if (!view.isListShown()) {
                                view.showCurrentAnomalies(currentAnomalies);
                            }
                        }

                    });
        }
    }

    public final void loadAnomalyHistory() {
        // History is only stored here and reaches the view through showAnomalies. A null result
        // keeps the previous value.
        repository.loadRecentAnomalies(context,
                anomalies -> {
                    if (anomalies != null) {
                        DebugLog.info("StatsD", "getAnomalyHistory: " + anomalies.size());
                        historyAnomalies = anomalies;
                    }
                });
    }

}
