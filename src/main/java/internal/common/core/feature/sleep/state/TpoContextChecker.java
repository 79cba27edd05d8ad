/*
 * Queries the context provider named by AUTHORITY: isSupported checks that the provider can be
 * acquired, and isRegistered scans its registered list for PROBABLY_ASLEEP, answering false when
 * the provider is absent.
 */
package internal.common.core.feature.sleep.state;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * The device's context provider, which tells when its user is probably asleep.
 */
public class TpoContextChecker {
    public static final String AUTHORITY = "com.samsung.android.rubin.context.tpocontext";
    public static final Uri REGISTERED_URI = Uri.parse("content://" + AUTHORITY + "/registered");

    public final Context context;

    public TpoContextChecker(Context context) {
        this.context = context;
    }

    /** Whether the device has the provider. */
    public boolean isSupported() {
        // The client is acquired only to test for the provider, and try-with-resources closes it
        // at once.
        try (ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(AUTHORITY)) {
            return client != null;
        }
    }

    /** Whether the user lets apps follow the PROBABLY_ASLEEP context. */
    public boolean isRegistered() {
        if (!isSupported()) {
            return false;
        }
        try (Cursor cursor = context.getContentResolver().query(REGISTERED_URI, null, null, null, null)) {
            // Only the first column of each row is compared; a null cursor or no matching row ends
            // in false.
            while (cursor != null && cursor.moveToNext()) {
                if ("PROBABLY_ASLEEP".equals(cursor.getString(0))) {
                    return true;
                }
            }
        }
        return false;
    }
}
