/*
 * Checks the single switch of AutoRestrictionActivity. A click flips the boolean stored under the
 * R.string.auto_restriction key in the default shared preferences, updates the switch and its
 * On/Off label, saves a "tip" whose JSON code is the matching string resource, and sends a tracker
 * event. A second test shows that the switch reads as on when the key is missing.
 */
package com.samsung.android.statsd.app.presentation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import analytics.tracker.Tracker;
import app.device.stats.core.util.PreferenceUtil;

import com.samsung.android.statsd.AppTest;
import com.samsung.android.statsd.R;
import com.samsung.android.statsd.start.DeviceStandIns;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class AutoRestrictionActivityTest extends AppTest {

    @Test
    public void switchTurnsThePreferenceOffAndOnAndSavesTheTip() {
        AutoRestrictionActivity activity = Robolectric.buildActivity(AutoRestrictionActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        String key = app.getString(R.string.auto_restriction);

        // The first click turns the switch off because the preference starts on; reading with a
        // default of true proves that false was actually written.
        activity.mBinding.switchLayout.performClick();
        assertFalse(prefs.getBoolean(key, true));
        assertFalse(activity.mBinding.switchButton.isChecked());
        assertEquals("Off", activity.mBinding.switchText.getText().toString());
        assertTrue(PreferenceUtil.getString(app, "tip").contains("\"code\":" + R.string.automatic_optimize_off_tip));
        // The tracker event is sent from background work, so the test waits before reading the
        // last sent log, whose ev value 0 goes with the off state.
        DeviceStandIns.waitForBackgroundWork();
        Map<String, String> log = Tracker.getInstance().delegate.sentLogs.get(Tracker.getInstance().delegate.sentLogs.size() - 1);
        assertEquals("event_Change_auto_optimization", log.get("en"));
        assertEquals("0", log.get("ev"));

        // The second toggle goes through the switch button instead of the layout; the preference
        // returns to true and the tip code changes to automatic_optimize_tip.
        activity.mBinding.switchButton.setPressed(true);
        activity.mBinding.switchButton.performClick();
        assertTrue(prefs.getBoolean(key, false));
        assertEquals("On", activity.mBinding.switchText.getText().toString());
        assertTrue(PreferenceUtil.getString(app, "tip").contains("\"code\":" + R.string.automatic_optimize_tip));
    }

    @Test
    public void switchIsOnWhenThePreferenceIsAbsent() {
        // Clearing and committing first removes any value left by earlier setup, so the default-on
        // case is what gets measured.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        AutoRestrictionActivity activity = Robolectric.buildActivity(AutoRestrictionActivity.class).setup().get();
        assertTrue(activity.mBinding.switchButton.isChecked());
        assertEquals("On", activity.mBinding.switchText.getText().toString());

        // A freshly built activity picks up the stored false.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.auto_restriction), false).commit();
        activity = Robolectric.buildActivity(AutoRestrictionActivity.class).setup().get();
        assertFalse(activity.mBinding.switchButton.isChecked());
    }
}
