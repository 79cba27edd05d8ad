/*
 * Shows progress while SleepManager works through a map of package names to anomalies passed in
 * the intent. start packs the map under key_apps. onCreate binds the layout, finishes if the map
 * is missing or empty, sizes the adapter and status text from the number of entries, and then
 * starts SleepManager with this activity as its SleepCallback. The manager reports back through
 * onProgress, through onSleep for each package it handles, and finally through onFinish.
 */
package com.samsung.android.statsd.app.presentation.putappstosleep;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.stats.ui.apps.AppAnomalyAdapter;
import app.sleep.SleepCallback;
import app.sleep.SleepManager;
import app.ui.binding.ToolbarContentBaseBinding;
import app.util2.DebugLog;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;
import java.util.HashMap;

public class PutAppsToSleepActivity extends AppCompatActivity implements SleepCallback {

    public ToolbarContentBaseBinding binding;

    public AppAnomalyAdapter adapter;

    public static void start(Context context, HashMap<String, ArrayList<Anomaly>> apps) {
        Intent starter = new Intent(context, PutAppsToSleepActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an instance already on top instead of stacking a new
        // one, and NEW_TASK lets a non-activity context start this screen.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("key_apps", apps);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_put_apps_to_sleep);
        setupActionBar();

        HashMap<String, ArrayList<Anomaly>> mApps = (HashMap<String, ArrayList<Anomaly>>)
                getIntent().getSerializableExtra("key_apps");

        // Checking for an empty map before setupAdapter means size is always at least 1 there.
        if (mApps == null || mApps.size() == 0) {
            DebugLog.error("StatsD", "mApps is null or empty");
            finish();
            return;
        }

        setupAdapter(mApps.size());

        new SleepManager(this, this, mApps).loadData();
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

    public final void setupActionBar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(R.string.apps_optimize);
        }
        binding.collapsingToolbar.setTitle(getString(R.string.apps_optimize));
    }

    public final void setupAdapter(int size) {
        setupActionBar();

        binding.contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows and is told the expected count; rows arrive one package
        // at a time through onSleep.
        adapter = new AppAnomalyAdapter(this, new HashMap<>(), false, size);
        binding.contentBinding.recyclerView.setAdapter(adapter);

        // One app gets the singular message; for example, 3 apps fill the number 3 into
        // optimizing_number_apps.
        if (size == 1) {
            binding.contentBinding.statusText.setText(getString(R.string.optimizing_an_app));
        } else {
            binding.contentBinding.statusText.setText(String.format(
                    getString(R.string.optimizing_number_apps), size));
        }
    }

    @Override
    public void onProgress(int progress) {
        binding.contentBinding.progressView.setProgress(progress);
    }

    @Override
    public void onSleep(String PackageName, ArrayList<Anomaly> anomalies) {
        // Adds each package's anomalies to the list as soon as the manager reports it.
        adapter.addAnomalies(PackageName, anomalies);
    }

    @Override
    public void onFinish() {
        // Marks the run as complete; the progress value is left as the last one reported by
        // onProgress.
        binding.contentBinding.progressView.setBottomText(getString(R.string.done));
        binding.contentBinding.statusText.setText(getString(R.string.all_apps_have_been_optimized));
    }
}
