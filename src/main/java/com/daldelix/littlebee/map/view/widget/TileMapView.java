package com.daldelix.littlebee.map.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.beetask.utils.TaskNavigator;
import com.daldelix.littlebee.map.model.entity.Location;
import com.daldelix.littlebee.map.model.entity.MapTileEntity;
import com.daldelix.littlebee.map.model.entity.TileTypeConfigKt;
import com.daldelix.littlebee.map.utils.LatLngConverter;
import com.daldelix.littlebee.map.utils.MapScaleKt;
import com.daldelix.littlebee.map.viewmodel.MapViewModel2;

import java.util.ArrayList;
import java.util.List;

import app.binding.MapTipsViewBinding;
import app.binding.TileMapViewBinding;
import request.MapRequest;

/**
 * 采集地图：以定位点打开，每次停止移动或缩放后按可见范围取数据——12 级以下为热力图，
 * 12 到 19 级为按采集数量着色的格子，20 级起为单块广告牌（点按打开任务）。
 * 首次定位时检查当前位置能否拍摄，结果显示在地图上的提示条里。
 */
public class TileMapView extends FrameLayout {
    private static final float HEAT_MAP_BELOW = 12f;
    private static final float BILLBOARD_FROM = 20f;

    private TileMapViewBinding binding;
    private MapTipsViewBinding tipsBinding;
    private BaiduMap map;
    private MapViewModel2 viewModel;
    private final List<Overlay> overlays = new ArrayList<>();
    private HeatMap heatMap;
    private boolean located;

    public TileMapView(Context context) {
        this(context, null);
    }

    public TileMapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = TileMapViewBinding.inflate(LayoutInflater.from(context), this);
        binding.llLoading.setVisibility(GONE);
        map = binding.mpView.getMap();
        map.setMyLocationEnabled(true);
        map.setOnMarkerClickListener(this::onMarkerClick);
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                requestMapData(mapStatus);
            }
        });
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            viewModel = new ViewModelProvider(activity).get(MapViewModel2.class);
            viewModel.getTilesLiveData().observe(activity, this::showTiles);
            viewModel.getMsgLiveData().observe(activity, this::showTips);
            activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    binding.mpView.onResume();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    binding.mpView.onPause();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    binding.mpView.onDestroy();
                }
            });
        }
    }

    /**
     * 定位更新：移动定位点；首次定位时把地图移到这里并检查能否拍摄
     */
    public void updateLocation(BDLocation location) {
        map.setMyLocationData(new MyLocationData.Builder().accuracy(location.getRadius())
                .latitude(location.getLatitude()).longitude(location.getLongitude()).build());
        if (!located) {
            located = true;
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), MapScaleKt.ZOOM_DEFULT));
            if (viewModel != null) {
                viewModel.checkCaptureArea(location, location.getCityCode());
            }
        }
    }

    private void requestMapData(MapStatus status) {
        if (viewModel == null || !located || status.bound == null) {
            return;
        }
        String type = status.zoom < HEAT_MAP_BELOW ? TileTypeConfigKt.heatMap
                : status.zoom < BILLBOARD_FROM ? TileTypeConfigKt.tile : TileTypeConfigKt.billboard;
        // 半径取可见范围对角线的一半（米）
        int radius = (int) (DistanceUtil.getDistance(status.bound.northeast, status.bound.southwest) / 2);
        MapRequest request = new MapRequest();
        request.setLat(String.valueOf(status.target.latitude));
        request.setLon(String.valueOf(status.target.longitude));
        request.setRadius(String.valueOf(radius));
        request.setType(type);
        request.setZoomLevel((int) status.zoom);
        binding.llLoading.setVisibility(VISIBLE);
        viewModel.fetchMapData(request);
    }

    private void showTiles(List<MapTileEntity> tiles) {
        binding.llLoading.setVisibility(GONE);
        map.removeOverLays(overlays);
        overlays.clear();
        if (heatMap != null) {
            heatMap.removeHeatMap();
            heatMap = null;
        }
        String type = viewModel.getMapType();
        if (TileTypeConfigKt.heatMap.equals(type)) {
            List<LatLng> points = new ArrayList<>();
            for (MapTileEntity tile : tiles) {
                LatLng point = LatLngConverter.toLatLng(tile.getCenter());
                if (point != null) {
                    points.add(point);
                }
            }
            if (!points.isEmpty()) {
                heatMap = new HeatMap.Builder().data(points).build();
                map.addHeatMap(heatMap);
            }
            return;
        }
        List<OverlayOptions> options = new ArrayList<>();
        for (MapTileEntity tile : tiles) {
            OverlayOptions option = TileTypeConfigKt.billboard.equals(type) ? billboardMarker(tile.getCenter()) : tilePolygon(tile);
            if (option != null) {
                options.add(option);
            }
        }
        overlays.addAll(map.addOverlays(options));
    }

    private OverlayOptions billboardMarker(Location location) {
        LatLng point = LatLngConverter.toLatLng(location);
        if (point == null) {
            return null;
        }
        Bundle extraInfo = new Bundle();
        extraInfo.putString("taskid", location.getTask_id());
        return new MarkerOptions().position(point).extraInfo(extraInfo)
                .icon(BitmapDescriptorFactory.fromResource(location.getMarker()));
    }

    /**
     * 四角连成的格子，填充色为格子颜色、不透明度为 apha%（无颜色时为灰色）
     */
    private OverlayOptions tilePolygon(MapTileEntity tile) {
        List<LatLng> points = new ArrayList<>();
        for (Location corner : new Location[]{tile.getSw(), tile.getSe(), tile.getNe(), tile.getNw()}) {
            LatLng point = LatLngConverter.toLatLng(corner);
            if (point != null) {
                points.add(point);
            }
        }
        if (points.size() < 3) {
            return null;
        }
        int color = ZeroPadUtils.isNotEmpty(tile.getColor()) ? Color.parseColor(tile.getColor()) : Color.GRAY;
        int fill = Color.argb(tile.getApha() * 255 / 100, Color.red(color), Color.green(color), Color.blue(color));
        return new PolygonOptions().points(points).fillColor(fill).stroke(new Stroke(2, color));
    }

    private boolean onMarkerClick(Marker marker) {
        String taskId = marker.getExtraInfo() == null ? null : marker.getExtraInfo().getString("taskid");
        if (ZeroPadUtils.isNotEmpty(taskId)) {
            TaskNavigator.openTaskSlideFromTask(getContext(), null, taskId);
        }
        return true;
    }

    private void showTips(String message) {
        if (tipsBinding == null) {
            tipsBinding = MapTipsViewBinding.inflate(LayoutInflater.from(getContext()), this, false);
            tipsBinding.getRoot().setOnClickListener(v -> v.setVisibility(GONE));
            addView(tipsBinding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        tipsBinding.tvTipsMsg.setText(message);
        tipsBinding.getRoot().setVisibility(ZeroPadUtils.isNotEmpty(message) ? VISIBLE : GONE);
    }
}
