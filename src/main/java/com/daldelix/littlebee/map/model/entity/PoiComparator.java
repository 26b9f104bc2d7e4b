/*
 * Orders PoiResultEntity objects by ascending distance. Any other element type fails the cast with
 * ClassCastException.
 */
package com.daldelix.littlebee.map.model.entity;

import java.util.Comparator;

public class PoiComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        PoiResultEntity wifiInfo1 = (PoiResultEntity) lhs;
        PoiResultEntity wifiInfo2 = (PoiResultEntity) rhs;
        return Integer.compare(wifiInfo1.getDistance(), wifiInfo2.getDistance());
    }
}
