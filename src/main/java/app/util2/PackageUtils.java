/*
 * Queries and changes an app's running and restriction state, mostly through reflection into
 * platform or vendor classes that may be absent. Failures are printed and turned into false, 0 or
 * null rather than thrown. getMarsVersion reads a system property on each call, and its value
 * picks the path: 5.2 and above uses the restriction-manager calls, and lower versions fall back
 * to FAS records and the run-any-in-background op. Nothing is cached, so each restriction call
 * looks up the class again and builds a new manager instance through its no-argument constructor.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import app.fas.FasObservable;
import app.fas.model.BaseFasRecord;
import app.fas.model.ModeFasRecord;
import app.fas.support.FasReasons;
import app.fas.support.FasUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PackageUtils {
    public static boolean canRestrict(int type, ApplicationInfo applicationInfo) {
        try {
            Class<?> cls = Class.forName("com.samsung.android.sdhms.SemAppRestrictionManager");
            // A fresh manager instance is created on every call. The class must have an accessible
            // no-argument constructor, or InstantiationException or IllegalAccessException gives
            // false.
            Object manager = cls.newInstance();
            Method method = cls.getDeclaredMethod("canRestrict", int.class, String.class, int.class);
            method.setAccessible(true);
            return (Boolean) method.invoke(manager, type, applicationInfo.packageName, applicationInfo.uid);
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isModeAllowed(Context context, ApplicationInfo applicationInfo, int mode) {
        // Short-circuits, so the exemption lookup runs only when mode is 0 or 1. Any higher mode
        // gives false.
        return mode <= 1 && !FasUtils.getInstance().isExemptUid(context, applicationInfo.uid);
    }

    public static int getRestrictionState(int type, ApplicationInfo applicationInfo) {
        try {
            Class<?> cls = Class.forName("com.samsung.android.sdhms.SemAppRestrictionManager");
            Object manager = cls.newInstance();
            Method method = cls.getDeclaredMethod("getRestrictionInfo", int.class, String.class, int.class);
            method.setAccessible(true);
            // getRestrictionInfo returns a RestrictionInfo object, and its getState method is then
            // called reflectively as well. Any listed reflection failure gives 0, which
            // isAppBlocked treats as "unknown".
            return (Integer) Class.forName("com.samsung.android.sdhms.SemAppRestrictionManager$RestrictionInfo").getDeclaredMethod("getState").invoke(method.invoke(manager, type, applicationInfo.packageName, applicationInfo.uid));
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    public static void forceStopApp(Context context, ApplicationInfo applicationInfo) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The target user comes from the app's uid, so a package in another user's profile is
        // stopped for that user only.
        int userId = getUserId(applicationInfo.uid);
        try {
            Method method = ActivityManager.class.getDeclaredMethod("forceStopPackageAsUser", String.class, int.class);
            method.setAccessible(true);
            method.invoke(activityManager, applicationInfo.packageName, userId);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"DiscouragedPrivateApi"})
    public static ApplicationInfo getAppInfo(Context context, String packageName, int uid) {
        // A uid of -1 means "the calling user", which is handled by the public API.
        if (uid == -1) {
            try {
                return context.getPackageManager().getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }
        try {
            Method method = PackageManager.class.getDeclaredMethod("getApplicationInfoAsUser", String.class, int.class, int.class);
            method.setAccessible(true);
            // Otherwise the hidden per-user lookup is used with flags 0. For example, uid 1010123
            // queries user 10.
            return (ApplicationInfo) method.invoke(context.getPackageManager(), packageName, 0, getUserId(uid));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static float getMarsVersion() {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getDeclaredMethod("get", String.class, String.class);
            method.setAccessible(true);
            // SystemProperties.get is static, so the receiver argument is not used. An unset
            // property yields the default "0", that is 0.0.
            String version = (String) method.invoke(cls, "sys.config.mars_version", "0");
            if (version != null) {
                // For example, "5.1" parses to the same float as the literal 5.1f used in the
                // version checks, so an exact match passes the >= comparison. Unparsable text is
                // caught below and also gives 0.0.
                return Float.parseFloat(version);
            }
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException | NumberFormatException e) {
            e.printStackTrace();
        }
        return 0.0f;
    }

    public static String getPackageNameForUid(Context context, int uid) {
        String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
        if (packagesForUid == null || packagesForUid.length == 0) {
            return null;
        }
        // Several packages can share one uid; only the first in the returned order is used.
        return packagesForUid[0];
    }

    public static int getUserId(int uid) {
        // Android gives each user a block of 100000 uids, so for example uid 1010123 belongs to
        // user 10 and uid 10123 to user 0.
        return uid / 100000;
    }

    public static void setAppSleeping(Context context, ApplicationInfo applicationInfo, boolean putToSleep) {
        BaseFasRecord baseFasRecord = new ModeFasRecord();
        baseFasRecord.setUid(applicationInfo.uid);
        baseFasRecord.setPackageName(applicationInfo.packageName);
        String[] strArr = FasReasons.reasons;
        // The mode is 1 to put the app to sleep and 0 to wake it. The reason string is entry 2 or
        // 9 of FasReasons.reasons, so that array needs at least ten entries.
        FasObservable.getInstance().updateRecord(context, baseFasRecord, putToSleep ? 1 : 0, putToSleep ? strArr[2] : strArr[9]);
        DebugLog.info("PackageUtilsCommon", "handleAppSleeping using custom lib pkg " + applicationInfo.packageName + ", isPutToSleep = " + putToSleep);
    }

    public static boolean isAppDisabled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // 2 and 3 are PackageManager's COMPONENT_ENABLED_STATE_DISABLED and
        // COMPONENT_ENABLED_STATE_DISABLED_USER. The platform throws IllegalArgumentException for
        // an unknown package.
        int applicationEnabledSetting = packageManager.getApplicationEnabledSetting(packageName);
        if (applicationEnabledSetting != 2) {
            return applicationEnabledSetting == 3;
        }
        return true;
    }

    public static boolean isAppRestricted(Context context, ApplicationInfo applicationInfo) {
        // With the restriction API the answer comes from canRestrict with type 1. Otherwise the
        // background-run op mode is passed to isModeAllowed.
        if (supportsRestrictionApi()) {
            return canRestrict(1, applicationInfo);
        }
        return isModeAllowed(context, applicationInfo, FasUtils.getInstance().checkOpRunAnyInBackground(context, applicationInfo.uid, applicationInfo.packageName));
    }

    public static boolean isAppBlocked(Context context, ApplicationInfo applicationInfo) {
        if (supportsRestrictionApi()) {
            int restrictionState = getRestrictionState(1, applicationInfo);
            // States 1 and 2 decide the answer directly. Any other value, including 0 from a
            // failed reflective call, falls through to the op check.
            if (restrictionState == 1) {
                return true;
            }
            if (restrictionState == 2) {
                return false;
            }
        }
        return FasUtils.getInstance().checkOpRunAnyInBackground(context, applicationInfo.uid, applicationInfo.packageName) == 1;
    }

    public static boolean isMarsSupported(Context context) {
        // Only one branch reads the property. For example, version 5.0 is supported with a
        // non-China SIM but not with a China SIM.
        return CarrierUtils.isChinaSim(context) ? getMarsVersion() >= 5.1f : getMarsVersion() >= 5.0f;
    }

    public static boolean supportsRestrictionApi() {
        // The 5.2 threshold is above both isMarsSupported thresholds, so this being true implies
        // isMarsSupported is true.
        return getMarsVersion() >= 5.2f;
    }

    public static boolean isRestricted(Context context, ApplicationInfo applicationInfo) {
        // The version check comes first, so the reflective call is never made on devices without
        // support.
        return isMarsSupported(context) && getRestrictionState(0, applicationInfo) == 1;
    }

    @SuppressLint({"DiscouragedPrivateApi"})
    public static boolean hasActiveAdmins(Context context, ApplicationInfo applicationInfo) {
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        int userId = getUserId(applicationInfo.uid);
        try {
            Method method = DevicePolicyManager.class.getDeclaredMethod("packageHasActiveAdmins", String.class, int.class);
            method.setAccessible(true);
            return (Boolean) method.invoke(devicePolicyManager, applicationInfo.packageName, userId);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isProtectedApp(Context context, ApplicationInfo applicationInfo) {
        // Uids below FIRST_APPLICATION_UID (10000) belong to the system. Checking them first
        // avoids the reflective admin lookup.
        if (applicationInfo.uid < Process.FIRST_APPLICATION_UID) {
            return true;
        }
        if (hasActiveAdmins(context, applicationInfo)) {
            return true;
        }
        // Otherwise the answer is the FLAG_STOPPED bit of the app's flags.
        return (applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0;
    }

    public static boolean restrictApp(Context context, ApplicationInfo applicationInfo) {
        if (isMarsSupported(context)) {
            // Applies type 0 with state 2. Returns false without any call when unsupported.
            return restrictWithMars(0, 2, applicationInfo);
        }
        return false;
    }

    public static void sleepApp(Context context, ApplicationInfo applicationInfo) {
        if (supportsRestrictionApi()) {
            // The restriction result is not checked, and the fallback records sleep mode 1 through
            // FasObservable.
            restrictWithMars(1, 1, applicationInfo);
        } else {
            setAppSleeping(context, applicationInfo, true);
        }
    }

    public static void wakeApp(Context context, ApplicationInfo applicationInfo) {
        // When type 0 is at state 1, it is reapplied with state 2 through restrictApp and type 1
        // is left untouched. Otherwise type 1 is set to state 2 on 5.2 and above, and older
        // versions record FAS mode 0.
        if (isMarsSupported(context) && isRestricted(context, applicationInfo)) {
            restrictApp(context, applicationInfo);
        } else if (supportsRestrictionApi()) {
            restrictWithMars(1, 2, applicationInfo);
        } else {
            setAppSleeping(context, applicationInfo, false);
        }
    }

    public static boolean restrictWithMars(int type, int state, ApplicationInfo applicationInfo) {
        try {
            Class<?> cls = Class.forName("com.samsung.android.sdhms.SemAppRestrictionManager");
            Object manager = cls.newInstance();
            Method method = cls.getDeclaredMethod("restrict", int.class, int.class, boolean.class, String.class, int.class);
            method.setAccessible(true);
            // The third argument is always true. The outcome is logged with its type and state
            // before being returned.
            boolean restricted = (Boolean) method.invoke(manager, type, state, true, applicationInfo.packageName, applicationInfo.uid);
            DebugLog.info("PackageUtilsCommon", "restrict app using Mars API, pkg: " + applicationInfo.packageName + ", type: " + type + ", state: " + state + ", result: " + restricted);
            return restricted;
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Interface fields are implicitly static and final, so these URIs are built once when the
     * interface is first used.
     */
    public interface RestrictionUris {
        Uri sdhmsProviderUri = Uri.parse("content://com.sec.android.sdhms.fasprovider");
        Uri samsungSmUri = Uri.parse("content://com.samsung.android.sm");
        // Provider authority depends on the platform version
        Uri standbyUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? sdhmsProviderUri : samsungSmUri;
        Uri forcedAppStandbyUri = Uri.withAppendedPath(standbyUri, "ForcedAppStandby");
    }
}
