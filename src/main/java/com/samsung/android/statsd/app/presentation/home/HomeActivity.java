/*
 * Home screen that grades battery health from an anomaly count and shows current and past
 * anomalies. onCreate registers for bus events, adds the fragments, starts a looping progress
 * animation, creates the presenter, shows a tip on first launch and schedules a weekly cleanup
 * job. Each one-second sweep increments mGradingIndex. The third asks the presenter for data
 * unless a scan event already did, and once setAnomalyCount has set mGradeReceivedFlag the loop
 * ends on an even index of at least 4 and runs the shield animation. That animation maps the count
 * to a grade, then asks the presenter for anomalies on a background thread; showCurrentAnomalies
 * and showHistory post their results to the UI thread. The scanned flag, set by the bus event and
 * cleared in onPause, decides whether onResume restarts the whole sequence.
 */
package com.samsung.android.statsd.app.presentation.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util2.DebugLog;
import app.logging.holder.LoggerHolder;
import app.ui.binding.BottomBarBaseBinding;
import app.stats.CodeLabelPair;
import app.stats.FlagHolder;
import app.anomaly.ui.AutoRestrictionContract;
import app.anomaly.ui.AutoRestrictionPresenter;
import app.anomaly.ui.AutoRestrictionView;
import app.anomaly.ui.apps.AppAnomalyFragment;
import anomaly.report.AnomalyHistoryFragment;
import app.device.stats.core.util.PreferenceUtil;
import app.ui.anim.PiecewiseInterpolator;
import app.ui.anim.SineInterpolator;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.app.presentation.aboutpage.AboutActivity;
import com.samsung.android.statsd.app.presentation.manageapps.ManageAppsActivity;
import com.samsung.android.statsd.app.presentation.putappstosleep.PutAppsToSleepActivity;
import com.samsung.android.statsd.app.presentation.settings.AutoRestrictionActivity;
import com.samsung.android.statsd.provider.AutoDeleteOldDataJob;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeActivity extends AppCompatActivity implements AutoRestrictionView, AppAnomalyFragment.Callback {

    public BottomBarBaseBinding binding;

    /**
     * Count last passed to setAnomalyCount; 0 or 1 grades excellent, 2 or 3 good, 4 and above
     * poor.
     */
    public int     mGradeIndex = 0;
    /**
     * Set by the FlagHolder event and cleared in onPause; true on resume restarts grading, and it
     * stops the third sweep from loading data again.
     */
    public boolean scanned;
    /**
     * The grading loop cannot finish until a count has arrived and set this.
     */
    public boolean mGradeReceivedFlag = false;
    /**
     * True from resetGrading until the shield animation ends; isListShown returns it.
     */
    public boolean mGrading;
    /**
     * Counts finished sweeps: its parity picks the sweep colours, 3 triggers the load and an even
     * value of at least 4 may end the loop.
     */
    public int     mGradingIndex      = 0;

    public AutoRestrictionContract presenter;

    public AppAnomalyFragment   anomalyAppsFragment;
    public AnomalyHistoryFragment anomalyHistoryFragment;

    /**
     * Final step of grading: the shield grows from 96 to 200 over one second, scale 1.0 to about
     * 2.08, while the grade text and a grade value of 0, 1 or 2 are set and logged.
     */
    public final void animateGradeShield() {
        binding.bottomBinding.gradeSection.shieldImage.clearAnimation();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(96.0f, 200f);
        valueAnimator.setDuration(1000L);
        valueAnimator.setInterpolator(new SineInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            // The value is cut to an int before dividing, so scale moves in steps of 1/96; 150.7
            // becomes 150, scale about 1.56.
            int actualSize = ((Float) animation.getAnimatedValue()).intValue();
            binding.bottomBinding.gradeSection.shieldImage.setScaleX((float) actualSize / 96.0f);
            binding.bottomBinding.gradeSection.shieldImage.setScaleY((float) actualSize / 96.0f);
        });
        // resetGrading left a grey colour filter, so filter and tint are both cleared for the
        // coloured drawable to show.
        binding.bottomBinding.gradeSection.shieldImage.clearColorFilter();
        binding.bottomBinding.gradeSection.shieldImage.setImageTintList(null);
        // Example: count 1 gives excellent and logs 0, count 3 good and 1, count 5 poor and 2.
        if (mGradeIndex <= 1) {
            binding.bottomBinding.gradeSection.shieldImage.setImageDrawable(
                    getApplicationContext().getDrawable(R.drawable.shield_excellent));
            binding.bottomBinding.gradeSection.gradeTitle.setText(R.string.excellent);
            binding.bottomBinding.gradeSection.gradeMessage.setText(R.string.excellent_message);
            LoggerHolder.getLogger().logValueEvent(R.string.status_Grade, 0, null);
        } else if (mGradeIndex <= 3) {
            binding.bottomBinding.gradeSection.shieldImage.setImageDrawable(
                    getApplicationContext().getDrawable(R.drawable.shield_good));
            binding.bottomBinding.gradeSection.gradeTitle.setText(R.string.good);
            binding.bottomBinding.gradeSection.gradeMessage.setText(R.string.good_message);
            LoggerHolder.getLogger().logValueEvent(R.string.status_Grade, 1, null);
        } else {
            binding.bottomBinding.gradeSection.shieldImage.setImageDrawable(
                    getApplicationContext().getDrawable(R.drawable.shield_poor));
            binding.bottomBinding.gradeSection.gradeTitle.setText(R.string.poor);
            binding.bottomBinding.gradeSection.gradeMessage.setText(R.string.poor_message);
            LoggerHolder.getLogger().logValueEvent(R.string.status_Grade, 2, null);
        }

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Only once the growth ends do title and message replace the hint.
                binding.bottomBinding.gradeSection.gradeTitle.setVisibility(View.VISIBLE);
                binding.bottomBinding.gradeSection.gradeMessage.setVisibility(View.VISIBLE);
                binding.bottomBinding.gradeSection.gradingHint.setVisibility(View.GONE);

                // The presenter call runs on a plain thread; showCurrentAnomalies and showHistory
                // wrap their view work in runOnUiThread, so they work from such a thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        mGrading = false;
                        presenter.showAnomalies();
                    }
                }.start();
            }
        });
        valueAnimator.start();
    }

    /**
     * Runs one 0 to 100 sweep over a second; at its end it either starts the next sweep by calling
     * itself or hands over to animateGradeShield. Wrapped in runOnUiThread so it may be started
     * from any thread.
     */
    public final void startGradingAnimation() {
        runOnUiThread(() -> {
            DebugLog.info("StatsD", "mGradingIndex = " + mGradingIndex);

            // Even passes fill grey over a clear track and odd passes fill clear over grey, so one
            // sweep draws the ring and the next erases it.
            if (mGradingIndex % 2 == 0) {
                binding.bottomBinding.gradeSection.gradingProgress.setFinishedStrokeColor(getColor(R.color.color_grading_gray));
                binding.bottomBinding.gradeSection.gradingProgress.setUnfinishedStrokeColor(
                        getColor(android.R.color.transparent));
            } else {
                binding.bottomBinding.gradeSection.gradingProgress.setFinishedStrokeColor(
                        getColor(android.R.color.transparent));
                binding.bottomBinding.gradeSection.gradingProgress.setUnfinishedStrokeColor(getColor(R.color.color_grading_gray));
            }

            binding.bottomBinding.gradeSection.gradingProgress.setAdProgress(0);

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 100.0f);
            valueAnimator.setDuration(1000L);
            valueAnimator.setInterpolator(new PiecewiseInterpolator());
            valueAnimator.addUpdateListener(animation -> {
                int actualProgress = ((Float) animation.getAnimatedValue()).intValue();
                binding.bottomBinding.gradeSection.gradingProgress.setAdProgress(actualProgress);

                // The pass counter, the data load and the stop check run only on a frame that
                // reports exactly 100.
                // A destroyed screen ends the loop.
                if (actualProgress == 100 && !isDestroyed()) {
                    mGradingIndex++;

                    // Third finished sweep, about three seconds in: load data now unless a scan
                    // event has done so.
                    if (mGradingIndex == 3 && !scanned) {
                        presenter.loadData();
                    }

                    // Trace: with the count already received, the loop ends when the index reaches
                    // 4; a count arriving during the fifth sweep ends it at 6. Without a count,
                    // sweeps go on until the activity is destroyed.
                    if (mGradeReceivedFlag && mGradingIndex >= 4 && mGradingIndex % 2 == 0) {
                        binding.bottomBinding.gradeSection.gradingProgress.setVisibility(View.INVISIBLE);

                        // Reset so a later restart counts from zero again.
                        mGradingIndex = 0;

                        animateGradeShield();
                    } else {
                        startGradingAnimation();
                    }
                }
            });
            valueAnimator.start();
        });
    }

    /**
     * Returns the grade section to its waiting state: count, sweep index and received flag are
     * cleared, mGrading is set, progress and hint shown, grade text hidden, and the shield greyed
     * at scale 1 with a fade animation that animateGradeShield clears.
     */
    public final void resetGrading() {
        mGradeIndex = 0;
        mGradingIndex = 0;
        mGradeReceivedFlag = false;

        mGrading = true;
        binding.bottomBinding.gradeSection.gradingProgress.setVisibility(View.VISIBLE);
        binding.bottomBinding.gradeSection.gradingHint.setVisibility(View.VISIBLE);
        binding.bottomBinding.gradeSection.gradeTitle.setVisibility(View.GONE);
        binding.bottomBinding.gradeSection.gradeMessage.setVisibility(View.GONE);

        binding.bottomBinding.gradeSection.shieldImage.setColorFilter(getColor(R.color.color_grading_gray));
        binding.bottomBinding.gradeSection.shieldImage.setScaleX(1f);
        binding.bottomBinding.gradeSection.shieldImage.setScaleY(1f);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fadein_fadeout_animation);
        binding.bottomBinding.gradeSection.shieldImage.startAnimation(anim);
    }

    /**
     * Both cards start hidden and are shown by the callbacks only when there is data; resetGrading
     * runs last so the grade section is waiting before onCreate starts the first sweep.
     */
    public final void setupFragments() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(R.string.app_name);
        }

        binding.collapsingToolbar.setTitle(getString(R.string.app_name));

        anomalyAppsFragment = new AppAnomalyFragment();
        anomalyAppsFragment.setCallback(this);
        anomalyHistoryFragment = new AnomalyHistoryFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_anomaly_apps, anomalyAppsFragment);
        transaction.replace(R.id.fragment_anomaly_history, anomalyHistoryFragment);
        transaction.commit();

        binding.bottomBinding.anomalyAppsContainer.setVisibility(View.GONE);
        binding.bottomBinding.anomalyHistoryContainer.setVisibility(View.GONE);

        resetGrading();
    }

    /**
     * Logs the size on the calling thread, then switches to the UI thread; an empty list hides the
     * history card.
     */
    @Override
    public void showHistory(ArrayList<Anomaly> anomalies) {
        DebugLog.info("StatsD", "anomalies: " + anomalies.size());
        runOnUiThread(() -> {
            if (anomalies.size() > 0) {
                anomalyHistoryFragment.showAnomalyHistory(anomalies);
                binding.bottomBinding.anomalyHistoryContainer.setVisibility(View.VISIBLE);
            } else {
                binding.bottomBinding.anomalyHistoryContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onNoAnomalies() {
        runOnUiThread(() -> binding.bottomBinding.anomalyAppsContainer.setVisibility(View.GONE));
    }

    /**
     * True while grading is still in progress, from resetGrading until the shield animation's
     * thread clears it.
     */
    @Override
    public boolean isListShown() {
        return mGrading;
    }

    /**
     * The tip's code is used as a string resource id for the message. A non-null label is treated
     * as a class name that a tap launches as an activity.
     */
    @Override
    public void showTipDialog(CodeLabelPair tip) {
        binding.bottomBinding.tipView.setMessage(getString(tip.getCode()));
        if (tip.getLabel() != null) {
            binding.bottomBinding.tipView.setOnClickListener(view -> {
                try {
                    DebugLog.debug("StatsD", "tip onClick: " + tip.getLabel());
                    // The class is resolved at tap time; an unknown name or an unlaunchable class
                    // is only logged, and the tip stays visible.
                    Class<?> className = Class.forName(tip.getLabel());
                    Intent   intent    = new Intent(HomeActivity.this, className);
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    // After a launch the presenter is stopped and the tip hidden, the same as when
                    // the user clears it.
                    presenter.stop();

                    binding.bottomBinding.tipView.setVisibility(View.GONE);
                } catch (ClassNotFoundException | ActivityNotFoundException e) {
                    e.printStackTrace();
                    DebugLog.error("StatsD", "tip onClick: " + e.toString());
                }
            });
        }
        binding.bottomBinding.tipView.setOnClearListener(() -> {
            presenter.stop();
            binding.bottomBinding.tipView.setVisibility(View.GONE);
        });
        binding.bottomBinding.tipView.setVisibility(View.VISIBLE);
    }

    /**
     * Records the count for the grade and sets the flag the loop waits for; the loop itself ends
     * only at its next qualifying sweep. A count of 0 hides the apps card straight away.
     */
    @Override
    public void setAnomalyCount(int count) {
        mGradeReceivedFlag = true;
        mGradeIndex = count;
        if (count == 0) {
            binding.bottomBinding.anomalyAppsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DebugLog.warn("HomeActivity-", "onCreate()");

        // The check keeps the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            DebugLog.warn("HomeActivity-", "register event bus");
            EventBus.getDefault().register(this);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setSupportActionBar(binding.toolbar);

        setupFragments();

        // The sweep uses presenter only in later animation frames, which come after onCreate
        // returns, so the presenter built below is ready in time.
        startGradingAnimation();

        // A missing preference reads as true, so the tip shows on first launch only; the flag is
        // then stored as false.
        final boolean firstOpenTime = PreferenceUtil
                .getBoolean(this, "pref_key_first_opened_time", true);

        presenter = new AutoRestrictionPresenter(this, this);

        if (firstOpenTime) {
            presenter.showTip();

            PreferenceUtil.putBoolean(this, "pref_key_first_opened_time", false);
        }

        JobScheduler jobScheduler = (JobScheduler) getApplicationContext()
                .getSystemService(Context.JOB_SCHEDULER_SERVICE);

        if (jobScheduler != null) {
            // Job id 1 is looked up first so the job is scheduled once; 604800000 ms is 7 × 24 ×
            // 3600 × 1000, and setPersisted keeps it across reboots.
            JobInfo jobInfo = jobScheduler.getPendingJob(1);

            if (jobInfo == null) {
                ComponentName componentName = new ComponentName(this, AutoDeleteOldDataJob.class);

                // Runs once a week while charging and idle
                JobInfo newJobInfo = new JobInfo.Builder(1, componentName)
                        .setRequiresCharging(true)
                        .setRequiresDeviceIdle(true)
                        .setPeriodic(604800000L)
                        .setPersisted(true)
                        .build();

                jobScheduler.schedule(newJobInfo);

                DebugLog.info("StatsD", "AutoDeleteOldDataJob create");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * Under EventBus's default mode this runs on the posting thread. It stays registered while
     * paused, so a scan during a pause makes the next onResume restart grading.
     */
    @Subscribe
    public void onDCScanned(FlagHolder holder) {
        DebugLog.debug("StatsD", "DC scanned@");

        scanned = true;

        presenter.loadData();
    }

    /**
     * Releases the progress view and drops the bus registration made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.bottomBinding.gradeSection.gradingProgress.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Manage apps and white list apps open the same screen, told apart by the type_manage_app_list
     * extra, 1 or 2.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_about:
                Intent intent = new Intent(this, AboutActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;

            case R.id.action_auto_restriction:
                Intent autoIntent = new Intent(this, AutoRestrictionActivity.class);
                autoIntent.setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(autoIntent);
                return true;

            case R.id.action_manage_apps:
                Intent actionManageAppsIntent = new Intent(this, ManageAppsActivity.class);
                actionManageAppsIntent.setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                actionManageAppsIntent.putExtra("type_manage_app_list", 1);
                startActivity(actionManageAppsIntent);
                return true;

            case R.id.action_white_list_apps:
                Intent actionWhiteListAppsIntent = new Intent(this, ManageAppsActivity.class);
                actionWhiteListAppsIntent.setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                actionWhiteListAppsIntent.putExtra("type_manage_app_list", 2);
                startActivity(actionWhiteListAppsIntent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Clearing here means only a scan event received after this pause makes onResume restart
     * grading.
     */
    @Override
    public void onPause() {
        super.onPause();
        scanned = false;
    }

    /**
     * After a scan the grade section starts over from scratch and data reloads; otherwise only the
     * history list refreshes. Restricted apps reload in both cases.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (scanned) {
            mGradeReceivedFlag = false;
            binding.bottomBinding.anomalyAppsContainer.setVisibility(View.GONE);
            binding.bottomBinding.anomalyHistoryContainer.setVisibility(View.GONE);
            resetGrading();
            startGradingAnimation();

            presenter.loadData();
        } else {
            anomalyHistoryFragment.refreshList();
        }

        presenter.loadRestrictedApps();
    }

    /**
     * Repeats animateGradeShield's count-to-grade mapping, without animation or logging, so the
     * shield matches the latest count; the apps card shows only for a non-empty list.
     */
    @Override
    public void showCurrentAnomalies(ArrayList<Anomaly> anomalies) {
        DebugLog.info("StatsD", "anomalies: " + anomalies.size());
        runOnUiThread(() -> {
            if (mGradeIndex <= 1) {
                binding.bottomBinding.gradeSection.shieldImage.setImageDrawable(
                        getApplicationContext().getDrawable(R.drawable.shield_excellent));
                binding.bottomBinding.gradeSection.gradeTitle.setText(R.string.excellent);
                binding.bottomBinding.gradeSection.gradeMessage.setText(R.string.excellent_message);
            } else if (mGradeIndex <= 3) {
                binding.bottomBinding.gradeSection.shieldImage.setImageDrawable(
                        getApplicationContext().getDrawable(R.drawable.shield_good));
                binding.bottomBinding.gradeSection.gradeTitle.setText(R.string.good);
                binding.bottomBinding.gradeSection.gradeMessage.setText(R.string.good_message);
            } else {
                binding.bottomBinding.gradeSection.shieldImage.setImageDrawable(
                        getApplicationContext().getDrawable(R.drawable.shield_poor));
                binding.bottomBinding.gradeSection.gradeTitle.setText(R.string.poor);
                binding.bottomBinding.gradeSection.gradeMessage.setText(R.string.poor_message);
            }

            if (anomalies.size() > 0) {
                binding.bottomBinding.anomalyAppsContainer.setVisibility(View.VISIBLE);
                anomalyAppsFragment.showAppAnomalies(anomalies);
            } else {
                binding.bottomBinding.anomalyAppsContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fragment callback: opens the sleep screen with anomalies grouped under string keys and logs
     * the optimize event.
     */
    @Override
    public void onPutAppsToSleep(HashMap<String, ArrayList<Anomaly>> groupedApps) {
        PutAppsToSleepActivity.start(this, groupedApps);

        LoggerHolder.getLogger().logResourceEvent(R.string.screen_BatteryGuardian_Page, R.string.event_RunOptimize, 0);
    }
}
