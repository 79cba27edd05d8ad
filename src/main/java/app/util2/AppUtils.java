/*
 * Static helpers that load app icons and call Context methods by reflection, plus a way to open
 * the system's app-details settings screen as the user who owns a uid. Reflection goes through
 * findMethod and invokeOrDefault: a missing method or any invocation failure becomes a default
 * value instead of an exception, so callers cannot tell a failed call from one that returned that
 * default.
 */
package app.util2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class AppUtils {
    public static String logTag = "GalaxyLabs";

    /**
     * Returns null when packageName is null or the package is not installed. Each failure is
     * logged, and the second "appInfo is null" error is logged as well.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        ApplicationInfo applicationInfo;
        DebugLog.info(logTag, "getAppIconDrawable " + packageName);
        if (packageName != null) {
            try {
                applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                DebugLog.error(logTag, e.getMessage());
                applicationInfo = null;
            }
        } else {
            DebugLog.error(logTag, " getAppIconDrawable packageName is null");
            applicationInfo = null;
        }
        if (applicationInfo != null) {
            return context.getPackageManager().getApplicationIcon(applicationInfo);
        }
        DebugLog.error(logTag, " appInfo is null");
        return null;
    }

    public static Drawable getBadgedIcon(Context context, Drawable drawable, int uid) {
        // The uid selects the user whose badge is drawn, for example a work-profile badge for a
        // uid in a managed profile's range.
        return context.getPackageManager().getUserBadgedIcon(drawable, UserHandle.getUserHandleForUid(uid));
    }

    public static Method findMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
        // A null class or an empty name returns null without any lookup, so invokeOrDefault will
        // then just return its default.
        if (cls == null || TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            // getMethod finds public methods, including inherited ones.
            return cls.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException notPublic) {
            try {
                // getDeclaredMethod also finds non-public methods, but only those declared on cls
                // itself and not on its superclasses. Null when neither lookup matches.
                return cls.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException notDeclared) {
                return null;
            }
        }
    }

    public static <T> T invokeOrDefault(Object target, T defaultValue, Method method, Object... args) {
        if (method == null) {
            return defaultValue;
        }
        try {
            // setAccessible allows the non-public methods that findMethod can return to be
            // invoked.
            method.setAccessible(true);
            // The cast is unchecked. If the invoked method itself returns null, null is returned,
            // not defaultValue.
            return (T) method.invoke(target, args);
        } catch (Exception e) {
            // Every exception, including one thrown inside the invoked method, yields
            // defaultValue.
            return defaultValue;
        }
    }

    public static void openAppSettings(Context context, String packageName, int uid) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK allows starting from a non-Activity context. CLEAR_TASK and CLEAR_TOP replace
        // any existing settings task so the screen opens fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The settings screen identifies the app from a URI of the form package:<name>.
        intent.setData(Uri.parse("package:" + packageName));
        try {
            // The user is derived from the uid, so a uid belonging to a secondary user opens that
            // user's settings for the package.
            startActivityAsUser(context, intent, UserHandle.getUserHandleForUid(uid));
        } catch (ActivityNotFoundException e) {
            DebugLog.error(logTag, "err " + e);
        }
    }

    public static void startActivityAsUser(Context context, Intent intent, UserHandle userHandle) {
        try {
            // The hidden Context.startActivityAsUser is looked up and invoked on the given
            // context. Its result is discarded, and a lookup or launch failure is absorbed by
            // invokeOrDefault.
            invokeOrDefault(context, null, findMethod(Context.class, "startActivityAsUser", Intent.class, UserHandle.class), intent, userHandle);
        } catch (Exception e) {
            DebugLog.debug(logTag, "startActivityAsUser Failed " + e);
        }
    }
}
