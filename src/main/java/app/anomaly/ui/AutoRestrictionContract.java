/*
 * Actions the auto restriction screen calls: showing, tip handling and stopping.
 */
package app.anomaly.ui;

import app.stats.ui.apps.BasePresenter;

public interface AutoRestrictionContract extends BasePresenter {
    void stop();
    void loadRestrictedApps();
    void showAnomalies();
    void showTip();
}
