/*
 * Decides whether an app counts as battery-whitelisted. An app qualifies if the system already
 * ignores battery optimizations for it, or if it matches one of two designated packages. The
 * checks run in order: the power manager exemption, then a telephony-feature gate, then the
 * primary and secondary package names. hasWhitelistedPackage applies the same check across an
 * array of packages. One shared instance is reached through getInstance.
 */
package app.fas.support;

import android.content.Context;
import android.os.PowerManager;
import android.util.ArraySet;
import android.util.Log;

import app.defaults.DefaultAppPackages;

public class BatteryWhitelist {

    public String primaryPackage;

    public String secondaryPackage;

    public BatteryWhitelist() {
        new ArraySet<>();
    }

    public static class InstanceHolder {
        public static final BatteryWhitelist INSTANCE = new BatteryWhitelist();

        public static BatteryWhitelist getInstance() {
            return INSTANCE;
        }
    }

    public static BatteryWhitelist getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The name comparisons below never match a null package.
     */
    public boolean isBatteryWhitelisted(Context context, String packageName) {
        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null && powerManager.isIgnoringBatteryOptimizations(packageName)) {
            Log.v("WhiteListBackend", "Not should prompt, already ignoring optimizations: " + packageName);
            return true;
        }

        if (!context.getPackageManager().hasSystemFeature(
                "android.hardware.telephony")) {
            // Only relevant on devices that have telephony features.
            return false;
        }

        // A null or empty field falls back to DefaultAppPackages, so the fields act as overrides.
        String primary = (primaryPackage != null && !primaryPackage.isEmpty())
                ? primaryPackage : DefaultAppPackages.getPrimaryPackage(context);

        if (packageName != null && packageName.equals(primary)) {
            return true;
        }

        String secondary = (secondaryPackage != null && !secondaryPackage.isEmpty())
                ? secondaryPackage : DefaultAppPackages.getSecondaryPackage(context);

        return packageName != null && packageName.equals(secondary);
    }

    /**
     * Stops at the first whitelisted package; a null or empty array gives false.
     */
    public boolean hasWhitelistedPackage(Context context, String[] packages) {
        if (packages != null && packages.length > 0) {
            for (String pkg : packages) {
                if (isBatteryWhitelisted(context, pkg)) {
                    return true;
                }
            }
        }
        return false;
    }

}
