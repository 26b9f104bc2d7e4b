/*
 * Flags a second click on the same view id within 1000 ms, using one static record shared by every
 * caller.
 */
package com.daldelix.littlebee.utils;

import android.view.View;

/**
 * <p>Description: 双击</p>
 */
public class DoubleClickGuard {
    private static final int DOUBLE_CLICK_INTERVAL = 1000;

    private static long lastClickTime;
    private static int lastClickViewId;

    /**
     * 判断是否双击了view
     *
     * @param v 点击的View
     * @return true 连续两次点击
     */
    public static boolean isDoubleClick(View v) {
        int id = v.getId();
        long currentTime = System.currentTimeMillis();
        // A hit does not reset the time, so clicks at 0, 600 and 1100 ms return false, true,
        // false.
        if (Math.abs(currentTime - lastClickTime) < DOUBLE_CLICK_INTERVAL && id == lastClickViewId) {
            return true;
        }
        lastClickTime = currentTime;
        lastClickViewId = id;
        return false;
    }
}
