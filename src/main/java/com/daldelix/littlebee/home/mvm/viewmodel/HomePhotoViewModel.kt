/*
 * Drives photo submission: it keeps the photo path, resolution and time taken from the launching
 * Intent, asks the presenter for point text, and uploads a compressed image with the current
 * location. submitPhoto either reuses an earlier compressed file or compresses photoPath first;
 * both routes end in uploadPhoto. uploadPhoto turns the server's JSON into a HomePointPhotoResult
 * published on postImageLiveData, and failures go to postError. Each request shows the loading
 * state first and clears it when a result or error arrives.
 */
package com.daldelix.littlebee.home.mvm.viewmodel

import android.app.Application
import android.content.Intent
import app.model.LoadingModel
import com.zenlanex.netrequest.callback.ResponseCallback
import androidx.lifecycle.MutableLiveData
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.ResultCallback
import com.daldelix.littlebee.app.model.CompressImageEntity
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.home.model.entity.HomePointPhotoResult
import com.daldelix.littlebee.home.mvm.resposty.HomePhotoRepository
import com.daldelix.littlebee.home.utils.LocationHolder
import com.daldelix.littlebee.utils.ImageCompressor
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import org.json.JSONObject

class HomePhotoViewModel(application: Application) :
    LoadingModel<HomePhotoRepository>(application) {

    /**
     * Receives the text result of queryPointInfo; while it is null, results are dropped.
     */
    var regionCallback: ResultCallback<String>? = null
    var pix = ""
    var photoPath = ""
    val postImageLiveData = MutableLiveData<HomePointPhotoResult>()
    val imagePath = MutableLiveData<String>()
    var photoTime = ""
	/**
	 * Call this before submitPhoto, since compression and upload read these fields. A missing
	 * extra becomes the literal text "null", because toString is called on a nullable String.
	 */
	fun initFromIntent(intent: Intent, photoPath: String) {
        this.photoPath = photoPath
        photoTime = intent.getStringExtra("photoTime").toString()
        pix = intent.getStringExtra("pixal").toString()
    }

    fun queryPointInfo(point: String) {
        postLoadingError("2", true)
        // The error text p is also passed to onSuccess, so regionCallback receives a string on
        // either outcome and cannot tell the two apart.
        presenter!!.requestPoint(point, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(p: Any?, data: ReqeustData) {
                postLoadingError("", false)
                if (regionCallback != null) {
                    regionCallback!!.onSuccess(data.msg)
                }
            }

            public override fun onError(p: String) {
                postLoadingError("", false)
                if (regionCallback != null) {
                    regionCallback!!.onSuccess(p)
                }
            }
        })
    }

    //压缩图片提交
    fun submitPhoto() {
        postLoadingError("11", true)
        val filePath = imagePath.getValue()
        // A path stored by an earlier compression is reused, so a retry uploads the same file
        // without compressing again. If the path is empty or the file is gone, control falls
        // through to compression.
        if (ZeroPadUtils.isNotEmpty(filePath)) {
            val file = File(filePath)
            if (file.exists()) {
                val latitude = LocationHolder.getInstance().locationBean.latitude
                val longitude = LocationHolder.getInstance().locationBean.longitude
                val city_code = LocationHolder.getInstance().locationBean.city_code
                val fileStream = readFileBytes(file)
                uploadPhoto(
                    fileStream,
                    pix,
                    latitude.toString(),
                    longitude.toString(),
                    city_code
                )
                return
            }
        }
        ImageCompressor.compressImage(photoPath)
            .subscribe(object : Observer<CompressImageEntity> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: CompressImageEntity) {
                    if (t.isSuccess) {
                        // Storing the compressed path lets the next submitPhoto call take the
                        // reuse branch above.
                        imagePath.setValue(t.imagePath)
                        uploadPhoto(
                            t.bitmap,
                            pix,
                            LocationHolder.getInstance().locationBean.latitude.toString(),
                            LocationHolder.getInstance().locationBean.longitude.toString(),
                            LocationHolder.getInstance().locationBean.city_code
                        )
                    } else {
                        postLoadingError("", false)
                        postError(RTBRequestException(t.errorMsg))
                    }
                }

                override fun onError(e: Throwable) {
                    postLoadingError("", false)
                    postError(RTBRequestException(e.message.toString()))
                }

                override fun onComplete() {}
            })
    }

    //读取文件
    fun readFileBytes(file: File): ByteArrayOutputStream {
        // The initial capacity is the file size, so the buffer normally never grows. The loop
        // copies up to 1024 bytes at a time until read returns -1.
        val byteStream = ByteArrayOutputStream(file.length().toInt())
        var inputStream: BufferedInputStream? = null
        try {
            inputStream = BufferedInputStream(FileInputStream(file))
            val buffer = ByteArray(1024)
            var len = 0
            while (-1 != inputStream.read(buffer, 0, buffer.size).also { len = it }) {
                byteStream.write(buffer, 0, len)
            }
            byteStream.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                // Closing a ByteArrayOutputStream leaves its contents intact, so the returned
                // stream stays readable.
                byteStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return byteStream
    }

    /**
     * 上传坐标地址
     */
    private fun uploadPhoto(
        stream: ByteArrayOutputStream,
        pixel: String,
        lat: String,
        lng: String,
        code: String
    ) {
        presenter!!.requestLocation(
            stream,
            pixel,
            lat,
            lng,
            code,
            object : ResponseCallback<ReqeustData> {
                override fun onSuccess(p: Any, data: ReqeustData) {
                    postLoadingError("", false)
                    // When the response reports failure, the loading state is cleared but nothing
                    // is posted to LiveData or to postError.
                    if (data.isSuccess) {
                        try {
                            val root = JSONObject(
                                data.data
                            )
                            val entity = HomePointPhotoResult()
                            // optInt, optBoolean and optString return 0, false and an empty string
                            // for missing keys, so an incomplete body still produces an entity.
                            val persent = root.optInt("score_percent")
                            val isSame = root.optBoolean("is_similar")
                            entity.scorePercent = persent
                            entity.isSame = isSame
                            val ad_path = root.optString("ad_path")
                            entity.adpath = ad_path
                            // For a similar photo, the shown value is score_percent divided by 10,
                            // rounded half-up to two places, with a floor of 1.0. For example, 87
                            // gives 8.7, and 5 gives 0.5, which becomes 1.0.
                            if (isSame) {
                                //低于1.0时展示固定的1.0
                                var bigDecimal = BigDecimal(persent.toDouble()).divide(BigDecimal(10))
                                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .toDouble()
                                bigDecimal = if (bigDecimal < 1) {
                                    1.0
                                } else {
                                    bigDecimal
                                }
                                entity.sourceid = R.string.home_photo_price_persent
                                entity.value = bigDecimal
                            } else if (persent < 100) {
                                // A dissimilar photo scoring under 100 uses this string and sets
                                // no value.
                                entity.sourceid = R.string.home_pixl_price
                            } else if (persent > 100) {
                                // A score above 100 is shown divided by 100, so 250 gives 2.5. A
                                // score of exactly 100 matches neither branch, so sourceid and
                                // value keep their defaults.
                                val bigDecimal = BigDecimal(persent.toDouble()).divide(BigDecimal(100))
                                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .toDouble()
                                entity.sourceid = R.string.home_photo_price_plus
                                entity.value = bigDecimal
                            }
                            // LiveData.setValue must run on the main thread and throws otherwise.
                            postImageLiveData.setValue(entity)
                        } catch (e: Exception) {
                            postError(RTBRequestException(e.message))
                        }
                    }
                }

                public override fun onError(p: String) {
                    postLoadingError("", false)
                    postError(RTBRequestException(p))
                }
            })
    }
}
