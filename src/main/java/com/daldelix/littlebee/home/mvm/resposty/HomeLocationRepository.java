/*
 * Wraps the location-related server calls: each method builds a fresh request object, fills it
 * from its arguments or a location fix, and passes it to the inherited request method with the
 * caller's callback. No state is kept between calls. Coordinates and radius are turned into
 * strings first. postRequest passes 3 as the first argument to request; every other method passes
 * 2.
 */
package com.daldelix.littlebee.home.mvm.resposty;

import com.baidu.location.BDLocation;
import com.zenlanex.rtbasiadatacol.manager.CellInfoCollector;
import com.zenlanex.rtbmvplib.basic.BasePresenter;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.home.model.entity.HomePicInfoEntity;

import com.zenlanex.netrequest.callback.ResponseCallback;
import app.request2.LocationReportRequest;
import app.request2.AdLocationRequest;
import app.request2.AdTaskRequest;
import app.request2.AreaPriceRequest;
import app.request2.CameraRequest;
import app.request2.DailyFirstRequest;
import app.request2.DeviceInfoRequest;
import app.request2.SupportLocationRequest;

public class HomeLocationRepository extends BasePresenter {
    public static final String LOCATION_SELECT = "location_select";

    /**
     * Precondition: location must be non-null, because its coordinates are read without a check.
     * Each coordinate becomes its Double.toString text, e.g. 39.9125 gives "39.9125". The request
     * also carries element 1 of the collector's cell id array, so that array needs at least two
     * entries or indexing fails.
     */
    public void reportLocation(BDLocation location, ResponseCallback<ReqeustData> back) {
        String latitude = location.getLatitude() + "";
        String longitude = location.getLongitude() + "";
        LocationReportRequest request = new LocationReportRequest();
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setCellId(CellInfoCollector.getInstance().getCellIds()[1]);
        request(2, request, back);
    }

    public void queryDetail(String cityCode, ResponseCallback<ReqeustData> back) {
        DailyFirstRequest request = new DailyFirstRequest();
        request.setCityCode(cityCode);
        request(2, request, back);
    }

    /**
     * The code argument goes into the ad code field and filterLocation into the film location
     * field. Nothing is validated or defaulted here.
     */
    public void submitRecord(String code, String cityCode, String filterLocation, ResponseCallback<ReqeustData> back) {
        AreaPriceRequest request = new AreaPriceRequest();
        request.setAdCode(code);
        request.setCityCode(cityCode);
        request.setFilmLocation(filterLocation);
        request(2, request, back);
    }

    /**
     * Both callback bodies are empty, so callers learn nothing about whether the upload succeeded.
     */
    public void uploadPicInfo(String taskId, String path, HomePicInfoEntity info) {
        CameraRequest request = new CameraRequest();
        request.setInfo(info);
        request.setImagePath(path);
        request.setTaskId(taskId);
        request(2, request, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object desc, ReqeustData data) {

            }

            @Override
            public void onError(String error) {

            }
        });

    }

    public void sendDeviceInfo(DeviceInfoRequest request, ResponseCallback<ReqeustData> back) {
        request(2, request, back);
    }

    public void postRequest(AdTaskRequest request, ResponseCallback<ReqeustData> back) {
        request(3, request, back);
    }

    /**
     * A null location returns before any request, so the callback is never called in that case.
     * The radius is truncated toward zero, e.g. 35.8 becomes 35 and is sent as "35".
     */
    public void loadNearAds(BDLocation info, ResponseCallback<ReqeustData> back) {
        if (info == null) {
            return;
        }
        String latitude = info.getLatitude() + "";
        String longitude = info.getLongitude() + "";
        int radius = (int) info.getRadius();
        AdLocationRequest request = new AdLocationRequest();
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setRadius(radius + "");
        request(2, request, back);
    }

    public void loadAdDetail(String cityCode, ResponseCallback<ReqeustData> back) {
        SupportLocationRequest request = new SupportLocationRequest();
        request.setCityCode(cityCode);
        request(2, request, back);
    }
}
