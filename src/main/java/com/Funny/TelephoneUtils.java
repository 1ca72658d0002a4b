/*
 * Static helpers that look up the telephony service or the package info again on each call and
 * keep nothing between calls.
 */
package com.Funny;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * Reads the phone's identifiers and the manifest's meta-data. What Android throws, such as a
 * SecurityException when the phone permission is refused, goes to the caller.
 */
public class TelephoneUtils {
    public static String getIMEI(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String getIMSI(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
    }

    /**
     * The application meta-data value under key, as text: a value made only of digits is stored
     * as a number, so it is not read with getString.
     */
    public static String getChannelID(Context context, String key) throws PackageManager.NameNotFoundException {
        // A key that is missing from the meta-data makes get return null, which String.valueOf
        // turns into the four-letter text null rather than a null reference; a numeric value such
        // as 80012 comes back as "80012".
        return String.valueOf(context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.get(key));
    }
}
