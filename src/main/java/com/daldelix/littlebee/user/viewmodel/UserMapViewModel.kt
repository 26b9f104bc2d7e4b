/*
 * Loads a user's profile, level and recorded location points through the presenter, and draws
 * those points as a track on a Baidu map. Results arrive through ResponseCallback objects and are
 * published into three LiveData fields; error callbacks and non-success responses leave the fields
 * as they were. The point list is parsed, capped and cached in pointLiveData, and drawCachedTrack
 * later reads that cache to place markers, add polylines and animate the camera to a zoom based on
 * how far the track spreads. fetchUserInfo always requests the level afterwards, and the point
 * request waits 500 ms before calling the presenter.
 */
package com.daldelix.littlebee.user.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model.LoadingModel
import com.zenlanex.netrequest.callback.ResponseCallback
import com.alibaba.fastjson.JSON
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.rxjava.rxlife.life
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.map.model.entity.Location
import com.daldelix.littlebee.user.model.UserInfoBean
import com.daldelix.littlebee.user.model.UserLevelInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.user.presenter.UserInfoPresenter
import org.json.JSONArray
import androidx.core.content.ContextCompat
import java.util.concurrent.TimeUnit

class UserMapViewModel(application: Application) : LoadingModel<UserInfoPresenter>(application) {

    val userInfoData = MutableLiveData<UserInfoBean>()
    val userLevelData = MutableLiveData<UserLevelInfo>()
    /**
     * Holds the last parsed track; drawCachedTrack reads only this cached value and never fetches.
     */
    val pointLiveData = MutableLiveData<List<Location>>()

    override fun dispatchError(key: String, e: RTBRequestException) {
    }

    /**
     * Pairs each point with the one after it, so n points give n-1 pairs; for example, A,B,C gives
     * [A,B] and [B,C]. Fewer than two points give an empty list.
     */
    private fun toSegmentPairs(point: List<LatLng>): List<Array<LatLng>> {
        val segments = ArrayList<Array<LatLng>>()
        if (point.size < 2) return segments
        var i = 0
        for (temp in point) {
            i++
            if (i < point.size) {
                segments.add(arrayOf(temp, point[i]))
            }
        }
        return segments
    }

    private fun parseLocations(json: String) {
        val p = JSONArray(json)
        val list = ArrayList<Location>()
        // At most 120 points are kept
        val total = if (p.length() > 120) 120 else p.length()
        // optDouble yields NaN when "lat" or "lon" is missing, so such entries still become
        // points.
        for (i in 0 until total) {
            val obj = p.optJSONObject(i)
            val location = Location()
            location.latitude = obj.optDouble("lat")
            location.longitude = obj.optDouble("lon")
            list.add(location)
        }

        pointLiveData.setValue(list)
    }

    private fun addPointMarker(point: LatLng, baduMapView: BaiduMap) {
        val bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_point)
        val option = MarkerOptions().position(point).zIndex(5).icon(bitmap)
        baduMapView.addOverlay(option)
    }

    private fun drawTrack(location: List<Location>, map: BaiduMap, context: Context) {
        val points = ArrayList<LatLng>()
        for (item in location) {
            val lng = LatLng(item.latitude, item.longitude)
            addPointMarker(lng, map)
            points.add(lng)
        }
        val lines = toSegmentPairs(points)
        if (lines.size < 1) return
        for (locations in lines) {
            val linePoints = ArrayList<LatLng>()
            linePoints.add(locations[0])
            linePoints.add(locations[1])
            val option = PolylineOptions().width(5).zIndex(4).color(
                ContextCompat.getColor(
                    context, R.color.red
                )
            ).points(points)
            map.addOverlay(option)
        }

        // The spread is measured only from the first point outward, not across the whole track, so
        // the camera centres on that first point.
        val first = points[0]
        var maxDistance = 0.0
        for (i in points.indices) {
            val distance = DistanceUtil.getDistance(first, points[i])
            if (distance > maxDistance) maxDistance = distance
        }

        map.animateMapStatus(
            MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().target(first).zoom(zoomForDistance(maxDistance)).build()
            )
        )
    }

    // Picks the zoom level from the first scale step that is larger than the distance plus 50
    private fun zoomForDistance(distance: Double): Float {
        // Worked example: a farthest point 300 m away gives 350, which fails 50, 100 and 200 and
        // first fits 500 at index 3, so the zoom is 18-3+2 = 17. A distance of 0 gives exactly 50,
        // which is not strictly greater, so index 1 is chosen and the zoom is 19.
        val zoomValues = arrayOf(50f, 100f, 200f, 500f, 1000f, 2000f, 5000f, 10000f,
            20000f, 25000f, 50000f, 100000f, 200000f, 500000f, 1000000f, 2000000f)
        for (i in zoomValues.indices) {
            if (zoomValues[i]!! - (distance + 50f) > 0) {
                return (18 - i).toFloat() + 2f
            }
        }
        // Reached only when distance+50 is at least 2,000,000, so very wide tracks get zoom 0.
        return 0f
    }

    fun drawCachedTrack(map: BaiduMap, context: Context) {
        val list = pointLiveData.value
        // A null or empty cache draws nothing. A single point gets a marker and a fixed zoom of
        // 16, and only two or more points go through drawTrack.
        list?.let {
            if (it.size == 1) {
                val lng = LatLng(list[0].latitude, list[0].longitude)
                addPointMarker(lng, map)
                map.animateMapStatus(
                    MapStatusUpdateFactory.newMapStatus(
                        MapStatus.Builder().target(lng).zoom(16F).build()
                    )
                )
            } else if (it.size > 1) {
                drawTrack(it, map, context)
            }
        }
    }

    /**
     * The 500 ms timer is bound to lifecycleOwner, so the presenter call is never made if the
     * subscription is disposed before the timer fires; results are observed on the main thread.
     */
    fun fetchMapPoints(userid: String?) {
        (
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
        ).life(lifecycleOwner)
            .subscribe {
                presenter.getUserFootPoint(userid, object : ResponseCallback<ReqeustData> {
                    override fun onSuccess(tag: Any?, d: ReqeustData) {
                        if (d.isSuccess) {
                            parseLocations(d.data)

                        }
                    }

                    override fun onError(msg: String?) {}
                })
            }
    }
    private fun fetchUserLevel(userid: String?) {
        presenter.getUserLevel(userid, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, d: ReqeustData) {
                if (d.isSuccess) {
                    userLevelData.setValue(
                        JSON.parseObject(
                            d.data,
                            UserLevelInfo::class.java
                        )
                    )
                }
            }

            override fun onError(msg: String?) {}
        })
    }

    /**
     * Sets userInfoData only on a successful response, but the level request runs in both
     * callbacks.
     */
    fun fetchUserInfo(userid: String?) {
        presenter.getUserInfo(userid, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, d: ReqeustData) {
                if (d.isSuccess)
                    userInfoData.setValue(
                        JSON.parseObject(
                            d.data,
                            UserInfoBean::class.java
                        )
                    )

                // 接口2：用户等级
                fetchUserLevel(userid)
            }

            override fun onError(msg: String?) {
                // 接口1失败也继续请求等级
                fetchUserLevel(userid)
            }
        })
    }

    /**
     * Returns 0 when bottom is zero and caps the result at 1 with no lower bound; for example, 3/2
     * gives 1, and -1/2 gives -0.5.
     */
    fun clampRatio(top: Float, bottom: Float): Float {
        if (bottom == 0f) return 0f
        val r = top / bottom
        return if (r > 1f) 1f else r
    }

    fun weightedAverage(one: Float, two: Float, three: Float): Float {
        val w1 = 0.33f
        val w2 = 0.33f
        val w3 = 0.33f
        val wSum = 0.99f
        // Equal weights divided by their own sum make this a plain mean; for example, 3, 6 and 9
        // give (0.99+1.98+2.97)/0.99 = 6, apart from float rounding.
        return (one * w1 + two * w2 + three * w3) / wSum
    }
}
