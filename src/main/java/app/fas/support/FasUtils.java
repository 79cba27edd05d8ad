/*
 * Helpers that classify apps and apply background restriction modes through the app-ops manager.
 * FasObservable calls applyRestrictionMode, which checks for each record whether the app targets
 * below Android O and passes that flag along with the mode. isExemptUid combines the uid range
 * check, the BatteryWhitelist singleton, and the system and launcher package checks. An optional
 * launcherActivities list can stand in for a fresh launcher query.
 */
package app.fas.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import app.fas.model.FasRecord;

import com.samsung.android.app.SemAppOpsManager;
import com.samsung.android.util.SemLog;

import java.util.List;

public class FasUtils {

    public List<ResolveInfo> launcherActivities;

    public FasUtils() {
    }

    /**
     * Returns the remainder of uid divided by 100000; for example, 1010123 gives 10123 and 1000
     * stays 1000.
     */
    public static int toUserId(int uid) {
        return (uid % 100000);
    }

    public static class InstanceHolder {
        public static final FasUtils INSTANCE = new FasUtils();

        public static FasUtils getInstance() {
            return INSTANCE;
        }
    }

    public static FasUtils getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns the app-ops mode, or 0 when the platform lacks this method and NoSuchMethodError is
     * thrown.
     */
    public int checkOpRunAnyInBackground(Context context, int uid, String pkg) {
        final SemAppOpsManager appOps = new SemAppOpsManager(context);
        int mode = 0;
        try {
            mode = appOps.semCheckOpRunAnyInBackground(uid, pkg);
        } catch (NoSuchMethodError e) {
            Log.e("FasUtils", "No such method e=" + e.toString());
        }
        return mode;
    }

    public final boolean isLauncherPackage(Context context, String pkg) {
        if (pkg == null) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();

        List<ResolveInfo> list;
        // A non-empty launcherActivities list is used as is. Otherwise the system-only launcher
        // activities are queried, including disabled ones and both direct-boot states, and that
        // result is used only for this call.
        if (launcherActivities != null && !launcherActivities.isEmpty()) {
            list = launcherActivities;
        } else {
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            list = packageManager.queryIntentActivities(mainIntent, PackageManager.MATCH_SYSTEM_ONLY
                    | PackageManager.MATCH_DIRECT_BOOT_AWARE | PackageManager.MATCH_DIRECT_BOOT_UNAWARE
                    | PackageManager.MATCH_DISABLED_COMPONENTS);
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (pkg.equals(list.get(i).activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasLauncherPackage(Context context, String[] packages) {
        if (packages != null && packages.length > 0) {
            for (String pkg : packages) {
                if (isLauncherPackage(context, pkg)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isTargetBelowO(Context context, String pkg) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            final ApplicationInfo app = packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA);

            // O is API level 26, so a target of 25 gives true and 26 gives false; an unknown
            // package gives false.
            return (app.targetSdkVersion < Build.VERSION_CODES.O);
        } catch (PackageManager.NameNotFoundException e) {
            SemLog.e("FasUtils", "Cannot find package: " + pkg, e);
            return false;
        }
    }

    public final boolean hasSystemPackage(Context context, PackageManager pm, String[] pkgs) {
        if (pkgs == null || pkgs.length <= 0 || pm == null) {
            return false;
        }

        for (String pkg : pkgs) {
            if (isSystemPackage(pm, pkg)) {
                return true;
            }
        }

        return false;
    }

    public final boolean isSystemPackage(PackageManager pm, String pkg) {
        try {
            ApplicationInfo app = pm.getApplicationInfo(pkg, 0);
            // Updated system apps carry FLAG_UPDATED_SYSTEM_APP, so either flag counts as a system
            // package; a missing package gives false.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            SemLog.e("FasUtils", "Package not found: " + pkg, e);
        }
        return false;
    }

    public final boolean isSystemUid(Context context, int uid) {

        // Ids below 10000 belong to the system range
        int userId = toUserId(uid);
        // For example, uid 1000 gives true, while 1010123 reduces to 10123 and gives false; a
        // negative uid keeps a negative remainder and gives false.
        return (userId >= 0) && (userId < 10000);
    }

    public void applyRestrictionMode(Context context, List<FasRecord> records, int mode) {
        final SemAppOpsManager appOps = new SemAppOpsManager(context);

        // Each record costs a package lookup for its target SDK before the mode is set.
        for (FasRecord r : records) {
            appOps.semSetBackgroundRestrictionMode(r.getUid(), r.getPackageName(), isTargetBelowO(context, r.getPackageName()), mode);
            Log.d("FasUtils", "set fas by dc : " + r.getPackageName() + " / " + r.getUid() + " / " + mode);
        }
    }

    public boolean isExemptUid(Context context, int uid) {
        final PackageManager pm = context.getPackageManager();
        String[] packages = pm.getPackagesForUid(uid);

        // && binds tighter than ||, so a system package exempts the uid only when none of its
        // packages is a launcher. A uid with no packages is exempt before any other check runs.
        return packages == null || packages.length <= 0
                || isSystemUid(context, uid)
                || BatteryWhitelist.getInstance().hasWhitelistedPackage(context, packages)
                || hasSystemPackage(context, pm, packages) && !hasLauncherPackage(context, packages);

    }

}
