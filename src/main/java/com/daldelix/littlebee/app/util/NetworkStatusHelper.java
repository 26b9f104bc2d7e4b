package com.daldelix.littlebee.app.util;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.app.model.NetStatus;
import com.daldelix.littlebee.utils.RxPermission.PermissionRequest;

import java.util.concurrent.atomic.AtomicReference;

public class NetworkStatusHelper {
    /**
     * Without permission the status reports not connected with empty ssid, bssid and rssi.
     */
    private static void collectNetStatus(AppCompatActivity activity, AtomicReference<NetStatus> atomicReference, Boolean granted) throws Exception {
        String ssid = "";
        String bssid = "";
        String rssi = "";
        boolean connected = false;
        if (granted) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // "connected" means the active network is Wi-Fi, not any connection. API 23 and up
            // read capabilities, older versions read the NetworkInfo type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // android 23
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    connected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    connected = activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                }
            }
            if (connected) {
                WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Android wraps the SSID in double quotes when it can be decoded as UTF-8, which
                // the stripping below removes.
                ssid = wifiInfo.getSSID();
                bssid = wifiInfo.getBSSID();
                rssi = "" + wifiInfo.getRssi();
            }
            if (ZeroPadUtils.isNotEmpty(bssid) && bssid.contains("\"")) {
                bssid = bssid.replace("\"", "");
            }
            if (ZeroPadUtils.isNotEmpty(ssid)) {
                if (ssid.endsWith("\"")) {
                    // Removes one trailing quote, then the first quote, e.g. "\"Home\"" becomes
                    // "Home".
                    ssid = ssid.substring(0, ssid.length() - 1);
                }
                if (ssid.startsWith("\"")) {
                    ssid = ssid.replaceFirst("\"", "");
                }
            }
        }
        atomicReference.set(new NetStatus(connected, ssid, bssid, rssi));
    }

    private static NetStatus requestNetStatus(AppCompatActivity activity, Fragment fragment) {
        AtomicReference<NetStatus> atomicReference = new AtomicReference<>();
        PermissionRequest mRxPermissions;
        if (fragment == null) {
            mRxPermissions = new PermissionRequest(activity);
        } else {
            mRxPermissions = new PermissionRequest(fragment);
        }
        mRxPermissions.request(
                Manifest.permission.ACCESS_NETWORK_STATE)
                .subscribe(aBoolean -> {
                    collectNetStatus(activity, atomicReference, aBoolean);
                }, throwable -> {
                    onPermissionError(atomicReference, throwable);
                });
        // Non-null only if the permission result was emitted synchronously during subscribe. A
        // later result is never returned.
        return atomicReference.get();
    }


    public static NetStatus getNetStatusFromFragment(Fragment fragment) {
        // The fragment must be attached to an AppCompatActivity for this cast.
        return requestNetStatus((AppCompatActivity) fragment.getActivity(), fragment);
    }

    /**
     * Any permission error reports not connected with empty fields.
     */
    private static void onPermissionError(AtomicReference<NetStatus> atomicReference, Throwable throwable) throws Exception {
        atomicReference.set(new NetStatus(false, "", "", ""));
    }

    public static NetStatus getNetStatus(AppCompatActivity activity) {
        return requestNetStatus(activity, null);
    }


}
