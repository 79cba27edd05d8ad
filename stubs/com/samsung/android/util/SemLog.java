package com.samsung.android.util;

import android.util.Log;

/**
 * Stand-in for the device maker's log class: logs through android.util.Log.
 */
public class SemLog {
    public static int v(String tag, String msg) {
        return Log.v(tag, msg);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }
}
