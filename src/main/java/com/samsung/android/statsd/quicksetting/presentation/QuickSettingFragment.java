/*
 * Shows four display-related radio preferences (motion smoothness, brightness, screen timeout,
 * resolution) and a dark mode switch, each reflecting the current system value read through
 * SettingsUtil. refresh reads every value, rebuilds the matching SettingItem at a fixed index in
 * settingItems, styles its row and enables the apply button when at least one row is flagged. The
 * user can uncheck rows, which updates those items in place. applySettings hands the list to the
 * presenter, and a non-cancelable confirmation dialog either reverts the changes or writes the
 * brightness and resolution targets. The lifecycle callbacks and isPaused keep the dialog, the
 * pending list and the displayed values consistent across pause and resume.
 */
package com.samsung.android.statsd.quicksetting.presentation;

import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeslSwitchPreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import app.core.module.feature.common.IntentUtil;
import app.core.module.feature.quicksetting.presenter.QuickSettingPresenter;
import app.core.module.feature.quicksetting.presenter.QuickSettingPresenterImpl;
import app.core.module.feature.quicksetting.presenter.QuickSettingView;
import app.core.module.feature.quicksetting.presenter.SettingItem;
import app.core.module.feature.quicksetting.util.SettingValueMaps;
import app.core.module.feature.quicksetting.util.SettingsUtil;
import com.samsung.android.common.util.Logger;
import app.core.module.support.log.analytics.AnalyticsTracker;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.home.ui.RadioButtonPreference;

import java.util.ArrayList;

/**
 * Fragment for managing and displaying a list of quick optimization settings.
 * <p>
 * Supports for updating and notifying changes to each setting.
 */
public class QuickSettingFragment extends PreferenceFragmentCompat implements QuickSettingView {
    private static final String TAG = "StatsD";

    /**
     * Indexed by setting type: 0 motion smoothness, 1 brightness, 2 screen timeout, 3 resolution.
     * initPreferences fills it with four type -1 placeholders so the init methods can set() by
     * index. A slot stays a placeholder when its preference is missing or unsupported.
     */
    public ArrayList<SettingItem> settingItems = new ArrayList<>();
    /**
     * Created in onCreate with this fragment as its view, and given settingItems to apply, revert
     * or keep.
     */
    public QuickSettingPresenter presenter;

    // Quick optimization preferences
    public PreferenceCategory category;
    public RadioButtonPreference motionSmoothnessPref;
    public RadioButtonPreference screenTimeoutPref;
    public RadioButtonPreference brightnessPref;
    public RadioButtonPreference resolutionPref;
    public SeslSwitchPreferenceScreen darkModePref;

    /**
     * The single confirmation dialog; the lifecycle methods check isShowing on it to decide
     * whether pending changes are reverted, kept or dropped.
     */
    public AlertDialog alertDialog = null;
    /**
     * Supplied from outside through setApplyButton and null until then, so setApplyEnabled does
     * nothing before that call.
     */
    public AppCompatButton applyButton;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreate, so onCreate and
     * everything after it can use it.
     */
    public Context context;
    public UiModeManager uiModeManager;
    /**
     * Created in onCreate on the current thread's looper; used to post the night mode and
     * resolution changes.
     */
    public Handler handler;

    /**
     * True from onPause or onDestroy until the next onResume; refreshView ignores requests while
     * it is set.
     */
    public boolean isPaused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate");

        // The preference XML is loaded here, and onCreatePreferences adds nothing; findPreference
        // in initPreferences needs this step done first.
        addPreferencesFromResource(R.xml.quick_setting_preference);

        presenter = new QuickSettingPresenterImpl(this.context, this);
        // initPreferences must come before refresh, because the init methods call settingItems.set
        // at indexes 0 to 3, which throws on an empty list.
        initPreferences();
        refresh();

        // Only setDarkMode and the Apply handler use uiModeManager and handler, so refresh above
        // does not depend on them.
        uiModeManager = (UiModeManager) this.context.getApplicationContext().getSystemService(Context.UI_MODE_SERVICE);
        handler = new Handler();
        isPaused = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(TAG, "onCreateView");

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        Logger.d(TAG, "onDestroyView");

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment as paused so refreshView requests are dropped until onResume clears
        // the flag.
        isPaused = true;
        // Revert the settings if the confirmation dialog is still showing
        if (alertDialog != null && alertDialog.isShowing()) {
            // The pending changes are reverted while the dialog is still open. The onResume path calls
            // keepSettings if the same dialog is still showing then.
            presenter.revertSettings(settingItems);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isPaused = true;
        // Dismiss the dialog if it's still showing
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;

        // If a value recorded for a checked item no longer matches the system, for example when
        // the screen timeout was changed elsewhere meanwhile, the open dialog describes stale
        // values, so a toast is shown and the dialog is closed.
        if (alertDialog != null && alertDialog.isShowing() && hasChangedValue()) {
            Toast.makeText(this.context, this.context.getString(R.string.setting_value_changed), Toast.LENGTH_SHORT).show();
            alertDialog.dismiss();
        }

        // An open dialog reaches keepSettings only when hasChangedValue found no difference. A
        // dismissed or absent dialog leads to a full reread through refresh instead.
        if (alertDialog != null && alertDialog.isShowing()) {
            presenter.keepSettings(settingItems);
        } else {
            refresh();
        }
    }

    /**
     * showConfirmDialog and refreshView implement QuickSettingView, the interface through which
     * the presenter, given this fragment in onCreate, can reach it.
     */
    @Override
    public void showConfirmDialog() {
        showChangeDialog();
    }

    @Override
    public void refreshView() {
        // Refresh requests are dropped while paused. onResume refreshes on its own when the dialog is
        // not showing.
        if (isPaused) {
            return;
        }

        // refresh replaces each supported SettingItem with a new one, so an open dialog describing
        // the old list is closed first.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        refresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView mRecyclerView = getListView();
        if (mRecyclerView != null) {
        }
    }

    /**
     * Looks up the preferences by key in the XML loaded in onCreate, then resets settingItems to
     * four placeholders that have type, value and subValue of -1, are unchecked and have no
     * preference.
     */
    public final void initPreferences() {
        category = (PreferenceCategory) findPreference("category_quick_optimize");

        motionSmoothnessPref = (RadioButtonPreference) findPreference("pref_key_screen_motion_smoothness");
        brightnessPref = (RadioButtonPreference) findPreference("pref_key_screen_brightness");
        screenTimeoutPref = (RadioButtonPreference) findPreference("pref_key_screen_timeout");
        resolutionPref = (RadioButtonPreference) findPreference("pref_key_screen_resolution");

        // Each radio row shows a second summary, which the init methods later fill with either the
        // current value or the recommendation text.
        motionSmoothnessPref.setSecondSummaryVisible(true);
        brightnessPref.setSecondSummaryVisible(true);
        screenTimeoutPref.setSecondSummaryVisible(true);
        resolutionPref.setSecondSummaryVisible(true);

        darkModePref = (SeslSwitchPreferenceScreen) findPreference("pref_key_dark_mode");

        // Initialize with default values to align list size with IDs
        settingItems.clear();
        // Clearing first keeps the size at exactly four if this runs again.
        for (int i = 0; i < 4; i++) {
            settingItems.add(new SettingItem(-1, -1, -1, false, null));
        }
    }

    public final void refresh() {
        // Each init method sits on the left of || so it always runs; with the operands reversed,
        // short-circuiting would skip the remaining reads once one item was checked. The last flag
        // is true when any item is checked. For example, with only brightness checked the flags
        // are false, false, true, true, and Apply is enabled.
        boolean checkedMotion = initMotionSmoothness();
        boolean checkedTimeout = initScreenTimeout() || checkedMotion;
        boolean checkedBrightness = initBrightness() || checkedTimeout;
        boolean checkedResolution = initResolution() || checkedBrightness;

        // Dark mode is not part of settingItems and never affects the apply button.
        initDarkModePref();
        setApplyEnabled(checkedResolution);
    }

    /**
     * The screen timeout, in milliseconds, is flagged when above 120000, i.e. two minutes. A value
     * of 300000 is checked and shows the recommendation summary, while 60000 is unchecked and
     * shows its own label from SCREEN_TIMEOUT_RES_IDS.
     */
    public final boolean initScreenTimeout() {
        boolean checked = false;

        if (screenTimeoutPref != null) {
            int screenTimeout = SettingsUtil.getScreenTimeout(this.context);
            checked = screenTimeout > 120000;

            // The item records the current timeout as its value, so hasChangedValue can later
            // compare it with the live setting.
            settingItems.set(2,
                    new SettingItem(2, screenTimeout, -1, checked, screenTimeoutPref));

            bindRadioPreference(screenTimeoutPref, "com.android.settings.Settings$ScreenTimeoutActivity");
            styleRadioPreference(screenTimeoutPref, checked);

            String summary = checked
                    ? this.context.getString(R.string.screen_timeout_summary)
                    : this.context.getString(SettingValueMaps.SCREEN_TIMEOUT_RES_IDS.get(screenTimeout));
            screenTimeoutPref.setSecondSummary(summary);
        }

        return checked;
    }

    /**
     * Resolution is flagged when its value is 2, and Apply later writes 1. When resolution is
     * unsupported, the row is removed from the category and slot 3 keeps its placeholder, which
     * isAnyPreferenceChecked and buildDialogMessage skip.
     */
    public final boolean initResolution() {
        boolean checked = false;

        if (resolutionPref != null && SettingsUtil.isScreenResolutionSupported()) {
            int resVal = SettingsUtil.getScreenResolution(this.context);
            checked = (resVal == 2);

            settingItems.set(3,
                    new SettingItem(3, resVal, -1, checked, resolutionPref));

            bindRadioPreference(resolutionPref, "com.samsung.android.settings.display.ScreenResolutionActivity");
            styleRadioPreference(resolutionPref, checked);

            String summary = checked
                    ? this.context.getString(R.string.screen_resolution_summary)
                    : this.context.getString(SettingValueMaps.RESOLUTION_RES_IDS.get(resVal));
            resolutionPref.setSecondSummary(summary);
        } else {
            if (resolutionPref != null) {
                category.removePreference(resolutionPref);
            }
        }

        return checked;
    }

    /**
     * recommendedLevel rounds 127.5 to 128. A row is checked only in manual mode (0) with a level
     * above that. Mode 0 at level 200 is checked; mode 0 at level 100 shows 39% (10000 / 255 in
     * integer math); mode 1 shows the automatic label.
     */
    public final boolean initBrightness() {
        boolean checked = false;

        if (brightnessPref != null) {
            int brightnessMode = SettingsUtil.getBrightnessMode(this.context);
            int brightness = SettingsUtil.getBrightness(this.context);
            int recommendedLevel = Math.round(127.5F);
            checked = (brightnessMode == 0) && (brightness > recommendedLevel);

            // The brightness level goes into value and the mode into subValue, and hasChangedValue
            // compares the two separately.
            settingItems.set(1,
                    new SettingItem(1, brightness, brightnessMode, checked, brightnessPref));

            bindRadioPreference(brightnessPref, "com.android.settings.Settings$DisplaySettingsActivity");
            styleRadioPreference(brightnessPref, checked);

            if (checked) {
                brightnessPref.setSecondSummary(this.context.getString(R.string.screen_brightness_summary));
            } else {
                String summary = brightnessMode == 1
                        ? this.context.getString(R.string.brightness_config_automatic_title_text)
                        : this.context.getString(R.string.label_percent, brightness * 100 / 255);
                brightnessPref.setSecondSummary(summary);
            }
        }

        return checked;
    }

    /**
     * Any nonzero motion smoothness value counts as checked. On an unsupported device the row is
     * removed and slot 0 stays a placeholder. The unchecked summary picks one of two standard
     * labels depending on isStandardHzSupported.
     */
    public final boolean initMotionSmoothness() {
        boolean checked = false;

        if (motionSmoothnessPref != null && SettingsUtil.isMotionSmoothnessSupported(this.context)) {
            int motionSmoothness = SettingsUtil.getMotionSmoothness(this.context);
            checked = (motionSmoothness != 0);

            settingItems.set(0,
                    new SettingItem(0, motionSmoothness, -1, checked, motionSmoothnessPref));

            bindRadioPreference(motionSmoothnessPref, "com.android.settings.Settings$HighRefreshRatesSettingsActivity");
            styleRadioPreference(motionSmoothnessPref, checked);

            String summary = checked ? this.context.getString(R.string.motion_smoothness_summary)
                    : (SettingsUtil.isStandardHzSupported() ? this.context.getString(R.string.motion_smoothness_standard) :
                    this.context.getString(R.string.motion_smoothness_standard_without_hz));
            motionSmoothnessPref.setSecondSummary(summary);
        } else {
            if (motionSmoothnessPref != null) {
                category.removePreference(motionSmoothnessPref);
            }
        }

        return checked;
    }

    /**
     * The settings button opens the given activity inside com.android.settings by explicit class
     * name. Returning true from the change listener lets the preference accept the new value.
     */
    public final void bindRadioPreference(RadioButtonPreference pref, String settingsActivity) {
        if (pref != null) {
            pref.setOnSettingClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setClassName("com.android.settings", settingsActivity);
                IntentUtil.startActivity(this.context, intent);
            });

            pref.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean checked = (Boolean) newValue;
                RadioButtonPreference radioPref = (RadioButtonPreference) preference;

                // The row's checked state must change before updateApplyButton runs:
                // isAnyPreferenceChecked reads the preferences themselves, so unchecking the last
                // checked row then correctly disables Apply.
                radioPref.setChecked(checked);
                updateApplyButton(checked);
                updateSettingItem(preference, checked);

                return true;
            });
        }
    }

    /**
     * Rows are enabled and selectable only when refresh found them checked, so a row it left
     * unflagged cannot be selected. The second summary is gray for checked rows and uses
     * colorBatteryGuardian otherwise.
     */
    public final void styleRadioPreference(RadioButtonPreference pref, boolean checked) {
        pref.setShowSettingButton(true);
        pref.setChecked(checked);
        pref.setItemEnabled(checked);
        pref.setSelectable(checked);

        int colorRes = checked ? R.color.color_text_gray : R.color.colorBatteryGuardian;
        pref.setSecondSummaryColor(this.context.getColorStateList(colorRes));
    }

    /**
     * The switch shows the current dark mode state. Tapping the row opens the display settings,
     * and toggling the switch logs an analytics event with 1 or 0 before calling setDarkMode.
     */
    public final void initDarkModePref() {
        if (darkModePref != null) {
            darkModePref.setChecked(SettingsUtil.isDarkModeEnabled(this.context.getApplicationContext()));

            if (darkModePref != null) {
                darkModePref.setOnPreferenceClickListener(preference -> {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setClassName("com.android.settings", "com.android.settings.Settings$DisplaySettingsActivity");
                    IntentUtil.startActivity(this.context, intent);
                    return true;
                });

                darkModePref.setOnPreferenceChangeListener((preference, newValue) -> {
                    boolean checked = (Boolean) newValue;
                    AnalyticsTracker.getInstance().sendEvent(
                            R.string.screen_QuickSetting_page,
                            R.string.event_Switch_darkMode,
                            checked ? 1 : 0);
                    setDarkMode(checked);
                    darkModePref.setChecked(checked);
                    return true;
                });
            }
        }
    }

    /**
     * The night mode change is posted to handler rather than run inside the listener. Turning dark
     * mode on while a night theme schedule is active also shows a toast.
     */
    public void setDarkMode(boolean enable) {
        int mode = enable ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_NO;

        handler.post(() -> uiModeManager.setNightMode(mode));

        if (mode == UiModeManager.MODE_NIGHT_YES &&
                SettingsUtil.isNightThemeScheduled(this.context.getApplicationContext())) {
            Toast.makeText(this.context,
                    this.context.getString(R.string.sec_night_theme_scheduled_toast), Toast.LENGTH_SHORT).show();
        }
    }

    public final void updateApplyButton(boolean checked) {
        // A newly checked row enables Apply at once through short-circuiting; otherwise the rows
        // are scanned.
        boolean enable = checked || isAnyPreferenceChecked();
        setApplyEnabled(enable);
    }

    public final void setApplyEnabled(boolean enabled) {
        if (applyButton != null) {
            applyButton.setAlpha(enabled ? 1.0f : 0.5f);
            applyButton.setEnabled(enabled);
        }
    }

    /**
     * Placeholders (type -1) are skipped because they hold no preference, and the scan stops at
     * the first checked row.
     */
    public final boolean isAnyPreferenceChecked() {
        for (SettingItem item : settingItems) {
            if (item.getType() == -1) continue;
            RadioButtonPreference pref = (RadioButtonPreference) item.getPreference();
            if (pref != null && pref.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronizes the internal {@link #settingItems} list with the UI state.
     *
     * @param pref    The preference that triggered the update.
     * @param checked The new checked state of the item.
     */
    public final void updateSettingItem(Preference pref, boolean checked) {
        // Keys map to the same indexes that the init methods use; an unknown key leaves
        // settingItems untouched.
        final int idx = switch (pref.getKey()) {
            case "pref_key_screen_timeout" -> 2;
            case "pref_key_screen_brightness" -> 1;
            case "pref_key_screen_motion_smoothness" -> 0;
            case "pref_key_screen_resolution" -> 3;
            default -> -1;
        };

        if (idx == -1) return;

        // The item is updated in place and keeps the value it recorded, which hasChangedValue
        // still needs.
        switch (idx) {
            case 2 ->
                    settingItems.get(2).setChecked(checked);
            case 1 ->
                    settingItems.get(1).setChecked(checked);
            case 0 ->
                    settingItems.get(0).setChecked(checked);
            case 3 ->
                    settingItems.get(3).setChecked(checked);
        }
    }

    public final void showChangeDialog() {
        // An already open dialog is kept rather than stacked with a second one.
        if (alertDialog != null && alertDialog.isShowing()) {
            Logger.d(TAG, " return show dialog");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(R.string.change_setting_value_title);
        builder.setMessage(buildDialogMessage(this.context.getString(R.string.change_setting_value)));

        // Cancel hands the list to the presenter to restore the earlier values; AlertDialog
        // buttons dismiss the dialog on click.
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            presenter.revertSettings(settingItems);
        });

        // Apply writes brightness 128 when that item is checked and posts resolution value 1 when
        // that item is checked. The screen is reread right away only when resolution is not
        // checked.
        builder.setPositiveButton(R.string.apply, (dialog, which) -> {
            dialog.dismiss();
            if (settingItems.get(1).isChecked()) {
                int brightness = Math.round(127.5F);
                SettingsUtil.setBrightness(this.context, brightness);
            }
            if (settingItems.get(3).isChecked()) {
                handler.post(() ->
                        SettingsUtil.setScreenResolution(this.context.getApplicationContext(), 1));
            } else {
                refresh();
            }
        });

        // The dialog cannot be cancelled from outside, so it can only be left through Cancel
        // (revert), Apply, or the dismiss paths in onResume, onDestroy and refreshView.
        builder.setCancelable(false);

        alertDialog = builder.create();
        alertDialog.show();
        // getButton is only usable after show(), so the button colors are set afterward.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(this.context.getColor(R.color.colorBatteryGuardian));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(this.context.getColor(R.color.colorBatteryGuardian));
    }

    /**
     * Appends one formatted label and value line per checked, non-placeholder item, in list order
     * 0 to 3, showing the target each would get: the 120000 timeout label, 50% brightness, the
     * standard motion smoothness label and resolution value 1. With no item checked, the message
     * is just the title.
     */
    public final String buildDialogMessage(String title) {
        StringBuilder sb = new StringBuilder(title);

        for (SettingItem item : settingItems) {
            if (item.isChecked() && item.getType() != -1) {
                switch (item.getType()) {
                    case 2 -> sb.append(formatSettingLine(
                            this.context.getString(R.string.screen_timeout),
                            this.context.getString(SettingValueMaps.SCREEN_TIMEOUT_RES_IDS.get(120000))));
                    case 1 -> sb.append(formatSettingLine(
                            this.context.getString(R.string.screen_brightness),
                            "50%"));
                    case 0 -> sb.append(formatSettingLine(
                            this.context.getString(R.string.motion_smoothness),
                            SettingsUtil.isStandardHzSupported() ? this.context.getString(R.string.motion_smoothness_standard)
                                    : this.context.getString(R.string.motion_smoothness_standard_without_hz)));
                    case 3 -> sb.append(formatSettingLine(
                            this.context.getString(R.string.screen_resolution),
                            this.context.getString(SettingValueMaps.RESOLUTION_RES_IDS.get(1))));
                }
            }
        }
        return sb.toString();
    }

    public final String formatSettingLine(String label, String value) {
        // Label and value are placed into the setting_list_format string resource.
        return this.context.getString(R.string.setting_list_format, label, value);
    }

    public void setApplyButton(AppCompatButton button) {
        applyButton = button;
    }

    /**
     * Logs the analytics event, disables Apply and hands the current list to the presenter;
     * setApplyButton must have been called first.
     */
    public void applySettings() {
        AnalyticsTracker.getInstance().sendEvent(
                R.string.screen_QuickSetting_page,
                R.string.event_Done_screenPowerSaving,
                -1);
        applyButton.setEnabled(false);
        presenter.applySettings(settingItems);
    }

    /**
     * For each checked item, compares the value that refresh recorded with the live system
     * setting: timeout and motion smoothness by value, brightness by mode first and then by level.
     * Resolution and placeholders match no case and leave the result unchanged. Returns at the
     * first mismatch; for example, a recorded timeout of 600000 against a live 30000 returns true.
     */
    public final boolean hasChangedValue() {
        boolean hasChanged = false;
        for (SettingItem item : settingItems) {
            if (!item.isChecked()) continue;
            switch (item.getType()) {
                case 2 -> {
                    hasChanged = item.getValue() != SettingsUtil.getScreenTimeout(this.context.getApplicationContext());
                }
                case 1 -> {
                    hasChanged = item.getSubValue() != SettingsUtil.getBrightnessMode(this.context.getApplicationContext());
                    if (!hasChanged) {
                        hasChanged = item.getValue() != SettingsUtil.getBrightness(this.context.getApplicationContext());
                    }
                }
                case 0 -> {
                    hasChanged = item.getValue() != SettingsUtil.getMotionSmoothness(this.context.getApplicationContext());
                }
            }
            if (hasChanged) {
                return true;
            }
        }
        return false;
    }
}
