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

import com.samsung.android.common.util.AppUtils;
import com.samsung.android.common.util.Logger;
import com.samsung.android.common.util.SleepAppManager;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;
import com.samsung.android.statsd.config.FeatureFlags;
import com.samsung.android.statsd.databinding.ActivityAppDetailBinding;

import java.util.ArrayList;

/**
 * Detail screen for one app, which is passed in as an ApplicationInfo extra. It hosts the
 * statistic and history fragments and the sleep and ignore switches.
 */
public class AppDetailActivity extends AppCompatActivity implements AppDetailView,
        CompoundButton.OnCheckedChangeListener, StatisticFragment.OnTypeSelectedListener {
    public ActivityAppDetailBinding binding;
    public AppDetailPresenter presenter;
    public StatisticFragment statisticFragment;
    public AnomalyHistoryFragment anomalyHistoryFragment;
    public String packageName;
    public ApplicationInfo appInfo;

    /**
     * With SINGLE_TOP plus CLEAR_TOP, an existing instance of this screen has the activities above
     * it cleared. It then receives the intent instead of being stacked again. The extra key must
     * match the one read in onCreate.
     */
    public static void start(Context context, ApplicationInfo appInfo) {
        Intent starter = new Intent(context, AppDetailActivity.class);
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

        // If the extras or appInfo are missing, the activity finishes before the presenter exists.
        // Because finish() is called inside onCreate, onResume is skipped, so later code can rely
        // on a non-null appInfo.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appInfo = bundle.getParcelable("key_application_info");
            if (appInfo == null) {
                Logger.error("StatsD", "Data is invalid => Finish activity");
                finish();
                return;
            }
            packageName = appInfo.packageName;
            presenter = new AppDetailPresenterImpl(this, packageName);
            setupViews();
            // start() comes after setupViews because the load callbacks use the fragments created
            // there.
            presenter.start();
        } else {
            Logger.error("StatsD", "Extras is null => Finish activity");
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is already attached, so these setChecked calls re-enter onCheckedChanged
        // whenever the state changes. The isSleeping guard there stops putToSleep from running
        // twice.
        SleepAppManager automaticManager = SleepAppManager.getInstance(getApplicationContext());
        if (automaticManager.isSleeping(appInfo)) {
            binding.content.appSettings.swSleepApp.setChecked(true);
        } else {
            binding.content.appSettings.swSleepApp.setChecked(false);
        }

        // A disabled switch is dimmed to 0.4 alpha. The summary explains why: the allowlist
        // message names this app, and any other case gets a generic message.
        if (!automaticManager.canSleep(appInfo)) {
            binding.content.appSettings.swSleepApp.setEnabled(false);
            binding.content.appSettings.sleepAppTitle.setAlpha(0.4f);
            binding.content.appSettings.sleepAppSummary.setAlpha(0.4f);

            if (automaticManager.isInAllowlist(appInfo.packageName)) {
                binding.content.appSettings.sleepAppSummary.setText(String.format(getString(R.string.chn_allowlist_fas_app_msg), getString(R.string.app_name)));
            } else {
                binding.content.appSettings.sleepAppSummary.setText(R.string.can_not_fas_app_msg);
            }
        }

        // The button reflects whether the app is stopped now. This is re-checked on every resume.
        if (AppUtils.isStopped(this, appInfo)) {
            disableForceStop();
        } else {
            enableForceStop();
        }
    }

    public final void disableForceStop() {
        binding.forceStopButton.setEnabled(false);
        binding.forceStopButton.setAlpha(0.4f);
    }

    public final void enableForceStop() {
        binding.forceStopButton.setEnabled(true);
        binding.forceStopButton.setAlpha(1f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * One listener serves both switches and dispatches by view id. Checking puts the app to sleep
     * only if that is allowed and it is not already asleep. Unchecking always removes it.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        SleepAppManager automaticManager = SleepAppManager.getInstance(getApplicationContext());
        if (button.getId() == R.id.sw_sleep_app) {
            if (checked) {
                if (automaticManager.canSleep(appInfo) && !automaticManager.isSleeping(appInfo)) {
                    automaticManager.putToSleep(appInfo);
                }
            } else {
                automaticManager.removeFromSleep(appInfo);
            }
        } else if (button.getId() == R.id.sw_ignore_app) {
            if (checked) {
                presenter.ignoreApp(packageName);
            } else {
                presenter.unignoreApp(packageName);
            }
        }
    }

    /**
     * This needs a non-null appInfo, which onCreate guarantees before calling it.
     */
    public final void setupViews() {
        PackageManager pm = getApplicationContext().getPackageManager();
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.t(true);
            actionBar.s(true);
            actionBar.v(R.string.app_details);
        }
        binding.collapsingToolbar.setTitle(getString(R.string.app_details));
        binding.content.appName.setText(appInfo.loadLabel(pm).toString());
        binding.content.appIcon.setImageDrawable(appInfo.loadIcon(pm));

        if (FeatureFlags.enabled) {
            binding.content.optionalSection.setVisibility(View.GONE);
        }

        statisticFragment = new StatisticFragment();
        statisticFragment.setListener(this);
        anomalyHistoryFragment = new AnomalyHistoryFragment();

        FragmentTransaction transaction = getSupportFragmentManager().i();
        transaction.m(R.id.fragment_statistic, statisticFragment);
        transaction.m(R.id.fragment_anomaly_history, anomalyHistoryFragment);
        transaction.g();

        binding.content.appSettings.swSleepApp.setOnCheckedChangeListener(this);
        binding.content.appSettings.ignoreAppSummary.setText(String.format(getString(R.string.ignore_app_summary), getString(R.string.app_name)));
        binding.content.appSettings.swIgnoreApp.setOnCheckedChangeListener(this);

        if (FeatureFlags.enabled) {
            binding.content.appSettings.optionalOption.setVisibility(View.GONE);
            binding.content.appSettings.optionalDivider.setVisibility(View.GONE);
        }
    }

    public void uninstall(View view) {

    }

    public void disable(View view) {

    }

    /**
     * Opens the system app-details screen, using the "package:<name>" URI form that this settings
     * action expects. Nothing happens if no activity handles the intent.
     */
    public void info(View view) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
     * Force stop runs only after confirmation. The button is then disabled without re-checking,
     * and onResume re-evaluates it later.
     */
    public void forceStop(View view) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.force_stop_warning)
                .setPositiveButton("Force stop", (dialogInterface, i) -> {
                    AppUtils.forceStop(this, appInfo);
                    disableForceStop();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The container is shown only once data arrives. onNoData hides it again.
     */
    @Override
    public void onAnomaliesLoaded(ArrayList<Anomaly> anomalies) {
        anomalyHistoryFragment.showAnomalies(anomalies);
        binding.content.anomalyHistoryContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatsLoaded(SparseIntArray typeStats) {
        statisticFragment.showStatistic(this, typeStats);
        binding.content.statisticContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateIgnoreSwitch(boolean ignore) {
        // The ignore listener is attached in setupViews, so this call also reaches
        // onCheckedChanged. When the state changes, that in turn calls presenter.ignoreApp or
        // unignoreApp.
        binding.content.appSettings.swIgnoreApp.setChecked(ignore);
    }

    @Override
    public void onNoData() {
        binding.content.statisticContainer.setVisibility(View.GONE);
        binding.content.anomalyHistoryContainer.setVisibility(View.GONE);
    }

    @Override
    public void onTypeSelected(int type) {
        Logger.debug("StatsD", "Select type: " + type);
        presenter.selectType(type);
    }

    @Override
    public void onUnselected() {
        Logger.debug("StatsD", "onUnselected");
        presenter.unselectType();
    }

}
