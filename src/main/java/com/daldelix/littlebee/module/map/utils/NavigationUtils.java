package com.daldelix.littlebee.module.map.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.daldelix.littlebee.R;

/**
 * Hands a spot to a map app for turn-by-turn navigation.
 */
public class NavigationUtils {

    /**
     * Opens Baidu Map's navigation to the spot (the app's coordinates are Baidu's BD09); without
     * it, any map app that takes a geo: address; without one, says so.
     */
    public static void startNavigation(Activity activity, double latitude, double longitude) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/navi?location=" + latitude + ","
                    + longitude + "&coord_type=bd09ll&src=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude
                        + "?q=" + latitude + "," + longitude)));
            } catch (ActivityNotFoundException none) {
                Toast.makeText(activity, R.string.map_no_navigation_app, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
