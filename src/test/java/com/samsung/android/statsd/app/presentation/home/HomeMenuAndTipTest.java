/*
 * Robolectric tests check HomeActivity's options menu and its tip view. select passes a
 * RoboMenuItem to onOptionsItemSelected, asserts the item was handled and returns the activity
 * that was started. The tip test follows one tip through its life: a tip preference saved on first
 * launch, the view showing it, a tap that opens the auto-restriction screen and clears the
 * preference, then a tip saved again and dismissed from its icon. The message text is chosen from
 * the auto_restriction setting.
 */
package com.samsung.android.statsd.app.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.device.stats.core.util.PreferenceUtil;

import com.samsung.android.statsd.AppTest;
import com.samsung.android.statsd.R;
import com.samsung.android.statsd.app.presentation.aboutpage.AboutActivity;
import com.samsung.android.statsd.app.presentation.manageapps.ManageAppsActivity;
import com.samsung.android.statsd.app.presentation.settings.AutoRestrictionActivity;
import com.samsung.android.statsd.app.widget.TipView;
import com.samsung.android.statsd.start.DeviceStandIns;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

public class HomeMenuAndTipTest extends AppTest {

    Intent select(HomeActivity activity, int item) {
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(item)));
        // getNextStartedActivity takes intents in order, so each call must follow exactly one
        // selection.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void menuOpensEachScreen() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(AboutActivity.class.getName(), select(activity, R.id.action_about).getComponent().getClassName());
        assertEquals(AutoRestrictionActivity.class.getName(),
                select(activity, R.id.action_auto_restriction).getComponent().getClassName());
        Intent sleeping = select(activity, R.id.action_manage_apps);
        assertEquals(ManageAppsActivity.class.getName(), sleeping.getComponent().getClassName());
        // The list type goes in the type_manage_app_list extra: 1 for the sleeping list and 2 for
        // the white list; the same values are used in ManageAppsTest.
        assertEquals(1, sleeping.getIntExtra("type_manage_app_list", 0));
        assertEquals(2, select(activity, R.id.action_white_list_apps).getIntExtra("type_manage_app_list", 0));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", about.<TextView>findViewById(R.id.tv_app_version).getText().toString());
    }

    @Test
    public void tipIsSavedOnFirstLaunchShownOpenedAndCleared() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        DeviceStandIns.settle(500);
        TipView tip = controller.get().binding.bottomBinding.tipView;
        // On first launch the stored tip is expected to name the auto-restriction activity class.
        assertTrue(PreferenceUtil.getString(app, "tip").contains(AutoRestrictionActivity.class.getName()));
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(app.getString(R.string.automatic_optimize_tip), tip.binding.messageText.getText().toString());

        tip.performClick();
        assertEquals(AutoRestrictionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals("", PreferenceUtil.getString(app, "tip"));
        // The default of true means a false result can only come from a value written as false
        // when the tip was opened.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_key_first_opened_time", true));

        // the auto-restriction screen saves a tip again; its text follows the setting
        PreferenceUtil.putString(app, "tip", "{\"code\":0,\"label\":\"" + AutoRestrictionActivity.class.getName() + "\"}");
        PreferenceUtil.putBoolean(app, app.getString(R.string.auto_restriction), false);
        // A pause and resume is enough to reload the tip; with auto_restriction set to false the
        // off-tip text is shown.
        controller.pause().resume();
        DeviceStandIns.settle(500);
        assertEquals(app.getString(R.string.automatic_optimize_off_tip), tip.binding.messageText.getText().toString());
        // Dismissing from the icon clears the tip and its preference just as opening it does, but
        // starts no activity.
        tip.binding.icon.performClick();
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals("", PreferenceUtil.getString(app, "tip"));
    }
}
