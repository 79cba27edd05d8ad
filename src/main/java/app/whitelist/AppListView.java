/*
 * View side of the app list: supplies type and show-all flag, shows apps or an error.
 */
package app.whitelist;

import app.stats.data.StatsHolder;

import java.util.ArrayList;

public interface AppListView {

    void showError();

    boolean isShowAll();

    void showApps(ArrayList<StatsHolder> holders);

    int getType();
}
