/*
 * Shows one app's details from the ApplicationInfo it was started with: name and icon, a pie chart
 * of anomaly types, the anomaly history, a sleep switch, an ignore switch and a force-stop button.
 * start() packs the info under "key_application_info", and onCreate reads it back under the same
 * key, finishing at once if it is missing. onCreate then builds the presenter, sets up views and
 * fragments, and only then asks the presenter to load data. The presenter answers through the
 * AnomalyView methods, while chart selections from StatisticsFragment go back to the presenter as
 * filters. onResume recomputes the sleep switch and force-stop button each time the screen
 * returns.
 */
package com.samsung.android.statsd.app.presentation.appdetail;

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
import app.util2.DebugLog;
import app.util2.PackageUtils;
import app.ui.binding.AppDetailBaseBinding;
import app.stats.ui.anomaly.AnomalyPresenter;
import app.stats.ui.anomaly.AnomalyPresenterImpl;
import app.stats.ui.anomaly.AnomalyView;
import app.stats.ui.anomaly.AppAnomalyHistoryFragment;
import app.stats.ui.anomaly.StatisticsFragment;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

public class AppDetailActivity extends AppCompatActivity
        implements AnomalyView, CompoundButton.OnCheckedChangeListener, StatisticsFragment.ChartListener {

    public AppDetailBaseBinding binding;

    /**
     * Read from the launch extras in onCreate; setupViews and every PackageUtils call here depend
     * on it.
     */
    public ApplicationInfo applicationInfo;
    public String packageName;

    public StatisticsFragment statisticFragment;
    public AppAnomalyHistoryFragment anomalyFragment;

    /**
     * Built in onCreate with this activity as both its context and its view, once the package name
     * is known.
     */
    public AnomalyPresenter presenter;

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing instance of this screen forward instead of
     * stacking another one; the key used here must match the one onCreate reads.
     */
    public static void start(Context context, ApplicationInfo info) {
        Intent intent = new Intent(context, AppDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle bundle = new Bundle();
        bundle.putParcelable("key_application_info", info);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Clearing the chart selection drops the type filter by asking the presenter for the full list
     * again.
     */
    @Override
    public void onNothingSelected() {
        DebugLog.info("StatsD", "onUnselected");

        presenter.showAllAnomalies();
    }

    /**
     * Hands the list to the history fragment and reveals its container, which showEmpty hides.
     */
    @Override
    public void showAnomalies(final ArrayList<Anomaly> anomalies) {
        anomalyFragment.updateAnomalies(anomalies);

        binding.menuBinding.anomalyContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The code comes from the tapped chart slice and is passed to the presenter unchanged as the
     * type to filter on.
     */
    @Override
    public void onTypeSelected(int code) {
        DebugLog.info("StatsD", "Select type: " + code);

        presenter.filterByType(code);
    }

    /**
     * Click handler from the layout; nothing is stopped until the user confirms. Afterwards the
     * button stays greyed until onResume finds the app is not protected and enables it again.
     */
    public void forceStop(View view) {
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage(R.string.force_stop_warning)
                .setPositiveButton("Force stop", (dialog, which) -> {
                    PackageUtils.forceStopApp(this, applicationInfo);
                    disableForceStopButton();
                })
                .setNegativeButton("Cancel", null).show();
    }

    /**
     * typeCounts pairs type codes with counts for the chart; the statistics container is hidden
     * until the first call.
     */
    @Override
    public void showTypeCounts(SparseIntArray typeCounts) {
        statisticFragment.showPieChart(this, typeCounts);

        binding.menuBinding.statisticContainer.setVisibility(View.VISIBLE);
    }

    /**
     * If the value differs from the switch's current state, setChecked fires onCheckedChanged,
     * which passes the same value back to the presenter through enableApp or disableApp.
     */
    @Override
    public void setAppEnabled(boolean isEnabled) {
        binding.menuBinding.sleepSection.ignoreSwitch.setChecked(isEnabled);
    }

    /**
     * The "package:" URI selects this app on the system details page; NEW_TASK with CLEAR_TASK
     * starts that page in a fresh task. A device without the page just does nothing.
     */
    public void info(View view) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setData(Uri.parse("package:" + packageName));
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public void disable(View view) {
    }

    public void uninstall(View view) {
    }

    /**
     * One listener serves both switches, told apart by view id.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.sw_sleep_app) {
            if (isChecked) {
                // Sleep is applied only to an app that is restricted and not already blocked;
                // switching on in any other case changes nothing, and the next onResume sets the
                // switch from the real blocked state.
                if (PackageUtils.isAppRestricted(this, applicationInfo) &&
                        !PackageUtils.isAppBlocked(this, applicationInfo)) {
                    PackageUtils.sleepApp(this, applicationInfo);
                }
            } else {
                // Switching off wakes the app without checking whether it was asleep.
                PackageUtils.wakeApp(this, applicationInfo);
            }
        } else if (buttonView.getId() == R.id.sw_ignore_app) {
            // Click Ignore App button

            // isChecked == true means app is enabled
            if (isChecked) {
                presenter.enableApp(packageName);
            } else {
                presenter.disableApp(packageName);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_detail);

        // A missing extras bundle and a missing info entry both finish the screen before the
        // presenter or any view is set up, though the layout has already been inflated.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            applicationInfo = bundle.getParcelable("key_application_info");

            if (applicationInfo == null) {
                DebugLog.error("StatsD", "Data is invalid => Finish activity");
                finish();
                return;
            }

            packageName = applicationInfo.packageName;

            // setupViews runs before loadData so the fragment fields are assigned before the
            // presenter can call showAnomalies or showTypeCounts.
            presenter = new AnomalyPresenterImpl(this, this, packageName);

            setupViews();

            presenter.loadData();
        } else {
            DebugLog.error("StatsD", "Extras is null => Finish activity");
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // For a restricted app the switch mirrors the blocked state. Because the listener is
        // attached, a change here fires onCheckedChanged: true finds the app blocked and does
        // nothing more, false calls wakeApp.
        if (PackageUtils.isAppRestricted(this, applicationInfo)) {
            if (PackageUtils.isAppBlocked(this, applicationInfo)) {
                binding.menuBinding.sleepSection.sleepSwitch.setChecked(true);
            } else {
                binding.menuBinding.sleepSection.sleepSwitch.setChecked(false);
            }
        } else {
            // An unrestricted app can't be put to sleep, so the switch is disabled and the title
            // and text are dimmed to 40% alpha; the text explains why.
            binding.menuBinding.sleepSection.sleepSwitch.setEnabled(false);
            // An app kept awake by the battery white list says so.
            if (BatteryWhitelist.getInstance().isBatteryWhitelisted(this, packageName)) {
                binding.menuBinding.sleepSection.sleepDescription.setText(
                        String.format(getString(R.string.chn_allowlist_fas_app_msg), getString(R.string.app_name)));
            } else {
                binding.menuBinding.sleepSection.sleepDescription.setText(R.string.can_not_fas_app_msg);
            }
            binding.menuBinding.sleepSection.sleepTitle.setAlpha(0.4f);
            binding.menuBinding.sleepSection.sleepDescription.setAlpha(0.4f);
        }

        // Protected apps never get an active force-stop button; every other app has it re-enabled
        // on each resume.
        if (PackageUtils.isProtectedApp(this, applicationInfo)) {
            disableForceStopButton();
        } else {
            enableForceStopButton();
        }
    }

    @Override
    public void showEmpty() {
        binding.menuBinding.statisticContainer.setVisibility(View.GONE);
        binding.menuBinding.anomalyContainer.setVisibility(View.GONE);
    }

    /**
     * The toolbar's up arrow acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 0.4 alpha matches the dimming of the unavailable sleep section; enableForceStopButton
     * restores both enabled state and full opacity.
     */
    public final void disableForceStopButton() {
        binding.button.setEnabled(false);
        binding.button.setAlpha(0.4f);
    }

    public final void enableForceStopButton() {
        binding.button.setEnabled(true);
        binding.button.setAlpha(1f);
    }

    /**
     * Uses the application's PackageManager to load the label and icon, and adds both fragments in
     * one transaction, replacing whatever already sits in their containers.
     */
    public final void setupViews() {
        PackageManager packageManager = getApplicationContext().getPackageManager();

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(R.string.app_details);
        }

        binding.collapsingToolbar.setTitle(getString(R.string.app_details));

        binding.menuBinding.appName.setText(applicationInfo.loadLabel(packageManager).toString());
        binding.menuBinding.appIcon.setImageDrawable(applicationInfo.loadIcon(packageManager));

        statisticFragment = new StatisticsFragment();
        statisticFragment.setListener(this);
        anomalyFragment = new AppAnomalyHistoryFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_statistic, statisticFragment);
        transaction.replace(R.id.fragment_anomaly_history, anomalyFragment);
        transaction.commit();

        // After this point any setChecked call, including those in onResume and setAppEnabled,
        // reaches onCheckedChanged.
        binding.menuBinding.sleepSection.sleepSwitch.setOnCheckedChangeListener(this);
        // The summary is a format string filled with this program's own app name.
        binding.menuBinding.sleepSection.ignoreSummary.setText(
                String.format(getString(R.string.ignore_app_summary), getString(R.string.app_name)));
        binding.menuBinding.sleepSection.ignoreSwitch.setOnCheckedChangeListener(this);
    }
}
