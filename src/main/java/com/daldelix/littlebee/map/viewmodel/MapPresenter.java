package com.daldelix.littlebee.map.viewmodel;

import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.map.model.request.MapNearby;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.rtbmvplib.basic.BasePresenter;

import app.request2.AdLocationRequest;

/**
 * Requests of the map pages: billboards near a place, and billboards, hotspots and friends near
 * the full map's centre.
 */
public class MapPresenter extends BasePresenter {

    public void loadNearAds(String latitude, String longitude, String radius, ResponseCallback<ReqeustData> callback) {
        AdLocationRequest request = new AdLocationRequest();
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setRadius(radius);
        request(2, request, callback);
    }

    public void loadNearby(String latitude, String longitude, String radius, ResponseCallback<ReqeustData> callback) {
        MapNearby request = new MapNearby();
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setRadius(radius);
        request(2, request, callback);
    }
}
