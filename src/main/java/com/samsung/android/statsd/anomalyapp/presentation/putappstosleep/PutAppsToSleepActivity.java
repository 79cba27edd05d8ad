/*
 * Shows the progress of putting a set of apps to sleep. The apps and their anomalies arrive as a
 * serialized map from package name to anomaly list. onCreate validates the map, sizes the list and
 * status text from the number of packages, and hands the map to SleepManager with this activity as
 * its SleepCallback. SleepManager then reports each handled package through onSleep, its progress
 * through onProgress and completion through onFinish, and these methods update the adapter and the
 * progress views.
 */
package com.samsung.android.statsd.anomalyapp.presentation.putappstosleep;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.stats.ui.apps.AppAnomalyAdapter;
import app.sleep.SleepManager;
import app.sleep.SleepCallback;
import app.ui.binding.ToolbarContentBaseBinding;
import com.samsung.android.common.util.Logger;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;
import java.util.HashMap;

public class PutAppsToSleepActivity extends AppCompatActivity implements SleepCallback {

    public ToolbarContentBaseBinding binding;
    public AppAnomalyAdapter adapter;

    /**
     * Starts this screen for the given apps and their anomalies.
     */
    public static void launch(Context context, HashMap<String, ArrayList<Anomaly>> apps) {
        Intent intent = new Intent(context, PutAppsToSleepActivity.class);
        // NEW_TASK allows starting from a non-activity context such as a receiver. With SINGLE_TOP
        // and CLEAR_TOP, an instance already at the top receives the intent through onNewIntent
        // instead of onCreate.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // HashMap is Serializable, so the whole map is stored as a serializable extra and read
        // back with getSerializableExtra.
        intent.putExtra("key_apps", apps);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_put_apps_to_sleep);
        setupToolbar();
        Intent intent = getIntent();
        // The cast is unchecked, so the extra must hold a map of String to ArrayList<Anomaly>.
        HashMap<String, ArrayList<Anomaly>> mApps =
                (HashMap<String, ArrayList<Anomaly>>) intent.getSerializableExtra("key_apps");

        // A missing or empty map closes the screen before any list or manager is created.
        if (mApps == null || mApps.size() == 0) {
            Logger.w("StatsD", "mApps is null or empty");
            finish();
            return;
        }

        // The count is the number of packages, not anomalies. For example, two packages with three
        // anomalies each give 2.
        setupList(mApps.size());

        SleepManager optimizer = new SleepManager(this, this, mApps);
        optimizer.loadData();
    }

    public final void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(R.string.apps_optimize);
        }
        binding.collapsingToolbar.setTitle(getString(R.string.apps_optimize));
    }

    public final void setupList(int itemCount) {
        // Sets up the toolbar a second time, because onCreate has already called it.
        setupToolbar();
        binding.contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled one package at a time by onSleep.
        adapter = new AppAnomalyAdapter(this, new HashMap(), false, itemCount);
        binding.contentBinding.recyclerView.setAdapter(adapter);

        // One app uses the singular string. Any other count, such as 3, is formatted into the
        // plural string.
        if (itemCount == 1) {
            binding.contentBinding.statusText.setText(getString(R.string.optimizing_an_app));
        } else {
            binding.contentBinding.statusText.setText(
                    String.format(getString(R.string.optimizing_number_apps), itemCount));
        }
    }

    @Override
    public void onSleep(String pkgName, ArrayList<Anomaly> anomalies) {
        adapter.addAnomalies(pkgName, anomalies);
    }

    @Override
    public void onProgress(int percent) {
        // The percentage is passed straight to the progress view without being checked.
        binding.contentBinding.progressView.setProgress(percent);
    }

    @Override
    public void onFinish() {
        // Marks completion on both the progress view and the status text.
        binding.contentBinding.progressView.setBottomText(getString(R.string.done));
        binding.contentBinding.statusText.setText(getString(R.string.all_apps_have_been_optimized));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
