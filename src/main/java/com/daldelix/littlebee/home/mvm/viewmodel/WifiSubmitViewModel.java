package com.daldelix.littlebee.home.mvm.viewmodel;

import android.app.Application;
import android.net.wifi.ScanResult;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.daldelix.littlebee.app.callbacks.Result;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.NetStatus;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.home.mvm.resposty.WifiLocationRepository;
import com.zenlanex.netrequest.callback.ResponseCallback;

import java.util.List;

import app.model.RepositoryModel;
import app.request2.WifiSubmitLimitRequest;

/**
 * View model of the WiFi report screen: the submit limit and area exclusivity at the user's fix
 * (kept by ExclusiveViewModel), the hotspots already reported nearby, and the report itself.
 */
public class WifiSubmitViewModel extends RepositoryModel<WifiLocationRepository, ExclusiveViewModel> {

    /** Radius in metres of the nearby hotspots shown on the map. */
    static final int NEAR_RADIUS = 1000;

    public final MutableLiveData<List<JSONObject>> nearWifiLiveData = new MutableLiveData<>();

    public WifiSubmitViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public ExclusiveViewModel createRepository() {
        return new ExclusiveViewModel();
    }

    public void checkLimit(BDLocation location) {
        presenter.submitLocation(location, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {
                if (data.isSuccess()) {
                    repository.parseJson(data.getData(), WifiSubmitLimitRequest.class);
                } else {
                    repository.onStateChanged(data.getNoticeMessage());
                }
            }

            @Override
            public void onError(String msg) {
                repository.onStateChanged(msg);
            }
        });
    }

    public void loadNearWifi(BDLocation location) {
        presenter.submitCoordinates(location.getLatitude(), location.getLongitude(), NEAR_RADIUS, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {
                if (data.isSuccess()) {
                    nearWifiLiveData.setValue(JSON.parseArray(data.getData(), JSONObject.class));
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Reports the connected hotspot at this fix with the hotspots around it. The callback gets a
     * Result: the server's answer on success, else the reason.
     */
    public void submitWifi(NetStatus status, BDLocation location, List<ScanResult> nearby, ResultCallback<Result<String>> callback) {
        presenter.submitWifiReport(status, location, "", nearby, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {
                repository.onSubmitResult(data);
                callback.onSuccess(data.isSuccess() ? Result.success(data.getData()) : Result.failure(data.getNoticeMessage()));
            }

            @Override
            public void onError(String msg) {
                callback.onSuccess(Result.failure(msg));
            }
        });
    }
}
