/*
 * Each call builds the helper it needs, such as AnomalyManager, QuickDimPresenter or
 * SleepController. No state is kept but the context and the gain listener. Quick dim's start time
 * is written here and its gain is only read; applyQuickDim passes both to the listener.
 */
package apps.power.saving.feature.home;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.anomaly.core.main.feature.ui.home.AnomalyManager;

import apps.power.saving.feature.sleep.util.SleepTimeUtil;

import com.samsung.android.statsd.sleeppsm.presentation.SleepEventRegisterService;

import core.shared.base.feature.ui.quickdim.QuickDimPresenter;

import internal.common.core.feature.sleep.control.SleepController;
import internal.common.core.feature.sleep.state.ModeReader;
import internal.common.core.feature.sleep.state.SleepScheduler;

/**
 * Switches the hub's features: anomaly detection through AnomalyManager, quick dim through its
 * system setting (the device keeps when it was turned on and what it saved in
 * screen_quick_dim_start_time and screen_quick_dim_gain) and sleep mode through its controller,
 * scheduler and service.
 */
public class SleepPsmPresenterImpl implements SleepPsmPresenter {
    /**
     * Read and written through Settings.System as longs; an unset value reads as 0.
     */
    public static final String QUICK_DIM_START_TIME = "screen_quick_dim_start_time";
    public static final String QUICK_DIM_GAIN = "screen_quick_dim_gain";

    public final Context context;
    public QuickDimGainListener listener;

    public SleepPsmPresenterImpl(Context context, QuickDimGainListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setAnomalyAppEnabled(boolean enabled) {
        // The same flag goes to both of setAnomalyConfig's arguments, so they always switch
        // together.
        new AnomalyManager(context).setAnomalyConfig(enabled, enabled);
    }

    @Override
    public void setQuickDimEnabled(boolean enabled) {
        // The start time is written only when quick dim goes from off to on, and before the switch
        // flips, because isQuickDimActive reads the very setting flipped below. Turning it on
        // again while it is already on keeps the first start time.
        if (enabled && !isQuickDimActive()) {
            Settings.System.putLong(context.getContentResolver(), QUICK_DIM_START_TIME, System.currentTimeMillis());
        }
        new QuickDimPresenter().setQuickDimEnabled(enabled);
    }

    @Override
    public boolean isQuickDimActive() {
        return new QuickDimPresenter().isQuickDimOn();
    }

    @Override
    public void applyQuickDim() {
        if (listener != null) {
            // A missing setting gives 0, so a quick dim that was never used reports start 0 and
            // gain 0.
            listener.onGainChanged(Settings.System.getLong(context.getContentResolver(), QUICK_DIM_START_TIME, 0),
                    Settings.System.getLong(context.getContentResolver(), QUICK_DIM_GAIN, 0));
        }
    }

    /**
     * On, the service registers the sleep events; off, it takes them back and power saving ends.
     */
    @Override
    public void setSleepPsmEnabled(boolean enabled) {
        if (!enabled) {
            // Sleeping is cleared only when turning off, and before the service is started.
            new SleepController(context).setSleeping(false);
        }
        context.startService(new Intent(context, SleepEventRegisterService.class).putExtra("type", enabled ? 0 : 2));
    }

    @Override
    public void setSleepMode(int mode) {
        ModeReader.setMode(context, mode);
    }

    @Override
    public void applySleepSchedule(long startTime, long endTime, boolean enabled) {
        SleepTimeUtil.setStartTime(context, startTime);
        SleepTimeUtil.setEndTime(context, endTime);
        // The times are stored even when enabled is false.
        SleepScheduler.schedule(context, enabled);
    }

    @Override
    public void release() {
        listener = null;
    }
}
