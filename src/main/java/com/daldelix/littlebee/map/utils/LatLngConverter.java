package com.daldelix.littlebee.map.utils;

import com.baidu.mapapi.model.LatLng;
import com.daldelix.littlebee.map.model.entity.Location;
import com.daldelix.littlebee.pointwar.model.WarTileEntity;

/**
 * 把接口里的坐标点转成地图坐标；点为空或坐标不是数值时返回 null
 */
public class LatLngConverter {

    public static LatLng toLatLng(Location location) {
        return location == null ? null : toLatLng(location.getLatitude(), location.getLongitude());
    }

    public static LatLng toLatLng(WarTileEntity.LoactionBean location) {
        return location == null ? null : toLatLng(location.getLat(), location.getLon());
    }

    private static LatLng toLatLng(double lat, double lon) {
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            return null;
        }
        return new LatLng(lat, lon);
    }
}
