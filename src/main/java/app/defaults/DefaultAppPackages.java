/*
 * Asks the platform for the default SMS and dialer apps on every call, without caching.
 */
package app.defaults;

import android.content.Context;
import android.provider.Telephony;
import android.telecom.TelecomManager;

/**
 * The default apps that telephony devices keep out of battery restrictions: the SMS app first,
 * then the dialer. Either is null when the device has none.
 */
public class DefaultAppPackages {
    public static String getPrimaryPackage(Context context) {
        return Telephony.Sms.getDefaultSmsPackage(context);
    }

    public static String getSecondaryPackage(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // getSystemService can return null for TELECOM_SERVICE on devices without that feature, so
        // a missing manager gives null instead of throwing.
        return telecomManager == null ? null : telecomManager.getDefaultDialerPackage();
    }
}
