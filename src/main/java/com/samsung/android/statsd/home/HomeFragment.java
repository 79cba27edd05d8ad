/*
 * Builds the home settings screen from a preference XML and drives its app power saving, screen
 * quick dim, sleep power saving and quick setting entries. onCreate inflates the XML, creates the
 * SleepPsmPresenter and binds the preferences to fields, then wires listeners or removes each
 * category according to its FeatureFlags value. onResume reads the stored booleans again,
 * refreshes checked states and summaries, logs status values and registers for SleepPsmEvent on
 * the default EventBus. Each switch listener stores the new value through PreferenceUtil, logs an
 * analytics event and passes the value to the presenter, which holds the runtime state shared with
 * this fragment. The sleep time picker saves the chosen range as milliseconds since midnight and
 * updates the time row's summary.
 */
package com.samsung.android.statsd.home;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeslSwitchPreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.common.util.Logger;
import app.core.module.support.log.analytics.AnalyticsTracker;
import apps.power.saving.feature.home.QuickDimGainListener;
import apps.power.saving.feature.home.SleepPsmPresenter;
import apps.power.saving.feature.home.SleepPsmPresenterImpl;
import apps.power.saving.feature.home.picker.SleepTimePicker;
import apps.power.saving.feature.sleep.domain.event.SleepPsmEvent;
import apps.power.saving.feature.sleep.util.DeviceUtil;
import apps.power.saving.feature.sleep.util.RunestoneHelper;
import apps.power.saving.feature.sleep.util.SleepTimeUtil;
import com.samsung.android.statsd.config.FeatureFlags;
import app.core.module.feature.common.IntentUtil;
import app.device.stats.core.util.PreferenceUtil;
import apps.power.saving.feature.util.TimeFormatUtil;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.home.ui.AdditionalDescriptionPreference;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is also a QuickDimGainListener: the presenter is built with this fragment and
 * reports quick dim gain through onGainChanged.
 */
@SuppressWarnings("deprecation")
public class HomeFragment extends PreferenceFragmentCompat implements QuickDimGainListener {
    public Context context;
    /**
     * Created lazily by onResume, updateRubinSetting or the Runestone row's click listener,
     * whichever runs first, and reused after that.
     */
    public RunestoneHelper runestoneHelper;
    /**
     * Created in onCreate, recreated in onResume if it is null, and released in onDestroy; every
     * bind, listener and summary path calls it.
     */
    public SleepPsmPresenter sleepPsmPresenter;
    /**
     * Non-null only while a picker is shown; saveSleepTimeRange and the picker's onDismiss
     * callback both set it back to null.
     */
    public SleepTimePicker sleepTimePicker;

    /**
     * These fields are filled by bindPreferences; findPreference returns null when a key is absent
     * from the XML, which is why several methods check for null first.
     */
    public SeslSwitchPreferenceScreen anomalyAppScreen;
    public PreferenceCategory quickDimCategory;
    public SeslSwitchPreferenceScreen quickDimScreen;
    public AdditionalDescriptionPreference sleepPsmManualTime;
    public PreferenceCategory sleepPsmCategory;
    public AdditionalDescriptionPreference sleepPsmRubinSetting;
    public SwitchPreferenceCompat sleepPsmSwitch;
    public PreferenceCategory quickSettingCategory;
    public PreferenceScreen quickSettingScreen;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for preference access, intents and strings. It is set here before onCreate
        // uses it.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The XML must be added before bindPreferences, because findPreference only finds
        // preferences that are already on the screen.
        addPreferencesFromResource(R.xml.home_preferences);

        // The presenter must exist before updateCategoryVisibility, because the bind and init
        // methods it calls use the presenter at once.
        sleepPsmPresenter = new SleepPsmPresenterImpl(context, this);
        bindPreferences();
        updateCategoryVisibility();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        RecyclerView listView;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        listView = getListView();
        return view;
    }

    /**
     * Each cast must match the preference type declared in the XML for that key, or a
     * ClassCastException is thrown here.
     */
    public final void bindPreferences() {
        anomalyAppScreen = (SeslSwitchPreferenceScreen) findPreference("pref_key_anomaly_app");
        quickDimCategory = (PreferenceCategory) findPreference("pref_category_screen_quick_dim");
        quickDimScreen = (SeslSwitchPreferenceScreen) findPreference("pref_key_screen_quick_dim");
        sleepPsmCategory = (PreferenceCategory) findPreference("pref_category_sleep_psm");
        sleepPsmSwitch = (SwitchPreferenceCompat) findPreference("pref_sleep_psm");
        sleepPsmManualTime = (AdditionalDescriptionPreference) findPreference("pref_sleep_psm_manual_time");
        sleepPsmRubinSetting = (AdditionalDescriptionPreference) findPreference("pref_sleep_psm_rubin_setting");
        quickSettingCategory = (PreferenceCategory) findPreference("pref_category_quick_setting");
        quickSettingScreen = (PreferenceScreen) findPreference("pref_key_quick_setting");
    }

    /**
     * Does nothing when the quick dim row is missing. Clicking the row opens the quick dim
     * activity by class name, and toggling its switch stores the value and forwards it to the
     * presenter.
     */
    public final void bindScreenQuickDimPreference() {
        if (quickDimScreen != null) {
            quickDimScreen.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsTracker.getInstance().logEvent(R.string.screen_BatteryGuardian_page_list,
                            R.string.event_Enter_screenPowerSaving, -1);
                    IntentUtil.startActivity(context, "com.samsung.android.statsd.quickdim.presentation.ScreenQuickDimActivity");
                    // Returning true marks the click as handled.
                    return true;
                }
            });

            quickDimScreen.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // The new value from a switch preference is a Boolean, so the cast succeeds
                    // for this row.
                    boolean enabled = (Boolean) newValue;
                    AnalyticsTracker.getInstance().logEvent(R.string.screen_BatteryGuardian_page_list,
                            R.string.event_Change_screenPowerSaving, enabled ? 1 : 0);
                    PreferenceUtil.putBoolean(context, "pref_key_screen_quick_dim", enabled);

                    sleepPsmPresenter.setQuickDimEnabled(enabled);
                    // Resets the summary to the default text and replaces any gain text that
                    // onGainChanged set earlier.
                    quickDimScreen.setSummary(R.string.quick_dim_summery);
                    quickDimScreen.setChecked(enabled);
                    // Returning true lets the switch accept the new value.
                    return true;
                }
            });
        }
    }

    /**
     * Wires the sleep switch and applies the stored sleep state to the presenter once. Without the
     * switch nothing is bound, including the stored schedule.
     */
    public final void bindSleepPsmPreference() {
        if (sleepPsmSwitch == null) {
            return;
        }

        sleepPsmSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean enabled = (Boolean) newValue;
                AnalyticsTracker.getInstance().logEvent(R.string.screen_BatteryGuardian_page_list,
                        R.string.event_Change_sleepPowerSaving, enabled ? 1 : 0);
                PreferenceUtil.putBoolean(context, "pref_sleep_psm", enabled);
                enableSleepPsmOptions(enabled);
                sleepPsmPresenter.setSleepPsmEnabled(enabled);
                // Sleep mode is 0 when enabled and 2 when disabled, the same values the initial
                // setup below uses.
                sleepPsmPresenter.setSleepMode(enabled ? 0 : 2);
                updateSleepPsmSummary(enabled);
                return true;
            }
        });

        // A missing key counts as off.
        final boolean checkSleepPsm = PreferenceUtil.getBoolean(
                context, "pref_sleep_psm", false);
        if (checkSleepPsm) {
            // The Runestone row's summary is only set here when sleep saving is already on; the
            // text differs for tablets.
            final String summary = DeviceUtil.isTablet()
                    ? getString(R.string.sleep_psm_runestone_tablet_summary)
                    : getString(R.string.sleep_psm_runestone_summary);
            sleepPsmRubinSetting.setSummary(summary);
            sleepPsmPresenter.setSleepPsmEnabled(true);
            sleepPsmPresenter.setSleepMode(0);
            updateSleepPsmSummary(true);
        } else {
            sleepPsmPresenter.setSleepPsmEnabled(false);
            sleepPsmPresenter.setSleepMode(2);
        }
        // Runs for both states so the time and Runestone rows are added or removed; when enabled
        // and no time was ever set, this also opens the time picker.
        enableSleepPsmOptions(checkSleepPsm);

        // The stored schedule is passed even when sleep saving is off, together with the flag that
        // tells the presenter which case applies.
        sleepPsmPresenter.applySleepSchedule(
                SleepTimeUtil.getStartTime(context),
                SleepTimeUtil.getEndTime(context),
                checkSleepPsm
        );
    }

    public final void bindQuickSettingPreference() {
        if (quickSettingScreen != null) {
            quickSettingScreen.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsTracker.getInstance().logEvent(R.string.screen_BatteryGuardian_page_list,
                            R.string.event_Enter_quickSetting, -1);
                    IntentUtil.startActivity(context, "com.samsung.android.statsd.quicksetting.presentation.QuickSettingActivity");
                    return true;
                }
            });
        }
    }

    /**
     * The stored value, which defaults to true, is sent to the presenter only when the anomaly
     * feature flag is on. The click and change listeners are wired in either case.
     */
    public final void initAnomalyAppPreference() {
        if (anomalyAppScreen != null) {
            if (FeatureFlags.anomalyAppEnabled) {
                final boolean defaultValue = PreferenceUtil.getBoolean(
                        context, "pref_key_anomaly_app", true);
                sleepPsmPresenter.setAnomalyAppEnabled(defaultValue);
            }
            anomalyAppScreen.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsTracker.getInstance().logEvent(R.string.screen_BatteryGuardian_page_list,
                            R.string.event_Enter_appPowerSaving, -1);
                    IntentUtil.startActivity(context, "com.samsung.android.statsd.app.presentation.home.HomeActivity");
                    return true;
                }
            });
            anomalyAppScreen.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    boolean enabled = (Boolean) newValue;
                    AnalyticsTracker.getInstance().logEvent(R.string.screen_BatteryGuardian_page_list,
                            R.string.event_Change_appPowerSaving, enabled ? 1 : 0);
                    PreferenceUtil.putBoolean(context, "pref_key_anomaly_app", enabled);

                    // The value is always stored and shown, but only reaches the presenter when
                    // the feature is enabled.
                    if (FeatureFlags.anomalyAppEnabled) {
                        sleepPsmPresenter.setAnomalyAppEnabled(enabled);
                    }
                    updateAnomalyAppSummary(enabled);
                    anomalyAppScreen.setChecked(enabled);
                    return true;
                }
            });
        }
    }

    /**
     * Called once from onCreate. App power saving is always initialised, while each of the other
     * three sections is either bound or has its whole category removed.
     */
    public final void updateCategoryVisibility() {
        initAnomalyAppPreference();
        if (FeatureFlags.screenQuickDimEnabled) {
            bindScreenQuickDimPreference();
        } else {
            // Removing the category takes its child preferences off the screen, but the fields
            // still hold references to them.
            getPreferenceScreen().removePreference(quickDimCategory);
        }

        if (FeatureFlags.sleepPsmEnabled) {
            bindSleepPsmPreference();
        } else {
            getPreferenceScreen().removePreference(sleepPsmCategory);
        }

        if (FeatureFlags.quickSettingEnabled) {
            bindQuickSettingPreference();
        } else {
            getPreferenceScreen().removePreference(quickSettingCategory);
        }
    }

    /**
     * Brings every visible section back in line with stored and runtime state each time the screen
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        boolean quickDimOn;
        super.onResume();

        // onResume may run after the presenter was released or never created, so it is rebuilt here
        // before use.
        if (sleepPsmPresenter == null) {
            sleepPsmPresenter = new SleepPsmPresenterImpl(context, this);
        }

        if (anomalyAppScreen != null) {
            // pref on/off
            final boolean anomalyApp = PreferenceUtil.getBoolean(
                    context, "pref_key_anomaly_app", true);
            AnalyticsTracker.getInstance().logStatus(R.string.status_AppPowerSaving,  anomalyApp ? 1 : 0, null);
            anomalyAppScreen.setChecked(anomalyApp);
            updateAnomalyAppSummary(anomalyApp);
        }

        // quick dim
        if (FeatureFlags.screenQuickDimEnabled) {
            if (quickDimScreen != null) {
                // Quick dim counts as on if the presenter reports it active or the stored flag is
                // set, and the result is written back. For example, an active presenter with a
                // stored false makes the flag true. A stored true with an inactive presenter calls
                // setQuickDimEnabled(true).
                quickDimOn = sleepPsmPresenter.isQuickDimActive()
                        || PreferenceUtil.getBoolean(context, "pref_key_screen_quick_dim", false);
                PreferenceUtil.putBoolean(context, "pref_key_screen_quick_dim", quickDimOn);
                if (quickDimOn && !sleepPsmPresenter.isQuickDimActive()) {
                    sleepPsmPresenter.setQuickDimEnabled(true);
                }
                AnalyticsTracker.getInstance().logStatus(R.string.status_ScreenPowerSaving, quickDimOn ? 1 : 0, null);
                quickDimScreen.setChecked(quickDimOn);
                quickDimScreen.setSummary(R.string.quick_dim_summery);
                if (quickDimOn) {
                    // Quick dim is applied again on every resume while it is on.
                    sleepPsmPresenter.applyQuickDim();
                }
            }
        } else {
            // If the category was already removed in updateCategoryVisibility, removing it again
            // leaves the screen unchanged.
            getPreferenceScreen().removePreference(quickDimCategory);
        }

        // sleep runestone
        if (FeatureFlags.sleepPsmEnabled) {
            if (runestoneHelper == null) {
                runestoneHelper = new RunestoneHelper(context);
            }
            // The helper is refreshed before updateRubinSetting reads its summary, so the
            // Runestone row shows current data.
            runestoneHelper.refresh();
            updateRubinSetting();

            if (sleepPsmSwitch != null) {
                // The switch is set from the stored value, which defaults to false, and not from
                // the presenter.
                boolean sleepPsmOn = PreferenceUtil.getBoolean(context, "pref_sleep_psm", false);
                AnalyticsTracker.getInstance().logStatus(R.string.status_SleepPowerSaving, sleepPsmOn ? 1 : 0, null);
                sleepPsmSwitch.setChecked(sleepPsmOn);
                updateSleepPsmSummary(sleepPsmOn);
            }

            // The registration check keeps repeated onResume calls from registering twice. onDestroy
            // unregisters.
            if (!EventBus.getDefault().isRegistered(this)) {
                Logger.verbose("StatsD", "register SleepPSM event bus");
                EventBus.getDefault().register(this);
            }
        } else {
            getPreferenceScreen().removePreference(sleepPsmCategory);
        }

        // Quick Setting
        if (!FeatureFlags.quickSettingEnabled) {
            // The quick setting click listener is bound only once, in updateCategoryVisibility, so
            // this branch only has to handle removal.
            getPreferenceScreen().removePreference(quickSettingCategory);
        }

    }

    /**
     * Left empty because the XML is added in onCreate after the base class setup.
     */
    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
    }

    /**
     * Shows how much quick dim has saved since it started, but only while the stored quick dim
     * flag is on. Otherwise the default summary is restored and a zero gain is logged with "off".
     */
    @Override
    public void onGainChanged(long startTime, long gain) {
        if (PreferenceUtil.getBoolean(context, "pref_key_screen_quick_dim", false)) {
            // A gain of 1 or less, or a start time that is not positive, falls back to the default
            // summary and logs a zero gain.
            if (gain > 1 && startTime > 0) {
                AnalyticsTracker.getInstance().logStatus(R.string.status_ScreenPowerSaving_gain, gain, "on");
                long rTime = System.currentTimeMillis() - startTime;
                // Integer division drops partial hours. For example, a start 3 h 40 min ago gives
                // 3, so the hours text is used with gain and 3. A start 40 minutes ago gives 0,
                // which selects the text without hours.
                long rHour = rTime / (1000 * 60 * 60);
                if (rHour > 0) {
                    quickDimScreen.setSummary(String.format(getString(R.string.quick_dim_gain), gain, rHour));
                } else {
                    quickDimScreen.setSummary(String.format(getString(R.string.quick_dim_gain_no_hours), gain));
                }
            } else {
                AnalyticsTracker.getInstance().logStatus(R.string.status_ScreenPowerSaving_gain, 0, "on");
                quickDimScreen.setSummary(R.string.quick_dim_summery);
            }
        } else {
            AnalyticsTracker.getInstance().logStatus(R.string.status_ScreenPowerSaving_gain, 0, "off");
            quickDimScreen.setSummary(R.string.quick_dim_summery);
        }
    }

    /**
     * When enabled, shows the scheduled range on the time row, makes both detail rows clickable
     * and refreshes the Runestone summary. Either way it then adds or removes those two rows from
     * the sleep category.
     */
    public final void enableSleepPsmOptions(boolean enable) {
        if (enable) {
            String formattedTimeRange = formatScheduledTime(SleepTimeUtil.getStartTime(context), SleepTimeUtil.getEndTime(context));
            sleepPsmManualTime.setSummary(formattedTimeRange);
            // The second summary line of the time row is cleared so only the range is shown.
            sleepPsmManualTime.setSecondSummary(null);
            sleepPsmManualTime.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showSleepTimePicker();
                    return true;
                }
            });

            sleepPsmRubinSetting.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The helper is created on first click if onResume or updateRubinSetting has not
                    // created it yet.
                    if (runestoneHelper == null && context != null) {
                        runestoneHelper = new RunestoneHelper(context);
                    }
                    if (runestoneHelper != null) {
                        runestoneHelper.openSetting();
                    }
                    return true;
                }
            });
            updateRubinSetting();

            // showSleepTimePicker sets this flag when it opens, so the picker opens on its own
            // only the first time sleep saving is enabled, even if that first picker is cancelled.
            if (!PreferenceUtil.getBoolean(context, "sleep_psm_set_first", false)) {
                Logger.debug("StatsD", "First SleepPSM setting");
                showSleepTimePicker();
            }
        }
        setSleepPsmDetailsVisible(enable);
    }

    /**
     * Creates the helper if needed and shows its summary as the Runestone row's second line,
     * making that line visible.
     */
    public final void updateRubinSetting() {
        if (runestoneHelper == null) {
            runestoneHelper = new RunestoneHelper(context);
        }
        String rubinSummary = runestoneHelper.getSummary();
        sleepPsmRubinSetting.setSecondSummary(rubinSummary);
        sleepPsmRubinSetting.setSecondSummaryVisible(true);
    }

    /**
     * Adds both detail rows to the sleep category when shown and removes them when hidden; the
     * fields keep the preference objects so they can be added back.
     */
    public final void setSleepPsmDetailsVisible(final boolean show) {
        if (show) {
            sleepPsmCategory.addPreference(sleepPsmManualTime);
            sleepPsmCategory.addPreference(sleepPsmRubinSetting);
        } else {
            sleepPsmCategory.removePreference(sleepPsmManualTime);
            sleepPsmCategory.removePreference(sleepPsmRubinSetting);
        }
    }

    /**
     * Shows how many app issues were found over how many days when the feature is on and at least
     * one issue is stored. Otherwise the default summary is used.
     */
    public final void updateAnomalyAppSummary(final boolean anomalyApp) {
        if (anomalyAppScreen != null) {
            // history summary
            final int anomalyCount = PreferenceUtil.getInt(context, "pref_key_anomaly_app_count", 0);
            AnalyticsTracker.getInstance().logStatus(R.string.status_AppPowerSaving_count, anomalyCount, null);
            if (anomalyCount > 0 && anomalyApp) {
                final long startTime = PreferenceUtil.getLong(context, "pref_key_anomaly_app_time", 0);
                long monitoredDays = 1;
                if (startTime > 0) {
                    // Whole days since monitoring started, never less than 1. For example, a start
                    // 2.5 days ago gives 2, and a start 5 hours ago gives 1. A stored time of 0
                    // keeps the default of 1.
                    monitoredDays = Math.max(1, (System.currentTimeMillis() - startTime) / DateUtils.DAY_IN_MILLIS);
                }
                // One issue uses the text that takes only the day count; more than one uses the
                // text that takes the count and the days.
                if (anomalyCount == 1) {
                    anomalyAppScreen.setSummary(String.format(
                            getString(R.string.anomaly_app_history_one_issue), monitoredDays));
                } else {
                    anomalyAppScreen.setSummary(String.format(
                            getString(R.string.anomaly_app_history), anomalyCount, monitoredDays));
                }
            } else {
                anomalyAppScreen.setSummary(R.string.anomaly_app_summery);
            }
        }
    }

    /**
     * Shows the last run time of sleep saving when it is on and a recent, valid run is stored.
     * Otherwise the default summary is shown.
     */
    public final void updateSleepPsmSummary(final boolean sleepPsm) {
        // Nothing changes unless sleepPsmSwitch exists, is enabled and is visible.
        if (sleepPsmSwitch == null || !sleepPsmSwitch.isEnabled() || !sleepPsmSwitch.isVisible()) {
            return;
        }
        String summary = getString(R.string.sleep_psm_summery);
        boolean isOpeated = false;
        if (sleepPsm) {
            long startTime = PreferenceUtil.getLong(context, "sleep_psm_last_operated_start_time", -1);
            long endTime = PreferenceUtil.getLong(context, "sleep_psm_last_operated_end_time", -1);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Both stored times default to -1, so no run time is shown until a run has been
            // recorded.
            if (startTime > 0 && endTime > 0) {
                // check yesterday
                if (endTime < (currentTime - DateUtils.DAY_IN_MILLIS)) {
                    summary = getString(R.string.sleep_psm_summery);
                } else {
                    // An end time that is not after the start time is ignored.
                    if (endTime > startTime) {
                        summary = formatOperatedTime(startTime, endTime);
                        isOpeated = true;
                    } else {
                        summary = getString(R.string.sleep_psm_summery);
                    }
                }
            }
        }
        // Logs a zero operation time whenever no run time is shown; formatOperatedTime logs its
        // own value otherwise.
        if (!isOpeated) {
            AnalyticsTracker.getInstance().logStatus(R.string.status_SleepPowerSaving_operationTime, 0, null);
        }
        sleepPsmSwitch.setSummary(summary);
    }

    /**
     * Switches the presenter to mode 1 only when the current time falls in the stored sleep range,
     * and leaves the mode unchanged otherwise.
     */
    public final void applyRunestoneMode() {
        if (SleepTimeUtil.isInSleepTime(context)) {
            sleepPsmPresenter.setSleepMode(1);
        }
    }

    public final void saveSleepTimeRange(final int startHourOfDay,
                                    final int startMinute,
                                    final int endHourOfDay,
                                    final int endMinute) {
        Logger.info("StatsD",
                "startHourOfDay:" + startHourOfDay +
                        " startMinute:" + startMinute +
                        " endHourOfDay:" + endHourOfDay +
                        " endMinute:" + endMinute
        );

        // Times are stored as milliseconds since midnight. For example, 23:30 gives 23 × 3,600,000
        // + 30 × 60,000 = 84,600,000.
        long startTime = TimeUnit.HOURS.toMillis(startHourOfDay) +
                TimeUnit.MINUTES.toMillis(startMinute);
        long endTime = TimeUnit.HOURS.toMillis(endHourOfDay) +
                TimeUnit.MINUTES.toMillis(endMinute);

        SleepTimeUtil.setStartTime(context, startTime);
        SleepTimeUtil.setEndTime(context, endTime);

        // The picker has produced its result, so its listener is detached and the reference
        // dropped; showSleepTimePicker then creates a new one.
        if (sleepTimePicker != null) {
            sleepTimePicker.setListener(null);
            sleepTimePicker = null;
        }

        // The range is read back from SleepTimeUtil, so the summary shows what was stored.
        String formattedTimeRange = formatScheduledTime(SleepTimeUtil.getStartTime(context), SleepTimeUtil.getEndTime(context));
        sleepPsmManualTime.setSummary(formattedTimeRange);
    }

    /**
     * Formats a start and end time of day in the device's 12- or 24-hour setting. A start later
     * than the end means the range crosses midnight. For example, 23:00 (82,800,000) to 07:00
     * (25,200,000) uses the next-day format, while equal values use the same-day format.
     */
    public String formatScheduledTime(long startTime, long endTime) {
        int format;
        boolean is24Hours = DateFormat.is24HourFormat(context);
        if (startTime > endTime) {
            format = R.string.sleep_psm_summary_scheduled_time_next_day_format;
        } else {
            format = R.string.sleep_psm_summary_scheduled_time_format;
        }
        String startTimeString = TimeFormatUtil.formatTime(startTime, is24Hours);
        String endTimeString = TimeFormatUtil.formatTime(endTime, is24Hours);

        return context.getString(format, startTimeString, endTimeString);
    }

    /**
     * Rounds the run length to whole hours, logs it, and picks the text. For example, 7 h 40 min
     * is 7.67, which gives 8 and the hour-count text. 1 h 20 min rounds to 1 and 24 minutes rounds
     * to 0; both use the one-hour text and log 1.
     */
    public String formatOperatedTime(long startTime, long endTime) {
        Calendar calStartTime = Calendar.getInstance();
        calStartTime.setTimeInMillis(startTime);
        Calendar calEndTime = Calendar.getInstance();
        calEndTime.setTimeInMillis(endTime);

        long hour = endTime - startTime;
        // 1000*60*60 is 3,600,000, which fits in an int; the cast to double keeps the fraction for
        // rounding.
        double dHour = (double) hour / (1000*60*60);
        Logger.info("StatsD", "OperatedTime - start:"
                + calStartTime.getTime().toString() + " end:"
                + calEndTime.getTime().toString() + " hour:"
                + Math.round(dHour * 100.0) / 100.0);

        int displayHour = (int) Math.round(dHour);
        AnalyticsTracker.getInstance().logStatus(R.string.status_SleepPowerSaving_operationTime, displayHour > 1 ? displayHour : 1, null);
        if (displayHour > 1) {
            return context.getString(R.string.sleep_psm_operated_time_format, displayHour);
        } else {
            return context.getString(R.string.sleep_psm_operated_an_hour);
        }
    }

    public final void showSleepTimePicker() {
        // An open picker is closed before a new one replaces the reference.
        if (sleepTimePicker != null && sleepTimePicker.isShowing()) {
            sleepTimePicker.dismiss();
        }

        long startTimeMillis = SleepTimeUtil.getStartTime(context);
        // Splits milliseconds since midnight into hour and minute. For example, 84,600,000 gives
        // 23 hours and 1,410 − 1,380 = 30 minutes.
        int startHour = (int) TimeUnit.MILLISECONDS.toHours(startTimeMillis);
        int startMin
                = (int) (TimeUnit.MILLISECONDS.toMinutes(startTimeMillis)
                - TimeUnit.HOURS.toMinutes(startHour));
        long endTimeMillis = SleepTimeUtil.getEndTime(context);
        int endHour = (int) TimeUnit.MILLISECONDS.toHours(endTimeMillis);
        int endMin
                = (int) (TimeUnit.MILLISECONDS.toMinutes(endTimeMillis)
                - TimeUnit.HOURS.toMinutes(endHour));

        // These keys must match the ones read back in onTimeSelected.
        Bundle bundle = new Bundle();
        bundle.putInt("start_hour", startHour);
        bundle.putInt("start_min", startMin);
        bundle.putInt("end_hour", endHour);
        bundle.putInt("end_min", endMin);

        sleepTimePicker = new SleepTimePicker(context, bundle);
        sleepTimePicker.setListener(new SleepTimePicker.Listener() {
            @Override
            public void onTimeSelected(Bundle bundle) {
                int startHour = bundle.getInt("start_hour");
                int startMin = bundle.getInt("start_min");
                int endHour = bundle.getInt("end_hour");
                int endMin = bundle.getInt("end_min");
                saveSleepTimeRange(startHour, startMin, endHour, endMin);
                AnalyticsTracker.getInstance().logEvent(R.string.screen_BatteryGuardian_page_list,
                        R.string.event_Change_sleepTime, -1);
                // Choosing a time turns sleep saving on in the presenter, and applyRunestoneMode
                // then switches to mode 1 if the new range already covers the current time.
                sleepPsmPresenter.setSleepPsmEnabled(true);
                applyRunestoneMode();
            }

            @Override
            public void onDismiss(boolean canceled) {
                Logger.warning("StatsD", "timeout:" + canceled);
                // Dropping the reference lets the next showSleepTimePicker build a fresh picker
                // without dismissing a closed one.
                sleepTimePicker = null;
            }

        });
        sleepTimePicker.show();

        // The flag is set as soon as the picker is shown, whether or not a time is then chosen.
        if (!PreferenceUtil.getBoolean(context, "sleep_psm_set_first", false)) {
            PreferenceUtil.putBoolean(context, "sleep_psm_set_first", true);
        }
    }

    /**
     * Receives events only while registered, from onResume until onDestroy, and refreshes the
     * summary for enabled events using the switch's current checked state.
     */
    @Subscribe
    public void onSleepPsmUpdate(SleepPsmEvent event) {
        Logger.warning("StatsD", "SleepPsm updated");
        if (context != null && event.isEnabled()) {
            updateSleepPsmSummary(sleepPsmSwitch.isChecked());
        }
    }

    /**
     * Unregisters from the event bus only if registered, because onResume registers only when
     * sleep saving is enabled. It then releases the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            Logger.verbose("StatsD", "unregister SleepPSM event bus");
            EventBus.getDefault().unregister(this);
        }

        if (sleepPsmPresenter != null) {
            sleepPsmPresenter.release();
        }
    }
}
