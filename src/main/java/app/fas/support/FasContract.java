/*
 * Content URIs for the provider; ForcedAppStandby appends that path segment to the base URI and is
 * the table FasDbUpdater updates.
 */
package app.fas.support;

import android.net.Uri;
import android.provider.BaseColumns;

public class FasContract {

    public static final Uri CONTENT_URI = Uri.parse("content://com.samsung.android.sm");

    public static final class ForcedAppStandby implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(FasContract.CONTENT_URI,
                "ForcedAppStandby");
    }

}
