/*
 * Shows a list of anomalies passed in by the launching intent, using a DayAdapter on a
 * RecyclerView. onCreate reads the map stored under key_anomalies, builds an
 * AnomalyHistoryPresenter over it with this activity as the consumer, and installs the adapter and
 * toolbar. Each onResume asks the presenter to load, and results come back through onAnomalies,
 * which hands any non-empty map to the adapter.
 */
package com.samsung.android.statsd.app.presentation.home.anomalyhistory;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import anomaly.report.AnomalyConsumer;
import anomaly.report.AnomalyHistoryPresenter;
import anomaly.report.AnomalyListener;
import anomaly.report.DayAdapter;

import app.ui.binding.AnomalyListBaseBinding;
import app.util2.DebugLog;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;
import java.util.HashMap;

public class AnomalyHistoryActivity extends AppCompatActivity implements AnomalyConsumer {

    public DayAdapter adapter;

    public AnomalyListener presenter;

    /**
     * Starts as an empty map, so when the intent carries no extras at all, the presenter is built
     * over an empty map instead of null.
     */
    public HashMap<String, ArrayList<Anomaly>> anomalies = new HashMap<>();

    public AnomalyListBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anomaly_history);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_anomaly_history);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The null check runs only when extras exist; a missing key gives null and the
            // activity finishes before the presenter is created.
            anomalies = (HashMap<String, ArrayList<Anomaly>>) bundle.getSerializable("key_anomalies");
            if (anomalies == null) {
                DebugLog.error("StatsD", "mFile is null => Finish activity");
                finish();
                // Returning here leaves presenter null, which is why onResume checks it before
                // calling loadData.
                return;
            }
        }

        presenter = new AnomalyHistoryPresenter(this, this, anomalies);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DayAdapter(this, true);
        binding.recyclerView.setAdapter(adapter);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.issue_history);
        }

        binding.collapsingToolbar.setTitle(getString(R.string.issue_history));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, so the list is refreshed each time the screen comes back into
        // view.
        if (presenter != null)
            presenter.loadData();
    }

    @Override
    public void onAnomalies(HashMap<String, ArrayList<Anomaly>> anomalies) {
        DebugLog.info("StatsD", "anomalies: " + anomalies.size());
        // An empty result does not clear the adapter; it keeps whatever rows it already showed.
        if (anomalies.size() > 0) {
            adapter.setData(anomalies);
        }
    }
}
