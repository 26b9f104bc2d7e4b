/*
 * Small Baidu map preview with no user interaction that follows the current location and draws
 * markers for nearby ad locations. It forwards the hosting activity's resume, pause and destroy
 * events to the MapView. It also registers a MapNearAdListener with the shared repository, so
 * near-ad results arrive through updateNearAds. Callers switch the center between a fixed default
 * and the repository's location; a far move reloads the nearby ads and the ad point. Tapping a
 * marker that has a task id opens that task, and the enlarge icon opens the full map.
 */
package com.daldelix.littlebee.home.mvm.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.utils.TaskNavigator;
import com.daldelix.littlebee.home.model.entity.NearAdEntity;
import com.daldelix.littlebee.home.mvm.viewmodel.HomeState;
import com.daldelix.littlebee.home.mvm.viewmodel.PhotoAdViewModel;
import com.daldelix.littlebee.map.model.entity.Location;
import com.daldelix.littlebee.map.utils.MapLauncher;

import app.binding.HomePhotoMapBinding;

import java.util.List;

public class HomePhotoMapView extends FrameLayout {
    private HomePhotoMapBinding binding;
    private PhotoAdViewModel viewModel;
    private BaiduMap map;

    public HomePhotoMapView(@NonNull Context context) {
        super(context);
        initView();
    }

    public HomePhotoMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomePhotoMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The context must be an AppCompatActivity, whose lifecycle drives the MapView and scopes the
     * shared view model. addObserver replays events up to the current lifecycle state, so a view
     * built after the activity resumed still gets ON_RESUME.
     */
    private void initView() {
        binding = HomePhotoMapBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.biggerMapIcon.setOnClickListener(this::openMap);
        AppCompatActivity activity = (AppCompatActivity) getContext();
        viewModel = new ViewModelProvider(activity).get(PhotoAdViewModel.class);
        initMap();
        activity.getLifecycle().addObserver((LifecycleEventObserver) (LifecycleOwner source, Lifecycle.Event event) -> {
            switch (event) {
                case ON_RESUME:
                    binding.mapView.onResume();
                    break;
                case ON_PAUSE:
                    binding.mapView.onPause();
                    break;
                case ON_DESTROY:
                    binding.mapView.onDestroy();
                    break;
            }
        });
        ((HomeState) viewModel.repository).setNearAdCallback(new MapNearAdListener(this));
    }

    private void openMap(View view) {
        MapLauncher.startTileMap(getContext());
    }

    /**
     * Gestures and zoom controls are all off, so the preview moves only through code. FOLLOWING
     * mode with direction on and a null icon keeps the default location marker tracking each new
     * location. The animated status sets zoom 19 with no tilt.
     */
    private void initMap() {
        map = binding.mapView.getMap();
        map.getUiSettings().setAllGesturesEnabled(false);
        binding.mapView.showZoomControls(false);
        map.setMyLocationEnabled(true);
        map.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null));
        map.setOnMarkerClickListener(this::onMarkerClick);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(19.0f);
        builder.overlook(0);
        MapStatusUpdate mapSatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        map.animateMapStatus(mapSatusUpdate);
    }

    /**
     * Hides the status layout and jumps, without animation, to a fixed coordinate at zoom 16.
     */
    public void showDefaultLocation() {
        binding.statesLayout.setVisibility(GONE);
        LatLng cenpt = new LatLng(39.912500, 116.401107);
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLngZoom(cenpt, 16);
        map.setMapStatus(mapStatus);
    }

    /**
     * The repository location must be non-null. Its radius, direction and coordinates feed the
     * location overlay, and the center then moves there at the current zoom. Near ads and the ad
     * point are reloaded only when the repository reports the location as far.
     */
    public void showCurrentLocation() {
        binding.statesLayout.setVisibility(GONE);
        BDLocation location = viewModel.repository.getLocation();
        //构造已选位置的坐标与标记
        MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
        map.setMyLocationData(locData);

        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        //位置偏移较远时重新加载点位
        if (viewModel.repository.isLocationFar()) {
            viewModel.loadNearAd();
            viewModel.refreshAdPoint();
        }
    }

    public void showTileOccupied() {
        binding.errorText.setVisibility(VISIBLE);
    }

    /**
     * Markers from addMarkers always carry a taskid bundle, and a blank id does nothing. Returning
     * true consumes the tap, so the map does no default handling.
     */
    private boolean onMarkerClick(Marker marker) {
        String taskId = marker.getExtraInfo().getString("taskid");
        if (ZeroPadUtils.isNotEmpty(taskId)) {
            //跳转任务详情
            TaskNavigator.openTaskSlideFromTask(getContext(), null, taskId);
        }
        return true;
    }

    /**
     * An empty list returns early; a null list would fail. Each location gets its own marker at
     * zIndex 20, with its task id in the bundle that onMarkerClick reads. New markers are added on
     * top of any already on the map.
     */
    private void addMarkers(List<Location> point, int drawableRes) {
        if (point.isEmpty()) {
            return;
        }
        for (Location message : point) {
            LatLng update = new LatLng(message.getLatitude(),
                    message.getLongitude());
            BitmapDescriptor build = BitmapDescriptorFactory
                    .fromResource(drawableRes);
            Bundle bundle = new Bundle();
            bundle.putString("taskid", message.getTask_id());
            MarkerOptions options = new MarkerOptions().position(update)
                    .extraInfo(bundle).icon(build).zIndex(20);
            map.addOverlay(options);
        }
    }

    /**
     * A null entity draws nothing. The first list uses icon_marka; the other two share the yellow
     * icon and look the same on the map.
     */
    private void showNearAds(NearAdEntity adEntity) {
        if (adEntity != null) {
            List<Location> point = adEntity.getIsAdLocation();
            addMarkers(point, R.drawable.icon_marka);

            List<Location> point2 = adEntity.getNoAdLocation();
            addMarkers(point2, R.drawable.icon_mark_yellow);

            List<Location> point3 = adEntity.getNoAgreeAdLocation();
            addMarkers(point3, R.drawable.icon_mark_yellow);
        }
    }

    /**
     * Static entry point that MapNearAdListener uses to reach the private showNearAds.
     */
    public static void updateNearAds(HomePhotoMapView view, NearAdEntity adEntity) {
        view.showNearAds(adEntity);
    }

}
