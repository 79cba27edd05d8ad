package analytics.tracker.core.validation;

import android.app.Application;
import android.text.TextUtils;

import analytics.tracker.LogConfig;

/**
 * Stand-in for the analytics SDK's configuration checks.
 */
public class ConfigValidator {
    /**
     * A configuration is usable when there is an application and the app id and version are set.
     */
    public static boolean isValid(Application application, LogConfig config) {
        return application != null && config != null
                && !TextUtils.isEmpty(config.getAppId()) && !TextUtils.isEmpty(config.getVersion());
    }

    /**
     * Logging is allowed for any running application.
     */
    public static boolean isAllowed(Application application) {
        return application != null;
    }
}
