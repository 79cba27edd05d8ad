/*
 * Declares the actions the anomaly screen asks of its presenter: show all, filter by type, disable
 * or enable an app.
 */
package app.stats.ui.anomaly;

import app.stats.ui.apps.BasePresenter;

public interface AnomalyPresenter extends BasePresenter {

    void showAllAnomalies();
    void filterByType(int type);
    void disableApp(String packageName);
    void enableApp(String packageName);
}
