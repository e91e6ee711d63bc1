/*
 * Tells whether the device has a usable active network by asking ConnectivityManager. From M on, a
 * network with no capabilities, or with none of the listed transports, fails first. On every
 * version the deprecated NetworkInfo must then also report connected.
 */
package com.zenvitor.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class InternetCheck {

    /**
     * True when the device has a connected active network. On M and later the active network
     * must also run over a real transport (Wi-Fi, cellular, ethernet, VPN or Bluetooth).
     */
    @SuppressWarnings("deprecation")
    public static boolean checkInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            // No active network, as in airplane mode, means offline at once.
            if (network == null) return false;
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            // Capabilities are null for a network the system no longer knows, such as one that
            // dropped between the two calls.
            if (caps == null) return false;
            boolean hasTransport = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
            if (!hasTransport) return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
