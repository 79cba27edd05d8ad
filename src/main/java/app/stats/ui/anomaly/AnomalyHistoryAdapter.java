/*
 * Shows one app's anomaly history as RecyclerView rows. Each row holds a type icon tinted by the
 * anomaly's type, the formatted time and the type's title. The adapter reads from a list that it
 * keeps by reference, and setAnomalies swaps in a new list and redraws every row.
 */
package app.stats.ui.anomaly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.stats.core.util.DateFormatUtil;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

public class AnomalyHistoryAdapter extends RecyclerView.Adapter<AnomalyHistoryAdapter.AnomalyHistoryHolder> {

    /**
     * The list must not be null, because getItemCount calls size on it. It is held as given, not
     * copied.
     */
    public ArrayList<Anomaly> anomalies;
    public Context context;

    public AnomalyHistoryAdapter(Context context, ArrayList<Anomaly> anomalies){
        this.context = context;
        this.anomalies = anomalies;
    }

    @Override
    public int getItemCount() {
        return anomalies.size();
    }

    @Override
    public void onBindViewHolder(AnomalyHistoryHolder holder, int position) {
       holder.bindAnomaly(anomalies.get(position));
    }

    @Override
    public AnomalyHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app_detail_anomaly_history, parent, false);
        return new AnomalyHistoryHolder(itemView);
    }

    public void setAnomalies(ArrayList<Anomaly> anomalies){
        this.anomalies = anomalies;
        // The whole list is redrawn because the adapter cannot tell which rows changed between the
        // old list and the new one.
        notifyDataSetChanged();
    }

    public class AnomalyHistoryHolder extends RecyclerView.ViewHolder {

        public ImageView typeIcon;
        public TextView timeText, typeText;

        public AnomalyHistoryHolder(View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.img_anomaly_type);
            timeText = itemView.findViewById(R.id.tv_time);
            typeText = itemView.findViewById(R.id.tv_anomaly_type);
        }

        public void bindAnomaly(Anomaly anomaly){
            // The anomaly's type picks a color resource from the table on Anomaly. The color
            // resolved through the adapter's context tints the icon.
            typeIcon.setColorFilter(context.getColor(Anomaly.typeToColorRes.get(anomaly.getType())));
            timeText.setText(DateFormatUtil.formatDateTime(anomaly.getTime()));
            // The title comes from the same type through the matching title table, so icon and
            // text always describe one type.
            typeText.setText(context.getString(Anomaly.typeToTitleRes.get(anomaly.getType())));
        }
    }

}
