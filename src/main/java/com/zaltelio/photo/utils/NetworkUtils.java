/*
 * Reports the device's active network: whether one is connected, whether it is Wi-Fi or mobile,
 * and for mobile a rough generation read from its subtype. Each method reads the current state
 * from ConnectivityManager on every call, and nothing is cached.
 */
package com.zaltelio.photo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Reads the device's active network and its kind.
 */
public class NetworkUtils {

    /**
     * NETWORK_NO means no connected network. NETWORK_UNKNOWN means a connected network whose kind
     * or subtype the code does not sort.
     */
    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when the service is missing or no network is active, and every caller here
        // treats null as not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // A network can be active yet not connected, for example while it is still connecting, and
        // is then reported as none.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        // Other transports, such as Ethernet or Bluetooth, count as unknown rather than mobile.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        // Mobile data is sorted by generation. LTE is 4G; the UMTS, EV-DO, HSPA and eHRPD families
        // are 3G; GPRS, EDGE, CDMA, 1xRTT and iDEN are 2G. Any other subtype, including ones newer
        // than LTE, is unknown.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.NETWORK_2G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /** Whether a mobile network carries data now. */
    public static boolean isMobileDataEnabled(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // Mobile counts only when it is the active, connected network, so an active Wi-Fi
        // connection makes this false.
        return info != null && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** Whether a Wi-Fi network carries data now. */
    public static boolean isWifiAvailable(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
