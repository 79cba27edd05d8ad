/*
 * Draws one row per anomaly in the given list's order, showing the anomaly type title, its
 * formatted time, and the app's label and icon from the ApplicationInfo carried on the anomaly. A
 * tap on a row opens the detail screen for that app. DayAdapter creates one of these per day row,
 * and the adapter keeps the list reference it is given.
 */
package anomaly.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.stats.core.util.DateFormatUtil;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.app.presentation.appdetail.AppDetailActivity;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder> {
    public Context context;
    /**
     * Taken from the constructor's context and used in bind to load labels and icons.
     */
    public PackageManager packageManager;
    public ArrayList<Anomaly> anomalies;

    public class TimelineViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;
        public TextView typeText;
        public TextView timeText;

        public TimelineViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_app_icon);
            nameText = itemView.findViewById(R.id.tv_app_name);
            typeText = itemView.findViewById(R.id.tv_anomaly_type);
            timeText = itemView.findViewById(R.id.tv_anomaly_time);
        }

        public void bind(ApplicationInfo applicationInfo, Anomaly anomaly) {
            // With no ApplicationInfo, the name shows as unknown and the icon is cleared.
            typeText.setText(context.getString(Anomaly.typeToTitleRes
                    .get(anomaly.getType())));
            timeText.setText(DateFormatUtil.formatTime(anomaly.getTime()));
            if (applicationInfo != null) {
                nameText.setText(applicationInfo.loadLabel(packageManager));
                iconView.setImageDrawable(applicationInfo.loadIcon(packageManager));
            } else {
                nameText.setText(R.string.unknown);
                iconView.setImageDrawable(null);
            }
        }
    }

    /**
     * The list is stored as passed, not copied; getItemCount reads its size directly.
     */
    public TimelineAdapter(Context context, ArrayList<Anomaly> data) {
        this.context = context;
        this.anomalies = data;
        this.packageManager = context.getPackageManager();
    }


    @Override
    public int getItemCount() {
        return anomalies.size();
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        ArrayList<Anomaly> anomalies = this.anomalies;
        ApplicationInfo applicationInfo;
        // Read once into a local so the click listener below can capture it.
        applicationInfo = anomalies.get(position).getApplicationInfo();

        holder.bind(applicationInfo, anomalies.get(position));

        // Directly open app detail activity when an anomaly item is clicked
        holder.itemView.setOnClickListener(v ->
                AppDetailActivity.start(context, applicationInfo));
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView adds the view itself.
        View newView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_anomaly_time_line, parent, false);
        return new TimelineViewHolder(newView);
    }
}
