/*
 * Shows one installed app's detail screen, built from an ApplicationInfo that start places in the
 * intent. onCreate reads it back and finishes early if it is missing; otherwise it creates a
 * presenter for the package, wires views and fragments in setupViews, then asks the presenter to
 * load data. The presenter reports back through the AnomalyView methods, which fill the two
 * fragments or hide their containers. onResume re-reads the app's sleep, restriction and
 * protection state each time the screen comes forward. Chart selections in the statistics fragment
 * go back to the presenter as a type filter or a reset.
 */
package com.samsung.android.statsd.anomalyapp.presentation.appdetail;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.fas.support.BatteryWhitelist;
import app.stats.ui.anomaly.AnomalyPresenter;
import app.stats.ui.anomaly.AnomalyPresenterImpl;
import app.stats.ui.anomaly.AnomalyView;
import app.stats.ui.anomaly.AppAnomalyHistoryFragment;
import app.stats.ui.anomaly.StatisticsFragment;
import app.ui.binding.AppDetailBaseBinding;
import app.util2.PackageUtils;

import com.samsung.android.common.util.Logger;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

public class AppDetailActivity extends AppCompatActivity implements AnomalyView,
        CompoundButton.OnCheckedChangeListener, StatisticsFragment.ChartListener {
    public AppDetailBaseBinding binding;
    public AnomalyPresenter presenter;
    public StatisticsFragment statisticFragment;
    public AppAnomalyHistoryFragment anomalyHistoryFragment;
    public String packageName;
    /**
     * Set only in onCreate from the intent extra. setupViews, onResume and every PackageUtils call
     * here dereference it, so it must be non-null before any of them run.
     */
    public ApplicationInfo appInfo;

    /**
     * Packs the ApplicationInfo under the same key that onCreate reads back.
     */
    public static void start(Context context, ApplicationInfo appInfo) {
        Intent starter = new Intent(context, AppDetailActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of this screen forward and drops
        // activities above it, instead of stacking a second copy.
        starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_application_info", appInfo);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_detail);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appInfo = bundle.getParcelable("key_application_info");
            // This branch covers a bundle that lacks this key. A missing bundle is handled by the
            // else branch below.
            if (appInfo == null) {
                Logger.error("StatsD", "Data is invalid => Finish activity");
                finish();
                return;
            }
            packageName = appInfo.packageName;
            presenter = new AnomalyPresenterImpl(this, this, packageName);
            // setupViews must run before loadData because the presenter's callbacks use
            // statisticFragment and anomalyHistoryFragment, which are created there; results
            // delivered earlier would reach null fields.
            setupViews();
            presenter.loadData();
        } else {
            Logger.error("StatsD", "Extras is null => Finish activity");
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is already attached, so these setChecked calls re-enter onCheckedChanged
        // whenever the state changes. The isAppBlocked guard there stops sleepApp from running
        // twice.
        if (PackageUtils.isAppBlocked(this, appInfo)) {
            binding.menuBinding.sleepSection.sleepSwitch.setChecked(true);
        } else {
            binding.menuBinding.sleepSection.sleepSwitch.setChecked(false);
        }

        // An app that cannot be restricted gets a greyed, disabled sleep switch. The description
        // explains why, with one message for allow-listed apps and a generic one otherwise.
        if (!PackageUtils.isAppRestricted(this, appInfo)) {
            binding.menuBinding.sleepSection.sleepSwitch.setEnabled(false);
            binding.menuBinding.sleepSection.sleepTitle.setAlpha(0.4f);
            binding.menuBinding.sleepSection.sleepDescription.setAlpha(0.4f);

            if (BatteryWhitelist.getInstance().isBatteryWhitelisted(this, appInfo.packageName)) {
                // The format placeholder is filled with this application's own name, not the
                // inspected app's.
                binding.menuBinding.sleepSection.sleepDescription.setText(String.format(getString(R.string.chn_allowlist_fas_app_msg), getString(R.string.app_name)));
            } else {
                binding.menuBinding.sleepSection.sleepDescription.setText(R.string.can_not_fas_app_msg);
            }
        }

        // Re-evaluated on every resume, so a button disabled after a force stop becomes usable
        // again once the app is no longer reported as protected.
        if (PackageUtils.isProtectedApp(this, appInfo)) {
            disableForceStop();
        } else {
            enableForceStop();
        }
    }

    /**
     * The 0.4 alpha visually pairs the disabled state, matching the sleep section's greyed text.
     */
    public final void disableForceStop() {
        binding.button.setEnabled(false);
        binding.button.setAlpha(0.4f);
    }

    public final void enableForceStop() {
        binding.button.setEnabled(true);
        binding.button.setAlpha(1f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupViews behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // One listener serves both switches; the view id decides which action runs.
        if (button.getId() == R.id.sw_sleep_app) {
            if (checked) {
                // Sleeping only proceeds for a restricted app that is not already blocked, so
                // repeated checked events do nothing.
                if (PackageUtils.isAppRestricted(this, appInfo) && !PackageUtils.isAppBlocked(this, appInfo)) {
                    PackageUtils.sleepApp(this, appInfo);
                }
            } else {
                // Unchecking always wakes the app, without checking its current state first.
                PackageUtils.wakeApp(this, appInfo);
            }
        } else if (button.getId() == R.id.sw_ignore_app) {
            // Checked maps to presenter.enableApp and unchecked to disableApp.
            if (checked) {
                presenter.enableApp(packageName);
            } else {
                presenter.disableApp(packageName);
            }
        }
    }

    public final void setupViews() {
        PackageManager pm = getApplicationContext().getPackageManager();
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(R.string.app_details);
        }
        binding.collapsingToolbar.setTitle(getString(R.string.app_details));
        // Label and icon are loaded through the application context's PackageManager.
        binding.menuBinding.appName.setText(appInfo.loadLabel(pm).toString());
        binding.menuBinding.appIcon.setImageDrawable(appInfo.loadIcon(pm));


        // New fragments are created on each onCreate. replace swaps out whatever already occupies
        // the two containers, including fragments restored after recreation.
        statisticFragment = new StatisticsFragment();
        statisticFragment.setListener(this);
        anomalyHistoryFragment = new AppAnomalyHistoryFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_statistic, statisticFragment);
        transaction.replace(R.id.fragment_anomaly_history, anomalyHistoryFragment);
        // commit schedules the transaction rather than running it at once.
        transaction.commit();

        binding.menuBinding.sleepSection.sleepSwitch.setOnCheckedChangeListener(this);
        binding.menuBinding.sleepSection.ignoreSummary.setText(String.format(getString(R.string.ignore_app_summary), getString(R.string.app_name)));
        binding.menuBinding.sleepSection.ignoreSwitch.setOnCheckedChangeListener(this);

    }

    public void uninstall(View view) {

    }

    public void disable(View view) {

    }

    /**
     * Opens the system settings page for this package. If no activity handles the intent, the
     * exception is swallowed and the screen stays as it is.
     */
    public void info(View view) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // NEW_TASK with CLEAR_TASK opens settings in a fresh task, separate from this screen's
            // back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setData(Uri.parse("package:" + packageName));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Asks for confirmation first. Only the positive button stops the app, then greys out the
     * button until the next onResume re-checks protection.
     */
    public void forceStop(View view) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.force_stop_warning)
                .setPositiveButton("Force stop", (dialogInterface, i) -> {
                    PackageUtils.forceStopApp(this, appInfo);
                    disableForceStop();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The container is shown only once data arrives. showEmpty hides it again.
     */
    @Override
    public void showAnomalies(ArrayList<Anomaly> anomalies) {
        anomalyHistoryFragment.updateAnomalies(anomalies);
        binding.menuBinding.anomalyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTypeCounts(SparseIntArray typeStats) {
        // The pie chart gets this activity as its context. The container becomes visible only
        // after counts arrive.
        statisticFragment.showPieChart(this, typeStats);
        binding.menuBinding.statisticContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAppEnabled(boolean ignore) {
        // The ignore listener is attached in setupViews, so this call also reaches
        // onCheckedChanged. When the state changes, that in turn calls presenter.enableApp or
        // disableApp.
        binding.menuBinding.sleepSection.ignoreSwitch.setChecked(ignore);
    }

    @Override
    public void showEmpty() {
        // Both sections are hidden together when the presenter has nothing to show.
        binding.menuBinding.statisticContainer.setVisibility(View.GONE);
        binding.menuBinding.anomalyContainer.setVisibility(View.GONE);
    }

    @Override
    public void onTypeSelected(int type) {
        Logger.debug("StatsD", "Select type: " + type);
        // The selected chart type is passed unchanged to the presenter, which narrows the history
        // list. onNothingSelected restores the full list.
        presenter.filterByType(type);
    }

    @Override
    public void onNothingSelected() {
        Logger.debug("StatsD", "onUnselected");
        presenter.showAllAnomalies();
    }

}
