package service;

import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.rtbmvplib.basic.BasePresenter;
import com.daldelix.littlebee.app.model.ReqeustData;

import app.request.ApiUrl;
import app.request.Param;
import request.MapRequest;

/**
 * 采集地图的数据：按范围取格子/热力/广告牌（requestMapData），检查当前位置能否拍摄（checkCapture）。
 * 记下最近一次数据的类型、找到新格子的奖励和地图级别。
 */
public class MapService extends BasePresenter {
    public String mapType = "";
    public int findTileReward;
    public int zoomLevel;

    public void requestMapData(MapRequest request, ResponseCallback<ReqeustData> callback) {
        zoomLevel = request.getZoomLevel();
        request(2, request, callback);
    }

    public void checkCapture(String lat, String lon, ResponseCallback<ReqeustData> callback) {
        CaptureRequest request = new CaptureRequest();
        request.lat = lat;
        request.lon = lon;
        request(2, request, callback);
    }

    /**
     * Whether a photo may be taken at a point (another user may hold the area).
     */
    @ApiUrl(url = "/map/check_capture")
    public static class CaptureRequest {
        private String lat;
        private String lon;

        @Param(key = "lat")
        public String getLat() {
            return lat;
        }

        @Param(key = "lon")
        public String getLon() {
            return lon;
        }
    }
}
