package com.zenlanex.netrequest.utils.lisenter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import app.util.StatusBarKt;

/**
 * System bar sizes, and the see-through status bar that the title views pad themselves under.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return dimen(context.getResources(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return dimen(activity.getResources(), "navigation_bar_height");
    }

    public static void initStatusBar(AppCompatActivity activity) {
        StatusBarKt.setTransparent(activity);
    }

    private static int dimen(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
