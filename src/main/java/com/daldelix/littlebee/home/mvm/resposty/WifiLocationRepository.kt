/*
 * Builds the bodies of several Wi-Fi and location requests and passes each to the inherited
 * request method with the caller's callback. At call time it reads coordinates, cell IDs, sensor
 * readings, battery state, the application's last location and mock-location checks from shared
 * singletons. So the results reflect whatever those collectors hold at that moment.
 * submitWifiReport assembles the largest payload, nesting JSON strings inside JSON.
 * submitLocationWithIps first passes the location through DeviceInfoReporter and forwards its
 * result through handleResponse. Failures before sending are reported through onError, except a
 * null location in submitLocation.
 */
package com.daldelix.littlebee.home.mvm.resposty

import android.net.wifi.ScanResult
import android.util.Log
import app.request2.DeviceInfoRequest
import app.request2.NearWifiLocationRequest
import requests.WifiReportRequest
import app.request2.WifiSubmitLimitRequest
import requests.WifiSubmitRequest
import app.session.UserSession
import com.alibaba.fastjson.JSON
import com.baidu.location.BDLocation
import com.google.gson.Gson
import com.zenlanex.magisk.MagiskCheck
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.zenlanex.rtbasiadatacol.manager.CellInfoCollector
import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.daldelix.littlebee.app.BeeApplication
import com.daldelix.littlebee.app.model.BaiduIndoorEntity
import com.daldelix.littlebee.app.model.MockLocation
import com.daldelix.littlebee.app.model.NetStatus
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.app.util.DeviceInfoReporter
import com.daldelix.littlebee.app.util.SensorCollector
import com.daldelix.littlebee.home.model.entity.FindWifiSubmitEntity
import com.daldelix.littlebee.main.utils.BatteryUtils
import com.zenlanex.netrequest.callback.ResponseCallback

/**
 * Holds no fields of its own. Every outgoing call goes through the inherited request method.
 */
class WifiLocationRepository : BasePresenter() {

    companion object {
        const val NEAR_WIFI_LOCATION="near_wifi_location"
    }


    /**
     * A null location sends nothing and never invokes netCallback. The coordinates are sent as
     * their Double.toString text, e.g. 39.9 becomes "39.9".
     */
    fun submitLocation(bdLocation: BDLocation?, netCallback: ResponseCallback<ReqeustData>) {
        if (bdLocation != null) {
            val cellIds = CellInfoCollector.getInstance().cellIds
            // Index 1 is read, so the collector's list must hold at least two entries or this line
            // throws.
            val mainCellId = cellIds[1]
            val request = WifiSubmitLimitRequest()
            request.cellId=mainCellId
            request.latitude=bdLocation.latitude.toString()
            request.longitude=bdLocation.longitude.toString()
           request(1,request,netCallback)
        }


    }
    fun submitWifiLocation(bssid: String,ssid:String, netCallback: ResponseCallback<ReqeustData>) {

        request(2,WifiSubmitRequest(bssid,ssid),netCallback)

    }
    /**
     * round is sent unchanged as the radius text, e.g. 500 becomes "500".
     */
    fun submitCoordinates(lat: Double, lon: Double, round:Int, netCallback: ResponseCallback<ReqeustData>) {
        val request = NearWifiLocationRequest()
        request.latitude=lat.toString()
        request.longitude=lon.toString()
        request.radius=round.toString()
        request(2,request,netCallback)
    }

    fun submitWifiReport(
        wifiInfo: NetStatus,
        bdLocation: BDLocation,
        ipv6: String,
        wifi: List<ScanResult>?,
        netCallback: ResponseCallback<ReqeustData>
    ) {
        // Without a logged-in user the method sends nothing and reports the failure through
        // onError.
        val userInfo = UserSession.getUserInfo()
        if (userInfo != null) {
            val findWifiSubmitBean = FindWifiSubmitEntity()

            // 先设置 nearbyWifi
            findWifiSubmitBean.setNearbyWifi(wifi)

            findWifiSubmitBean.altitude = bdLocation.altitude
            val lastLocation = BeeApplication.getInstance().lastLocation
            // When the application has no last location, the gps block below carries 0.0, 0.0
            // rather than being left out.
            var lastLatitude: Double = 0.0
            var lastLongitude: Double = 0.0
            if (lastLocation != null){
                lastLatitude = lastLocation.latitude
                lastLongitude = lastLocation.longitude
            }
            // 设置蜂窝信息
            val cellIds = CellInfoCollector.getInstance().cellIds
            val mainCellId = cellIds[1]
            // The cell ID is set only when it is non-empty; otherwise the entity keeps its default
            // value.
            if (ZeroPadUtils.isNotEmpty(mainCellId)) {
                findWifiSubmitBean.cellid = mainCellId
            }
            // 设置传感器数据
            val sensorEntity = SensorCollector.getInstance().sensorEntity
            // Sensor fields keep their defaults if the collector has no snapshot yet.
            if (sensorEntity != null) {
                findWifiSubmitBean.proximity = sensorEntity.proximityAndroid
                findWifiSubmitBean.light = sensorEntity.lightIntensity
                findWifiSubmitBean.pressure = sensorEntity.pressure
            }

            // 设置位置信息
            findWifiSubmitBean.latitude = bdLocation.latitude
            findWifiSubmitBean.longitude = bdLocation.longitude

            // 设置Wifi信息
            findWifiSubmitBean.bssid = wifiInfo.bssid
            findWifiSubmitBean.indoorInfo = BaiduIndoorEntity.getInstance().indoorInfoJson
            findWifiSubmitBean.ipv6 = ipv6
            findWifiSubmitBean.ssid = wifiInfo.ssid
            findWifiSubmitBean.user = userInfo.user_id
            findWifiSubmitBean.strength = wifiInfo.level
            findWifiSubmitBean.direction = bdLocation.direction.toString()

            // 电池信息
            val chargeStatus = BatteryUtils.getBatteryStatusText()
            val level: Int = BatteryUtils.getBatteryLevel()
            findWifiSubmitBean.charge_state =
                if (chargeStatus == "充电状态") 1 else 0
            // electricity is a full-battery flag, not a level: 100 gives 1, 99 gives 0.
            findWifiSubmitBean.electricity = if (level == 100) 1 else 0
            val gpsEntity = FindWifiSubmitEntity.Locations()
            gpsEntity.latitude = lastLatitude
            gpsEntity.longitude = lastLongitude
            val mockLocation = MockLocation()
            val magiskCheck = MagiskCheck()
            mockLocation.setMagiskStates(magiskCheck.isMagisk)
            // isFromMockProvider is turned into the text "true" or "false". A missing last
            // location is reported as "false".
            if (BeeApplication.getInstance().lastLocation != null) {
                mockLocation.setIsFromMockProvider(
                    BeeApplication.getInstance().lastLocation!!.isFromMockProvider.toString() + ""
                )
            } else {
                mockLocation.setIsFromMockProvider("false")
            }
            // A missing real location is sent as the literal text "null", not as a JSON null.
            mockLocation.setRealLocation(if (bdLocation.reallLocation == null) "null" else JSON.toJSONString(bdLocation.reallLocation))
            mockLocation.setMockGpsStrategy(bdLocation.getMockGpsStrategy())
            mockLocation.setMockGpsProbability(bdLocation.getMockGpsProbability())


            val hashMap = WifiReportRequest()
            // gps must be serialized and set before the entity is serialized on the next line. It
            // therefore arrives as a JSON string nested inside the data string.
            findWifiSubmitBean.gps = Gson().toJson(gpsEntity)
            hashMap.data = Gson().toJson(findWifiSubmitBean)
            // location carries the mock-location and Magisk checks separately from the Wi-Fi data.
            hashMap.location =Gson().toJson(mockLocation)
            request(2,hashMap,netCallback)



        } else {
            netCallback.onError("汇报Wi-Fi失败")
        }
    }


    fun submitLocationWithIps(
        bdLocation: BDLocation,
        ipv4: String,
        ipv6: String,
        netCallback: ResponseCallback<ReqeustData>
    ) {
        // The first two arguments are passed as null and an empty string. netCallback is reached
        // only through the lambda, after DeviceInfoReporter hands back its result.
        DeviceInfoReporter.uploadDeviceInfo(
            null,
            bdLocation,
            "",
            ipv4,
            ipv6
        ) { response ->
            handleResponse(response,netCallback)
        }
    }
    /**
     * A non-null device-info request is forwarded unchanged. A null one is reported to netCallback
     * with an empty error message.
     */
    private fun handleResponse(response: DeviceInfoRequest?,netCallback: ResponseCallback<ReqeustData>) {
        Log.d("ssssss", JSON.toJSONString(response))
        if (response != null) {
            request(2,response,netCallback)
        } else {
             netCallback.onError("")
        }
    }


}
