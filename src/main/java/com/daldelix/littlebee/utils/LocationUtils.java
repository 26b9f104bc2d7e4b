/*
 * Reports whether location services are on, meaning the GPS or the network location provider is
 * enabled; other providers are not checked.
 */
package com.daldelix.littlebee.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {
    /**
     * 判断定位服务是否开启
     *
     * @return true 表示开启
     */
    public static boolean isLocationEnabled(Context context)
    {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider alone is enough.
        if (gps || network) {
            return true;
        }

        return false;
    }
}
