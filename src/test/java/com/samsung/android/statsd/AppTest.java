/*
 * Base class for app tests: each test gets the Robolectric application in app, with the providers
 * registered before the test body runs.
 */
package com.samsung.android.statsd;

import android.app.Application;

import com.samsung.android.statsd.start.DeviceStandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs a test on the app with the device stand-ins registered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void registerStandIns() {
        app = RuntimeEnvironment.getApplication();
        DeviceStandIns.register(app);
    }

    @After
    public void resetStandIns() {
        // Clears the providers' static state so the next test's app starts empty.
        DeviceStandIns.reset();
    }
}
