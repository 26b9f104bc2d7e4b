package com.daldelix.littlebee.app.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.zenlanex.magisk.MagiskCheck;
import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.rtbasiadatacol.CollectionEngin;
import com.zenlanex.rtbasiadatacol.entity.DeviceBean;
import com.zenlanex.rtbasiadatacol.entity.Location;
import com.zenlanex.rtbasiadatacol.CollectionExtras.IpBuilder;
import com.zenlanex.rtbasiadatacol.CollectionExtras.LocationBuilder;
import com.zenlanex.rtbasiadatacol.CollectionExtras.OaidBuilder;
import com.zenlanex.rtbmvplib.basic.RequestManager;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.model.AppRequest;
import com.daldelix.littlebee.app.model.BaiduIndoorEntity;
import com.daldelix.littlebee.app.model.SensorEntity;
import com.daldelix.littlebee.home.model.entity.HomePicInfoEntity;
import com.daldelix.littlebee.user.model.UserInfoBean;

import app.request2.DeviceInfoRequest;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * 设备信息上报工具类
 * 用于统一管理设备信息采集和上传逻辑
 */
public class DeviceInfoReporter {

    /**
     * 上报结果回调接口
     */
    public interface ReportResultCallback {
        void onResult(DeviceInfoRequest request);
    }

    /**
     * 上报完成回调接口（无参数）
     */
    public interface CompletionCallback {
        void onComplete();
    }

    /**
     * 采集设备信息，并通过回调返回上报请求；出错时回调 null
     *
     * @param gyroWalkingData  陀螺仪/加速度步行数据
     * @param location         定位信息
     * @param ipv4             IPv4地址
     * @param ipv6             IPv6地址
     * @param callback         上报结果回调
     */
    public static void uploadDeviceInfo(HomePicInfoEntity gyroWalkingData,
                                         BDLocation location,
                                         String taskId,
                                         String ipv4,
                                         String ipv6,
                                         ReportResultCallback callback) {
        // Any exception thrown before collect returns sends null to the callback, so callers must
        // accept a null request.
        try {
            ArrayList mWalkingData = new ArrayList<>();
            if (gyroWalkingData != null) {
                // With more than 30 gyro samples only 15 are kept: the first 5, 10 around the
                // middle and 5 near the end. With 40 samples, center is 20, giving indices 0-4,
                // 15-24 and 34-38. The end bound size - 1 is exclusive, so the last sample is
                // never included.
                if (gyroWalkingData.getGyroAvailable().size() > 30) {
                    mWalkingData.addAll(gyroWalkingData.getGyroAvailable().subList(0, 5));
                    int size = gyroWalkingData.getGyroAvailable().size();
                    int center = size / 2;
                    mWalkingData.addAll(gyroWalkingData.getGyroAvailable().subList(center - 5, center + 5));
                    mWalkingData.addAll(gyroWalkingData.getGyroAvailable().subList(size - 6, size - 1));
                } else {
                    // With 30 or fewer gyro samples, the accelerometer list is sent in place of
                    // gyro data.
                    mWalkingData.addAll(gyroWalkingData.getAccelerometerAvailable());
                }
            }

            UserInfoBean userInfo = UserSession.getUserInfo();
            String userPhone = userInfo == null ? "" : userInfo.getUser_phone();
            // The OAID, location and IP builders all write into this one map, which then becomes
            // the engine's extra map.
            WeakHashMap map = new WeakHashMap<>();

            new OaidBuilder(map)
                    .setOaid(CatchRecorder.getOAID())
                    .setVaid(AppCatch.getVaid())
                    .setTaskId(taskId);

            // Without a location these defaults go out: altitude "0.0", direction "0.0", an empty
            // poi and a Location with no coordinates set.
            double altitude = 0.0;
            float bearing = 0.0F;
            String poi = "";
            Location location1 = new Location();
            if (location != null) {
                location1.setLatitude(String.valueOf(location.getLatitude()));
                location1.setLongitude(String.valueOf(location.getLongitude()));
                altitude = location.getAltitude();
                poi = JSON.toJSONString(location.getPoiList());
                bearing = location.getDirection();
            }

            // The sensor fields stay empty strings when no sensor snapshot exists.
            String lightIntensity = "";
            String pressure = "";
            String closeDis = "";
            SensorEntity sensorEntity = SensorCollector.getInstance().getSensorEntity();
            if (sensorEntity != null) {
                lightIntensity = sensorEntity.lightIntensity;
                pressure = sensorEntity.pressure;
                closeDis = sensorEntity.proximityAndroid;
            }

            new LocationBuilder(map)
                    .setAltitude(String.valueOf(altitude))
                    .setDirection(String.valueOf(bearing))
                    .put("indoorInfo", BaiduIndoorEntity.getInstance().getIndoorInfoJson().toString())
                    .setLocation(location1)
                    .setPressure(String.valueOf(pressure))
                    .put("lightIntensity", lightIntensity)
                    .put("proximityAndroid", closeDis)
                    .put("poi", poi)
                    .put("myipv4", ipv4)
                    .put("myipv6", ipv6);

            new IpBuilder(map)
                    .setIpv4(ipv4)
                    .setIpv6(ipv6);

            CollectionEngin.getInstance()
                    .setPhoneNumber(userPhone)
                    .setGyroList(mWalkingData)
                    .putAllExtras(map)
                    .collect(deviceBean -> {
                        String deviceJson = JSON.toJSONString(deviceBean);
                        Log.d("ssssss", deviceJson);
                        DeviceInfoRequest infoRequest = new DeviceInfoRequest();
                        infoRequest.setData(deviceJson);
                        callback.onResult(infoRequest);
                    });

        } catch (Exception e) {
            callback.onResult(null);
        }
    }

    /**
     * 使用设备信息直接发送请求（内部方法）
     */
    private static void postDeviceInfo(androidx.lifecycle.LifecycleOwner owner, DeviceBean device) {
        DeviceInfoRequest infoRequest = new DeviceInfoRequest();
        infoRequest.setData(JSON.toJSONString(device));
        RequestManager.getInstance().request(2, owner, infoRequest, null, new NoOpResponseListener());
    }

    /**
     * 获取IP地址并上传设备信息
     *
     * @param owner    生命周期所有者
     * @param location 定位信息
     * @param callback 完成回调
     */
    public static void fetchIpAndUpload(androidx.lifecycle.LifecycleOwner owner,
                                         BDLocation location,
                                         CompletionCallback callback) {
        // Only the two-address callback starts the upload. The single-IP callback does nothing, so
        // no upload follows if only that one fires.
        AppRequest.builder().request(owner).getIpJson(new AppRequest.ReqeustIPstrCallback() {
            @Override
            public void callback(String ip) {
                // 单IP回调不处理
            }

            @Override
            public void callback(String myipv4, String myipv6) {
                // 收到IP后立即请求
                uploadWithIpInfo(owner, location, myipv4, myipv6, callback);
            }
        });
    }

    /**
     * 使用IP信息上传设备信息（内部方法）
     */
    private static void uploadWithIpInfo(androidx.lifecycle.LifecycleOwner owner,
                                          BDLocation location,
                                          String ipv4,
                                          String ipv6,
                                          CompletionCallback callback) {
        // Unlike uploadDeviceInfo, this sends an empty task id, sets no walking data, adds the
        // "magisk" flag and posts directly. Exceptions end the upload without any notice.
        try {
            UserInfoBean userInfo = UserSession.getUserInfo();
            String userPhone = userInfo != null ? userInfo.getUser_phone() : "";
            WeakHashMap map = new WeakHashMap<>();

            new OaidBuilder(map)
                    .setOaid(CatchRecorder.getOAID())
                    .setVaid(AppCatch.getVaid())
                    .setTaskId("");

            double altitude = 0.0;
            float bearing = 0.0F;
            String poi = "";
            Location location1 = new Location();
            if (location != null) {
                location1.setLatitude(String.valueOf(location.getLatitude()));
                location1.setLongitude(String.valueOf(location.getLongitude()));
                altitude = location.getAltitude();
                poi = JSON.toJSONString(location.getPoiList());
                bearing = location.getDirection();
            }

            String lightIntensity = "";
            String pressure = "";
            String closeDis = "";
            SensorEntity sensorEntity = SensorCollector.getInstance().getSensorEntity();
            if (sensorEntity != null) {
                lightIntensity = sensorEntity.lightIntensity;
                pressure = sensorEntity.pressure;
                closeDis = sensorEntity.proximityAndroid;
            }

            MagiskCheck magiskCheck = new MagiskCheck();

            new LocationBuilder(map)
                    .setAltitude(String.valueOf(altitude))
                    .setDirection(String.valueOf(bearing))
                    .put("indoorInfo", BaiduIndoorEntity.getInstance().getIndoorInfoJson().toString())
                    .setLocation(location1)
                    .setPressure(String.valueOf(pressure))
                    .put("lightIntensity", lightIntensity)
                    .put("proximityAndroid", closeDis)
                    .put("poi", poi)
                    .put("magisk", magiskCheck.isMagisk())
                    .put("myipv4", ipv4)
                    .put("myipv6", ipv6);

            new IpBuilder(map)
                    .setIpv4(ipv4)
                    .setIpv6(ipv6);

            CollectionEngin.getInstance()
                    .setPhoneNumber(userPhone)
                    .putAllExtras(map)
                    .collect(deviceBean -> {
                        postDeviceInfo(owner, deviceBean);
                    });

        } catch (Exception e) {
        }
    }
}
