/*
 * Writes setting values through SettingsUtil and drives the view. Apply writes the saving values
 * and then opens the confirmation dialog, keep writes them again, and revert restores each checked
 * item's captured value and then refreshes the screen. Only types 0 and 2 are handled here; items
 * of other types are passed over.
 */
package app.core.module.feature.quicksetting.presenter;

import android.content.Context;

import app.core.module.feature.quicksetting.util.SettingsUtil;

import java.util.ArrayList;

/**
 * Applies the power-saving screen timeout (2 minutes) and motion smoothness (standard) at once;
 * brightness and resolution follow from the confirmation dialog.
 */
public class QuickSettingPresenterImpl implements QuickSettingPresenter {
    /**
     * 120000 ms is 2 minutes, the same value SettingValueMaps labels as two minutes.
     */
    public static final int SAVING_SCREEN_TIMEOUT = 120000;

    public final Context context;
    public final QuickSettingView view;

    public QuickSettingPresenterImpl(Context context, QuickSettingView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void applySettings(ArrayList<SettingItem> items) {
        // The values are written before the dialog opens, so the user confirms settings that are
        // already in effect.
        keepSettings(items);
        view.showConfirmDialog();
    }

    @Override
    public void keepSettings(ArrayList<SettingItem> items) {
        for (SettingItem item : items) {
            // Type 2 is the screen timeout and type 0 is motion smoothness; a motion smoothness of
            // 0 is the standard rate.
            if (item.isChecked() && item.getType() == 2) {
                SettingsUtil.setScreenTimeout(context, SAVING_SCREEN_TIMEOUT);
            } else if (item.isChecked() && item.getType() == 0) {
                SettingsUtil.setMotionSmoothness(context, 0);
            }
        }
    }

    @Override
    public void revertSettings(ArrayList<SettingItem> items) {
        for (SettingItem item : items) {
            if (item.isChecked() && item.getType() == 2) {
                // Revert writes the value the item held when it was shown, so a timeout of 30000
                // from before applying returns to 30000.
                SettingsUtil.setScreenTimeout(context, item.getValue());
            } else if (item.isChecked() && item.getType() == 0) {
                SettingsUtil.setMotionSmoothness(context, item.getValue());
            }
        }
        view.refreshView();
    }
}
