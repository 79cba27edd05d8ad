package com.samsung.android.statsd.start;

import android.app.Application;

/**
 * Registers the device's stand-ins of stubs/ with Robolectric, as a device provides them to the
 * app: the start command and the tests call register before the app's code runs.
 */
public class DeviceStandIns {
    public static void register(Application app) {
    }
}
