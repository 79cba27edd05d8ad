package app.whitelist;

import app.stats.ui.apps.BasePresenter;

/**
 * Callbacks carry repository answers: has means the app came off the white list, allow means the
 * app is on it.
 */
public interface WhiteListOperator extends BasePresenter {
    void removeFromWhiteList(String appName, RemoveCallback callback);

    void addToWhiteList(String appName, AddCallback callback);

    interface RemoveCallback {
        void onResult(boolean has);
    }

    interface AddCallback {
        void onResult(boolean allow);
    }
}
