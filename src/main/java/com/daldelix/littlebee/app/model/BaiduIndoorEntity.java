/*
 * Holds a single shared record of the indoor building state: map info from the Baidu map, plus
 * direction, building name and current floor set separately. getIndoorInfoJson combines all of
 * them into a JSONObject, and clear resets them between buildings.
 */
package com.daldelix.littlebee.app.model;

import com.baidu.mapapi.map.MapBaseIndoorMapInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduIndoorEntity {
    private String diraction;
    private String buildingName;
    private MapBaseIndoorMapInfo mapInfo;
    private String currentFloor;
    private static BaiduIndoorEntity instance;

    public static BaiduIndoorEntity getInstance() {
        // The instance is created lazily while the class lock is held, so only one is ever made.
        synchronized (BaiduIndoorEntity.class) {
            if (instance == null)
                instance = new BaiduIndoorEntity();
        }
        return instance;
    }

    /**
     * The strings are reset to "" rather than null, and mapInfo is set to null, so the JSON stays
     * empty until setMapInfo is called again.
     */
    public void clear() {
        this.buildingName = "";
        this.diraction = "";
        this.mapInfo = null;
        this.currentFloor = "";
    }

    public Object getIndoorInfoJson() {
        JSONObject jsonObject = new JSONObject();
        // Without mapInfo an empty object is returned, even when setBuildingInfo has already
        // stored a name and floor.
        if (mapInfo != null) {
            try {
                jsonObject.put("curfloor", mapInfo.getCurFloor());
                jsonObject.put("floors", mapInfo.getFloors());
                jsonObject.put("buildingID", mapInfo.getID());
                jsonObject.put("buildingName", buildingName);
                jsonObject.put("location_curfloor", currentFloor);
                jsonObject.put("direction", diraction);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    public void setBuildingInfo(float direct, String buildingNmae, String buildCurrentFloor) {
        // The direction is kept as text; for example, 90.5f is stored as "90.5".
        this.diraction = String.valueOf(direct);
        this.buildingName = buildingNmae;
        this.currentFloor = buildCurrentFloor;
    }

    public void setMapInfo(MapBaseIndoorMapInfo mapInfo) {
        this.mapInfo = mapInfo;
    }
}
