/*
 * Stand-in for BitmapDescriptor of the Baidu map SDK (not served on any registry here).
 * Here: the image of a marker or ground overlay: a drawable resource (loaded when the map first
 * draws it) or a bitmap.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    /** The image, or null when the resource can't be drawn. */
    Bitmap getBitmap(Context context) {
        if (bitmap == null && resId != 0) {
            Drawable drawable = context.getDrawable(resId);
            if (drawable != null) {
                bitmap = render(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        return bitmap;
    }

    static Bitmap render(Drawable drawable, int width, int height) {
        Bitmap result = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, result.getWidth(), result.getHeight());
        drawable.draw(new Canvas(result));
        return result;
    }
}
