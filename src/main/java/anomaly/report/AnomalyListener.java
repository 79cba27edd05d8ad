/*
 * Adds no members, so it is BasePresenter under another type name.
 */
package anomaly.report;

import app.stats.ui.apps.BasePresenter;

public interface AnomalyListener extends BasePresenter {

}
