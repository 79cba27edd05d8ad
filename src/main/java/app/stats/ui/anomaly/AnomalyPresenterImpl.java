/*
 * Drives the anomaly screen for one package. loadData asks the shared data source for that
 * package's anomaly history and for the list of package names, and passes each result to the view
 * through callbacks. The loaded history is kept in a field, so showAllAnomalies and filterByType
 * can show all of it, or a subset, without another load. Enable and disable requests also go
 * through the data source, and they change the view's enabled state only when their callback
 * reports true.
 */
package app.stats.ui.anomaly;

import android.content.Context;
import android.util.SparseIntArray;

import app.anomaly.AnomalyContract;

import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

public class AnomalyPresenterImpl implements AnomalyPresenter {

    public Context context;
    public AnomalyView view;
    public AnomalyContract dataSource;
    public ArrayList<Anomaly> anomalies;
    public String packageName;

    public AnomalyPresenterImpl(Context context, AnomalyView view, String packageName){
        this.context = context;
        this.view = view;
        // The data source is the shared instance returned by
        // app.anomaly.AnomalyPresenter.getInstance(), not a new object.
        dataSource = app.anomaly.AnomalyPresenter.getInstance();
        this.packageName = packageName;
    }

    @Override
    public void showAllAnomalies() {
        // Shows the list stored by the last history load. Before that load finishes, the list is
        // null.
        view.showAnomalies(anomalies);
    }

    /**
     * Keeps the anomalies of the last loaded history whose grouped type (the chart's slice) is
     * type. A load must have finished first, because iterating a null list throws.
     */
    @Override
    public void filterByType(int type) {
        ArrayList<Anomaly> result =new ArrayList<>();

        for (Anomaly anomaly : anomalies){
            if(anomaly.getGroupedType()==type)
                result.add(anomaly);
        }

        view.showAnomalies(result);
    }

    @Override
    public void disableApp(String packageName) {
        // The view is switched to disabled only when the data source answers true for this
        // package. A false answer leaves the view unchanged.
        dataSource.hasAnomalies(context, packageName, result -> {
            if(result)
                view.setAppEnabled(false);
        });
    }

    @Override
    public void enableApp(String packageName) {
        // The view is switched to enabled only when the data source answers true. A false answer
        // leaves the view unchanged.
        dataSource.isAppAllowed(context, packageName, result -> {
            if(result)
                view.setAppEnabled(true);
        });
    }

    @Override
    public void loadData() {
        // Starts both requests one after the other. Each one reports to the view through its own
        // callback.
        loadAnomalies();
        checkIfAppEnabled();
    }

    public final void checkIfAppEnabled(){
        dataSource.loadPackageNames(context, new AnomalyContract.PackageNamesCallback(){
            @Override
            public void onPackageNames(ArrayList<String> packageNames) {
                // The app counts as enabled exactly when this presenter's package is among the
                // returned names. An empty result is handled by onEmpty below.
                if(packageNames.contains(packageName))
                    view.setAppEnabled(true);
                else
                    view.setAppEnabled(false);
            }
            @Override
            public void onEmpty() {
                view.setAppEnabled(false);
            }
        });
    }

    public final void loadAnomalies(){
        dataSource.loadAppAnomalyHistory(context,packageName,new AnomalyContract.AppHistoryCallback(){
            @Override
            public void onHistoryLoaded(ArrayList<Anomaly> result) {
                // Stored so that showAllAnomalies and filterByType can work on this list later.
                anomalies = result;
                view.showAnomalies(result);
            }
            @Override
            public void onCountsLoaded(SparseIntArray counts) {
                view.showTypeCounts(counts);
            }
            @Override
            public void onEmpty() {
                view.showEmpty();
            }
        });
    }
}
