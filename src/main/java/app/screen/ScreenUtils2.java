/*
 * Static screen helpers: a lazily cached full-display rectangle, a view's bounds in window
 * coordinates, and a screen-on check that calls PowerManager.isScreenOn through reflection.
 */
package app.screen;

import android.content.Context;
import android.graphics.Rect;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.Method;

public class ScreenUtils2 {
    /**
     * Filled on the first call that gets display metrics and returned unchanged afterwards. It is
     * shared by all callers.
     */
    private static Rect screenRect;

    public static Rect getScreenRect(Context context) {
        try {
            if (screenRect == null) {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                if (dm != null) {
                    int w = dm.widthPixels;
                    int h = dm.heightPixels;
                    screenRect = new Rect(0, 0, w, h);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when metrics were unavailable or an exception was caught before the cache
        // was filled.
        return screenRect;
    }

    public static Rect getViewRect(View view) {
        int[] xy = {Integer.MAX_VALUE, Integer.MAX_VALUE};
        view.getLocationInWindow(xy);

        int x = xy[0];
        int y = xy[1];
        // Example: a 100 by 50 view placed at (10, 20) gives Rect(10, 20, 110, 70).
        int right = x + view.getWidth();
        int bottom = y + view.getHeight();

        return new Rect(x, y, right, bottom);
    }

    /**
     * 判断屏幕是否打开
     */
    public static boolean isScreenOn(Context context) {
        try {

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            Method method = powerManager.getClass().getMethod("isScreenOn");
            Object o = method.invoke(powerManager);

            return (boolean) o;
        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure, including a missing method or a null service, is reported as screen on.
            return true;
        }
    }

    /**
     * 判断屏幕是否打开
     */
    public static boolean isViewScreenOn(View context) {
        try {
            PowerManager powerManager = (PowerManager) context.getContext().getSystemService(Context.POWER_SERVICE);
            Method method = powerManager.getClass().getMethod("isScreenOn");
            Object o = method.invoke(powerManager);

            return (boolean) o;
        } catch (Throwable e) {
            e.printStackTrace();
            return true;
        }
    }


}
