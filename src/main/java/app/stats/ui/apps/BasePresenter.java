/*
 * Declares the single loadData call that starts a presenter's loading.
 */
package app.stats.ui.apps;

public interface BasePresenter {
    void loadData();
}
