/*
 * Every table URI is built from the one authority, so the provider's URI matching has to agree
 * with these paths.
 */
package app.base.core.data.provider;

import android.net.Uri;

/**
 * The URIs of AnomalyProvider's tables.
 */
public final class DbContract {
    public static final String AUTHORITY = "com.samsung.android.statsd.provider";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    public static final class AnomalyContract {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, "anomaly");
        /** Anomalies of restriction-tracked apps since they were put to sleep, white list left out. */
        public static final Uri CURRENT_URI = Uri.withAppendedPath(CONTENT_URI, "current");
    }

    public static final class PackageContract {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, "package");
    }

    public static final class WhitelistContract {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, "whitelist");
    }
}
