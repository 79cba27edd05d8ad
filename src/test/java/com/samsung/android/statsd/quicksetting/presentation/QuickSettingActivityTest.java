/*
 * Checks QuickSettingActivity. Setup writes system and global settings that differ from the values
 * the screen applies, so every row of QuickSettingFragment starts checked. apply() clicks the
 * action button and then one button of the confirmation dialog: the positive button writes the new
 * values, and the negative button leaves the settings as they were. refreshView re-reads the
 * settings and updates the rows.
 */
package com.samsung.android.statsd.quicksetting.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.provider.Settings;

import app.core.module.feature.quicksetting.util.SettingsUtil;

import com.samsung.android.statsd.AppTest;
import com.samsung.android.statsd.start.DeviceStandIns;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class QuickSettingActivityTest extends AppTest {
    QuickSettingActivity activity;
    QuickSettingFragment fragment;

    @Before
    public void powerHungrySettings() {
        // 600000 ms is a 10-minute timeout; together with brightness 200, mode 0, refresh rate
        // mode 1 and resolution 2, each value differs from the one written on apply.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 600000);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
        Settings.System.putInt(app.getContentResolver(), SettingsUtil.REFRESH_RATE_MODE, 1);
        Settings.Global.putInt(app.getContentResolver(), SettingsUtil.SCREEN_RESOLUTION, 2);
        activity = Robolectric.buildActivity(QuickSettingActivity.class).setup().get();
        fragment = activity.quickSettingFragment;
        DeviceStandIns.settle(100);
    }

    void apply(int button) {
        activity.quickSettingBinding.actionButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Settles so the dialog's click handler has written the settings before the test reads
        // them.
        DeviceStandIns.settle(100);
    }

    @Test
    public void rowsFollowTheSettingsAndApplyWritesThePowerSavingValues() {
        assertTrue(fragment.motionSmoothnessPref.isChecked());
        assertTrue(fragment.brightnessPref.isChecked());
        assertTrue(fragment.screenTimeoutPref.isChecked());
        assertTrue(fragment.resolutionPref.isChecked());
        assertTrue(activity.quickSettingBinding.actionButton.isEnabled());

        // Confirming writes a 120000 ms (2-minute) timeout, motion smoothness 0, brightness 128
        // and resolution 1.
        apply(AlertDialog.BUTTON_POSITIVE);
        assertEquals(120000, SettingsUtil.getScreenTimeout(app));
        assertEquals(0, SettingsUtil.getMotionSmoothness(app));
        assertEquals(128, SettingsUtil.getBrightness(app));
        assertEquals(1, SettingsUtil.getScreenResolution(app));
    }

    @Test
    public void cancelRevertsAndUncheckedRowsAreLeftAlone() {
        // One row is unchecked, and the negative button then leaves all four settings at their
        // setup values.
        fragment.motionSmoothnessPref.performClick();
        assertFalse(fragment.motionSmoothnessPref.isChecked());
        apply(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(600000, SettingsUtil.getScreenTimeout(app));
        assertEquals(1, SettingsUtil.getMotionSmoothness(app));
        assertEquals(200, SettingsUtil.getBrightness(app));
        assertEquals(2, SettingsUtil.getScreenResolution(app));

        // With the timeout at 30000 ms, refreshView unchecks that row and shows the current value
        // as its second summary.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        fragment.refreshView();
        assertFalse(fragment.screenTimeoutPref.isChecked());
        assertEquals("30 seconds", fragment.screenTimeoutPref.mSecondSummary);
    }
}
