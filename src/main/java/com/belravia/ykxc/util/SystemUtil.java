/*
 * Reports whether a network is connected by asking the system ConnectivityManager, reached through
 * the App instance, for the active network and checking that it is connected.
 */
package com.belravia.ykxc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belravia.ykxc.app.App;

public class SystemUtil {

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so that case yields false
        // before isConnected is called.
        return info != null && info.isConnected();
    }
}
