package com.daldelix.littlebee.map.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.daldelix.littlebee.map.clusterutil.projection.Bounds;
import com.daldelix.littlebee.map.clusterutil.projection.MercatorProjection;
import com.daldelix.littlebee.map.clusterutil.projection.Point2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 地图点聚合：相距不到约 100 像素（按当前缩放级别换算）的点合成一个标记，缩放后重新聚合。
 * 作为地图的状态监听与标记点击监听使用；地图停下后的状态转给 MapStatusListener，点击分给聚合点或单点监听。
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    /** 聚合距离：0 级时的像素距离（世界宽 256 像素） */
    private static final double MAX_DISTANCE_AT_ZOOM = 100;
    private static final MercatorProjection PROJECTION = new MercatorProjection(1);

    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, ClusterMarkerItem<T>> markers = new HashMap<>();
    private float zoom = -1;
    private MapStatusListener mapStatusListener;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
        cluster();
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * 按当前缩放级别重新聚合并重画标记
     */
    private void cluster() {
        List<Overlay> old = new ArrayList<>(markers.keySet());
        map.removeOverLays(old);
        markers.clear();
        zoom = map.getMapStatus().zoom;
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, zoom) / 256;
        Set<T> left = new LinkedHashSet<>(items);
        for (T item : items) {
            if (!left.contains(item)) {
                continue;
            }
            Point2 p = PROJECTION.toPoint(item.getPosition());
            Bounds bounds = new Bounds(p.x - span / 2, p.x + span / 2, p.y - span / 2, p.y + span / 2);
            ClusterMarkerItem<T> cluster = new ClusterMarkerItem<>();
            for (T other : new ArrayList<>(left)) {
                if (bounds.containsPoint(PROJECTION.toPoint(other.getPosition()))) {
                    cluster.add(other);
                    left.remove(other);
                }
            }
            LatLng position = cluster.getSize() == 1 ? item.getPosition() : cluster.getPosition();
            Marker marker = (Marker) map.addOverlay(new MarkerOptions().position(position).icon(item.getIcon()));
            markers.put(marker, cluster);
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    /**
     * 地图停下后：缩放级别变了就重新聚合，并把状态转给 MapStatusListener
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        if (status.zoom != zoom && !items.isEmpty()) {
            cluster();
        }
        if (mapStatusListener != null) {
            mapStatusListener.onMapStatusChanged(status);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        ClusterMarkerItem<T> cluster = markers.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() == 1 && clusterItemClickListener != null) {
            return clusterItemClickListener.onClusterItemClick(cluster.getItems().get(0));
        }
        return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
    }

    public void setMapStatusListener(MapStatusListener listener) {
        mapStatusListener = listener;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    public interface MapStatusListener {
        void onMapStatusChanged(MapStatus status);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(ClusterMarkerItem<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
