/*
 * Stand-in for MapBaseIndoorMapInfo of the Baidu map SDK (not served on any registry here).
 * Here: the building and floors of an indoor map. The map stand-in has no indoor maps, so nothing
 * here makes one; the app only reads it.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;

public final class MapBaseIndoorMapInfo {
    private final String id;
    private final String curFloor;
    private final ArrayList<String> floors;

    MapBaseIndoorMapInfo(String id, String curFloor, ArrayList<String> floors) {
        this.id = id;
        this.curFloor = curFloor;
        this.floors = floors;
    }

    public String getID() {
        return id;
    }

    public String getCurFloor() {
        return curFloor;
    }

    public ArrayList<String> getFloors() {
        return floors;
    }
}
