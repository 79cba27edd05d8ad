/*
 * Robolectric tests start HomeActivity against stored anomalies and check the grade, the
 * current-anomaly list with its checkboxes, and the per-app history list. start builds the
 * activity and settles for 10 seconds before any test reads its views, and text reads the app name
 * of one row in a given RecyclerView. Some tests fill the screen from the provider; others call
 * setAnomalyCount, showCurrentAnomalies or showHistory directly to test grading and grouping on
 * their own. Several tests rebind a view holder to another position to check that bound state
 * follows the position, not whatever the recycled views showed before.
 */
package com.samsung.android.statsd.app.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anomaly.report.AppAdapter;
import app.stats.FlagHolder;
import app.stats.ui.apps.AppAnomalyAdapter;
import app.ui.binding.HomeContentBaseBinding;
import app.util2.PackageUtils;

import com.samsung.android.statsd.AppTest;
import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;
import com.samsung.android.statsd.start.DeviceStandIns;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityTest extends AppTest {
    static final long NOW = System.currentTimeMillis();

    HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The long settle covers the activity's initial load of installed apps and stored
        // anomalies before the first assertion.
        DeviceStandIns.settle(10_000);
        return activity;
    }

    /**
     * Reads only laid-out children, so index must be a row that is on screen.
     */
    static String text(View root, int id, int index) {
        RecyclerView list = root.findViewById(id);
        return ((TextView) list.getChildAt(index).findViewById(R.id.tv_app_name)).getText().toString();
    }

    @Test
    public void homeGradesAndListsTheAnomaliesOfTheProvider() {
        // Maps is installed with no anomaly, so it must not show in either list; only mail and
        // camera do.
        DeviceStandIns.installApps(app, "com.example.mail", "com.example.camera", "com.example.maps");
        DeviceStandIns.putAnomaly(app, "com.example.mail", 2, NOW - 60_000);
        DeviceStandIns.putAnomaly(app, "com.example.camera", 1003, NOW - 120_000);
        DeviceStandIns.putAnomaly(app, "com.example.camera", 14, NOW - 180_000);

        HomeActivity activity = start();
        HomeContentBaseBinding home = activity.binding.bottomBinding;
        // Three anomalies over two apps gives Good, consistent with the table in gradeThresholds,
        // where counts 2 and 3 both grade Good.
        assertEquals("Good", home.gradeSection.gradeTitle.getText().toString());
        assertEquals(View.VISIBLE, home.gradeSection.gradeTitle.getVisibility());
        assertEquals(View.VISIBLE, home.anomalyAppsContainer.getVisibility());
        assertEquals(2, ((RecyclerView) home.anomalyAppsContainer.findViewById(R.id.rv_apps)).getAdapter().getItemCount());
        // history: one row per app, the app with more anomalies first
        assertEquals(View.VISIBLE, home.anomalyHistoryContainer.getVisibility());
        assertEquals("Camera", text(home.anomalyHistoryContainer, R.id.rv_group_app_expand, 0));
        assertEquals("Mail", text(home.anomalyHistoryContainer, R.id.rv_group_app_expand, 1));

        // unchecking an app keeps its row and takes it out of the selection only
        RecyclerView current = home.anomalyAppsContainer.findViewById(R.id.rv_apps);
        AppAnomalyAdapter adapter = (AppAnomalyAdapter) current.getAdapter();
        // Rows start checked; one click unchecks the first row, leaving one of the two in the
        // selection.
        current.getChildAt(0).performClick();
        assertEquals(2, adapter.getItemCount());
        assertEquals(1, adapter.getSelectedAnomalies().size());
        // a row bound again shows its own selection, whichever row its views showed before
        AppAnomalyAdapter.AppViewHolder holder = (AppAnomalyAdapter.AppViewHolder) current.getChildViewHolder(current.getChildAt(0));
        adapter.onBindViewHolder(holder, 1);
        assertTrue(holder.checkBox.isChecked());
        adapter.onBindViewHolder(holder, 0);
        assertFalse(holder.checkBox.isChecked());
        // Binding must only read the selection and never change it, so the count stays at 1 after
        // two rebinds.
        assertEquals(1, adapter.getSelectedAnomalies().size());
    }

    @Test
    public void emptyDataIsExcellentWithBothListsHiddenAndAScanReloads() {
        DeviceStandIns.installApps(app, "com.example.mail", "com.example.camera");
        HomeActivity activity = start();
        HomeContentBaseBinding home = activity.binding.bottomBinding;
        assertEquals("Excellent", home.gradeSection.gradeTitle.getText().toString());
        assertEquals(View.GONE, home.anomalyAppsContainer.getVisibility());
        assertEquals(View.GONE, home.anomalyHistoryContainer.getVisibility());

        DeviceStandIns.putAnomaly(app, "com.example.mail", 2, NOW);
        // The new anomaly appears only after this event is posted and settled; storing it alone
        // does not change the screen.
        EventBus.getDefault().post(new FlagHolder(true));
        DeviceStandIns.settle(2_000);
        assertEquals(View.VISIBLE, home.anomalyAppsContainer.getVisibility());
        assertEquals("Mail", text(home.anomalyAppsContainer, R.id.rv_apps, 0));
    }

    @Test
    public void gradeThresholds() {
        HomeActivity activity = start();
        // Indexed by count: 0 and 1 are Excellent, 2 and 3 Good, 4 and 5 Poor, so each boundary is
        // checked on both sides.
        String[] grades = {"Excellent", "Excellent", "Good", "Good", "Poor", "Poor"};
        for (int count = 0; count < grades.length; count++) {
            ArrayList<Anomaly> anomalies = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // A null package name is enough, because grading depends only on how many
                // anomalies there are.
                anomalies.add(new Anomaly(app, null, 2, NOW, -1, -1));
            }
            // Both the count and the list are set, so the grade is checked as it would be after a
            // real load.
            activity.setAnomalyCount(count);
            activity.showCurrentAnomalies(anomalies);
            DeviceStandIns.settle(100);
            // The message names the count, so a failure shows which threshold broke.
            assertEquals("count " + count, grades[count],
                    activity.binding.bottomBinding.gradeSection.gradeTitle.getText().toString());
        }
    }

    @Test
    public void historyGroupsByAppAndSortsByCount() {
        DeviceStandIns.installApps(app, "com.example.mail", "com.example.camera", "com.example.maps");
        HomeActivity activity = start();
        ArrayList<Anomaly> anomalies = new ArrayList<>();
        anomalies.add(new Anomaly(app, "com.example.mail", 2, NOW, -1, -1));
        anomalies.add(new Anomaly(app, "com.example.maps", 14, NOW, -1, -1));
        // This maps anomaly is a day older than the rest yet is still counted with them, so
        // grouping is by app only, not by day.
        anomalies.add(new Anomaly(app, "com.example.maps", 15, NOW - 86_400_000L, -1, -1));
        anomalies.add(new Anomaly(app, "com.example.camera", 16, NOW, -1, -1));
        anomalies.add(new Anomaly(app, "com.example.maps", 13, NOW, -1, -1));
        activity.showHistory(anomalies);
        DeviceStandIns.settle(100);
        View history = activity.binding.bottomBinding.anomalyHistoryContainer;
        assertEquals("Maps", text(history, R.id.rv_group_app_expand, 0));
        RecyclerView list = history.findViewById(R.id.rv_group_app_expand);
        // Five anomalies over three apps give three rows; maps leads with a count of 3.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("3", ((TextView) list.getChildAt(0).findViewById(R.id.tv_anomaly_count)).getText().toString());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_anomaly_list)).getText().toString()
                .contains("Background CPU usage"));

        // an opened row measures its list at the row's inner width
        View row = list.getChildAt(0);
        row.performClick();
        // The expandable list must be measured at the row width minus its left and right padding
        // once the row is opened.
        assertEquals(row.getWidth() - row.getPaddingLeft() - row.getPaddingRight(),
                row.findViewById(R.id.listAnomalyExpandableView).getMeasuredWidth());

        // An empty list hides the history container instead of showing an empty one.
        activity.showHistory(new ArrayList<>());
        DeviceStandIns.settle(100);
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void historyRowsBoundAgainActOnlyOnTheirOwnApp() {
        ApplicationInfo[] apps = DeviceStandIns.installApps(app, "com.example.mail", "com.example.maps");
        // Mail is put to sleep before the activity starts, so its row binds with the sleep switch
        // checked.
        PackageUtils.sleepApp(app, apps[0]);
        HomeActivity activity = start();
        ArrayList<Anomaly> anomalies = new ArrayList<>();
        // The package com.example.gone is never installed, and with two anomalies it sorts ahead
        // of mail and maps.
        anomalies.add(new Anomaly(app, "com.example.gone", 2, NOW, -1, -1));
        anomalies.add(new Anomaly(app, "com.example.gone", 14, NOW, -1, -1));
        anomalies.add(new Anomaly(app, "com.example.mail", 2, NOW, -1, -1));
        anomalies.add(new Anomaly(app, "com.example.maps", 2, NOW, -1, -1));
        activity.showHistory(anomalies);
        DeviceStandIns.settle(100);
        RecyclerView list = activity.binding.bottomBinding.anomalyHistoryContainer.findViewById(R.id.rv_group_app_expand);
        AppAdapter adapter = (AppAdapter) list.getAdapter();
        // The key order of appCounts is taken as the adapter's row order, so indexOf gives each
        // app's position.
        List<String> order = new ArrayList<>(adapter.appCounts.keySet());
        AppAdapter.AppViewHolder holder = (AppAdapter.AppViewHolder) list.findViewHolderForAdapterPosition(order.indexOf("com.example.maps"));

        // the sleeping mail app's state on the maps row's views leaves maps awake
        adapter.onBindViewHolder(holder, order.indexOf("com.example.mail"));
        assertTrue(holder.sleepSwitch.isChecked());
        // Checking the switch while binding must not reach the app these views showed before; if
        // it did, maps would now be blocked.
        assertFalse(PackageUtils.isAppBlocked(app, apps[1]));
        // an uninstalled app shows as unknown and its buttons open nothing of mail
        adapter.onBindViewHolder(holder, order.indexOf("com.example.gone"));
        assertEquals("Unknown", holder.appNameText.getText().toString());
        assertFalse(holder.sleepSwitch.isEnabled());
        holder.detailsButton.performClick();
        // The details button of an unknown app starts no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
        // the switch of a restricted app takes taps again
        adapter.onBindViewHolder(holder, order.indexOf("com.example.maps"));
        assertTrue(holder.sleepSwitch.isEnabled());
    }
}
