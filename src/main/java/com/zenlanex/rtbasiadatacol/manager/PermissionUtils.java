package com.zenlanex.rtbasiadatacol.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Permission checks of the collectors; a missing context counts as no permission.
 */
public class PermissionUtils {

    private static boolean granted(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return granted(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean hasWifiStatePermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_WIFI_STATE);
    }

    /**
     * Writing secure settings is granted to system apps only.
     */
    public static boolean hasSecureLocationPermissions(Context context) {
        return granted(context, Manifest.permission.WRITE_SECURE_SETTINGS);
    }
}
