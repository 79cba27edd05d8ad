/*
 * Shows one app's anomaly history as a vertical list. The binding and adapter are created on the
 * first onCreateView and kept, and updateAnomalies hands a new list to that adapter.
 */
package app.stats.ui.anomaly;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ListBaseBinding;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

public class AppAnomalyHistoryFragment extends Fragment {

    public ListBaseBinding binding;
    public AnomalyHistoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(binding == null){
            // the view is inflated once and reused afterwards
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_anomoly_history, container, false);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Starts with an empty list, so the RecyclerView can count and draw before any data
            // arrives.
            adapter = new AnomalyHistoryAdapter(getContext(), new ArrayList<>());
            binding.recyclerView.setAdapter(adapter);
        }


        // Later calls return the same root view that is kept in the binding.
        return binding.getRoot();
    }

    public void updateAnomalies(ArrayList<Anomaly> anomalies){
        // Needs onCreateView to have run first, because the adapter is created there and is null
        // until then.
        adapter.setAnomalies(anomalies);
    }
}
