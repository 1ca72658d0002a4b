/*
 * Looks up the WifiManager through the application context and returns the MAC address that its
 * current connection info reports; it keeps no state.
 */
package com.Funny;

import android.content.Context;
import android.net.wifi.WifiManager;

public class Ed_ShowActive {
    /** The MAC address of the Wi-Fi connection. */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }
}
