/*
 * Decides whether the inserted SIM is from China by reading the mobile country code from the
 * telephony service. A directory marker on external storage can force the China code so this path
 * can be tested without such a SIM.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class CarrierUtils {
    /**
     * Mobile country codes treated as China. isChinaSim does an exact string match against them.
     */
    public static final ArrayList<String> chinaMccList = new ArrayList<>(Arrays.asList("460", "461"));

    public static boolean isChinaSim(Context context) {
        String simMcc = getSimMcc(context);
        // An empty code, meaning no SIM data or no telephony service, is never treated as China.
        return !TextUtils.isEmpty(simMcc) && chinaMccList.contains(simMcc);
    }

    public static String getSimMcc(Context context) {
        if (isChinaTestEnabled()) {
            // The test marker short-circuits the SIM lookup entirely.
            return "460";
        }
        String mcc = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String simOperator = telephonyManager.getSimOperator();
            // getSimOperator returns MCC followed by MNC, for example "46001", and the first three
            // digits "460" are the MCC. A value of three characters or fewer leaves mcc empty.
            if (simOperator != null && simOperator.length() > 3) {
                mcc = simOperator.substring(0, 3);
            }
            return mcc;
        }
        return "";
    }

    public static boolean isChinaTestEnabled() {
        // Only a directory with this name counts. A plain file of the same name leaves the check
        // false.
        boolean isDirectory = new File(Environment.getExternalStorageDirectory(), "china_enable.test").isDirectory();
        if (isDirectory) {
            DebugLog.debug("PackageUtilsCommon", "china enable true");
        }
        return isDirectory;
    }
}
