/*
 * Lists anomaly days newest first, each row holding a nested list of that day's anomalies drawn by
 * a TimelineAdapter. setData takes a map from formatted day to anomalies, parses every key to a
 * timestamp and sorts them descending. It then formats them back into the days list used for row
 * order and lookups. A tap on a day row opens the detail screen for the app of that day's first
 * anomaly, and withCard picks one of two row layouts.
 */
package anomaly.report;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.stats.core.util.DateFormatUtil;
import app.util2.DebugLog;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.app.presentation.appdetail.AppDetailActivity;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {
    public class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public RecyclerView listView;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.tv_day);
            listView = itemView.findViewById(R.id.rv_anomalies_of_day);
        }

        public void bind(String day, ArrayList<Anomaly> anomalies) {
            dayText.setText(day);

            // A new layout manager and TimelineAdapter are made on each bind, so a recycled row
            // shows only its new day. The timelineAdapter field ends up holding the last bound
            // row's adapter.
            listView.setLayoutManager(new LinearLayoutManager(context));
            timelineAdapter = new TimelineAdapter(context, anomalies);
            listView.setAdapter(timelineAdapter);
        }
    }

    public Context context;
    public ArrayList<String> days = new ArrayList<>();
    public HashMap<String, ArrayList<Anomaly>> anomaliesByDay;
    public TimelineAdapter timelineAdapter;
    public Boolean withCard;

    public DayAdapter(Context context, boolean withCard) {
        this.context = context;
        anomaliesByDay = new HashMap<>();
        this.withCard = withCard;
    }

    @Override
    public int getItemCount() {
        // Rows are read from days, which leaves out keys that are no date.
        return days.size();
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        String day = days.get(position);
        // The lookup finds a list only when the re-formatted day string equals the original map
        // key.
        ArrayList<Anomaly> todayAnomalies = anomaliesByDay.get(day);
        holder.bind(days.get(position), todayAnomalies);

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, AppDetailActivity.class);
            // SINGLE_TOP with CLEAR_TOP reuses a detail activity already on the stack, and
            // NEW_TASK lets the start work from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Reads the first anomaly, so each day's list must be non-empty.
            intent.putExtra("key_application_info", todayAnomalies.get(0).getApplicationInfo());
            context.startActivity(intent);
        });
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (withCard) {
            View newView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_anomaly_of_day_with_card_view, parent, false);
            return new DayViewHolder(newView);
        }

        View newView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_anomaly_of_day, parent, false);
        return new DayViewHolder(newView);

    }

    public void setData(HashMap<String, ArrayList<Anomaly>> data) {
        DebugLog.info("StatsD", "data: " + data.size());
        anomaliesByDay = data;

        ArrayList<String> anomalies = new ArrayList<>(anomaliesByDay.keySet());
        ArrayList<Long> daysInLong = new ArrayList<>();

        days = new ArrayList<>();
        for (String date : anomalies) {
            try {
                daysInLong.add(DateFormatUtil.parseDate(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // An ascending sort followed by reverse gives newest first: 100, 300, 200 become 300, 200,
        // 100.
        Collections.sort(daysInLong);
        Collections.reverse(daysInLong);

        for (Long day : daysInLong) {
            days.add(DateFormatUtil.formatDate(day));
        }

        // A full refresh, since both the day order and the backing map change.
        notifyDataSetChanged();
    }
}
