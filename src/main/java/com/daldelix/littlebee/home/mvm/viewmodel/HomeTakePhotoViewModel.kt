/*
 * Holds the state of the photo-taking screen and passes it to a HomeTakePhotoView and to LiveData
 * fields. Location comes either from the location the application already holds, in loadLocation,
 * or from onBdLocationChanged; it is pushed to the view and copied as strings into the view's
 * picture info. The same picture info collects sensor samples from TakePhotoSensorThread once
 * startSensors runs. Keyed events from the base class are routed into LiveData, and the selected
 * image path and location value together decide the button state. Device ids, location, IPs and
 * sampled gyro data are packed into a parameter map, collected by CollectionEngin and posted to
 * device/info, and failed posts are stored through ApiCecheUtils.
 */
package com.daldelix.littlebee.home.mvm.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.baidu.location.BDLocation
import com.zenlanex.netrequest.callback.RequestCallback
import com.zenlanex.netrequest.catchs.CatchRecorder as OaidHelper
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.utils.FileUtils
import com.zenlanex.netrequest.utils.ZeroPadUtils as StringUtils
import com.zenlanex.netrequest.utils.ui.ToastUtils
import com.zenlanex.rtbasiadatacol.CollectionEngin
import com.zenlanex.rtbasiadatacol.builder.DeviceIdBuilder
import com.zenlanex.rtbasiadatacol.builder.LocationInfoBuilder
import com.zenlanex.rtbasiadatacol.builder.NetworkInfoBuilder
import com.zenlanex.rtbasiadatacol.entity.DeviceBean
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.BeeApplication
import com.daldelix.littlebee.app.base.BaseViewModel
import com.daldelix.littlebee.app.model.AppCatch
import com.daldelix.littlebee.app.model.BaiduIndoorEntity
import com.daldelix.littlebee.app.model.BaiduLocationPoint
import com.daldelix.littlebee.app.model.getUser
import com.daldelix.littlebee.app.model.room.ApiCecheUtils
import com.daldelix.littlebee.app.util.CompareManager
import com.daldelix.littlebee.app.util.RequestManager
import com.daldelix.littlebee.photo.mvp.model.LogRecord
import com.daldelix.littlebee.photo.mvp.view.HomeTakePhotoView
import com.daldelix.littlebee.photo.sensor.TakePhotoSensorThread
import com.daldelix.littlebee.home.model.entity.Exclusive
import com.daldelix.littlebee.home.model.entity.ImagePointResult
import com.daldelix.littlebee.map.model.entity.FloorEntity
import com.daldelix.littlebee.map.model.entity.Location
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

class HomeTakePhotoViewModel(application: Application) :
    BaseViewModel<HomeTakePhotoView>(application) {
    /**
     * Last known location, set by loadLocation or onBdLocationChanged and read by
     * updateLocationInfo, requestAdLocation and uploadDeviceInfo; while it is null those readers
     * skip their location parts.
     */
    private var bdLocation: BDLocation? = null
    private val tag = "HomeTakePhotoViewModel"
    /**
     * Last result passed to onImagePointResult.
     */
    private var pointResult: ImagePointResult? = null
    /**
     * startSensors gives it a callback and starts it, and onCleared interrupts it if it is still
     * alive.
     */
    var takePhotoSensorThread: TakePhotoSensorThread = TakePhotoSensorThread()
    /**
     * 定位数据
     */
    val baidLocationLiveData: MutableLiveData<BDLocation> = MutableLiveData()

    /**
     * Filled from the photo_check event with the value's toString.
     */
    val percheckData: MutableLiveData<String> = MutableLiveData()
    val dailyCheck: MutableLiveData<String> = MutableLiveData()
    /**
     * Filled from the location_select event; the value is cast to Int, so a value of another type
     * throws ClassCastException.
     */
    val photoPrice: MutableLiveData<Int> = MutableLiveData()

    /**
     * 附近地点数据
     */
    val nearLocation: MutableLiveData<MutableList<Location>> = MutableLiveData()

    /**
     * Path of the picked image, set from a point result and emptied by clearSelectImage; while it
     * is empty the button stays disabled.
     */
    var selectImagePath: String = ""
    /**
     * Chosen location text; while it is empty, requestAdLocation does nothing and
     * onImagePointResult does not show the result.
     */
    var selectLocationValue: String = ""

    /**
     * 按钮状态
     */
    val btnStatus: MutableLiveData<Boolean> = MutableLiveData()
    val exclusive: MutableLiveData<Exclusive> = MutableLiveData()
    val indoorLiveData: MutableLiveData<FloorEntity> = MutableLiveData()
    val taskidLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Takes the location the application already holds, so the screen has one before any change
     * callback arrives; does nothing when that location is null.
     */
    fun loadLocation() {
        bdLocation = BeeApplication.getInstance().bdLocation
        if (bdLocation != null) {
            Log.i(tag, "1")
            // The return value is ignored here, and the view is updated unconditionally, unlike in
            // onBdLocationChanged.
            BaiduLocationPoint.getInstance().isNeedRequest("near_ad_location", bdLocation)
            view.updateLocation(bdLocation!!)
            baidLocationLiveData.setValue(bdLocation)
            updateLocationInfo()
        }
    }

    /**
     * Copies coordinates into the view's picture info as strings: the Baidu pair from bdLocation
     * and the system pair from the application's sysLocation. Each pair is written only when its
     * source is non-null, so a missing source leaves the earlier values in place.
     */
    private fun updateLocationInfo() {
        bdLocation?.let {
            view.getPicInfo().bdlatitude = it.latitude.toString()
            view.getPicInfo().bdlongitude = it.longitude.toString()
        }
        BeeApplication.getInstance().sysLocation?.let {
            val slatitude = it.latitude.toString()
            val slongitude = it.longitude.toString()
            view.getPicInfo().syslatitude = slatitude
            view.getPicInfo().syslongitude = slongitude
        }
    }

    /**
     * String events are handed straight to dispatchEvent.
     */
    override fun onStringEvent(key: String, msg: String?) {
        dispatchEvent(key, msg)
    }

    /**
     * Routes object events by key into LiveData; locationbee is accepted but ignored, and unknown
     * keys have no effect.
     */
    override fun onObjectEvent(key: String, value: Any) {
        when (key) {
            "locationbee" -> {
            }
            "near_ad_location" ->
                nearLocation.setValue(value as MutableList<Location>)
            "photo_check" ->
                percheckData.setValue(value.toString())
            "location_select" ->
                photoPrice.setValue(value as Int)
            "daily_first" ->
                dailyCheck.setValue(value.toString())
        }
    }

    /**
     * 获取结果
     */
    fun onImagePointResult(data: ImagePointResult) {
        // adPath is stored through toString, so a null adPath is stored as the text "null".
        selectImagePath = data.adPath.toString()
        view.updateScore(data.scorePercent)
        pointResult = data
        // The result is shown only once a location value has been chosen.
        if (StringUtils.isNotEmpty(selectLocationValue)){
            view.showResult()
        }
    }

    /**
     * Null is ignored. Otherwise the new location is stored, picture info and LiveData are updated
     * on every call, and the view receives the location only when isNeedRequest returns true for
     * the near_ad_location key.
     */
    fun onBdLocationChanged(it: BDLocation?) {
        it?.let {
            bdLocation = it
            if (BaiduLocationPoint.getInstance()
                    .isNeedRequest("near_ad_location", bdLocation)
            ) {
                view.updateLocation(bdLocation!!)
            }
            updateLocationInfo()
            baidLocationLiveData.setValue(bdLocation)
        }
    }

    /**
     * 请求广告地点
     */
    fun requestAdLocation() {
        // Needs both a chosen location value and a known bdLocation; adCode and cityCode are
        // passed to the view as strings.
        if (StringUtils.isNotEmpty(selectLocationValue)) {
            bdLocation?.let {
                val adCode = it.adCode.toString()
                val cityCode = it.cityCode.toString()
                view.requestAdInfo(adCode, cityCode, selectLocationValue)
            }
        }
    }

    /**
     * 加载城市
     */
    fun loadCityData(cityCode: String) {
        view.showCity(cityCode)
    }

    /**
     * 更新按钮状态
     */
    fun updateBtnStatus(notEable: Boolean) {
        // notEable forces the button off. Otherwise the button is on only when both the image path
        // and the location value are non-empty; for example, an image path with an empty location
        // value gives false.
        if (notEable) {
            btnStatus.setValue(false)
        } else {
            val value: Boolean = StringUtils.isNotEmpty(selectImagePath) && StringUtils.isNotEmpty(selectLocationValue)
            btnStatus.setValue(value)
        }
    }

    override fun registerKey() {
        view
        // When the owner is destroyed, clears the near_ad_location key in BaiduLocationPoint; all
        // other lifecycle events are ignored.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        BaiduLocationPoint.getInstance().clearKey("near_ad_location")
                    }
                }
            }
        })
    }

    /**
     * Releases what this model may have started: the subscription, a sensor thread that is still
     * running and a pending timer. This happens before the base class cleanup runs.
     */
    override fun onCleared() {
        disposable?.run {
            if (!this.isDisposed) {
                this.dispose()
            }
        }
        takePhotoSensorThread?.run {
            if (this.isAlive) {
                this.interrupt()
            }
        }
        geetestTimmer?.run {
            if (!this.isDisposed) {
                geetestTimmer?.dispose()
            }
        }
        super.onCleared()
    }

    private var disposable: Disposable? = null

    /**
     * 启动传感器
     */
    fun startSensors(context: Context) {
        // Each sensor callback appends the accelerometer and gyro lists to the view's picture
        // info, which uploadDeviceInfo later samples.
        takePhotoSensorThread?.setCallback(object : TakePhotoSensorThread.SensorCallback {
            override fun onSensorData(
                accelerometerAvailable: MutableList<String>,
                gyroAvailable: MutableList<String>
            ) {
                view.getPicInfo().addAccelerometerAvailable(accelerometerAvailable)
                view.getPicInfo().addgyroAvailable(gyroAvailable)
            }

        })
        takePhotoSensorThread?.register(context)
        takePhotoSensorThread?.start()
    }

    /**
     * 停止传感器
     */
    fun stopSensors() {
        // Only stops listening; releaseSensors calls release on the thread separately.
        takePhotoSensorThread?.stopListening()
    }

    /**
     * 释放传感器
     */
    fun releaseSensors() {
        //释放传感器
        takePhotoSensorThread?.release()
    }

    /**
     * 检查权限
     */
    fun checkPermission(context: Context) {
        // Runs a compare of type 1. Success starts the one-second timer, and cancel shows the
        // error_compare toast.
        CompareManager.getInstance()
            .startCompare(context, 1, object : CompareManager.CompareListener {
                override fun onSuccess(type: Int) {
                    //核验成功后启动计时器
                    startGeetestTimer()
                }

                override fun cancel() {
                    ToastUtils.showToast(context, context.getString(R.string.error_compare))
                }
            })
    }

    private var geetestTimmer: Disposable? = null

    /**
     * 启动计时器
     */
    fun startGeetestTimer() {
        // Emits once after one second on the io scheduler, then calls onTimerFinished on the main
        // thread.
        geetestTimmer = Observable.timer(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTimerFinished() }
    }

    /**
     * 计时完成
     */
    fun onTimerFinished() {
    }

    fun clearSelectImage() {
        // The file is deleted only for a non-empty path. A failed delete is printed, and the path
        // is reset either way.
        if (StringUtils.isNotEmpty(selectImagePath)) {
            try {
                FileUtils.deleteFile(selectImagePath)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        selectImagePath = ""
    }

    /**
     * Builds a shared parameter map of device ids, location and IPs, adds a gyro sample, and hands
     * the map to CollectionEngin; the collected DeviceBean is then uploaded. Any exception is
     * logged, and nothing is uploaded in that case.
     */
    private fun uploadDeviceInfo(taskId: String, ipv4: String, ipv6: String) {
        try {
            var gryo = ArrayList<String>()
            val picInfo = view.getPicInfo()
            // More than 30 gyro samples are cut down to the start, middle and end. With 40
            // samples, slices 0..5, 15..25 and 34..39 give 6 + 11 + 6 = 23 entries; 30 or fewer
            // samples are kept whole.
            if (picInfo.getGyroAvailable().size > 30) {
                gryo.addAll(picInfo.getGyroAvailable().slice(0..5))
                val middle = picInfo.getGyroAvailable().size / 2
                gryo.addAll(picInfo.getGyroAvailable().slice(middle - 5..middle + 5))
                val total = picInfo.getGyroAvailable().size
                gryo.addAll(picInfo.getGyroAvailable().slice(total - 6..total - 1))
            } else {
                gryo.addAll(picInfo.getGyroAvailable())
            }

            val user = getUser()

            // Without a user the phone is an empty string.
            val phone = if (user != null) user.user_phone else ""
            // Each builder writes its fields into this one map, which setParams later passes to
            // the engine.
            val params = WeakHashMap<String, String>()
            DeviceIdBuilder(params)
                .setOaid(OaidHelper.getOAID())
                .setVaid(AppCatch.getVaid())
                .setTaskId(taskId)
            val location = com.zenlanex.rtbasiadatacol.entity.Location()
            var altitude = 0.0
            var direction = 0.0f
            val poi: String
            // Without bdLocation, latitude and longitude stay unset, altitude and direction stay
            // at 0, and poi is an empty string.
            if (this.bdLocation != null) {
                location.setLatitude(this.bdLocation!!.latitude.toString())
                location.setLongitude(this.bdLocation!!.longitude.toString())
                altitude = this.bdLocation!!.altitude
                // The POI list is serialised to JSON with fastjson.
                poi = JSON.toJSONString(this.bdLocation!!.poiList)
                direction = this.bdLocation!!.direction
            } else {
                poi = ""
            }
            LocationInfoBuilder(params).setAltitude(altitude.toString())
                .setDirection(direction.toString()).put(
                    "indoorInfo",
                    BaiduIndoorEntity.getInstance().getIndoorInfoJson().toString()
                )
                .setLocation(location)
                .setVersionCode("${BeeApplication.getInstance().versionCode}")
                .put("poi", poi)
                .put("myipv4", ipv4)
                .put("myipv6", ipv6)
            NetworkInfoBuilder(params)
                .setIpv4(ipv4)
                .setIpv6(ipv6)
            // The DeviceBean delivered to the collect callback is posted by uploadDeviceData with
            // the same taskId.
            var engin = CollectionEngin.getInstance(
                BeeApplication.getInstance().getApplicationContext()
            )
            engin.setPhone(phone).setGyroData(gryo).setParams(params)
                .collect({
                    uploadDeviceData(taskId, it)
                })
        } catch (e: Exception) {
            Log.e(tag, "${e.message}")
        }
    }

    companion object {
        /**
         * Serialises the DeviceBean with fastjson into a LogRecord and posts it to device/info,
         * with 2 as the first argument. On success it logs the payload and the response; on error
         * it stores the JSON through ApiCecheUtils, keyed by the current time in milliseconds.
         */
        private fun uploadDeviceData(taskId: String, it: DeviceBean) {
            val logRecord = LogRecord()
            val dataString = JSON.toJSONString(it)
            logRecord.json = dataString
            Log.d("HomeTakePhotoViewModel", dataString)
            RequestManager.getInstance().post(
                2,
                logRecord,
                "device/info",
                object : RequestCallback {
                    override fun onStart() {

                    }

                    override fun onSuccess(requestBody: Any, data: Any) {
                        Log.d("HomeTakePhotoViewModel", logRecord.json)
                        Log.e("HomeTakePhotoViewModel", "日志上传成功${JSON.toJSONString(data)}${taskId}")
                    }

                    override fun onError(e: RTBRequestException) {
                        Log.e("HomeTakePhotoViewModel", "日志上传失败${e.message}")
                        ApiCecheUtils.ceche(System.currentTimeMillis().toString(), dataString)
                    }
                })
        }
    }
}
