/*
 * Wraps a Baidu TextureMapView in a FrameLayout that adjusts its drawing to the zoom level and
 * reports camera changes to a MapViewCallback. When a camera move finishes, the zoom is held above
 * 7. Below zoom 12 the stored items go to a heat-map helper, and above zoom 12 setItems hands them
 * to a tile helper. Both helpers draw back through the OverlayCallback methods here, which keep
 * track of every overlay they add. The host activity's lifecycle is observed directly, so the map
 * view gets resume, pause and destroy calls without help from the host. Center-changed reports are
 * throttled to at most one per 1500 ms.
 */
package com.daldelix.littlebee.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.map.utils.HeatMapOverlay;
import com.daldelix.littlebee.map.utils.TilePolygonDrawer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The tile helper from initMarkerOverlayHelper and the heat-map helper from
 * initZoomLayerController both register this view as their listener, so everything they draw
 * passes through addOverlay, addHeatMap, clearOverlays and animateMapStatus.
 */
public class BeeBaiduMap extends FrameLayout implements overlay.OverlayCallback {
    public static final String TAG = "BeeBaiduMap";
    private TextureMapView mapView;
    private BaiduMap baiduMap;
    private TilePolygonDrawer markerOverlayHelper;
    private HeatMapOverlay zoomLayerController;
    /**
     * This is the same list object the caller passed to setItems, not a copy. It is still null if
     * setItems has not been called, and it is what the heat map is rebuilt from when zooming out.
     */
    private List<Object> items;
    /**
     * 保存所有添加的覆盖物
     */
    private List<Overlay> overlays;

    public BeeBaiduMap(Context context) {
        super(context);
        initMap();
    }

    public boolean enabled=true;

    public interface MapViewCallback {
        void onMapLoaded();

        void onCenterChanged(LatLng center, int radius);

        void onMapStatusChanged(MapStatus mapStatus);
    }
    AppCompatActivity activity;

    /**
     * Every constructor runs this, so the map, its listeners and the lifecycle observer exist as
     * soon as the view has been built.
     */
    private void initMap() {
        overlays = new ArrayList<>();
        mapView = new TextureMapView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mapView.setLayoutParams(params);
        addView(mapView);
        baiduMap = mapView.getMap();
        baiduMap.setOnMapLoadedCallback(this::onMapLoaded);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            // Only finished camera moves are handled here; the start and in-progress callbacks are
            // left empty.
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // A finished zoom of 7.5, for example, animates back to 8 and shows a toast. That
                // animation ends in another finish event at zoom 8, which then takes the else
                // branch.
                if (status.zoom <= 7) {
                    animateMapStatus(MapStatusUpdateFactory.zoomTo(8f));
                    Toast.makeText(getContext(), "已经无法再缩小了喔", Toast.LENGTH_SHORT).show();
                } else {
                    notifyMapStatusChanged(status);
                    if (zoomLayerController != null) {
                        // With a heat-map helper present, a zoom of 11 rebuilds the heat map from
                        // items, while a zoom of 12 or more removes it.
                        if (status.zoom < 12f) {
                            zoomLayerController.updateData(items);
                        } else {
                            zoomLayerController.removeHeatMap();
                        }
                    }
                }
            }
        });

        // The view must be inflated with an AppCompatActivity context. Any other context makes
        // this cast throw while the view is being constructed.
        activity = (AppCompatActivity) getContext();
        // The observer is added to the activity's lifecycle, so map callbacks follow the activity
        // even if this view is removed earlier.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (lifecycleOwner, event) -> onLifecycleChanged(lifecycleOwner, event));
    }

    /**
     * This is the minimum gap in milliseconds between two onCenterChanged reports.
     */
    public static final long REFRESH_INTERVAL_MS = 1500L;
    private long lastRefreshTime = 0;

    /**
     * The callback registered with setMapViewCallback is forwarded; if none has been set yet, the
     * event is dropped.
     */
    private void onMapLoaded() {
        if (mapViewCallback != null) {
            mapViewCallback.onMapLoaded();
        }
    }

    @Override
    public void addHeatMap(HeatMap map) {
        baiduMap.addHeatMap(map);
    }

    /**
     * The three events are tested separately. A resume, pause or destroy each resets the throttle,
     * so the first camera change afterwards reports its center at once.
     */
    private void onLifecycleChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            mapView.onResume();
            lastRefreshTime = 0;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            lastRefreshTime = 0;
            mapView.onDestroy();
            if (markerOverlayHelper != null) {
                markerOverlayHelper.clear();
            }
            // Clearing items empties the list the caller handed to setItems, because only a
            // reference was kept.
            if(items!=null){
                items.clear();
            }
            overlays.clear();
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            lastRefreshTime = 0;
            mapView.onPause();
        }
    }

    /**
     * This is set once and never reset, so only the very first status change over the whole life
     * of the view is ignored.
     */
    private boolean firstStatusSkipped = false;

    /**
     * This is only reached for finished moves with zoom above 7. The status callback fires on
     * every such move after the first, while the center report is subject to the time throttle.
     */
    private void notifyMapStatusChanged(MapStatus mapStatus) {
        if (!firstStatusSkipped) {
            firstStatusSkipped = true;
            return;
        }
        if (mapStatus == null || mapStatus.bound == null) {
            return;
        }
        LatLng center = mapStatus.bound.getCenter();
        if (mapViewCallback != null) {
            mapViewCallback.onMapStatusChanged(mapStatus);
        }
        // The radius is half the distance between the northeast and southwest corners; corners
        // 3000 apart give a radius of 1500.
        double distance = DistanceUtil.getDistance(mapStatus.bound.northeast, mapStatus.bound.southwest) / 2;

        long now = System.currentTimeMillis();
        // With lastRefreshTime at 0 the test always passes. After a report at time T, any change
        // before T+1500 is dropped, not delayed.
        if (now - lastRefreshTime > REFRESH_INTERVAL_MS) {
            lastRefreshTime = now;
            if (mapViewCallback != null) {
                mapViewCallback.onCenterChanged(center, (int) distance);
            }
        }
    }

    private MapViewCallback mapViewCallback;

    public BeeBaiduMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMap();
    }

    public BeeBaiduMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMap();
    }

    @Override
    public void addOverlay(OverlayOptions options) {
        // Each overlay is recorded so that clearOverlays removes only what came through here. The
        // center marker is added straight to the map and stays on it.
        Overlay overlay = baiduMap.addOverlay(options);
        overlays.add(overlay);
    }

    @Override
    public void animateMapStatus(MapStatusUpdate update) {
        baiduMap.animateMapStatus(update);
    }

    @Override
    public void clearOverlays() {
        // When nothing is tracked the map call is skipped.
        if (overlays.size() > 0) {
            baiduMap.removeOverLays(overlays);
            overlays.clear();
        }
    }

    public MapStatus getMapStatus() {
        return baiduMap.getMapStatus();
    }

    /**
     * The items are passed to the tile helper with false as the last flag, and they are not
     * stored, so the heat map keeps using the list from the last setItems.
     */
    public void refreshItems(List<Object> items, Map<Integer, String> colorIndex) {
        if (markerOverlayHelper != null) {
            markerOverlayHelper.enqueueTiles(items, colorIndex, false);
        }
    }

    /**
     * This stores the list for the heat map, then draws tiles only when the tile helper exists and
     * the zoom is above 12. At zoom 12 or below, or with no helper, the tracked overlays are
     * removed instead.
     */
    public void setItems(List<Object> items, Map<Integer, String> colorIndex) {
        this.items = items;
        if (markerOverlayHelper != null && getMapStatus().zoom > 12f) {
            markerOverlayHelper.enqueueTiles(items, colorIndex, true);
        } else {
            clearOverlays();
        }
    }

    /**
     * This must run before setItems or refreshItems can draw tiles; until then, setItems only
     * clears overlays.
     */
    public void initMarkerOverlayHelper() {
        markerOverlayHelper = new TilePolygonDrawer(activity);
        markerOverlayHelper.setOverlayListener(this);
    }

    private Marker centerMarker;

    /**
     * The marker is created only once. Later calls return false and leave it where it was,
     * whatever latLng they pass.
     */
    public boolean showCenterMarker(LatLng latLng) {
        if (centerMarker == null) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.marker_red);
            OverlayOptions options = new MarkerOptions().icon(descriptor).position(latLng).zIndex(100);
            centerMarker = (Marker) baiduMap.addOverlay(options);
            return true;
        }
        return false;
    }

    /**
     * A null latLng does nothing. Otherwise the my-location dot is placed on the same point and
     * the camera animates to it at the given zoom.
     */
    public void moveTo(LatLng latLng, int zoomLevel) {
        if (latLng != null) {
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .latitude(latLng.latitude)
                    .longitude(latLng.longitude)
                    .build();
            baiduMap.setMyLocationData(myLocationData);
            animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        }
    }

    /**
     * Heat-map updates in the status listener start only after this has run. Zoom and scale
     * controls are hidden at the same time.
     */
    public void initZoomLayerController() {
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        zoomLayerController = new HeatMapOverlay();
        zoomLayerController.setOverlayListener(this);
    }

    /**
     * Gestures and on-screen controls are turned off, but the my-location layer is enabled, so
     * moveTo can still show a point.
     */
    public void disableGestures() {
        UiSettings settings = baiduMap.getUiSettings();
        settings.setZoomGesturesEnabled(false);
        settings.setScrollGesturesEnabled(false);
        settings.setAllGesturesEnabled(false);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        baiduMap.setMyLocationEnabled(true);
    }

    public void setMapViewCallback(MapViewCallback mapViewCallback) {
        this.mapViewCallback = mapViewCallback;
    }

    /**
     * Unlike moveTo, this jumps to a fixed point at zoom 16 with no animation and does not set
     * location data.
     */
    public void moveToDefault() {
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(39.9125, 116.401107), 16));
    }

    public boolean hasCenterMarker() {
        return centerMarker != null;
    }
}
