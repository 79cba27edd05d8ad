/*
 * Restores quick screen dim after boot. When the feature flag is on and the broadcast is the lazy
 * boot-complete action or the standard boot-completed action, it reads the same preference the
 * settings screen writes and, if that is true, enables the feature through a new presenter.
 */
package com.samsung.android.statsd.quickdim.presentation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.shared.base.feature.ui.quickdim.QuickDimPresenter;
import com.samsung.android.statsd.config.FeatureFlags;
import app.device.stats.core.util.PreferenceUtil;
import com.samsung.android.common.util.Logger;

/**
 * Service enable broadcast receiver, which is called on boot.
 * It turns quick screen dim back on when its preference is set.
 */
public class ServiceEnableReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("StatsD", "ServiceEnableReceiver " + intent.getAction());
        // The null check on the action must come before the equals calls.
        if (FeatureFlags.enabled && intent.getAction() != null
                && (intent.getAction().equals("com.samsung.intent.action.LAZY_BOOT_COMPLETE")
                || intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED))) {
            if (PreferenceUtil.getBoolean(context, "pref_key_screen_quick_dim", false)) {
                // Built without a view, since only setQuickDimEnabled is used here.
                QuickDimPresenter dimPresenter = new QuickDimPresenter();
                dimPresenter.setQuickDimEnabled(true);
            }
        }
    }
}
