package com.zenlanex.rtbasiadatacol.entity;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size and density of the display an activity shows on.
 */
public class ScreenUtils {

    public static class ScreenEntity {
        public int width;
        public int height;
        public int densityDpi;
        public float scaledDensity;
    }

    public static ScreenEntity getScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        ScreenEntity entity = new ScreenEntity();
        entity.width = metrics.widthPixels;
        entity.height = metrics.heightPixels;
        entity.densityDpi = metrics.densityDpi;
        entity.scaledDensity = metrics.scaledDensity;
        return entity;
    }
}
