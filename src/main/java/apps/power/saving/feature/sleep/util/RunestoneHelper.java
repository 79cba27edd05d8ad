/*
 * Caches, at construction and on each refresh, whether TpoContextChecker reports a registration.
 * It turns that into a summary string and opens the provider's settings through an implicit
 * intent.
 */
package apps.power.saving.feature.sleep.util;

import android.content.Context;
import android.content.Intent;

import app.core.module.feature.common.IntentUtil;

import com.samsung.android.statsd.R;

import internal.common.core.feature.sleep.state.TpoContextChecker;

/**
 * The device's context provider as the hub's row shows it: whether sleep mode may follow the
 * user's sleep pattern, and the provider's own settings screen.
 */
public class RunestoneHelper {
    public static final String ACTION_SETTINGS = "com.samsung.android.rubin.context.action.SETTINGS";

    public final Context context;
    /**
     * Stays as read until refresh is called again; getSummary does not re-read it.
     */
    public boolean registered;

    public RunestoneHelper(Context context) {
        this.context = context;
        refresh();
    }

    /** Reads again whether the user lets apps follow the PROBABLY_ASLEEP context. */
    public void refresh() {
        registered = new TpoContextChecker(context).isRegistered();
    }

    public String getSummary() {
        return context.getString(registered ? R.string.sleep_psm_pattern_on : R.string.sleep_psm_pattern_off);
    }

    public void openSetting() {
        // The intent names only the action, so the system picks the screen that handles it.
        IntentUtil.startActivity(context, new Intent(ACTION_SETTINGS));
    }
}
