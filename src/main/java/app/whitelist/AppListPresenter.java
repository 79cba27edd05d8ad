/*
 * Connects the app list view to the AnomalyPresenter singleton, which serves as the repository.
 * loadData reads the type and show-all flag from the view, asks the repository for matching apps,
 * and passes the result to showApps. The white-list add and remove calls forward to repository
 * checks and pass the boolean answers straight to the caller's callbacks.
 */
package app.whitelist;

import android.content.Context;

import app.util2.DebugLog;
import app.anomaly.AnomalyContract;
import app.anomaly.AnomalyPresenter;
import app.stats.data.StatsHolder;

import java.util.ArrayList;

public class AppListPresenter implements WhiteListOperator {

    public Context context;

    public AppListView view;

    public AnomalyContract repository;

    public AppListPresenter(Context context, AppListView view) {
        this.context = context;
        this.view = view;
        repository = AnomalyPresenter.getInstance();
    }

    @Override
    public void loadData() {
        loadAppList();
    }

    @Override
    public void removeFromWhiteList(String appName, RemoveCallback callback) {
        DebugLog.info("StatsD", "removeAppFromWhiteList " + appName);
        // The callback gets whether the app came off the white list.
        repository.hasAnomalies(context, appName, callback::onResult);
    }

    @Override
    public void addToWhiteList(String appName,  AddCallback callback) {
        DebugLog.info("StatsD", "putAppToWhiteList " + appName);
        // The callback gets whether the app is on the white list.
        repository.isAppAllowed(context, appName, callback::onResult);
    }

    public final void loadAppList() {
        DebugLog.info("StatsD", "updateListFasApps type list " + view.getType() + " show all " + view.isShowAll());
        // The type and show-all flag are read again on each call, so a reload picks up any change
        // in the view.
        repository.loadAppList(context, view.getType(), view.isShowAll(), new AnomalyContract.AppListCallback() {
            @Override
            public void onAppList(ArrayList<StatsHolder> holders) {
                view.showApps(holders);
            }

            // The repository's onProgress signal is the only path here that leads to showError.
            @Override
            public void onProgress() {
                view.showError();
            }
        });
    }
}
