/*
 * Groups anomalies by the package name of their ApplicationInfo and passes the groups, with the
 * total anomaly count, to AppAnomalyAdapter. Anomalies without an ApplicationInfo are left out of
 * the groups, and if no group remains, the Callback is told there are no anomalies. The
 * put-to-sleep button hands the adapter's selected anomalies to the same Callback, so setCallback
 * must run before showAppAnomalies or a click.
 */
package app.anomaly.ui.apps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.RecyclerBaseBinding;
import app.stats.ui.apps.AppAnomalyAdapter;
import app.util2.DebugLog;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Show a list of apps and their relative anomalies
 */

public class AppAnomalyFragment extends Fragment implements View.OnClickListener{
    public RecyclerBaseBinding binding;
    public AppAnomalyAdapter adapter;
    public Callback callback;
    public HashMap<String, ArrayList<Anomaly>> anomaliesByPackage;

    public interface Callback {
        void onPutAppsToSleep(HashMap<String, ArrayList<Anomaly>> anomalies);
        void onNoAnomalies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // The layout and adapter are built only on the first call, so the adapter and its data
        // survive view recreation.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_anomaly_apps, container, false);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Starts with an empty map until showAppAnomalies supplies the groups.
            adapter = new AppAnomalyAdapter(getContext(),
                    new HashMap<>(), true, 0);
            binding.recyclerView.setAdapter(adapter);
            binding.messageText.setOnClickListener(this);
        }
        return binding.getRoot();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void showAppAnomalies(ArrayList<Anomaly> anomalies) {
        // getContext is null while the fragment is detached; returning early leaves the adapter
        // and callback untouched.
        if (getContext() == null) {
            DebugLog.error("StatsD", "Context is null. Return");
            return;
        }
        DebugLog.debug("StatsD", "anomalies: " + anomalies.size());
        anomaliesByPackage = new HashMap<>();

        /*
         * Anomalies belong to a single package will be grouped together
         * anomaliesByPackage = { pkgName: [anomaly1, anomaly2, ...] }
         */
        for (Anomaly anomaly : anomalies) {
            // The count passed to setData still uses the full list size: 5 anomalies with one
            // lacking an ApplicationInfo give groups holding 4 and a count of 5.
            if (anomaly.getApplicationInfo() != null) {
                String pkgName = anomaly.getApplicationInfo().packageName;
                ArrayList<Anomaly> anomaliesByApp = anomaliesByPackage.get(pkgName);

                if (anomaliesByApp == null) {
                    anomaliesByApp = new ArrayList<>();
                }
                anomaliesByApp.add(anomaly);
                anomaliesByPackage.put(pkgName, anomaliesByApp);
            }
        }

        // An empty input list also ends here, with onNoAnomalies.
        if (anomaliesByPackage.size() != 0) {
            adapter.setData(anomaliesByPackage, anomalies.size());
        } else {
            callback.onNoAnomalies();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the btn_put_apps_to_sleep view triggers the callback.
        if (v.getId() == R.id.btn_put_apps_to_sleep) {
            callback.onPutAppsToSleep(adapter.getSelectedAnomalies());
        }
    }
}
