/*
 * Builds location, photo and pricing request objects from caller arguments and device readings,
 * and keeps some shared state about the current city and ad price. The report and load methods
 * fill request fields from their parameters, some adding cell data from CellInfoCollector, sensor
 * values from SensorCollector and the held user location. Several of these methods also write the
 * city code into the shared citycode field. Support locations accumulate in an internal list
 * across calls. Responses are routed through handleResponse by event key, where only the
 * daily-first result changes app state, by saving a photo region.
 */
package com.daldelix.littlebee.home.mvm.resposty

import app.annotation.FieldMarker
import app.request2.AdLocationRequest
import app.request2.AdTaskRequest
import app.request2.AreaPriceRequest
import app.request2.DailyFirstRequest
import app.request2.SupportLocationRequest
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.zenlanex.netrequest.utils.getTimeZoneId
import com.zenlanex.rtbasiadatacol.manager.CellInfoCollector
import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.daldelix.littlebee.app.model.AppCatch
import com.daldelix.littlebee.app.model.PhotoLocationService
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.app.util.SensorCollector
import com.daldelix.littlebee.home.model.entity.HomePicInfoEntity
import com.daldelix.littlebee.home.model.entity.PhotoLocationEntity
import com.daldelix.littlebee.home.utils.LocationHolder
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject
import location.LocationRequest
import com.zenlanex.netrequest.http.interceptors.ResultCallback

class PhotoLocationRepository : BasePresenter() {
    fun reportLocation(
        la: String,
        log: String,
        cityCode: String?
    ) {
        val build = LocationRequest().also {
            // Without an it prefix this assigns the repository's citycode field, not a request
            // property; a null cityCode is stored as the text "null".
            citycode = cityCode.toString()
            it.latitude = la
            it.longitude = log
            it.cellId = CellInfoCollector.getInstance().cellIds[1]
        }
    }

    fun reportLocationWithCallback(
        la: String,
        log: String,
        cityCode: String?,
        callBack: ResultCallback<Any>
    ) {
        val build = LocationRequest().also {
            // Writes the repository's citycode field, as in reportLocation.
            citycode = cityCode.toString()
            it.latitude = la
            it.longitude = log
            it.cellId = CellInfoCollector.getInstance().cellIds[1]
        }
    }

        fun uploadPhotoInfo(
            filmLocation: String,
            imageUrl: String,
            region_point: String,
            photoTime: String,
            bssids: String,
            althtude: String,
            directBssid: String,
            geoMockJson: String
        ) {
            val build = AdTaskRequest().also {
                it.geoMockJson = geoMockJson
                var light = ""
                var pressure = ""
                var proximityAndroid = ""
                // If no sensor entity is available, the three readings stay empty strings.
                SensorCollector.getInstance().sensorEntity?.let { info ->
                    light = info.lightIntensity
                    pressure = info.pressure
                    proximityAndroid = info.proximityAndroid
                }
                // Readings go into fields named for other data: light to locationHint, pressure to
                // baseStation, proximity to speed, and the althtude argument to apInfo.
                it.locationHint = light
                it.baseStation = pressure
                it.speed = proximityAndroid
                it.apInfo = althtude
                it.userLocation =LocationHolder.getInstance().toJson()
                it.filmLocation = filmLocation
                it.imagePath = imageUrl
                it.regionPoint = region_point
                it.photoTime = photoTime
                it.cellId = CellInfoCollector.getInstance().cellIds[1]
                it.timeZone = getTimeZoneId()
                it.bssidList = bssids
                it.directBssid = directBssid
                val dataCellInfoList =CellInfoCollector.getInstance().cellInfos
                val stringBuilder = StringBuilder()
                dataCellInfoList?.apply {
                    for(i in 0 until size){
                        val cellInfo = this[i]
                        // Ids are appended in list order while the current length plus the next id
                        // stays within 512. The trailing comma is not counted, so with 500
                        // characters built, a 12-character id still fits and the length becomes
                        // 513. The loop stops at the first id that does not fit, even if later
                        // ones are shorter.
                        if(stringBuilder.length+cellInfo.cid.length<=1024/2){
                            stringBuilder.append(cellInfo.cid).append(",")
                        }else{
                            break
                        }
                    }
                }
                // This is empty when there are no cell infos; otherwise it ends with a comma.
                it.nearByCellId = stringBuilder.toString()
            }
        }

    fun reportGeoArea(lat: String, log: String, radus: String) {
        val build = AdLocationRequest().also {
            it.latitude = lat
            it.longitude = log
            it.radius = radus
        }
    }

    fun loadSupportLocations(cityCode: String) {
        val build =
            SupportLocationRequest().also {
                // Records the city in the shared field as well as on the request.
                citycode = cityCode
                it.cityCode = cityCode
            }
        // Appends without clearing, so loading the same city twice keeps duplicate entries.
        locationList.addAll(PhotoLocationService.getSupportLocation(cityCode))
    }

    private fun uploadCityCode(cityCode: String) {
        DailyFirstRequest().apply {
            this.cityCode = cityCode
        }

    }


    fun applyPricePercent() {
        if (adPicturePrice > 0) {
            // Treats persentPrice as a percentage, rounds to nearest and never goes below 1. A
            // price of 50 at 30 gives 15. A price of 1 at 10 gives 0.1, which rounds to 0 and is
            // raised to 1. Zero prices stay zero, and each call compounds on the previous result.
            adPicturePrice = (adPicturePrice * (persentPrice / 100F)).roundToInt().coerceAtLeast(1)
        }
    }

    /**
     * These are the event keys that handleResponse compares by equality.
     */
    companion object Constants2 {
        @FieldMarker
        public const val locationBeeKey = "locationbee"

        @FieldMarker
        public const val dailyFirstKey = "daily_first"

        @FieldMarker
        public const val nearAdLocationKey = "near_ad_location"

        @FieldMarker
        public const val photoCheckKey = "photo_check"
    }


    val picInfo = HomePicInfoEntity()
    private val locationList = ArrayList<PhotoLocationEntity>()
    private var citycode = ""
    private var isDailyCheck = false
    /**
     * Percentage used by applyPricePercent; the default of 100 leaves the price unchanged.
     */
    var persentPrice=100f
    private var adPicturePrice=0
    private var lastPerCheck: LatLng? = null
    private var lastAdArea: LatLng? = null
    private var bdLocation: BDLocation? = null

    fun sendAdInfo(adCode: String, cityCode: String,valye:String) {
        AreaPriceRequest().apply {
            this.adCode=adCode
            this.cityCode=cityCode
            // The third argument is sent as the film location.
            this.filmLocation=valye
        }
    }

    fun handleResponse(eventKey: Any?, response: Any?) {
        // A null response returns early; a non-null response of another type makes this cast
        // throw.
        val data = response as ReqeustData?
        data ?: return

        when (eventKey) {
            locationBeeKey -> {
            }
            photoCheckKey -> {
                // The check result is not acted on here.
                if (data.msg == "AREA_EXCLUSIVE") {
                } else if (data.msg == "SUCCESS") {
                }
            }
            nearAdLocationKey -> {
            }
            dailyFirstKey -> {
                try {
                    // Only the region value has an effect; a missing key gives an empty string,
                    // and malformed JSON is logged and leaves the stored region unchanged.
                    val core = JSONObject(data.data)
                    val isDailyFirst = core.optBoolean("is_daily_first")
                    val regionAuth = core.optString("region")
                    AppCatch.setPhotoRegion(regionAuth)
                    val awardNum = core.optInt("award")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
    }
}
