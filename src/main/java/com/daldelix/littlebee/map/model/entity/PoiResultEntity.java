/*
 * Serializable holder that pairs a Baidu suggestion entry with an integer distance, the key
 * PoiComparator sorts on. The entry starts null and the distance starts at zero until they are
 * set.
 */
package com.daldelix.littlebee.map.model.entity;

import com.baidu.mapapi.search.sug.SuggestionResult;

import java.io.Serializable;

public class PoiResultEntity implements Serializable {
    private SuggestionResult.SuggestionInfo  info;
    private int distance;

    public int getDistance() {
        return distance;
    }

    public SuggestionResult.SuggestionInfo getInfo() {
        return info;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setInfo(SuggestionResult.SuggestionInfo info) {
        this.info = info;
    }
}
