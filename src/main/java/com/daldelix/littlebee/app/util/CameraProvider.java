/*
 * FileProvider subclass that adds a relative jpg path under image/, named by the current time in
 * milliseconds, and an authority formed from the package name plus .camera.provider.
 */
package com.daldelix.littlebee.app.util;

import android.content.Context;

import androidx.core.content.FileProvider;

public class CameraProvider extends FileProvider {
    /**
     * 图片保存地址
     * @return
     */
    public static String getImageFileName() {
        // Two calls in the same millisecond return the same name.
        return "image/" + System.currentTimeMillis() + ".jpg";
    }
    /**
     * 返回FileProvider的authority
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".camera.provider";
    }
}
