/*
 * Serializable model of a group of map tiles around a centre point. The outer class keeps the
 * centre latitude and longitude plus the tile list. Each TilesBean keeps a type, a count, a centre
 * and four corner points. Each LoactionBean is a latitude/longitude pair that callers pass
 * straight into map LatLng objects. Every class here is Serializable, so one tile can travel
 * inside an Intent extra, as MaptilesRuleActivity does.
 */
package com.daldelix.littlebee.pointwar.model;

import java.io.Serializable;
import java.util.List;

public class WarTileEntity implements Serializable {

    /**
     * Centre coordinates are primitives, so they read 0.0 until they are set.
     */
    private double centerLat;
    private double centerLon;
    private List<TilesBean> tiles;

    public double getCenterLat() {
        return centerLat;
    }

    public double getCenterLon() {
        return centerLon;
    }

    public List<TilesBean> getTiles() {
        return tiles;
    }

    public void setCenterLat(double centerLat) {
        this.centerLat = centerLat;
    }

    public void setCenterLon(double centerLon) {
        this.centerLon = centerLon;
    }

    public void setTiles(List<TilesBean> tiles) {
        this.tiles = tiles;
    }

    /**
     * This class is nested static and Serializable, and so is LoactionBean, which it holds. If
     * either stopped being Serializable, writing an ExampleTile into an Intent would throw
     * NotSerializableException.
     */
    public static class TilesBean  implements Serializable{

        private int type;
        private int count;
        /**
         * The tile's centre and four corners are named by compass direction. MaptilesRuleActivity
         * measures width from se to sw and height from se to ne. It bounds its overlay with sw and
         * ne and centres the map on center.
         */
        private LoactionBean center;
        private LoactionBean sw;
        private LoactionBean se;
        private LoactionBean ne;
        private LoactionBean nw;

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

        public LoactionBean getCenter() {
            return center;
        }

        public LoactionBean getSw() {
            return sw;
        }

        public LoactionBean getSe() {
            return se;
        }

        public LoactionBean getNe() {
            return ne;
        }

        public LoactionBean getNw() {
            return nw;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCenter(LoactionBean center) {
            this.center = center;
        }

        public void setSw(LoactionBean sw) {
            this.sw = sw;
        }

        public void setSe(LoactionBean se) {
            this.se = se;
        }

        public void setNe(LoactionBean ne) {
            this.ne = ne;
        }

        public void setNw(LoactionBean nw) {
            this.nw = nw;
        }
    }

    public static class LoactionBean implements Serializable{

        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
