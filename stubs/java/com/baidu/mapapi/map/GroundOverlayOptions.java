/*
 * Stand-in for GroundOverlayOptions of the Baidu map SDK (not served on any registry here).
 * Here: an image stretched over a box of the map, drawn with the given opacity (1 opaque, 0
 * invisible; the app passes 0.8 so that the map shows through).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLngBounds;

public final class GroundOverlayOptions extends OverlayOptions {
    private LatLngBounds bounds;
    private BitmapDescriptor image;
    private float transparency = 1;

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

    public GroundOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    @Override
    void draw(Canvas canvas, Projection projection, Overlay overlay, Context context) {
        Bitmap bitmap = image == null || bounds == null ? null : image.getBitmap(context);
        if (bitmap == null) return;
        Point ne = projection.toScreenLocation(bounds.northeast), sw = projection.toScreenLocation(bounds.southwest);
        Paint paint = new Paint();
        paint.setAlpha(Math.round(255 * transparency));
        canvas.drawBitmap(bitmap, null, new Rect(sw.x, ne.y, ne.x, sw.y), paint);
    }
}
