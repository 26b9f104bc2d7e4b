/*
 * Stand-in for BaiduMap of the Baidu map SDK (not served on any registry here).
 * Here: the state of one map view: camera (centre, zoom, tilt), overlays and markers, heat maps,
 * the device-location dot and the listeners. Camera changes take effect at once; the status
 * listener hears of each one (start, change, finish) on the main looper after the call returns.
 * Once the view is first attached to a window the map counts as loaded: OnMapLoadedCallback runs
 * and the listener hears of the status the map starts with. Before that, changes are silent.
 * A tap on a marker's icon goes to the OnMarkerClickListener; dragging pans the map when scroll
 * gestures are on. Zoom is kept within 3..21.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<HeatMap> heatMaps = new ArrayList<>();
    /** Where a new map looks until told otherwise: the centre of Beijing at zoom 12. */
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12;
    private float overlook = 0;
    private boolean loaded;
    private boolean destroyed;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedCallback loadedCallback;

    BaiduMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus change = update.change;
        if (change.target != null) target = change.target;
        if (!Float.isNaN(change.zoom)) zoom = Math.max(3, Math.min(21, change.zoom));
        if (!Float.isNaN(change.overlook)) overlook = change.overlook;
        view.invalidate();
        if (loaded) {
            handler.post(() -> {
                if (destroyed || statusListener == null) return;
                MapStatus status = getMapStatus();
                statusListener.onMapStatusChangeStart(status);
                statusListener.onMapStatusChange(status);
                statusListener.onMapStatusChangeFinish(status);
            });
        }
    }

    /** There is no animation here: the camera moves at once, as with setMapStatus. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        Projection projection = getProjection();
        int[] size = size();
        LatLngBounds bound = new LatLngBounds.Builder()
                .include(projection.fromScreenLocation(0, size[1]))
                .include(projection.fromScreenLocation(size[0], 0)).build();
        return new MapStatus(target, zoom, overlook, bound);
    }

    public Projection getProjection() {
        int[] size = size();
        return new Projection(target, zoom, size[0], size[1]);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    public void removeOverLays(List<Overlay> toRemove) {
        overlays.removeAll(toRemove);
        view.invalidate();
    }

    public void addHeatMap(HeatMap heatMap) {
        heatMap.map = this;
        heatMaps.add(heatMap);
        view.invalidate();
    }

    void removeHeatMap(HeatMap heatMap) {
        heatMaps.remove(heatMap);
        view.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
        if (myLocationEnabled && myLocationConfiguration != null
                && myLocationConfiguration.mode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(data.latitude, data.longitude)));
        }
    }

    void invalidate() {
        view.invalidate();
    }

    /** The view is on a window for the first time: the map has loaded. */
    void onAttached() {
        if (loaded) return;
        handler.post(() -> {
            if (destroyed || loaded) return;
            loaded = true;
            if (loadedCallback != null) loadedCallback.onMapLoaded();
            if (statusListener != null) statusListener.onMapStatusChangeFinish(getMapStatus());
        });
    }

    void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** Pans so that the map moves with a finger by dx, dy pixels; first says so if starting. */
    void drag(float dx, float dy, boolean starting) {
        if (!uiSettings.scrollEnabled) return;
        int[] size = size();
        target = getProjection().fromScreenLocation(size[0] / 2.0 - dx, size[1] / 2.0 - dy);
        view.invalidate();
        if (loaded && statusListener != null) {
            MapStatus status = getMapStatus();
            if (starting) statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChange(status);
        }
    }

    void dragEnd() {
        if (loaded && uiSettings.scrollEnabled && statusListener != null) {
            statusListener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    /** A tap at x, y: the top-most marker whose icon is there gets the click. */
    void tap(int x, int y) {
        if (markerClickListener == null) return;
        Projection projection = getProjection();
        List<Overlay> byZ = sortedOverlays();
        for (int i = byZ.size() - 1; i >= 0; i--) {
            if (!(byZ.get(i) instanceof Marker)) continue;
            Marker marker = (Marker) byZ.get(i);
            Rect rect = ((MarkerOptions) marker.options).iconRect(marker, projection, view.getContext());
            if (rect != null && rect.contains(x, y)) {
                markerClickListener.onMarkerClick(marker);
                return;
            }
        }
    }

    void draw(Canvas canvas) {
        Projection projection = getProjection();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (HeatMap heatMap : heatMaps) {
            int[] colors = heatMap.gradient == null ? new int[]{Color.RED} : heatMap.gradient.colors;
            paint.setColor(colors[colors.length - 1]);
            paint.setAlpha(90);
            for (LatLng point : heatMap.data) {
                Point p = projection.toScreenLocation(point);
                canvas.drawCircle(p.x, p.y, 16, paint);
            }
        }
        for (Overlay overlay : sortedOverlays()) {
            overlay.options.draw(canvas, projection, overlay, view.getContext());
        }
        if (myLocationEnabled && myLocationData != null) {
            Point p = projection.toScreenLocation(new LatLng(myLocationData.latitude, myLocationData.longitude));
            paint.setColor(0xff2196f3);
            canvas.drawCircle(p.x, p.y, 10, paint);
        }
    }

    private List<Overlay> sortedOverlays() {
        List<Overlay> sorted = new ArrayList<>(overlays);
        Collections.sort(sorted, Comparator.comparingInt(o -> o.options.zIndex));
        return sorted;
    }

    /** The view's size, or the screen's while the view has not been laid out. */
    private int[] size() {
        int width = view.getWidth(), height = view.getHeight();
        if (width <= 0 || height <= 0) {
            width = view.getResources().getDisplayMetrics().widthPixels;
            height = view.getResources().getDisplayMetrics().heightPixels;
        }
        return new int[]{width, height};
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
