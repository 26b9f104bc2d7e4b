package com.daldelix.littlebee.main.utils.wifiscanner;

import android.app.Activity;
import android.database.Cursor;
import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.daldelix.littlebee.app.model.BeeDbProvider;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.rtbmvplib.basic.RequestManager;

import app.request2.DeviceInfoRequest;
import app.session.UserSession;

/**
 * Sends the hotspots WifiScannerService stored in BEE_WIFI_SCAN to the server as device facts
 * ({"wifi_scan":[rows]}). Every screen calls start on resume; an upload goes out for a signed-in
 * user with stored rows, at most once per UPLOAD_INTERVAL, and the rows sent are deleted once the
 * server has taken them. Rows of a failed upload stay for the next one.
 */
public class UploadManager {

    static final long UPLOAD_INTERVAL = 5 * 60_000L;
    private static final int BATCH = 200;

    private static UploadManager instance;

    private long lastUpload = -1;

    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    public void start(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        if (!(activity instanceof LifecycleOwner) || !UserSession.isLoggedIn()
                || (lastUpload >= 0 && now - lastUpload < UPLOAD_INTERVAL)) {
            return;
        }
        JSONArray rows = new JSONArray();
        long maxId = 0;
        Cursor cursor = BeeDbProvider.getInstance().rawQuery(
                "select _id, ip, ssid, bssid, level, lat, lon, type, time from BEE_WIFI_SCAN order by _id limit " + BATCH, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                maxId = cursor.getLong(0);
                JSONObject row = new JSONObject(true);
                row.put("ip", cursor.getString(1));
                row.put("ssid", cursor.getString(2));
                row.put("bssid", cursor.getString(3));
                row.put("level", cursor.getString(4));
                row.put("lat", cursor.getString(5));
                row.put("lon", cursor.getString(6));
                row.put("type", cursor.getInt(7));
                row.put("time", cursor.getString(8));
                rows.add(row);
            }
            cursor.close();
        }
        if (rows.isEmpty()) {
            return;
        }
        lastUpload = now;
        JSONObject data = new JSONObject();
        data.put("wifi_scan", rows);
        DeviceInfoRequest request = new DeviceInfoRequest();
        request.setData(data.toJSONString());
        long sentUpTo = maxId;
        RequestManager.getInstance().request(2, (LifecycleOwner) activity, request, null, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData result) {
                BeeDbProvider.getInstance().execSQL("delete from BEE_WIFI_SCAN where _id <= ?", new Object[]{sentUpTo});
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
