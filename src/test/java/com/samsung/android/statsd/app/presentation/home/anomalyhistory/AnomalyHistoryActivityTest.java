/*
 * Robolectric tests hand AnomalyHistoryActivity a map from formatted day strings to anomaly lists
 * in its intent and check the day list it builds. Days are expected newest first; within a day,
 * rows are ordered by time, newest first. Keys that are not dates are dropped, and an intent
 * without the map closes the screen. Clicking a row, or a day item, starts a screen with the
 * chosen app's ApplicationInfo in the key_application_info extra.
 */
package com.samsung.android.statsd.app.presentation.home.anomalyhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anomaly.report.TimelineAdapter;
import app.device.stats.core.util.DateFormatUtil;

import com.samsung.android.statsd.AppTest;
import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;
import com.samsung.android.statsd.start.DeviceStandIns;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;

public class AnomalyHistoryActivityTest extends AppTest {

    @Test
    public void anomaliesAreShownByDayNewestFirst() {
        DeviceStandIns.installApps(app, "com.example.mail", "com.example.camera", "com.example.maps");
        long today = System.currentTimeMillis();
        long yesterday = today - 86_400_000L;
        HashMap<String, ArrayList<Anomaly>> byDay = new HashMap<>();
        ArrayList<Anomaly> earlier = new ArrayList<>();
        earlier.add(new Anomaly(app, "com.example.maps", 14, yesterday, -1, -1));
        // Keys must be produced by DateFormatUtil.formatDate, since the activity parses them back
        // into days to sort them.
        byDay.put(DateFormatUtil.formatDate(yesterday), earlier);
        ArrayList<Anomaly> latest = new ArrayList<>();
        latest.add(new Anomaly(app, "com.example.mail", 2, today, -1, -1));
        latest.add(new Anomaly(app, "com.example.camera", 1003, today - 1000, -1, -1));
        // This package is never installed; it is the newest-but-two row, so it is bound at
        // position 2 below.
        latest.add(new Anomaly(app, "com.example.gone", 14, today - 2000, -1, -1));
        byDay.put(DateFormatUtil.formatDate(today), latest);
        // a key that is no date is left out
        byDay.put("no date", earlier);

        Intent intent = new Intent(app, AnomalyHistoryActivity.class).putExtra("key_anomalies", byDay);
        AnomalyHistoryActivity activity = Robolectric.buildActivity(AnomalyHistoryActivity.class, intent).setup().get();
        DeviceStandIns.settle(200);

        RecyclerView days = activity.binding.recyclerView;
        // Three keys go in but only two day items are laid out, because the key that is no date is
        // dropped.
        assertEquals(2, days.getChildCount());
        View first = days.getChildAt(0);
        assertEquals(DateFormatUtil.formatDate(today), ((TextView) first.findViewById(R.id.tv_day)).getText().toString());
        assertEquals(DateFormatUtil.formatDate(yesterday),
                ((TextView) days.getChildAt(1).findViewById(R.id.tv_day)).getText().toString());
        RecyclerView rows = first.findViewById(R.id.rv_anomalies_of_day);
        // Today's three anomalies are one second apart, so the order is mail, camera and then the
        // uninstalled app.
        assertEquals(3, rows.getChildCount());
        assertEquals("Mail", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("Excessive camera usage",
                ((TextView) rows.getChildAt(1).findViewById(R.id.tv_anomaly_type)).getText().toString());
        // the row of an uninstalled app shows its own anomaly, even on views that showed another
        TimelineAdapter.TimelineViewHolder holder = (TimelineAdapter.TimelineViewHolder) rows.getChildViewHolder(rows.getChildAt(0));
        ((TimelineAdapter) rows.getAdapter()).onBindViewHolder(holder, 2);
        // An uninstalled app gets the name Unknown, its own type title and no icon, rather than
        // keeping mail's values on the reused views.
        assertEquals("Unknown", holder.nameText.getText().toString());
        assertEquals(app.getString(Anomaly.typeToTitleRes.get(14)), holder.typeText.getText().toString());
        assertNull(holder.iconView.getDrawable());
        ((TimelineAdapter) rows.getAdapter()).onBindViewHolder(holder, 0);

        rows.getChildAt(1).performClick();
        ApplicationInfo opened = shadowOf(app).getNextStartedActivity().getParcelableExtra("key_application_info");
        assertEquals("com.example.camera", opened.packageName);
        // A click on the day item itself opens the app of its first row, mail.
        first.performClick();
        opened = shadowOf(app).getNextStartedActivity().getParcelableExtra("key_application_info");
        assertEquals("com.example.mail", opened.packageName);
    }

    @Test
    public void closesWithoutItsAnomalies() {
        // Only an unrelated extra is passed, so the missing key_anomalies alone causes the close.
        Intent intent = new Intent(app, AnomalyHistoryActivity.class).putExtra("other", 1);
        assertTrue(Robolectric.buildActivity(AnomalyHistoryActivity.class, intent).create().get().isFinishing());
    }
}
