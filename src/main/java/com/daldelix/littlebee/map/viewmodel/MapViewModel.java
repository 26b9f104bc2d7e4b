package com.daldelix.littlebee.map.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.home.model.entity.NearAdEntity;
import com.daldelix.littlebee.map.model.entity.Location;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.netrequest.http.exception.RTBRequestException;

import java.util.ArrayList;
import java.util.List;

import app.model.LoadingModel;

/**
 * View model of the map pages (the full map and the map of a task's photo spot): the billboards
 * and hotspots around a place, and whether other users collect nearby.
 */
public class MapViewModel extends LoadingModel<MapPresenter> {

    private final MutableLiveData<NearAdEntity> nearAdData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> friendHintData = new MutableLiveData<>();
    private final MutableLiveData<List<Location>> locationsData = new MutableLiveData<>();

    public MapViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<NearAdEntity> getNearAdData() {
        return nearAdData;
    }

    public MutableLiveData<Boolean> getFriendHintData() {
        return friendHintData;
    }

    /**
     * The task and hotspot points of the last requestLocations, all lists in one.
     */
    public MutableLiveData<List<Location>> getLocationsData() {
        return locationsData;
    }

    /**
     * Billboards near a place, in the server's default radius.
     */
    public void requestNearAds(String longitude, String latitude) {
        presenter.loadNearAds(latitude, longitude, null, new NearCallback(false));
    }

    /**
     * Billboards, hotspots and other users within radius metres.
     */
    public void requestNearby(double longitude, double latitude, int radius) {
        presenter.loadNearby(String.valueOf(latitude), String.valueOf(longitude), String.valueOf(radius), new NearCallback(true));
    }

    /**
     * The points within radius metres of a place, for the markers around a task's photo spot.
     */
    public void requestLocations(double latitude, double longitude, int radius) {
        presenter.loadNearAds(String.valueOf(latitude), String.valueOf(longitude), String.valueOf(radius), new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {
                if (data.isSuccess()) {
                    NearAdEntity entity = JSON.parseObject(data.getData(), NearAdEntity.class);
                    List<Location> points = new ArrayList<>();
                    addAll(points, entity.getIsAdLocation());
                    addAll(points, entity.getNoAdLocation());
                    addAll(points, entity.getNoAgreeAdLocation());
                    addAll(points, entity.getWifiLocation());
                    locationsData.setValue(points);
                } else {
                    postError(new RTBRequestException(data.getNoticeMessage()));
                }
            }

            @Override
            public void onError(String msg) {
                postError(new RTBRequestException(msg));
            }
        });
    }

    private static void addAll(List<Location> points, List<Location> list) {
        if (list != null) {
            points.addAll(list);
        }
    }

    private class NearCallback implements ResponseCallback<ReqeustData> {
        private final boolean withFriends;

        NearCallback(boolean withFriends) {
            this.withFriends = withFriends;
        }

        @Override
        public void onSuccess(Object tag, ReqeustData data) {
            if (data.isSuccess()) {
                nearAdData.setValue(JSON.parseObject(data.getData(), NearAdEntity.class));
                if (withFriends) {
                    JSONObject object = JSON.parseObject(data.getData());
                    friendHintData.setValue(object.getIntValue("friend_count") > 0);
                }
            } else {
                postError(new RTBRequestException(data.getNoticeMessage()));
            }
        }

        @Override
        public void onError(String msg) {
            postError(new RTBRequestException(msg));
        }
    }
}
