/*
 * Stand-in for PanoramaView of the Baidu panorama SDK (not served on any registry here).
 * Here: a plain Android View that draws an empty grey surface. There is no street-view imagery on
 * this machine, so each setPanorama call reports, on the main looper, that loading began and then
 * that it failed; the view, its angles and markers are kept as set.
 */
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PanoramaView extends View {
    private static final int SURFACE_COLOR = 0xff9e9e9e;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageMarker> markers = new ArrayList<>();
    private PanoramaViewListener listener;
    private float panoramaPitch;
    private float panoramaHeading;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void setPanorama(String panoramaId) {
        load();
    }

    public void setPanorama(double longitude, double latitude, int coordType) {
        load();
    }

    private void load() {
        handler.post(() -> {
            if (listener != null) {
                listener.onLoadPanoramaBegin();
                listener.onLoadPanoramaError("no panorama imagery here");
            }
        });
    }

    public float getPanoramaPitch() {
        return panoramaPitch;
    }

    public void setPanoramaPitch(float pitch) {
        this.panoramaPitch = pitch;
    }

    public float getPanoramaHeading() {
        return panoramaHeading;
    }

    public void setPanoramaHeading(float heading) {
        this.panoramaHeading = heading;
    }

    public void setShowTopoLink(boolean show) {
    }

    public void setPanoramaImageLevel(ImageDefinition definition) {
    }

    public void addMarker(ImageMarker marker) {
        markers.add(marker);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        markers.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(SURFACE_COLOR);
    }

    public enum ImageDefinition {
        ImageDefinitionHigh
    }
}
