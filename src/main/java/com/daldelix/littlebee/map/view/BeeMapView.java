/*
 * Shows a Baidu MapView together with a loading label and an error label, and reports location and
 * camera events to a MapListener. The host passes location fixes to onLocation. The first fix
 * turns on the my-location display, pins a marker at a fixed screen point, animates to the fix and
 * reports its address. After that, each camera change reported by the cluster manager moves the
 * pin's position to the new target, and about a second later the pin's coordinates and a radius
 * are reported. Task markers carry a task id that opens the task when tapped. The host must call
 * onResumeView, onPauseView and onDestroyView.
 */
package com.daldelix.littlebee.map.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.DebouncedClickListener;
import com.daldelix.littlebee.app.util.DialogFactory;
import com.daldelix.littlebee.app.util.ToastUtils;
import com.daldelix.littlebee.beetask.utils.TaskNavigator;
import com.daldelix.littlebee.map.clusterutil.clustering.ClusterItem;
import com.daldelix.littlebee.map.clusterutil.clustering.ClusterManager;
import com.daldelix.littlebee.map.clusterutil.clustering.ClusterMarkerItem;
import com.daldelix.littlebee.map.model.entity.Location;
import com.daldelix.littlebee.map.utils.MapListener;
import com.daldelix.littlebee.widget.HalfScreenDialog;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionSettings;

/**
 * 基于百度地图
 */
public class BeeMapView extends FrameLayout {
    /**
     * This is the zoom used when moving the camera to the first location fix.
     */
    private final static float ZOOM_LEVEL = 19;

    private MapView mapView;
    private TextView errorView;
    private TextView loadingView;

    private HalfScreenDialog permissionDialog;
    private Marker locationMarker;
    private LatLng currentLatLng;
    /**
     * This flag limits handleLocation to the first fix. Later fixes only update the stored
     * latitude and longitude.
     */
    private boolean firstLocation = true;
    private BaiduMap baiduMap;
    private UiSettings uiSettings;
    private ClusterManager clusterManager;

    List<LocationClusterItem> clusterItems = new ArrayList<>();
    private List<Marker> taskMarkers = new ArrayList<>();
    private double latitude;
    private double longitude;
    private MapListener callback;

    public BeeMapView(Context context) {
        super(context);
        initView();
    }

    public BeeMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public BeeMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This is set by the first showClusters call, so the zoom-20 animation happens once per view.
     */
    private boolean cameraSet = false;

    /**
     * The camera target is read from the latitude and longitude fields, so onLocation must have
     * stored them first.
     */
    private void moveToCurrentLocation() {
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(ZOOM_LEVEL).build());
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * The cluster manager receives the map's status changes and forwards them to
     * onMapStatusChanged. Its cluster and item click hooks both return false.
     */
    private void initMap() {
        baiduMap = mapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        clusterManager = new ClusterManager(getContext(), baiduMap);
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        baiduMap.setOnMarkerClickListener(clusterManager);
        clusterManager.setMapStatusListener(this::onMapStatusChanged);
        clusterManager.setOnClusterClickListener(this::onClusterMarkerClick);
        clusterManager.setOnClusterItemClickListener((ClusterManager.OnClusterItemClickListener<LocationClusterItem>) this::onClusterItemClick);
        baiduMap.setOnMarkerClickListener(this::onMarkerClick);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18);
        builder.overlook(0);
        mapView.showZoomControls(true);
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        baiduMap.setMyLocationEnabled(true);
    }

    // 第一次定位：显示地图到用户的当前位置
    private void handleLocation(BDLocation location) {
        // The order matters here. The marker is added while the camera is still at its old target,
        // and only then does the camera animate to the fix.
        if (firstLocation) {
            MyLocationConfiguration configuration = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true,
                    null);
            baiduMap.setMyLocationConfiguration(configuration);
            addLocationMarker();
            moveToCurrentLocation();
            if (callback != null) {
                callback.onAddress(location.getAdCode(), location.getCityCode(), location.getAddrStr());
                callback.onLocationChanged(location);
            }
            firstLocation = false;
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.bee_map_vew, this);
        mapView = findViewById(R.id.beeMapView);
        errorView = findViewById(R.id.tvError);
        loadingView = findViewById(R.id.tvLoading);
        errorView.setOnClickListener(this::onErrorClick);
        initMap();
    }

    /**
     * 检测位置是否开启
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager =
                (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsProvider || networkProvider;
    }

    /**
     * Message 1 comes from onMapStatusChanged. It reports the pin's current coordinates rather
     * than the map target that was captured earlier.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                LatLng center = locationMarker.getPosition();
                Log.i("marker", center.latitude + ">>>>" + center.longitude);
                // The radius stays at 5000 only when the map has no status. Otherwise it is the
                // full corner-to-corner distance of the visible bounds; corners 3000 apart give
                // 3000. BeeBaiduMap uses half of that distance instead.
                int radius = 5000;
                if (callback != null && baiduMap != null) {
                    if (baiduMap.getMapStatus() != null) {
                        LatLngBounds bounds = baiduMap.getMapStatus().bound;
                        radius = (int) DistanceUtil.getDistance(bounds.northeast, bounds.southwest);
                    }
                    if (callback == null) {
                        return;
                    }
                    callback.onCameraMoved(center.latitude, center.longitude, radius);
                }
            }
        }
    };


    /**
     * Nothing happens until the first fix has created the pin. Each call queues another message
     * without cancelling earlier ones, so several quick changes each produce a report about one
     * second later.
     */
    private void onMapStatusChanged(MapStatus mapStatus) {
        if(locationMarker==null){
            return;
        }
        Log.i("marker", mapStatus.target.toString());
        locationMarker.setPosition(mapStatus.target);
        locationMarker.startAnimation();
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private boolean onClusterItemClick(LocationClusterItem clusterItem) {
        return false;
    }

    private boolean onClusterMarkerClick(ClusterMarkerItem markerItem) {
        return false;
    }

    /**
     * Only markers from addTaskMarkers carry a taskid bundle. A non-empty id opens the task, and
     * returning false leaves the tap unconsumed.
     */
    private boolean onMarkerClick(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        if (bundle != null) {
            String taskid = bundle.getString("taskid");
            if (ZeroPadUtils.isNotEmpty(taskid)) {
                TaskNavigator.openTaskSlideFromTask(getContext(), null, taskid);
            }
        }
        return false;
    }

    /**
     * The error label is the only clickable part, and tapping it asks the listener to clear.
     */
    private void onErrorClick(View view) {
        if (callback != null) {
            callback.onClear();
        }
    }

    /**
     * Any exception from the map calls is printed and swallowed.
     */
    public void disableMapGestures() {
        try {
            baiduMap.getUiSettings().setAllGesturesEnabled(false);
            mapView.showZoomControls(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A new dialog is built on each call. Its OK button opens the system location settings with
     * request code 1002, so the result comes back to the host activity, which therefore must be an
     * Activity.
     */
    public void showGpsDialog() {
        DialogFactory.newMessageDialogBuilder()
                .setContext(getContext())
                .setTitle(getResources().getString(R.string.text_notice))
                .setMessage(R.string.permission_gps)
                .setPositiveText(R.string.btn_ok)
                .setPositiveListener(new DebouncedClickListener() {
                    // Cancelling closes the host activity, so the map is not used while location
                    // stays off.
                    @Override
                    public void onValidClick(View v) {
                        ((Activity) getContext()).startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1002);
                    }
                })
                .setNegativeListener(new DebouncedClickListener() {
                    @Override
                    public void onValidClick(View v) {
                        ((AppCompatActivity) getContext()).finish();
                    }
                })
                .build().show();
    }

    /**
     * 弹出权限提示
     */
    public void showLocationDialog() {
        // The dialog is built once and reused, and the isShowing check stops it from being shown
        // twice.
        if (permissionDialog == null) {
            permissionDialog = DialogFactory.newMessageDialogBuilder()
                    .setContext(getContext())
                    .setTitle(getResources().getString(R.string.text_notice))
                    .setMessage(R.string.permission_location)
                    .setPositiveText(R.string.btn_ok)
                    .setPositiveListener(new DebouncedClickListener() {
                        @Override
                        public void onValidClick(View v) {
                            try {
                                // If opening settings throws, the finish on the next line is
                                // skipped and the exception is only printed.
                                PermissionSettings.openSettings(v.getContext());
                                ((AppCompatActivity) getContext()).finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeListener(new DebouncedClickListener() {
                        @Override
                        public void onValidClick(View v) {
                            ((AppCompatActivity) getContext()).finish();
                        }
                    })
                    .build();
        }
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    public void updateScreenPosition() {
        baiduMap.getProjection().toScreenLocation(currentLatLng);
    }

    /**
     * The pin goes on the current camera target, not on the fix. Because it is fixed to that
     * target's screen point, it stays in the same place on screen while the map pans. With no map
     * status, no pin is created.
     */
    public void addLocationMarker() {
        if (baiduMap.getMapStatus() != null) {
            currentLatLng = baiduMap.getMapStatus().target;

            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_fixedpos);
            Point screenPosition = baiduMap.getProjection().toScreenLocation(currentLatLng);
            OverlayOptions options = new MarkerOptions()
                    .position(currentLatLng)
                    .icon(descriptor)
                    .zIndex(1000)
                    .fixedScreenPosition(screenPosition);
            locationMarker = (Marker) baiduMap.addOverlay(options);
        }
    }

    public void setZoomControlsVisible(boolean visible) {
        mapView.showZoomControls(visible);
    }

    /**
     * A null list leaves the current clusters as they are. The first non-null call also animates
     * to zoom 20 around the current target.
     */
    public void showClusters(List<Location> locations, int resId) {
        if (locations == null) {
            return;
        }
        // The items of an earlier call are replaced, not added to.
        clusterItems.clear();
        clusterManager.clearItems();
        for (Location location : locations) {
            LocationClusterItem clusterItem = new LocationClusterItem(location, resId);
            clusterItems.add(clusterItem);
        }
        clusterManager.addItems(clusterItems);
        if (!cameraSet) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(20);
            builder.overlook(0);
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
            baiduMap.animateMapStatus(statusUpdate);
            cameraSet = true;
        }
    }

    /**
     * A null list does nothing. Each call adds new markers without removing those from earlier
     * calls.
     */
    public void addTaskMarkers(List<Location> locations, int resId) {
        if (locations == null) {
            return;
        }
        List<OverlayOptions> optionsList = new ArrayList<>();
        for (Location location : locations) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(resId);
            Bundle extraInfo = new Bundle();
            // onMarkerClick reads this key back to open the task.
            extraInfo.putString("taskid", location.getTask_id());
            OverlayOptions options = new MarkerOptions()
                    .position(point)
                    .extraInfo(extraInfo)
                    .icon(descriptor);
            optionsList.add(options);
        }
        baiduMap.addOverlays(optionsList);
    }

    /**
     * This is an inner class of the view. Its icon and position are created again from the stored
     * Location on every call.
     */
    public class LocationClusterItem implements ClusterItem {
        Location location;
        int iconRes;

        public LocationClusterItem(Location location, int iconRes) {
            this.location = location;
            this.iconRes = iconRes;
        }

        @Override
        public BitmapDescriptor getIcon() {
            return BitmapDescriptorFactory.fromResource(iconRes);
        }

        @Override
        public LatLng getPosition() {
            return new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * The labels are hidden and the coordinates stored before handleLocation runs. A null location
     * or any exception is printed and otherwise ignored.
     */
    public void onLocation(BDLocation location) {
        try {
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            handleLocation(location);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The error label becomes visible and tappable, and a toast shows the given code.
     */
    public void showError(String s) {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        ToastUtils.showShortToast(getContext(), "错误码：" + s);
    }

    /**
     * The host calls this in its teardown. It destroys the map, empties both lists and unregisters
     * this view from the default EventBus.
     */
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        clusterItems.clear();
        taskMarkers.clear();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    public void onPauseView() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void onResumeView() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * This returns 0 until onLocation has stored the first fix.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setCallback(MapListener callback) {
        this.callback = callback;
    }
}
