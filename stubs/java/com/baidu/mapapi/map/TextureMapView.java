/*
 * Stand-in for TextureMapView of the Baidu map SDK (not served on any registry here).
 * Here: the same plain map view as the MapView stand-in, which it extends.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
