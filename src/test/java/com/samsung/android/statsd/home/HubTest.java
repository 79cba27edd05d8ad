/*
 * Checks HomeFragment, the preference screen hosted by MainActivity. Clicking a row opens its
 * activity, and tapping a row's switch changes a stored preference together with related state,
 * such as the StatsService config entry or the quick dim setting. start() builds the activity and
 * returns its first fragment, opened() reads the next started activity, and tapSwitch() touches
 * the switch widget inside the row's list item. FeatureFlags.screenQuickDimEnabled is static, so
 * it is restored after every test.
 */
package com.samsung.android.statsd.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.R;
import androidx.recyclerview.widget.RecyclerView;

import app.anomaly.core.main.feature.ui.home.AnomalyManager;
import app.device.stats.core.util.PreferenceUtil;

import apps.power.saving.feature.sleep.util.SleepTimeUtil;

import com.samsung.android.stats.StatsService;
import com.samsung.android.statsd.AppTest;
import com.samsung.android.statsd.app.presentation.home.HomeActivity;
import com.samsung.android.statsd.config.FeatureFlags;
import com.samsung.android.statsd.quickdim.presentation.ScreenQuickDimActivity;
import com.samsung.android.statsd.quicksetting.presentation.QuickSettingActivity;
import com.samsung.android.statsd.start.DeviceStandIns;

import core.shared.base.feature.ui.quickdim.QuickDimPresenter;

import internal.common.core.feature.sleep.state.ModeReader;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class HubTest extends AppTest {

    HomeFragment start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle(200) lets the fragment attach and bind its list before the fragment list is read.
        DeviceStandIns.settle(200);
        return (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    String opened(Preference row) {
        row.performClick();
        // The shadow application records the started intent; its class name identifies the screen
        // the row leads to.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** A finger on the row's switch. */
    void tapSwitch(HomeFragment hub, Preference row) {
        RecyclerView list = hub.getListView();
        // The row's adapter position locates its view holder, so the touch lands on the switch
        // widget and not on the row, whose click opens a screen.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(row);
        DeviceStandIns.touch(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.switchWidget));
        DeviceStandIns.settle(200);
    }

    @After
    public void restoreFlags() {
        // The last test sets this flag to false, and as a static field it would otherwise stay
        // false for later tests.
        FeatureFlags.screenQuickDimEnabled = true;
    }

    @Test
    public void rowsSwitchesAndScreensOfTheHub() {
        HomeFragment hub = start();
        assertEquals(HomeActivity.class.getName(), opened(hub.anomalyAppScreen));
        assertEquals(ScreenQuickDimActivity.class.getName(), opened(hub.quickDimScreen));
        assertEquals(QuickSettingActivity.class.getName(), opened(hub.quickSettingScreen));

        assertTrue(StatsService.getInstance().configs.containsKey(AnomalyManager.CONFIG_KEY));
        // Turning the anomaly row off stores false and removes AnomalyManager.CONFIG_KEY from the
        // StatsService configs, which held it before.
        tapSwitch(hub, hub.anomalyAppScreen);
        assertFalse(hub.anomalyAppScreen.isChecked());
        assertFalse(PreferenceUtil.getBoolean(app, "pref_key_anomaly_app", true));
        assertFalse(StatsService.getInstance().configs.containsKey(AnomalyManager.CONFIG_KEY));

        // The quick dim row starts off, so one tap turns it on both in preferences and in
        // QuickDimPresenter.
        tapSwitch(hub, hub.quickDimScreen);
        assertTrue(hub.quickDimScreen.isChecked());
        assertTrue(PreferenceUtil.getBoolean(app, "pref_key_screen_quick_dim", false));
        assertTrue(new QuickDimPresenter().isQuickDimOn());

        // Cleared so that the next started service read below is the one sent by the sleep switch.
        shadowOf(app).clearStartedServices();
        // callChangeListener runs the listener without a touch; it stores the preference, sets
        // mode 0, starts a service with type 0 and opens the time picker.
        hub.sleepPsmSwitch.callChangeListener(true);
        assertTrue(PreferenceUtil.getBoolean(app, "pref_sleep_psm", false));
        assertEquals(0, ModeReader.getMode(app));
        assertEquals(0, shadowOf(app).getNextStartedService().getIntExtra("type", -1));
        assertTrue(hub.sleepTimePicker.isShowing());

        FeatureFlags.screenQuickDimEnabled = false;
        // With the flag off, a newly started hub has no quick dim category.
        assertNull(start().findPreference("pref_category_screen_quick_dim"));
    }

    @Test
    public void timePickerSetsTheSchedule() {
        HomeFragment hub = start();
        // Turning sleep mode on opens the picker that the test then fills in.
        hub.sleepPsmSwitch.callChangeListener(true);
        hub.sleepTimePicker.startPicker.setHour(22);
        hub.sleepTimePicker.startPicker.setMinute(30);
        hub.sleepTimePicker.endPicker.setHour(6);
        hub.sleepTimePicker.endPicker.setMinute(15);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DeviceStandIns.settle(100);

        // Times are stored as milliseconds from midnight: 22:30 is 1350 × 60000 = 81,000,000 and
        // 06:15 is 375 × 60000 = 22,500,000.
        assertEquals((22 * 60 + 30) * 60000L, SleepTimeUtil.getStartTime(app));
        assertEquals((6 * 60 + 15) * 60000L, SleepTimeUtil.getEndTime(app));
        // The pattern accepts either the 24-hour or the 12-hour form; an end earlier than the
        // start is labelled as the next day.
        assertTrue(String.valueOf(hub.sleepPsmManualTime.getSummary()).matches("(22:30|10:30 PM) – (06:15|6:15 AM) next day"));
        // Confirming the dialog clears the fragment's picker reference.
        assertNull(hub.sleepTimePicker);
    }
}
