/*
 * Checks ScreenQuickDimActivity. The master switch turns quick dim on in QuickDimPresenter and in
 * preferences and shows the app list; search filters that list; tapping an app moves it into the
 * block list; and Done writes the list to Settings.System under QuickDimPresenter.BLOCK_LIST so
 * that a later launch restores it. Three apps are installed before each test, and start() builds
 * the activity and advances the looper so the lists load. Further tests cover a short window and
 * the two boot broadcasts.
 */
package com.samsung.android.statsd.quickdim.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.device.stats.core.util.PreferenceUtil;

import com.samsung.android.statsd.AppTest;
import com.samsung.android.statsd.R;
import com.samsung.android.statsd.start.DeviceStandIns;

import core.shared.base.feature.ui.quickdim.QuickDimPresenter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

public class ScreenQuickDimTest extends AppTest {

    @Before
    public void installApps() {
        DeviceStandIns.installApps(app, "com.example.mail", "com.example.camera", "com.example.maps");
    }

    ScreenQuickDimActivity start() {
        ScreenQuickDimActivity activity = Robolectric.buildActivity(ScreenQuickDimActivity.class).setup().get();
        DeviceStandIns.settle(500);
        return activity;
    }

    /**
     * Collects the name of each child view that is currently laid out, in display order; rows
     * outside the visible area are not included.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_app_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void switchSearchAndDoneStoreTheBlockList() {
        ScreenQuickDimActivity activity = start();
        // The content stays invisible until the switch is turned on.
        assertEquals(View.INVISIBLE, activity.contentView.getVisibility());
        activity.screenQuickDimBinding.masterSwitchLayout.performClick();
        DeviceStandIns.settle(500);
        assertTrue(new QuickDimPresenter().isQuickDimOn());
        assertTrue(PreferenceUtil.getBoolean(app, "pref_key_screen_quick_dim", false));
        RecyclerView all = activity.findViewById(R.id.list_view);
        // The list is ordered by label and not by install order, so Camera comes before Mail.
        assertEquals(List.of("Camera", "Mail", "Maps"), names(all));

        // Rebuilding the options menu and settling provides the search item's action view to work
        // with.
        activity.invalidateOptionsMenu();
        DeviceStandIns.settle(100);
        SearchView search = (SearchView) activity.optionsMenu.findItem(R.id.action_search).getActionView();
        // The query " MA" matches Mail and Maps, so the filter ignores the leading space and the
        // letter case.
        search.setQuery(" MA", false);
        DeviceStandIns.settle(100);
        assertEquals(List.of("Mail", "Maps"), names(all));
        assertEquals("2 apps found", ((TextView) activity.findViewById(R.id.search_result)).getText().toString());

        // Child 1 of the filtered list is Maps; tapping it puts Maps alone in the block list and
        // enables Done.
        all.getChildAt(1).performClick();
        DeviceStandIns.settle(100);
        assertEquals(List.of("Maps"), names(activity.findViewById(R.id.blocklist_recycler_view)));
        assertTrue(activity.buttonContainer.doneButton.isEnabled());
        activity.buttonContainer.doneButton.performClick();
        DeviceStandIns.settle(500);
        // The stored block list holds package names, not labels.
        assertEquals("com.example.maps", Settings.System.getString(app.getContentResolver(), QuickDimPresenter.BLOCK_LIST));

        ScreenQuickDimActivity again = start();
        // A new launch restores the switch state and the saved block list.
        assertTrue(again.screenQuickDimBinding.masterSwitch.isChecked());
        assertEquals(List.of("Maps"), names(again.findViewById(R.id.blocklist_recycler_view)));
        // Done starts disabled on the reopened screen even though a block list is present.
        assertFalse(again.buttonContainer.doneButton.isEnabled());
    }

    @Test
    @Config(qualifiers = "h200dp")
    public void aWindowTooShortForTheIndexBarHidesOnlyTheBar() {
        // At 200dp of height the index scroll bar is hidden while the all-apps view stays visible.
        ScreenQuickDimActivity activity = start();
        activity.screenQuickDimBinding.masterSwitchLayout.performClick();
        DeviceStandIns.settle(500);
        AllAppsContentView all = activity.findViewById(R.id.all_apps_content_view);
        assertEquals(View.VISIBLE, all.getVisibility());
        assertEquals(View.INVISIBLE, all.indexScrollView.getVisibility());
    }

    @Test
    public void bootTurnsQuickDimBackOnOnlyWhenItsPreferenceIsOn() {
        // While the preference is at its default of off, a boot broadcast leaves quick dim off.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        DeviceStandIns.settle(100);
        assertFalse(new QuickDimPresenter().isQuickDimOn());

        PreferenceUtil.putBoolean(app, "pref_key_screen_quick_dim", true);
        // Once the preference is true, the lazy boot action turns quick dim back on.
        app.sendBroadcast(new Intent("com.samsung.intent.action.LAZY_BOOT_COMPLETE"));
        DeviceStandIns.settle(100);
        assertTrue(new QuickDimPresenter().isQuickDimOn());
    }
}
