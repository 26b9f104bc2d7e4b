/*
 * Converts between decimal degrees and the rational degrees/minutes/seconds text "d/1,m/1,s/1"
 * used for location values.
 */
package com.daldelix.littlebee.home.utils;

import android.location.Location;

/**
 * 坐标转换
 */
public class CoordinateConverter {

    /**
     * 坐标值经度或纬度的理性化转换为double
     */
    public static Double parseRationalToDegrees(String rationalLocationValue) {
        // Expects exactly three comma-separated num/den parts, e.g. "30/1,15/1,0/1" gives 30 +
        // 15/60 + 0/3600 = 30.25, passed through float before widening back to double.
        String[] arr = rationalLocationValue.split(",", 3);
        Double x, y, z;

        String[] a = arr[0].split("/", 2);
        x = new Double(a[0]) / new Double(a[1]);

        String[] b = arr[1].split("/", 2);
        y = new Double(b[0]) / new Double(b[1]);

        String[] c = arr[2].split("/", 2);
        z = new Double(c[0]) / new Double(c[1]);

        float degrees = (float) (x + y / 60 + z / 3600);
        return (double) degrees;
    }

    /**
     * 把坐标理性化以度分秒格式传递出去
     */
    public static String toRationalString(double degress) {
        // Takes the absolute value, so the sign is dropped; e.g. 30.25 yields "30/1,15/1,0/1".
        String locationString = Location.convert(Math.abs(degress), Location.FORMAT_SECONDS);

        String[] arr = locationString.split(":");
        String[] second = arr[2].split("\\.");

        // Keeps only the whole seconds before any decimal point.
        String s = second.length == 0 ? arr[2] : second[0];

        return arr[0] + "/1" + "," + arr[1] + "/1" + "," + s + "/1";
    }
}
