/*
 * Robolectric tests open AppDetailActivity for the installed mail app and check its header, pie
 * chart, history list, switches and buttons. The @Before step stores three mail anomalies a minute
 * apart and one camera anomaly, then builds the activity with mail's ApplicationInfo and settles.
 * history and historyType read the RecyclerView rows, and tap sends a down and an up event at one
 * point and then settles. Every test relies on that fixture: mail has three anomalies of which two
 * share a chart slice, and the camera anomaly must never show on mail's screen.
 */
package com.samsung.android.statsd.app.presentation.appdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AnomalyRepository;
import app.util2.PackageUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.samsung.android.statsd.AppTest;
import com.samsung.android.statsd.R;
import com.samsung.android.statsd.start.DeviceStandIns;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class AppDetailActivityTest extends AppTest {
    /**
     * Fixed once at class load, so all stored timestamps are offsets from one instant and their
     * order is stable: type 2 is newest, then 14, then 1.
     */
    static final long NOW = System.currentTimeMillis();
    ApplicationInfo mail;
    AppDetailActivity activity;

    @Before
    public void startWithAnAppOfTwoTypes() {
        // installApps returns the infos in argument order, and index 0 is mail; camera is
        // installed only so its anomaly exists outside mail's screen.
        mail = DeviceStandIns.installApps(app, "com.example.mail", "com.example.camera")[0];
        DeviceStandIns.putAnomaly(app, "com.example.mail", 2, NOW - 60_000);
        DeviceStandIns.putAnomaly(app, "com.example.mail", 14, NOW - 120_000);
        DeviceStandIns.putAnomaly(app, "com.example.mail", 1, NOW - 180_000);
        // The camera anomaly at NOW is the newest of all, yet mail's chart must still say three
        // issues, so it proves the screen filters by package.
        DeviceStandIns.putAnomaly(app, "com.example.camera", 16, NOW);
        Intent intent = new Intent(app, AppDetailActivity.class).putExtra("key_application_info", mail);
        activity = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
        DeviceStandIns.settle(1_000);
    }

    RecyclerView history() {
        return activity.findViewById(R.id.rv_anomalies);
    }

    String historyType(int row) {
        // Reads only rows that are laid out as children; fine here because at most three rows
        // exist.
        return ((TextView) history().getChildAt(row).findViewById(R.id.tv_anomaly_type)).getText().toString();
    }

    /**
     * Both events use the same time and point, which the chart takes as a tap rather than a drag;
     * the 200 ms settle lets the selection reach the history list.
     */
    void tap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        DeviceStandIns.settle(200);
    }

    @Test
    public void showsTheAppTheChartOfItsTypesAndItsHistory() {
        assertEquals("Mail", activity.binding.menuBinding.appName.getText().toString());
        PieChart chart = activity.findViewById(R.id.statistic_chart);
        PieDataSet slices = chart.getData().getDataSet();
        // Three anomalies of types 2, 14 and 1 give two slices, the first worth 2, so two of the
        // three types are expected to share the wake-up label.
        assertEquals(2, slices.entries.size());
        assertEquals("Frequent wake-ups", slices.entries.get(0).getLabel());
        assertEquals(2f, slices.entries.get(0).getValue(), 0f);
        assertEquals("Frequent location checks", slices.entries.get(1).getLabel());
        assertEquals("3 issues found", chart.centerText.toString());
        assertEquals(3, history().getAdapter().getItemCount());
        // History is newest first and one row per anomaly, so type 2 at one minute ago leads and
        // type 14 follows.
        assertEquals("Frequent wake-ups", historyType(0));
        assertEquals("Frequent location checks", historyType(1));
    }

    @Test
    public void aTappedSliceFiltersTheHistory() {
        PieChart chart = activity.findViewById(R.id.statistic_chart);
        float cx = chart.getWidth() / 2f;
        float cy = chart.getHeight() / 2f;
        // Half a radius right of centre is expected to land in the two-anomaly slice, which
        // narrows the history from 3 rows to 2.
        tap(chart, cx + chart.getRadius() / 2, cy);
        assertEquals(2, history().getAdapter().getItemCount());
        tap(chart, cx - chart.getRadius() / 2, cy - chart.getRadius() / 4);
        assertEquals(1, history().getAdapter().getItemCount());
        assertEquals("Frequent location checks", historyType(0));
        // Tapping the selected slice a second time clears the filter and all three rows return.
        tap(chart, cx - chart.getRadius() / 2, cy - chart.getRadius() / 4);
        assertEquals(3, history().getAdapter().getItemCount());
    }

    @Test
    public void switchesAndButtonsDoTheirJobs() {
        // Mail starts unignored, so checking the ignore switch below is a real change.
        assertFalse(activity.binding.menuBinding.sleepSection.ignoreSwitch.isChecked());
        activity.binding.menuBinding.sleepSection.sleepSwitch.setChecked(true);
        // The sleep switch acts at once: checking it blocks mail and unchecking unblocks it, with
        // no settle needed.
        assertTrue(PackageUtils.isAppBlocked(app, mail));
        activity.binding.menuBinding.sleepSection.sleepSwitch.setChecked(false);
        assertFalse(PackageUtils.isAppBlocked(app, mail));

        activity.binding.menuBinding.sleepSection.ignoreSwitch.setChecked(true);
        assertEquals("com.example.mail", AnomalyRepository.getInstance().getPackageNames(app).get(0));
        activity.binding.menuBinding.sleepSection.ignoreSwitch.setChecked(false);
        assertTrue(AnomalyRepository.getInstance().getPackageNames(app).isEmpty());

        activity.findViewById(R.id.btn_force_stop).performClick();
        // The force stop only runs after the dialog's positive button; the main button is then
        // expected to be disabled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DeviceStandIns.settle(100);
        assertFalse(activity.binding.button.isEnabled());

        // info is called directly with a null view, so it must not rely on its argument to build
        // the settings intent.
        activity.info(null);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.mail", settings.getDataString());
    }

    @Test
    public void anAppTheWhiteListKeepsAwakeSaysSo() {
        ApplicationInfo camera = app.getPackageManager().getInstalledApplications(0).stream()
                .filter(info -> info.packageName.equals("com.example.camera")).findFirst().get();
        assertEquals(app.getString(R.string.put_to_sleep_summary),
                activity.binding.menuBinding.sleepSection.sleepDescription.getText().toString());
        // Marks camera as exempt from battery optimizations; only activities built after this call
        // see the exemption.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations("com.example.camera", true);
        AppDetailActivity kept = Robolectric.buildActivity(AppDetailActivity.class,
                new Intent(app, AppDetailActivity.class).putExtra("key_application_info", camera)).setup().get();
        // For an exempt app the sleep switch is disabled and the description is replaced, while
        // mail keeps the put_to_sleep_summary text.
        assertFalse(kept.binding.menuBinding.sleepSection.sleepSwitch.isEnabled());
        assertEquals("Battery Guardian keeps this app awake.",
                kept.binding.menuBinding.sleepSection.sleepDescription.getText().toString());
    }

    @Test
    public void closesWithoutItsApp() {
        // finishing in onCreate, the screen never resumes
        assertTrue(Robolectric.buildActivity(AppDetailActivity.class).create().get().isFinishing());
        // An intent whose only extra is unrelated also closes the screen, so it checks for the
        // application info extra itself, not just for any extras.
        assertTrue(Robolectric.buildActivity(AppDetailActivity.class,
                new Intent(app, AppDetailActivity.class).putExtra("other", 1)).create().get().isFinishing());
    }
}
