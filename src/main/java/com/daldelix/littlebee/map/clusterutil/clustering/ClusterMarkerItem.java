package com.daldelix.littlebee.map.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一个聚合点：地图上显示为一个标记，位置为所含各点的平均位置
 */
public class ClusterMarkerItem<T extends ClusterItem> {
    private final List<T> items = new ArrayList<>();
    private LatLng position;

    void add(T item) {
        items.add(item);
        double lat = 0;
        double lng = 0;
        for (T t : items) {
            lat += t.getPosition().latitude;
            lng += t.getPosition().longitude;
        }
        position = new LatLng(lat / items.size(), lng / items.size());
    }

    public LatLng getPosition() {
        return position;
    }

    public List<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    public int getSize() {
        return items.size();
    }
}
