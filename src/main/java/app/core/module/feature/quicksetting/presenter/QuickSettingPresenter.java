package app.core.module.feature.quicksetting.presenter;

import java.util.ArrayList;

/**
 * Applies the power-saving values of the checked settings. Each list holds one item per setting
 * type, its type -1 when the setting is missing.
 */
public interface QuickSettingPresenter {
    /** Applies the screen timeout and motion smoothness of the checked items, then asks to confirm. */
    void applySettings(ArrayList<SettingItem> items);

    /** Applies them again, without asking. */
    void keepSettings(ArrayList<SettingItem> items);

    /** Puts back the values the checked items had, then refreshes the screen. */
    void revertSettings(ArrayList<SettingItem> items);
}
