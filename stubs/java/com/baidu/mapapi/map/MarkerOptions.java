/*
 * Stand-in for MarkerOptions of the Baidu map SDK (not served on any registry here).
 * Here: describes a Marker; its icon is drawn with the bottom centre on the position.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    /** Size of the hit area of a marker whose icon can't be drawn. */
    private static final int NO_ICON_SIZE = 40;
    LatLng position;
    BitmapDescriptor icon;
    Bundle extraInfo;
    Point fixedScreenPosition;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    /** Keeps the marker at this point of the view, whatever its position. */
    public MarkerOptions fixedScreenPosition(Point point) {
        this.fixedScreenPosition = point;
        return this;
    }

    @Override
    Overlay newOverlay(BaiduMap map) {
        return new Marker(map, this);
    }

    /** Where the marker's icon is on the view, or null when it has no position. */
    Rect iconRect(Marker marker, Projection projection, Context context) {
        Point at = fixedScreenPosition;
        if (at == null) {
            if (marker.getPosition() == null) return null;
            at = projection.toScreenLocation(marker.getPosition());
        }
        Bitmap bitmap = icon == null ? null : icon.getBitmap(context);
        int w = bitmap == null ? NO_ICON_SIZE : bitmap.getWidth(), h = bitmap == null ? NO_ICON_SIZE : bitmap.getHeight();
        return new Rect(at.x - w / 2, at.y - h, at.x - w / 2 + w, at.y);
    }

    @Override
    void draw(Canvas canvas, Projection projection, Overlay overlay, Context context) {
        Rect rect = iconRect((Marker) overlay, projection, context);
        Bitmap bitmap = icon == null ? null : icon.getBitmap(context);
        if (rect != null && bitmap != null) {
            canvas.drawBitmap(bitmap, null, rect, null);
        }
    }
}
