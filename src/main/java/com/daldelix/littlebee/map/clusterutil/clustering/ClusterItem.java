package com.daldelix.littlebee.map.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * 可聚合的地图点：位置与图标
 */
public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getIcon();
}
