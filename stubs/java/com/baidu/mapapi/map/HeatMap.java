/*
 * Stand-in for HeatMap of the Baidu map SDK (not served on any registry here).
 * Here: a layer of weighted points; a map stand-in draws each point as a soft spot in the
 * gradient's hottest colour, and removeHeatMap takes the layer off the map it was added to.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class HeatMap {
    final List<LatLng> data;
    final Gradient gradient;
    BaiduMap map;

    private HeatMap(Builder builder) {
        data = builder.data;
        gradient = builder.gradient;
    }

    public void removeHeatMap() {
        if (map != null) {
            map.removeHeatMap(this);
            map = null;
        }
    }

    public static final class Builder {
        private List<LatLng> data = new ArrayList<>();
        private Gradient gradient;

        public Builder data(List<LatLng> data) {
            this.data = data;
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public HeatMap build() {
            return new HeatMap(this);
        }
    }
}
