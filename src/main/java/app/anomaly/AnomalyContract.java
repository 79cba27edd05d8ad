/*
 * Declares the anomaly operations a screen can request, each taking a Context and handing its
 * result to a small callback interface instead of returning it. Several callbacks have more than
 * one method, separating a result from an empty outcome (onEmpty) or from an earlier step
 * (onProgress, onCountsLoaded), so whoever implements a callback must handle each of its methods.
 */
package app.anomaly;

import android.content.Context;
import android.util.SparseIntArray;

import app.stats.CodeLabelPair;
import app.stats.data.StatsHolder;

import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

public interface AnomalyContract {

    interface CompletionCallback {
        void onCompleted();
    }

    interface HasAnomaliesCallback {
        void onResult(boolean hasAnomalies);
    }

    interface AppAllowedCallback {
        void onResult(boolean allowed);
    }

    interface TipCallback {
        void onTipLoaded(CodeLabelPair label);
    }

    interface AppListCallback {
        void onAppList(ArrayList<StatsHolder> result);

        void onProgress();
    }

    interface PackageNamesCallback {
        void onPackageNames(ArrayList<String> packageNames);

        void onEmpty();
    }

    interface AnomaliesCallback {
        void onAnomaliesLoaded(ArrayList<Anomaly> anomalies);
    }

    interface AppHistoryCallback {
        void onHistoryLoaded(ArrayList<Anomaly> history);

        void onEmpty();

        /**
         * In AnomalyPresenter, onCountsLoaded receives per grouped type tallies before
         * onHistoryLoaded or onEmpty, and only when the repository returned a list.
         */
        void onCountsLoaded(SparseIntArray counts);
    }

    void loadAnomalies(Context context, boolean includeAll, AnomaliesCallback callback);

    void removeInvalidAnomalies(Context context, CompletionCallback callback);

    void loadPackageNames(Context context, PackageNamesCallback callback);

    /**
     * AnomalyPresenter builds a list only for type 1 or 2; any other type gives an empty list.
     */
    void loadAppList(Context context, final int type, final boolean ignoreAdded,
                     AppListCallback callback);

    void loadTip(Context context, TipCallback callback);

    void clearTip(Context context);

    void saveTip(Context context, CodeLabelPair label);

    void hasAnomalies(Context context, String packageName, HasAnomaliesCallback callback);

    void loadAppAnomalyHistory(Context context, String packageName, AppHistoryCallback callback);

    void loadRecentAnomalies(Context context, AnomaliesCallback callback);

    void isAppAllowed(Context context, String packageName, AppAllowedCallback callback);
}
