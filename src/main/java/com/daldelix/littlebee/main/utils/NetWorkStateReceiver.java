/*
 * Turns connectivity broadcasts into NetworkChangeListener calls, reporting only when the kind of
 * connection changes. The last seen kind and the Wi-Fi extra info stay in the receiver instance
 * between broadcasts.
 */
package com.daldelix.littlebee.main.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenlanex.netrequest.utils.ZeroPadUtils;

public class NetWorkStateReceiver extends BroadcastReceiver {
    NetworkStateManager.NetworkChangeListener callback;

    public NetWorkStateReceiver(NetworkStateManager.NetworkChangeListener callback) {
        this.callback = callback;
    }

    enum NetworkType {
        WIFI, NET, NON
    }

    /**
     * Starts as null, so the very first broadcast always reports, whatever the network.
     */
    private NetworkType networkType;
    private String extraInfo;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {

                if (networkType != NetworkType.WIFI) {
                    networkType = NetworkType.WIFI;
                    callback.onNetworkChanged(true);
                } else {
                    // Extra info is not stored on the first switch to Wi-Fi. The next Wi-Fi
                    // broadcast therefore finds it empty, stores it and reports again; after that,
                    // only a changed extra info value reports.
                    if (!ZeroPadUtils.isNotEmpty(this.extraInfo) || !this.extraInfo.equals(info.getExtraInfo())) {
                        this.extraInfo = info.getExtraInfo();
                        callback.onNetworkChanged(true);
                    }
                }
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {

                if (networkType != NetworkType.NET) {
                    networkType = NetworkType.NET;
                    callback.onNetworkChanged(true);
                }
            } else {
                // Connected networks other than Wi-Fi or mobile report true, but they share the
                // NON state with the disconnected branch.
                if (networkType != NetworkType.NON) {
                    networkType = NetworkType.NON;
                    callback.onNetworkChanged(true);
                }
            }
        } else {
            if (networkType != NetworkType.NON) {
                networkType = NetworkType.NON;
                callback.onNetworkChanged(false);
            }
        }
    }
}
