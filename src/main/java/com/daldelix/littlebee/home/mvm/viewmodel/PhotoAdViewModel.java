/*
 * Drives the home screen's billboard photo task, keeping its state in HomeState and sending
 * requests through the presenter. A location update reloads the city's spots and first-day reward
 * when the city changes, and selecting a spot fetches that spot's price. checkAdPoint reports the
 * location and, on success, validates and uploads the photo. A successful upload sends picture
 * info, then IP, sensor and device details, and messageLiveData gets "SUCCESS" whether or not the
 * device request succeeds.
 */
package com.daldelix.littlebee.home.mvm.viewmodel;

import android.app.Application;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.baidu.location.BDLocation;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.model.AppRequest;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.util.DeviceInfoReporter;
import com.daldelix.littlebee.app.util.MessageTipResolver;
import com.daldelix.littlebee.app.util.SensorCollector;
import com.daldelix.littlebee.home.model.entity.DayRaward;
import com.daldelix.littlebee.home.model.entity.GideLocation;
import com.daldelix.littlebee.home.model.entity.ImagePointResult;
import com.daldelix.littlebee.home.model.entity.NearAdEntity;
import com.daldelix.littlebee.home.model.entity.PhotoLocationEntity;
import com.daldelix.littlebee.home.mvm.resposty.HomeLocationRepository;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.RepositoryModel;
import app.request2.AdTaskRequest;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.netrequest.listener.RequestListener;
import com.zenlanex.netrequest.listener.RequestListenerUtils;
import org.jetbrains.annotations.NotNull;

/**
 * @类名: PhotoAdViewModel
 */
public class PhotoAdViewModel extends RepositoryModel<HomeLocationRepository, HomeState> {

    /**
     * Posted by showGuide when the guide has not been marked as seen.
     */
    public MutableLiveData<GideLocation> guideLiveData = new MutableLiveData<>();
    //广播消息回调
    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    /**
     * Set by callers; while false, checkAndUpload refuses to upload. Defaults to true.
     */
    public boolean locationValid = true;

    public PhotoAdViewModel(@NotNull Application application) {
        super(application);
    }


    @Override
    public HomeState createRepository() {
        return new HomeState();
    }

    /**
     * Checks the chosen spot, then sends the request; ipv6 is empty when the lookup failed. Any
     * reply first hides the loading state. A success reads task_id and image_path from the data
     * JSON, sends picture info and starts uploadIpInfo with that task id.
     */
    private void uploadAdImage(final String ipv6) {
        String error = repository.getLocationError();
        if (ZeroPadUtils.isNotEmpty(error)) {
            postError(new RTBRequestException(error));
            return;
        }
        AdTaskRequest request = repository.buildUploadParams(ipv6);
        //上传
        presenter.postRequest(request, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object requestTag, ReqeustData data) {
                postLoadingError("", false);
                // A JSON error after a successful reply is only logged, so the user sees no error
                // and the IP step is skipped.
                if (data.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.getData());
                        String task_id = jsonObject.optString("task_id");
                        String image_path = jsonObject.optString("image_path");
                        presenter.uploadPicInfo(task_id, image_path, repository.getPicInfo());
                        uploadIpInfo(task_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Server messages pass through MessageTipResolver before being shown.
                    String msg = MessageTipResolver.resolveMessageTip(data.getMsg());
                    postError(new RTBRequestException(msg));
                }
            }

            @Override
            public void onError(String msg) {
                postLoadingError("", false);
                postError(new RTBRequestException(msg));
            }
        });
    }

    /**
     * Guards run in order: picture, location present, locationValid. The first failure is reported
     * through postError and stops the upload.
     */
    private void checkAndUpload() {
        String location_error = repository.getPicError();
        if (ZeroPadUtils.isNotEmpty(location_error)) {
            postError(new RTBRequestException(location_error));
            return;
        }
        String error = repository.getPicError();
        if (ZeroPadUtils.isNotEmpty(error)) {
            postError(new RTBRequestException(error));
            return;
        }
        if (repository.getLocation() == null) {
            postError(new RTBRequestException("获取广告牌位置失败"));
            return;
        }
        if (!locationValid) {
            postError(new RTBRequestException("定位信号异常(2)，换个位置试试"));
            return;
        }
        // Loading starts only after every guard passes; the callbacks in uploadAdImage end it.
        postLoadingError("", true);
        // A failed IPv6 lookup still uploads, with an empty address.
        AppRequest.builder().request(lifecycleOwner).getIpv6(new RequestListener<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                uploadAdImage(s);
            }

            @Override
            public void onError(String msg) {
                uploadAdImage("");
            }

            @Override
            public void onMessage(String message) {
                // onMessage, onJson and onComplete use the RequestListenerUtils defaults.
                RequestListenerUtils.onMessage(this, message);
            }

            @Override
            public void onJson(JSONObject json) {
                RequestListenerUtils.onJson(this, json);
            }

            @Override
            public void onComplete() {
                RequestListenerUtils.onComplete(this);
            }
        });

    }

    /**
     * 检测点
     */
    public void checkAdPoint() {
        // Without a location nothing is reported and no callback fires.
        BDLocation location = repository.getLocation();
        if (location != null) {
            presenter.reportLocation(location, new ResponseCallback<ReqeustData>() {
                @Override
                public void onSuccess(Object requestTag, ReqeustData data) {
                    // "TILE_WAR_OCCUPIED" is handled like success and proceeds to upload; every
                    // other failure goes to the data callback.
                    if (data.isSuccess() || "TILE_WAR_OCCUPIED".equals(data.getMsg())) {
                        //定位成功，上传
                        checkAndUpload();
                    } else {
                        repository.notifyCallback(data);
                    }
                }

                @Override
                public void onError(String msg) {
                    // Network errors are wrapped in a ReqeustData holding only the message, so one
                    // callback handles both cases.
                    ReqeustData data = new ReqeustData();
                    data.setMsg(msg);
                    repository.notifyCallback(data);
                }
            });
        }
    }

    /**
     * 是否有广告点计算回来
     */
    public void loadNearAd() {
        // Saves the current point first, so isLocationFar measures from where nearby ads were
        // requested.
        repository.updateLatLng();
        presenter.loadNearAds(repository.getLocation(), new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object requestTag, ReqeustData data) {
                if (data.isSuccess()) {
                    repository.parseJson(data.getData(), NearAdEntity.class);
                }
            }

            // Failures are ignored and the near-ad callback is not called.
            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 加载广告牌
     */
    public void loadPhotoLocations(String city_code) {
        // A null city code is sent as an empty string.
        if (!ZeroPadUtils.isNotEmpty(city_code)) {
            city_code = "";
        }
        presenter.loadAdDetail(city_code, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object requestTag, ReqeustData data) {
                //缓存
                if (data.isSuccess()) {
                    repository.cacheJson(data.getData(), PhotoLocationEntity.class);
                } else {
                    // An unsuccessful reply caches "[]", which clears the city's stored spots and
                    // still signals observers.
                    repository.cacheJson("[]", PhotoLocationEntity.class);
                }
            }

            @Override
            public void onError(String msg) {
                // A network error caches "[]" in the same way as an unsuccessful reply.
                repository.cacheJson("[]", PhotoLocationEntity.class);
            }
        });

    }

    /**
     * 选择地点
     */
    public void selectLocation(PhotoLocationEntity entity) {
        // Loading tagged "location_select" is shown at once and hidden on every exit path.
        postLoadingError("location_select", true);
        String ad_code = repository.getAdCode();
        String city_code = repository.getCityCode();
        // The spot is stored before validation, so an invalid choice still replaces the previous
        // one.
        repository.setSelectedLocation(entity);
        String error = repository.getLocationError();
        if (ZeroPadUtils.isNotEmpty(error)) {
            postLoadingError("location_select", false);
            postError(new RTBRequestException(error));
            return;
        }
        presenter.submitRecord(ad_code, city_code, entity.getValue(), new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object requestTag, ReqeustData data) {
                postLoadingError("location_select", false);
                if (data.isSuccess()) {
                    repository.parseAdPrice(data.getData());
                } else {
                    // A failed record request still refreshes the footer using the existing
                    // adPrice.
                    repository.updatePoints();
                }
            }

            @Override
            public void onError(String msg) {
                repository.updatePoints();
                postLoadingError("location_select", false);
            }
        });
    }

    public void showGuide() {
        // Runs only while AppCatch reports the guide as unseen. The show flag is read again after
        // setGaideExample, so it follows whatever AppCatch returns at that point.
        if (!AppCatch.isGaide()) {
            AppCatch.setGaideExample();
            GideLocation guide = new GideLocation();
            guide.setShow(!AppCatch.isGaide());
            guideLiveData.postValue(guide);
        }
    }

    /**
     * Unlike checkAdPoint, every result goes to the data callback and no upload follows; the
     * location is passed even when it is null.
     */
    public void refreshAdPoint() {
        presenter.reportLocation(repository.getLocation(), new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object requestTag, ReqeustData data) {
                repository.notifyCallback(data);
            }

            @Override
            public void onError(String msg) {
                ReqeustData data = new ReqeustData();
                data.setMsg(msg);
                repository.notifyCallback(data);
            }
        });
    }

    public void setAdResult(ImagePointResult resultImage) {
        // An image without adPath is ignored, which keeps the previous image and price.
        if (ZeroPadUtils.isNotEmpty(resultImage.adPath)) {
            repository.setImage(resultImage);
        }
    }

    /**
     * Reloads spots and the first-day reward only when updateCity reports a new city. Picture info
     * always gets the latest map coordinates, plus system coordinates when a system location
     * exists. location must be non-null.
     */
    public void onLocationUpdate(BDLocation location) {
        if (repository.updateCity(location)) {
            loadPhotoLocations(repository.getCityCode());
            loadDayReward(repository.getCityCode());
        }
        repository.getPicInfo().setBdlatitude(location.getLatitude() + "");
        repository.getPicInfo().setBdlongitude(location.getLongitude() + "");
        Location location1 = BeeApplication.getInstance().systemLocation;
        if (location1 != null) {
            repository.getPicInfo().setSyslatitude(location1.getLatitude() + "");
            repository.getPicInfo().setSyslongitude(location1.getLongitude() + "");
        }
    }

    /**
     * 首日奖励和可领取区域
     */
    private void loadDayReward(String city_code) {
        // A reply's data is parsed even when the reply is unsuccessful; a network error passes
        // null, which clears the stored reward.
        presenter.queryDetail(city_code, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object requestTag, ReqeustData data) {
                repository.parseJson(data.getData(), DayRaward.class);
            }

            @Override
            public void onError(String msg) {
                repository.parseJson(null, DayRaward.class);
            }
        });
    }

    /**
     * Recording started here is read and stopped in uploadIpInfo.
     */
    public void startSensorRecording() {
        //开始记录数据
        SensorCollector.getInstance().startRecording();
    }

    /**
     * Runs after a successful upload. It waits for the IP lookup, copies accelerometer and
     * gyroscope values into picture info, stops sensor recording, then builds the device info. A
     * null device request skips sending, and "SUCCESS" is posted on every outcome.
     */
    public void uploadIpInfo(String task_id) {
        AppRequest.builder().request(lifecycleOwner).getIpJson(new AppRequest.ReqeustIPstrCallback() {
            @Override
            public void callback(String ip, String ipJson) {

                repository.getPicInfo().addAccelerometerAvailable(SensorCollector.getInstance().getAccelerometerValues());
                repository.getPicInfo().setGyroAvailable(SensorCollector.getInstance().getGyroscopeValues());
                SensorCollector.getInstance().stopRecording();
                DeviceInfoReporter.uploadDeviceInfo(
                        repository.getPicInfo(),
                        repository.getLocation(),
                        task_id, ip, ipJson,
                        deviceInfoRequest -> {
                            if (deviceInfoRequest == null) {
                                messageLiveData.postValue("SUCCESS");
                            } else {
                                presenter.sendDeviceInfo(deviceInfoRequest, new ResponseCallback<ReqeustData>() {
                                    @Override
                                    public void onSuccess(Object requestTag, ReqeustData data) {
                                        messageLiveData.postValue("SUCCESS");
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        messageLiveData.postValue("SUCCESS");
                                    }
                                });
                            }
                        });
            }

            @Override
            public void callback(String ip) {

            }
        });
    }

}
