package com.samsung.android.app;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * Stand-in for the device maker's background-restriction calls on AppOpsManager, which no
 * framework jar has: they are done with the framework's own run-in-background app ops. Modes are
 * the app-op modes (0 allowed, 1 ignored, that is restricted).
 */
public class SemAppOpsManager {
    public final AppOpsManager appOps;

    public SemAppOpsManager(Context context) {
        appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    }

    public int semCheckOpRunAnyInBackground(int uid, String packageName) {
        return appOps.unsafeCheckOpRawNoThrow(AppOpsManager.OPSTR_RUN_ANY_IN_BACKGROUND, uid, packageName);
    }

    /**
     * Apps that target a release before O are also held to the older run-in-background op.
     */
    public void semSetBackgroundRestrictionMode(int uid, String packageName, boolean targetBelowO, int mode) {
        appOps.setMode(AppOpsManager.OPSTR_RUN_ANY_IN_BACKGROUND, uid, packageName, mode);
        if (targetBelowO) {
            appOps.setMode(AppOpsManager.OPSTR_RUN_IN_BACKGROUND, uid, packageName, mode);
        }
    }
}
