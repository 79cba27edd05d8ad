/*
 * Lists apps that have anomalies, one row per key of a map from key to that app's anomaly list.
 * Each row shows the app's label, its icon and a one-line summary of its issues. The map's keys
 * are copied into an array so that a row position finds its key. A second map tracks which rows
 * are selected: it starts with every key, checkbox changes add or remove keys, and
 * getSelectedAnomalies returns it. When the adapter is selectable, tapping a row toggles its
 * checkbox.
 */
package app.stats.ui.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.DebugLog;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;
import java.util.HashMap;

public class AppAnomalyAdapter extends RecyclerView.Adapter<AppAnomalyAdapter.AppViewHolder> {

    public Context context;
    /**
     * Taken from the application context. It loads each row's app label and icon.
     */
    public PackageManager packageManager;
    public HashMap<String, ArrayList<Anomaly>> anomalyMap;
    public String[] keys;
    /**
     * Holds the currently checked keys with their lists. Rows stay in anomalyMap whatever their
     * selection.
     */
    public HashMap<String, ArrayList<Anomaly>> selectedAnomalies;
    public boolean selectable;


    public AppAnomalyAdapter(Context context, HashMap<String, ArrayList<Anomaly>> data, boolean selectable,
                             int user){
        this.context = context;
        anomalyMap = data;
        // The selection starts as a copy of the data, so every entry counts as selected until its
        // checkbox is unchecked, and unchecking leaves the rows in place.
        selectedAnomalies = new HashMap<>(data);
        packageManager = context.getApplicationContext().getPackageManager();
        // Row order follows the HashMap's key order, which is not defined.
        keys = anomalyMap.keySet().toArray(new String[]{});
        this.selectable = selectable;
    }

    public void setData(HashMap<String, ArrayList<Anomaly>> data, int user){
        DebugLog.info("StatsD", "data: "+data.size());
        anomalyMap = data;
        // Replacing the data also resets the selection to every new key, so earlier unchecks are
        // dropped.
        selectedAnomalies = new HashMap<>(data);
        keys = anomalyMap.keySet().toArray(new String[]{});
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // One row per map key. This matches keys as long as both are rebuilt together, as every
        // setter here does.
        return anomalyMap.size();
    }

    public HashMap<String,ArrayList<Anomaly>> getSelectedAnomalies(){
        // Returns the field itself, so later checkbox changes show through the returned map.
        return selectedAnomalies;
    }

    /**
     * A key that is already present has its list replaced; the added entry counts as selected. The
     * keys array is rebuilt so positions cover any new entry.
     */
    public void addAnomalies(String key, ArrayList<Anomaly> data){
        anomalyMap.put(key, data);
        selectedAnomalies.put(key, data);
        keys = anomalyMap.keySet().toArray(new String[]{});
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        String key = keys[position];
        ArrayList<Anomaly> anomalies = anomalyMap.get(key);
        // Each list must hold at least one anomaly, because the row's app info comes from its
        // first element; an empty list throws here.
        holder.bindAppInfo(anomalies.get(0).getApplicationInfo(), anomalies);

        if(selectable)
            holder.itemView.setOnClickListener(v -> holder.checkBox.performClick());

        // The listener is set again on every bind, so a recycled holder updates the key it shows
        // now rather than an earlier one. The box shows this key's selection, set before the new
        // listener so the old one does not run.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedAnomalies.containsKey(key));
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                selectedAnomalies.put(key, anomalies);
            }else{
                selectedAnomalies.remove(key);
            }
        });
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_anomaly_app, parent, false);
        return new AppViewHolder(itemView);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public ImageView appIcon;
        public TextView appName, anomalySummary;

        public AppViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_select);
            appIcon = itemView.findViewById(R.id.img_app_icon);
            appName = itemView.findViewById(R.id.tv_app_name);
            anomalySummary = itemView.findViewById(R.id.tv_anomalies);
        }

        public void bindAppInfo(ApplicationInfo info, ArrayList<Anomaly> anomalies){
            if(info!=null){
                // The label and icon are loaded through the package manager from the app's info.
                appName.setText(info.loadLabel(packageManager));
                appIcon.setImageDrawable(info.loadIcon(packageManager));
            }else {
                // Without app info, the name falls back to the unknown string.
                appName.setText(R.string.unknown);
            }


            // The summary names the first anomaly's type and how many others follow. One anomaly
            // shows its title, two fill the one-more string with that title, and four, for
            // example, fill the multiple string with the title and 3.
            if(anomalies.size()==1){
                Anomaly anomaly = anomalies.get(0);
                anomalySummary.setText(context.getString(
                        Anomaly.typeToTitleRes.get(anomaly.getType())));
            }else if(anomalies.size()==2){
                Anomaly anomaly = anomalies.get(0);
                anomalySummary.setText(String.format(context.getString(R.string.one_more_issue_description),
                        context.getString(Anomaly.typeToTitleRes.get(anomaly.getType()))));
            }else if(anomalies.size()>2){
                Anomaly anomaly = anomalies.get(0);
                anomalySummary.setText(String.format(context.getString(R.string.multiple_issues_description),
                        context.getString(Anomaly.typeToTitleRes.get(anomaly.getType())),
                        (anomalies.size()-1)));
            }
        }
    }
}
