/*
 * Builds the per-app anomaly history screen. showAnomalyHistory takes a flat anomaly list and
 * groups it twice, by formatted day and by package name. It then counts each package, orders
 * packages by falling count, and hands the counts, the groups and one collapsed ExpandState per
 * package to AppAdapter, which draws one row per app. The binding and adapter are made in
 * onCreateView, so showAnomalyHistory and refreshList need onCreateView to have run first. A
 * header click toggles the expandable section and its arrow icon.
 */
package anomaly.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.AnomalyBaseBinding;
import app.device.stats.core.util.DateFormatUtil;
import app.util2.DebugLog;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AnomalyHistoryFragment extends Fragment implements View.OnClickListener  {
    public AnomalyBaseBinding binding;
    /**
     * Maps a day string from DateFormatUtil.formatDate to that day's anomalies, kept in input
     * order. It is rebuilt on each non-empty call to showAnomalyHistory.
     */
    public HashMap<String, ArrayList<Anomaly>> anomaliesByDay;

    public AppAdapter appAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // The binding is kept in a field, so the layout is inflated and wired only once per
        // fragment instance, and later calls return the same root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_anomaly_history, container, false);
            binding.linearLayout.setOnClickListener(this);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            appAdapter = new AppAdapter(getContext(), binding.recyclerView);

            // The presenter's constructor calls AnomalyPresenter.getInstance(); the presenter
            // object itself is not kept.
            new AnomalyHistoryPresenter(getContext());
        }
        return binding.getRoot();
    }

    public void showAnomalyHistory(ArrayList<Anomaly> anomalies) {
        DebugLog.debug("StatsD", "anomalies: " + anomalies.size());

        // An empty list hides the recycler and shows the empty text, and leaves the adapter's
        // earlier data as it was.
        if (anomalies.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);

            anomaliesByDay = new HashMap<>();
            HashMap<String, ArrayList<Anomaly>> top10AnomaliesByDay = new HashMap<>();
            // Counts the first 10 anomalies in input order, which are also grouped by day into
            // top10AnomaliesByDay, but only when the list has more than 10 entries. With 12
            // anomalies, the first 10 go there and index stops at 10; with 8, that map stays
            // empty.
            int index = 0;

            HashMap<String, ArrayList<Anomaly>> anomaliesByPackage = new HashMap<>();
            HashMap<String, Integer> appCounts = new HashMap<>();

            for (Anomaly anomaly : anomalies) {
                // Anomalies whose times format to the same date share one day list.
                String day = DateFormatUtil.formatDate(anomaly.getTime());
                ArrayList<Anomaly> anomaliesOfDay = anomaliesByDay.get(day);
                if (anomaliesOfDay == null) {
                    anomaliesOfDay = new ArrayList<>();
                }

                anomaliesOfDay.add(anomaly);
                if (anomalies.size() > 10 && index < 10) {
                    ArrayList<Anomaly> top10 = top10AnomaliesByDay.get(day);
                    if (top10 == null) {
                        top10 = new ArrayList<>();
                    }
                    top10.add(anomaly);
                    top10AnomaliesByDay.put(day, top10);
                    index += 1;
                }
                anomaliesByDay.put(day, anomaliesOfDay);

                // A null package name is a valid HashMap key, so anomalies without one form a
                // group of their own.
                String pkgName = anomaly.getPackageName();
                ArrayList<Anomaly> anomaliesOfApp = anomaliesByPackage.get(pkgName);
                if (anomaliesOfApp == null) {
                    anomaliesOfApp = new ArrayList<>();
                }
                anomaliesOfApp.add(anomaly);

                anomaliesByPackage.put(pkgName, anomaliesOfApp);
            }

            // Each package's count is the size of its group; groups a=[x,y] and b=[z] give a=2 and
            // b=1.
            String[] packages = anomaliesByPackage.keySet().toArray(new String[0]);
            int appCount = anomaliesByPackage.size();
            for (int i=0; i < appCount; i++) {
                appCounts.put(packages[i], anomaliesByPackage.get(packages[i]).size());
            }

            List<ExpandState> data = new ArrayList<>();
            // The sorted map is a LinkedHashMap whose key order AppAdapter uses as row order:
            // counts a=2, b=5, c=1 become rows b, a, c.
            appCounts = sortByCount(appCounts);
            appCount = appCounts.size();
            // One ExpandState per package, each starting collapsed, so index i lines up with the
            // i-th key of appCounts.
            for (int i = 0; i < appCount; i++) {
                ExpandState expandState = new ExpandState();
                data.add(expandState);
            }
            // Data goes in before setAdapter because the adapter's getItemCount reads the
            // ExpandState list, which is null until setData.
            appAdapter.setData(data, appCounts, anomaliesByPackage);
            binding.recyclerView.setAdapter(appAdapter);

        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sorts entries by count, highest first, into a LinkedHashMap, so the order survives behind
     * the HashMap return type. The merge function never runs, since keys taken from one map are
     * distinct.
     */
    public final HashMap<String, Integer> sortByCount(Map<String, Integer> unsortedMap) {
        return unsortedMap.entrySet()
                .stream()
                .sorted(Collections.reverseOrder(Map.Entry.comparingByValue()))
                .collect(
                        Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue,
                                (e1, e2) -> e2,
                                LinkedHashMap::new));
    }

    /**
     * Redraws every row from the adapter's current data without regrouping anything.
     */
    public void refreshList() {
        appAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only a click on the view with id btn_anomaly_history toggles the section. The arrow
        // points up while the section is visible and down while it is gone.
        if (v.getId() == R.id.btn_anomaly_history){
            if (binding.expandableLayout.getVisibility() == View.GONE){
                binding.expandableLayout.setVisibility(View.VISIBLE);
                binding.arrowImage.setImageResource(R.drawable.ic_up);
            } else{
                binding.expandableLayout.setVisibility(View.GONE);
                binding.arrowImage.setImageResource(R.drawable.ic_down);
            }
        }
    }

}
