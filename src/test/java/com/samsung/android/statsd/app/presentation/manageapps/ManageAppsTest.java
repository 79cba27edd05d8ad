/*
 * Robolectric tests drive ManageAppsActivity in its two list types, 1 for sleeping apps and 2 for
 * the white list, and check filtering, switches and search. start opens the screen with the type
 * extra and settles; rows collects the app names of the laid-out rows, and tapSwitch clicks the
 * switch of each row with a given name. Spinner position 1 widens the list from the current
 * members to all installed apps. The last test calls TextHighlighter directly to check the span it
 * returns.
 */
package com.samsung.android.statsd.app.presentation.manageapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.data.AnomalyRepository;
import app.text.highlight.TextHighlighter;
import app.util2.PackageUtils;

import com.samsung.android.statsd.AppTest;
import com.samsung.android.statsd.R;
import com.samsung.android.statsd.start.DeviceStandIns;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class ManageAppsTest extends AppTest {
    ApplicationInfo[] apps;

    @Before
    public void installApps() {
        // The three apps are installed before every test, so each list starts from the same set.
        apps = DeviceStandIns.installApps(app, "com.example.mail", "com.example.camera", "com.example.maps");
    }

    ManageAppsActivity start(int type) {
        Intent intent = new Intent(app, ManageAppsActivity.class).putExtra("type_manage_app_list", type);
        ManageAppsActivity activity = Robolectric.buildActivity(ManageAppsActivity.class, intent).setup().get();
        DeviceStandIns.settle(1_000);
        return activity;
    }

    /**
     * Names come from laid-out children only, in on-screen order, which the tests compare as
     * lists.
     */
    static List<String> rows(ManageAppsActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.binding.recyclerView.getChildCount(); i++) {
            names.add(((TextView) activity.binding.recyclerView.getChildAt(i).findViewById(R.id.tv_app_name)).getText().toString());
        }
        return names;
    }

    static void tapSwitch(ManageAppsActivity activity, String name) {
        for (int i = 0; i < activity.binding.recyclerView.getChildCount(); i++) {
            View row = activity.binding.recyclerView.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_app_name)).getText().toString())) {
                // The switch is marked pressed only for the click, like a finger on it, and every
                // row with a matching name is clicked.
                SwitchCompat button = row.findViewById(R.id.sw_status);
                button.setPressed(true);
                button.performClick();
                button.setPressed(false);
            }
        }
        DeviceStandIns.settle(200);
    }

    @Test
    public void sleepingAppsListAndSwitch() {
        PackageUtils.sleepApp(app, apps[0]);
        ManageAppsActivity activity = start(1);
        // With type 1 only sleeping apps are listed, so the single sleeping app mail is the only
        // row.
        assertEquals(List.of("Mail"), rows(activity));

        activity.binding.spinner.setSelection(1);
        DeviceStandIns.settle(1_000);
        assertEquals(3, rows(activity).size());
        // With all apps shown, the sleeping mail still leads the list.
        assertEquals("Mail", rows(activity).get(0));
        tapSwitch(activity, "Camera");
        assertTrue(PackageUtils.isAppBlocked(app, apps[1]));
        tapSwitch(activity, "Mail");
        assertFalse(PackageUtils.isAppBlocked(app, apps[0]));
    }

    @Test
    public void whiteListAndSwitch() {
        AnomalyRepository.getInstance().isAppAllowed(app, "com.example.camera");
        ManageAppsActivity activity = start(2);
        assertEquals(List.of("Camera"), rows(activity));

        activity.binding.spinner.setSelection(1);
        DeviceStandIns.settle(1_000);
        assertEquals(3, rows(activity).size());
        tapSwitch(activity, "Maps");
        tapSwitch(activity, "Camera");
        // Tapping maps adds it and tapping camera removes it, leaving maps as the only stored
        // package.
        assertEquals(List.of("com.example.maps"), AnomalyRepository.getInstance().getPackageNames(app));

        // a listed app that is uninstalled shows as unknown when its row is bound again
        shadowOf(app.getPackageManager()).removePackage("com.example.maps");
        // Rebinding after the package is removed must show Unknown, not the name the row held
        // before.
        activity.adapter.notifyDataSetChanged();
        DeviceStandIns.settle(200);
        assertFalse(rows(activity).contains("Maps"));
        assertTrue(rows(activity).contains("Unknown"));
    }

    @Test
    public void searchFiltersAndHighlightsAndAnEmptySearchShowsAll() {
        ManageAppsActivity activity = start(1);
        activity.binding.spinner.setSelection(1);
        DeviceStandIns.settle(1_000);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // The query is trimmed and matched without case, so "  MA " finds Mail and Maps but not
        // Camera.
        search.setQuery("  MA ", false);
        DeviceStandIns.settle(500);
        assertEquals(List.of("Mail", "Maps"), rows(activity));
        TextView name = activity.binding.recyclerView.getChildAt(1).findViewById(R.id.tv_app_name);
        Spanned label = (Spanned) name.getText();
        ForegroundColorSpan span = label.getSpans(0, label.length(), ForegroundColorSpan.class)[0];
        assertEquals(0, label.getSpanStart(span));
        // The span covers the first two characters of Maps, the length of the trimmed query.
        assertEquals(2, label.getSpanEnd(span));

        search.setQuery("", false);
        DeviceStandIns.settle(500);
        assertEquals(3, rows(activity).size());
        assertEquals(View.GONE, activity.binding.emptyText.getVisibility());

        // Sixty characters go in but the view keeps 50; no app matches, so the empty text shows.
        search.setQuery("x".repeat(60), false);
        DeviceStandIns.settle(500);
        assertEquals(50, search.getQuery().length());
        assertEquals(0, rows(activity).size());
        assertEquals(View.VISIBLE, activity.binding.emptyText.getVisibility());
    }

    @Test
    public void highlightFindsAMatchBeforeASlash() {
        // the case-insensitive search starts at the slash, so a match before it is found in the
        // char buffer instead
        Spanned label = (Spanned) new TextHighlighter().highlight("Maps/Go", "maps", 0xFF00FF00);
        ForegroundColorSpan span = label.getSpans(0, label.length(), ForegroundColorSpan.class)[0];
        assertEquals(0, label.getSpanStart(span));
        assertEquals(4, label.getSpanEnd(span));
        // With no match the text comes back unchanged.
        assertEquals("Go", new TextHighlighter().highlight("Go", "maps", 0).toString());
    }
}
