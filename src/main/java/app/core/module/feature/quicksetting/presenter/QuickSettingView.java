package app.core.module.feature.quicksetting.presenter;

/**
 * The quick-settings screen, as its presenter sees it.
 */
public interface QuickSettingView {
    /** Asks the user to confirm the settings just applied. */
    void showConfirmDialog();

    /** Shows the settings' current values again. */
    void refreshView();
}
