/*
 * Checks connectivity through MainApplication's static context, so it works only after
 * MainApplication.onCreate has run. The tests switch it offline by clearing the shadowed active
 * network.
 */
package com.eltevio.dgc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltevio.dgc.MainApplication;

public class NetworkUtils {
    /**
     * True when the active network is connected; false with no active network.
     */
    public static boolean isNetworkAvailable() {
        // The cast is needed because getSystemService returns Object.
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
