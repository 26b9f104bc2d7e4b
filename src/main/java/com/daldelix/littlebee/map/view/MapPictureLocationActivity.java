/*
 * Shows a point passed in the intent on a Baidu map with a fixed-position marker at zoom level 18,
 * and loads task locations around whatever area the user pans to. initData reads the coordinates,
 * configures the gestures, adds the marker and animates the camera there. Each time a map status
 * change finishes, the view's centre and diagonal go to the view model, and its location list is
 * drawn as markers that carry task ids. Tapping such a marker opens its task, and the panorama
 * button passes the same coordinates on to MapPanormaActivity.
 */
package com.daldelix.littlebee.map.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.beetask.utils.TaskNavigator;
import com.daldelix.littlebee.map.model.entity.Location;
import com.daldelix.littlebee.map.viewmodel.MapViewModel;

import app.binding.MapPicLocationBinding;

import java.util.ArrayList;
import java.util.List;

public class MapPictureLocationActivity extends BaseMvvmTitleAcitvity<MapViewModel, MapPicLocationBinding> {
    /**
     * Both coordinates default to 0 when the extras are missing; the longitude key is spelled
     * "longtitude", and onPanoramaClick passes it on under the same spelling.
     */
    private double latitude;
    private double longitude;
    /**
     * Set in initData before the locations observer is registered at the end of that method, so
     * addLocationMarkers always finds it set.
     */
    private BaiduMap baiduMap;

    @Override
    protected void initViews() {
        contentBinding.changeMapText.setOnClickListener(this::onPanoramaClick);
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitleText(R.string.map_current_title);
        toolBar.setNavigationOnClickListener(this::onBackClick);
        return true;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        latitude = intent.getDoubleExtra("latitude", 0);
        longitude = intent.getDoubleExtra("longtitude", 0);

        baiduMap = contentBinding.mapView.getMap();

        UiSettings settings = baiduMap.getUiSettings();
        settings.setAllGesturesEnabled(true);
        contentBinding.mapView.showZoomControls(true);
        // 开启俯视图手势
        settings.setOverlookingGesturesEnabled(true);
        //禁止旋转图层
        settings.setRotateGesturesEnabled(false);
        // The my-location layer stays off because the point shown comes from the intent and not
        // from a live fix.
        baiduMap.setMyLocationEnabled(false);
        //设置地图加载完成的监听。
        baiduMap.setOnMapLoadedCallback(MapPictureLocationActivity::onMapLoaded);
        LatLng ll = new LatLng(latitude, longitude);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_fixedpos);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions options = new MarkerOptions().position(ll)
                .zIndex(9).icon(bitmap);
        // 在地图上添加Marker，并显示
        baiduMap.addOverlay(options);

        // Same point as the marker, so the camera animates to centre on it at zoom 18.
        LatLng cenpt = new LatLng(latitude, longitude);
        //定义地图状态,地图中心点，地图缩放级别
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        baiduMap.animateMapStatus(mMapStatusUpdate);
        baiduMap.setOnMarkerClickListener(this::onMarkerClick);
        // Only the finish callback does work; the start and in-progress callbacks are left empty
        // so a request goes out once per pan or zoom, not on every frame.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // The radius is the diagonal of the visible area in metres, truncated to int; a view
            // 600 m by 800 m gives 1000. The query is centred on the new map centre.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLngBounds bounds = mapStatus.bound;
                int r = (int) DistanceUtil.getDistance(bounds.northeast, bounds.southwest);
                viewModel.requestLocations(mapStatus.target.latitude, mapStatus.target.longitude, r);
            }
        });

        setupPanoramaButton();
        // Each new location list from the view model is drawn on top of the existing overlays.
        viewModel.getLocationsData().observe(this, this::addLocationMarkers);
    }

    /**
     * 处理点击事件
     */
    private boolean onMarkerClick(Marker marker) {
        // Markers without extras, such as the fixed-position marker from initData, and markers
        // with an empty task id do nothing when tapped.
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo != null) {
            String taskId = extraInfo.getString("taskid");
            if (ZeroPadUtils.isNotEmpty(taskId)) {
                TaskNavigator.openTaskSlideFromTask(this, null, taskId);
            }
        }
        return false;
    }

    private void setupPanoramaButton() {

        String text = getString(R.string.map_in_panorama);

        Drawable drawableRight = ContextCompat.getDrawable(this, R.drawable.icon_right_arrow);
        // setCompoundDrawables draws a drawable only within its bounds, so each icon is first
        // sized to its minimum width and height.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());

        Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.icon_in_street);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        contentBinding.changeMapText.setCompoundDrawables(drawableLeft, null, drawableRight, null);

        contentBinding.changeMapText.setText(text);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Here the map view is destroyed after super.onDestroy, and pause and resume also follow
        // their super calls.
        if (contentBinding.mapView != null) {
            contentBinding.mapView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (contentBinding.mapView != null) {
            contentBinding.mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (contentBinding.mapView != null) {
            contentBinding.mapView.onResume();
        }

    }

    //添加定位标记
    public void addLocationMarkers(List<Location> locations) {
        // Each location becomes one marker whose icon is the resource id from getMarker and whose
        // extras hold the task id under "taskid", the key onMarkerClick reads. All markers go in
        // through one addOverlays call, and nothing here removes markers from earlier batches.
        List<OverlayOptions> markerList = new ArrayList<>();
        for (Location location : locations) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(location.getMarker());
            Bundle extraInfo = new Bundle();
            extraInfo.putString("taskid", location.getTask_id());

            OverlayOptions options = new MarkerOptions().position(point)
                    .extraInfo(extraInfo)
                    .icon(bitmap);
            markerList.add(options);
        }
        baiduMap.addOverlays(markerList);
    }

    private void onPanoramaClick(View view) {
        // The panorama screen gets the intent's coordinates, not the current map centre.
        startActivity(new Intent(this, MapPanormaActivity.class).putExtra("latitude", latitude).putExtra("longtitude", longitude));
    }

    private static void onMapLoaded() {
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected MapPicLocationBinding createContentBinding() {
        return MapPicLocationBinding.inflate(getLayoutInflater());
    }
}
