package app.request2;

import com.zenlanex.netrequest.utils.ZeroPadUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.request.ApiUrl;
import app.request.ExtraBody;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A billboard photo task: the photo (its file, or the path the server gave it when it checked the
 * photo) and the location, sensor and network facts taken with it, sent as one multipart form
 * (fields without a value are left out).
 */
@ApiUrl(url = "/user/ad_task")
public class AdTaskRequest {
    private String geoMockJson;
    private String locationHint;
    private String baseStation;
    private String speed;
    private String apInfo;
    private String userLocation;
    private String filmLocation;
    private String imagePath;
    private String regionPoint;
    private String photoTime;
    private String cellId;
    private String timeZone;
    private String bssidList;
    private String ipv6;
    private String directBssid;
    private String nearByCellId;

    @ExtraBody
    public RequestBody body() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("geo_mock_json", geoMockJson);
        fields.put("location_hint", locationHint);
        fields.put("base_station", baseStation);
        fields.put("speed", speed);
        fields.put("ap_info", apInfo);
        fields.put("user_location", userLocation);
        fields.put("film_location", filmLocation);
        fields.put("image_path", imagePath);
        fields.put("region_point", regionPoint);
        fields.put("photo_time", photoTime);
        fields.put("cell_id", cellId);
        fields.put("time_zone", timeZone);
        fields.put("bssid_list", bssidList);
        fields.put("ipv6", ipv6);
        fields.put("direct_bssid", directBssid);
        fields.put("near_by_cell_id", nearByCellId);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (ZeroPadUtils.isNotEmpty(field.getValue())) {
                builder.addFormDataPart(field.getKey(), field.getValue());
            }
        }
        if (ZeroPadUtils.isNotEmpty(imagePath) && new File(imagePath).isFile()) {
            File image = new File(imagePath);
            builder.addFormDataPart("image_file", image.getName(), RequestBody.create(MediaType.parse("image/jpg"), image));
        }
        return builder.build();
    }

    public void setGeoMockJson(String geoMockJson) {
        this.geoMockJson = geoMockJson;
    }

    public void setLocationHint(String locationHint) {
        this.locationHint = locationHint;
    }

    public void setBaseStation(String baseStation) {
        this.baseStation = baseStation;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setApInfo(String apInfo) {
        this.apInfo = apInfo;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public void setFilmLocation(String filmLocation) {
        this.filmLocation = filmLocation;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setRegionPoint(String regionPoint) {
        this.regionPoint = regionPoint;
    }

    public void setPhotoTime(String photoTime) {
        this.photoTime = photoTime;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setBssidList(String bssidList) {
        this.bssidList = bssidList;
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }

    public void setDirectBssid(String directBssid) {
        this.directBssid = directBssid;
    }

    public void setNearByCellId(String nearByCellId) {
        this.nearByCellId = nearByCellId;
    }
}
