/*
 * Holds the home screen's photo-task state and turns it into a displayed price and an upload
 * request. That state is the current location, the city's photo spots, the first-day reward, the
 * chosen spot, the captured image result and the ad price. Server JSON arrives through parseJson
 * and cacheJson, which update fields, store spots per city through PhotoLocationService and signal
 * pointsLiveData or the near-ad callback. updatePoints recomputes the price whenever the image or
 * the ad price changes and hands it to the footer listener. buildUploadParams reads
 * currentLocation, selectedLocation and imageResult directly, so updateCity, setSelectedLocation
 * and setImage must have run first.
 */
package com.daldelix.littlebee.home.mvm.viewmodel;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.zenlanex.magisk.MagiskCheck;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.netrequest.utils.DateUtilsKt;
import com.zenlanex.rtbasiadatacol.entity.DataCellInfo;
import com.zenlanex.rtbasiadatacol.manager.CellInfoCollector;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.model.MockLocation;
import com.daldelix.littlebee.app.model.PhotoLocationService;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.model.SensorEntity;
import com.daldelix.littlebee.app.util.SensorCollector;
import com.daldelix.littlebee.home.model.entity.DayRaward;
import com.daldelix.littlebee.home.model.entity.HomePicInfoEntity;
import com.daldelix.littlebee.home.model.entity.ImagePointResult;
import com.daldelix.littlebee.home.model.entity.NearAdEntity;
import com.daldelix.littlebee.home.model.entity.PhotoLocationEntity;
import com.daldelix.littlebee.home.mvm.view.HomeFooterView;
import com.daldelix.littlebee.home.utils.LocationHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.DataStore;
import app.request2.AdTaskRequest;

/**
 * @类名: HomeState
 */
public class HomeState extends DataStore {

    /**
     * Posted to pointsLiveData after saveLocations has replaced the city's spot list.
     */
    public final static int STATE_LOCATIONS_LOADED = 101;
    /**
     * Posted when a parsed first-day reward has its daily-first flag set.
     */
    public final static int STATE_DAILY_FIRST = 102;

    //附近广告牌
    private List<PhotoLocationEntity> photoLocations;
    //广告牌位置定位
    private BDLocation currentLocation;
    //当前城市code
    private String lastCityCode = "";
    /**
     * Carries only the two STATE_ codes; setValue is used, so parseJson and cacheJson must run on
     * the main thread.
     */
    public MutableLiveData<Integer> pointsLiveData = new MutableLiveData<>();

    /**
     * Receives each parsed NearAdEntity; while unset, parsed results are dropped.
     */
    private ResultCallback<NearAdEntity> nearAdCallback;
    /**
     * Receives location-report results that the view model forwards through notifyCallback.
     */
    private ResultCallback<ReqeustData> dataCallback;

    /**
     * updatePoints reports its result only here; while unset, the computed price goes nowhere.
     */
    private HomeFooterView.PriceListener footerListener;

    /**
     * Point copied from currentLocation by updateLatLng; isLocationFar measures from here, and it
     * stays 0,0 until the first copy.
     */
    private double latitude = 0;
    private double longitude = 0;

    /**
     * Null when no reward body was returned; get(DayRaward.class) also hands it out.
     */
    private DayRaward dayRaward;
    /**
     * Spot price set by parseAdPrice, or the first-day award when updatePoints substitutes it; 0
     * means no reward is computed.
     */
    private int adPrice = 0;
    //广告牌图片
    private ImagePointResult imageResult;

    /**
     * Set from a Wi-Fi value through setSessionId and sent as the bssid list of the upload
     * request.
     */
    private String sessionId;
    /**
     * Sent as the direct bssid field of the upload request; empty until setSource is called.
     */
    private String source = "";
    /**
     * Created lazily by getPicInfo, so every caller shares one non-null instance.
     */
    private HomePicInfoEntity picInfo;
    /**
     * The spot the user picked; getLocationError validates it and buildUploadParams sends its
     * value.
     */
    private PhotoLocationEntity selectedLocation;

    /**
     * Only DayRaward.class is recognised; any other type returns null, and the cast is unchecked.
     */
    @Override
    public <D> D get(Class<D> clazz) {
        if (clazz == DayRaward.class) {
            return (D) dayRaward;
        }
        return null;
    }

    /**
     * Only PhotoLocationEntity.class is recognised; any other type returns null.
     */
    @Override
    public <D> List<D> getList(Class<D> clazz) {
        if (clazz == PhotoLocationEntity.class) {
            // When the loaded list is missing or empty, the locations stored for the current city are
            // returned instead.
            if (photoLocations == null || photoLocations.isEmpty()) {
                return (List<D>) PhotoLocationService.getSupportLocation(getCityCode());
            } else {
                return (List<D>) photoLocations;
            }
        }
        return null;
    }

    /**
     * Routes server JSON by type. A DayRaward body replaces the stored reward and the photo
     * region, and a null or empty body clears the reward. A NearAdEntity body goes to the near-ad
     * callback.
     */
    @Override
    public <D> void parseJson(String json, Class<D> clazz) {
        if (clazz == DayRaward.class) {
            //首日奖励数据
            if (ZeroPadUtils.isNotEmpty(json)) {
                dayRaward = JSON.parseObject(json, DayRaward.class);
                AppCatch.setPhotoRegion(dayRaward.getRegion());
                // Only a daily-first reward notifies observers; an ordinary reward is stored
                // without a signal.
                if (dayRaward.isIs_daily_first()) {
                    pointsLiveData.setValue(STATE_DAILY_FIRST);
                }
            } else {
                dayRaward = null;
            }
        }
        if (clazz == NearAdEntity.class) {
            parseNearAd(json);
        }
    }

    /**
     * Parsing happens even when no callback is registered, and the result is then discarded.
     */
    private void parseNearAd(String json) {
        NearAdEntity result = JSON.parseObject(json, NearAdEntity.class);
        if (nearAdCallback != null) {
            nearAdCallback.onSuccess(result);
        }
    }

    /**
     * Only photo spot lists are cached; other types are ignored.
     */
    @Override
    public <D> void cacheJson(String json, Class<D> clazz) {
        if (clazz == PhotoLocationEntity.class) {
            saveLocations(json);
        }
    }

    /**
     * The city's stored spots are cleared before parsing, so an empty body such as "[]" leaves
     * nothing stored for that city.
     */
    private void saveLocations(String json) {
        PhotoLocationService.clear(getCityCode());
        photoLocations = JSON.parseArray(json, PhotoLocationEntity.class);
        if (photoLocations != null && photoLocations.size() > 0) {
            for (PhotoLocationEntity photoLocationEntity : photoLocations) {
                PhotoLocationService.insertValue(photoLocationEntity, getCityCode());
            }
        }
        // Signalled even for an empty list, so observers refresh on both the success and failure
        // paths of loading.
        pointsLiveData.setValue(STATE_LOCATIONS_LOADED);
    }

    /**
     * Uses the image's scorePercent as the score, or 100 with no image, and scales adPrice by it.
     * On a daily-first day a full score pays the award directly; below full score the award
     * becomes the base price. Example: adPrice 50 and score 80 give 40; score 1 gives 0.5, raised
     * to the minimum of 1.
     */
    public void updatePoints() {
        float scale = 100.0f;
        if (imageResult != null) {
            scale = imageResult.scorePercent;
        }
        if (dayRaward != null && dayRaward.isIs_daily_first()) {
            if (scale < 100) {
                // adPrice keeps the award value until parseAdPrice overwrites it.
                adPrice = (int) dayRaward.getAward();
            } else {
                //首日且满分，直接发放首日奖励
                if (footerListener != null) {
                    footerListener.onPriceChanged((int) dayRaward.getAward());
                }
                return;
            }
        }

        int priceRelease = 0;
        if (adPrice > 0) {
            //首日奖励，或者正常的广告牌奖励
            float points = adPrice * (scale / 100.0f);
            // Any positive base price pays at least 1, even with a 0 score; larger values
            // truncate, so 40.9 becomes 40.
            priceRelease = points > 1 ? (int) points : 1;
        }
        if (footerListener != null) {
            footerListener.onPriceChanged(priceRelease);
        }
    }

    /**
     * Returns an empty string both with no location and for a location without an ad code, so
     * callers never receive null.
     */
    public String getAdCode() {
        String code = currentLocation == null ? "" : currentLocation.getAdCode();
        return ZeroPadUtils.isNotEmpty(code) ? code : "";
    }

    /**
     * Returns an empty string both with no location and for a location without a city code; this
     * value keys the stored spots.
     */
    public String getCityCode() {
        String code = currentLocation == null ? "" : currentLocation.getCityCode();
        return ZeroPadUtils.isNotEmpty(code) ? code : "";
    }

    /**
     * Builds the upload request from mock-location signals, sensor readings, the chosen spot, the
     * image result and cell data. currentLocation, selectedLocation and imageResult must be
     * non-null when it runs.
     */
    public AdTaskRequest buildUploadParams(final String ipv6) {
        MockLocation mockl = new MockLocation();
        // Records the MagiskCheck result and the system location's mock-provider flag as text,
        // which is "false" without a system location. It also records the location SDK's mock
        // strategy and probability.
        mockl.setMagiskStates(new MagiskCheck().isMagisk());
        Location location = BeeApplication.getInstance().systemLocation;
        if (location != null) {
            mockl.setIsFromMockProvider(BeeApplication.getInstance().systemLocation.isFromMockProvider() + "");
        } else {
            mockl.setIsFromMockProvider("false");

        }
        // The text "null" marks a missing real location.
        mockl.setRealLocation(currentLocation.getReallLocation() == null ? "null" : JSON.toJSONString(currentLocation.getReallLocation()));
        mockl.setMockGpsStrategy(currentLocation.getMockGpsStrategy());
        mockl.setMockGpsProbability(currentLocation.getMockGpsProbability());

        AdTaskRequest request = new AdTaskRequest();
        request.setGeoMockJson(JSON.toJSONString(mockl));

        String lightIntensity = "";
        String pressure = "";
        String speed = "";

        // Without a sensor snapshot the three sensor values are sent as empty strings.
        SensorEntity entity = SensorCollector.getInstance().getSensorEntity();
        if (entity != null) {
            lightIntensity = entity.lightIntensity;
            pressure = entity.pressure;
            speed = entity.proximityAndroid;
        }

        // "0" is sent when the location carries no altitude.
        String altitude = "0";
        if (currentLocation.hasAltitude()) {
            altitude = currentLocation.getAltitude() + "0";
        }
        // Values are mapped onto differently named fields: light intensity to location hint,
        // pressure to base station, proximity to speed and altitude to AP info.
        request.setLocationHint(lightIntensity);
        request.setBaseStation(pressure);
        request.setSpeed(speed);
        request.setApInfo(altitude);
        request.setUserLocation(com.daldelix.littlebee.home.utils.LocationHolder.getInstance().toJson());
        request.setFilmLocation(selectedLocation.getValue());
        request.setImagePath(imageResult.adPath);
        request.setRegionPoint(imageResult.regionPoint);
        request.setPhotoTime(imageResult.photoTime);
        // Takes the second entry of the collector's cell id array.
        request.setCellId(CellInfoCollector.getInstance().getCellIds()[1]);
        request.setTimeZone(DateUtilsKt.getTimeZoneId());
        request.setBssidList(sessionId);
        request.setIpv6(ipv6);
        request.setDirectBssid(source);

        List<DataCellInfo> cellInfos = CellInfoCollector.getInstance().getCellInfos();

        // Produces a comma-terminated list such as "123,456,". The loop stops before a cid that
        // would push the text past 512 characters. The trailing comma is not counted in that
        // check, so the text can end one character beyond 512.
        StringBuilder cidsBuffer = new StringBuilder();

        if (cellInfos != null) {
            for (int i = 0; i < cellInfos.size(); i++) {
                DataCellInfo info = cellInfos.get(i);
                if (cidsBuffer.length() + info.getCid().length() > 512) {
                    break;
                }
                cidsBuffer.append(info.getCid());
                cidsBuffer.append(",");
            }
        }
        request.setNearByCellId(cidsBuffer.toString());
        return request;
    }

    public BDLocation getLocation() {
        return currentLocation;
    }

    public void setSessionId(String wifi) {
        this.sessionId = wifi;
    }

    public HomePicInfoEntity getPicInfo() {
        if (picInfo == null) {
            picInfo = new HomePicInfoEntity();
        }
        return picInfo;
    }


    /**
     * Asks the user to photograph a billboard when there is no image or its adPath is empty; null
     * means the image is ready.
     */
    public String getPicError() {
        if (imageResult == null) {
            return "还没有拍摄广告牌，请先去拍摄一张";
        }
        if (!ZeroPadUtils.isNotEmpty(imageResult.adPath)) {
            return "还没有拍摄广告牌，请先去拍摄一张";
        }
        return null;
    }

    /**
     * Returns true with no location, or when the location lies outside a 2000 m circle around the
     * point saved by updateLatLng. Before the first save the centre is 0,0, so almost any real
     * position counts as far.
     */
    public boolean isLocationFar() {
        if (currentLocation == null) {
            return true;
        }
        return !SpatialRelationUtil.isCircleContainsPoint(
                new LatLng(latitude, longitude), 2000,
                new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
    }

    public void notifyCallback(ReqeustData data) {
        if (dataCallback != null) {
            dataCallback.onSuccess(data);
        }
    }

    /**
     * A missing ad_picture_price gives 0 through optInt, and a malformed body keeps the previous
     * adPrice; the footer is refreshed in both cases.
     */
    public void parseAdPrice(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            adPrice = jsonObject.optInt("ad_picture_price");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        updatePoints();
    }

    /**
     * Asks the user to choose a spot when none is selected or its value is empty; null means the
     * choice is valid.
     */
    public String getLocationError() {
        if (selectedLocation == null) {
            return "请选择一个拍摄地点";
        }
        if (!ZeroPadUtils.isNotEmpty(selectedLocation.getValue())) {
            return "请选择一个拍摄地点";
        }
        return null;
    }

    /**
     * Always stores the location, but returns true only for a non-empty city code that differs
     * from the last one seen, so the caller reloads city data once per city change. location must
     * be non-null, and one without a city code leaves lastCityCode unchanged.
     */
    public boolean updateCity(BDLocation location) {
        currentLocation = location;
        String cityCode = location.getCityCode();
        if (ZeroPadUtils.isNotEmpty(cityCode)) {
            if (!cityCode.equals(lastCityCode)) {
                lastCityCode = cityCode;
                return true;
            }
        }
        return false;
    }

    /**
     * Each new image recomputes the price.
     */
    public void setImage(ImagePointResult resultImage) {
        imageResult = resultImage;
        updatePoints();
    }

    /**
     * Keeps the previous point when there is no current location.
     */
    public void updateLatLng() {
        if (currentLocation != null) {
            latitude = currentLocation.getLatitude();
            longitude = currentLocation.getLongitude();
        }
    }

    public void setSource(String extra) {
        this.source = extra;
    }

    public void setNearAdCallback(ResultCallback<NearAdEntity> nearAdCallback) {
        this.nearAdCallback = nearAdCallback;
    }


    public void setDataCallback(ResultCallback<ReqeustData> dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void setFooterListener(HomeFooterView.PriceListener priceLuistener) {
        this.footerListener = priceLuistener;
    }

    public void setSelectedLocation(PhotoLocationEntity entity) {
        this.selectedLocation = entity;
    }
}
