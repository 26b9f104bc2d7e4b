/*
 * Turns map-server responses into tile lists published through LiveData, checks whether a location
 * may be captured, and runs keyword suggestion searches. fetchMapData asks the presenter for map
 * data, stores the map type and reward on the presenter, then sends the array to the colored-tile
 * parser or the billboard parser depending on that type. Both parsers replace tilesLiveData with a
 * new list. The city filter used by searchSuggestion comes from the last checkCaptureArea call and
 * is empty until then. The suggestion listener is registered in init, and the search object is
 * destroyed in onCleared.
 */
package com.daldelix.littlebee.map.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.model.LoadingModel

import com.alibaba.fastjson.JSON
import com.baidu.location.BDLocation
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.map.model.entity.Location
import com.daldelix.littlebee.map.model.entity.MapTileEntity

import com.zenlanex.netrequest.callback.ResponseCallback

import request.MapRequest

import service.MapService

import org.json.JSONArray
import org.json.JSONObject

class MapViewModel2(application: Application) : LoadingModel<MapService>(application) {

    var location: BDLocation? = null
    var msgLiveData = MutableLiveData<String>()
    val tilesLiveData = MutableLiveData<List<MapTileEntity>>()
    val suggestionInfoLiveData = MutableLiveData<SuggestionResult.SuggestionInfo>()
    val searchResultLiveData = MutableLiveData<List<SuggestionResult.SuggestionInfo>>()
    private val suggestionSearch = SuggestionSearch.newInstance()
    private var city: String = ""
    var keyWords: String = ""


    /**
     * A null object yields a default Location. Missing keys give NaN coordinates through optDouble
     * and empty strings through optString.
     */
    private fun parseLocation(json: JSONObject?): Location {
        val location = Location()
        json?.run {
            location.latitude = this.optDouble("lat")
            location.longitude = this.optDouble("lon")
            location.type = this.optString("type")
            location.task_id = this.optString("taskId")
        }
        return location
    }

    /**
     * Billboard entries fill only center, read from the entry's own lat/lon fields. A null array
     * still posts an empty list.
     */
    private fun parseTiles(json: JSONArray?) {
        val tiles = mutableListOf<MapTileEntity>()
        json?.let {
            val length = it.length()
            for (i in 0 until length) {
                val tfo = json.optJSONObject(i)
                val entryEntity = MapTileEntity()
                entryEntity.center = parseLocation(tfo)
                tiles.add(entryEntity)
            }
        }
        tilesLiveData.setValue(tiles)
    }

    /**
     * Each entry carries a count and nested ne/se/nw/sw/center objects. Color and alpha are set
     * only when exactly three thresholds arrive, so an empty array leaves them unset.
     */
    private fun parseColoredTiles(json: JSONArray?, colorThresHolds: IntArray) {
        val tiles = mutableListOf<MapTileEntity>()
        json?.let {
            val length = it.length()
            for (i in 0 until length) {
                val tfo = json.optJSONObject(i)
                val mapTileEntity = MapTileEntity()
                mapTileEntity.count = (tfo.optInt("count"))
                mapTileEntity.ne = (parseLocation(tfo.optJSONObject("ne")))
                mapTileEntity.se = (parseLocation(tfo.optJSONObject("se")))
                mapTileEntity.nw = parseLocation(tfo.optJSONObject("nw"))
                mapTileEntity.sw = parseLocation(tfo.optJSONObject("sw"))
                mapTileEntity.center = (parseLocation(tfo.optJSONObject("center")))

                // Example with thresholds [10,20,40]: count 5 is green with alpha 100-5*5=75.
                // Count 15 is yellow with alpha 100-5*5=75. Count 30 is red with alpha
                // 100-2.5*10=75. Count 50 is above 40, so alpha is 10, which is clamped to 20. A
                // count equal to the second threshold falls into the red band because the yellow
                // range uses until. A negative count matches no branch, so the color is unset and
                // alpha stays 40.
                if (colorThresHolds.size == 3) {
                    //配置颜色
                    val f1 = 50.0f / colorThresHolds[0]
                    var alpha = 40f
                    when {
                        mapTileEntity.count in 0..colorThresHolds[0] -> {
                            mapTileEntity.color = ("#0AAC00")
                            alpha = 100 - f1 * mapTileEntity.count
                        }
                        mapTileEntity.count in (colorThresHolds[0] + 1) until colorThresHolds[1] -> {
                            mapTileEntity.color = ("#BFDA0A")
                            val f2 = 50.0f / (colorThresHolds[1] - colorThresHolds[0])
                            alpha = 100 - f2 * (mapTileEntity.count - colorThresHolds[0])
                        }
                        mapTileEntity.count >= colorThresHolds[1] -> {
                            mapTileEntity.color = ("#FD0000")
                            alpha = if (mapTileEntity.count > colorThresHolds[2]) {
                                10f
                            } else {
                                val f3 = 50.0f / (colorThresHolds[2] - colorThresHolds[1])
                                100 - f3 * (mapTileEntity.count - colorThresHolds[1])
                            }
                        }
                    }
                    // Clamped to 20..80, so count 0 (alpha 100) becomes 80.
                    mapTileEntity.apha = alpha.toInt().coerceIn(20, 80)
                }

                tiles.add(mapTileEntity)
            }
        }
        tilesLiveData.setValue(tiles)
    }

    /**
     * A null suggestion list leaves the previous search results in place.
     */
    private val suggestionListener = OnGetSuggestionResultListener { result ->
        result.allSuggestions?.let {
            searchResultLiveData.setValue(result.allSuggestions)
        }
    }

    init {
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener)
    }

    /**
     * Stores the city for later suggestion searches. A success posts a fixed message, and a
     * failure posts the server's msg. onError is empty, so msgLiveData keeps its previous value.
     */
    fun checkCaptureArea(bdLocation: BDLocation, city: String?) {
        this.city = city.toString()
        presenter.checkCapture(bdLocation.latitude.toString(), bdLocation.longitude.toString(), object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, response: ReqeustData) {
                if (response.isSuccess) {
                    msgLiveData.setValue("这个区域可拍摄")
                } else {
                    msgLiveData.setValue(response.msg)
                }
            }

            override fun onError(msg: String?) {

            }
        })
    }

    /**
     * keyWords is updated before the request, and results arrive asynchronously through
     * suggestionListener.
     */
    fun searchSuggestion(key: String) {
        this.keyWords = key
        suggestionSearch.requestSuggestion(SuggestionSearchOption().city(this.city).keyword(key))

    }

    /**
     * Releases the search instance created at construction.
     */
    override fun onCleared() {
        suggestionSearch.destroy()
        super.onCleared()
    }

    fun fetchMapData(it: MapRequest) {

        presenter.requestMapData(it, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, response: ReqeustData) {
                if (response.isSuccess) {
                    // response.data must be a JSON object string, or the JSONObject constructor
                    // throws.
                    val data = JSONObject(response.data)
                    presenter.mapType = data.optString("type")
                    presenter.findTileReward = data.optInt("findTileReward")
                    // A missing or null threshold array becomes an empty IntArray below, which
                    // disables coloring.
                    val colorThresHolds = JSON.parseArray(data.optString("colorThreshHolds"), Int::class.javaPrimitiveType)
                    // Any other type leaves tilesLiveData unchanged.
                    if (presenter.mapType == "tile" || presenter.mapType == "heatMap") {
                        val tiles = data.optJSONArray("tiles")
                        parseColoredTiles(tiles, colorThresHolds?.toIntArray() ?: intArrayOf())
                    } else if (presenter.mapType == "billboard") {
                        val tiles = data.optJSONArray("billboards")
                        parseTiles(tiles)
                    }
                }
            }

            override fun onError(msg: String) {
            }

        })
    }

    /**
     * Reflects the value stored by the last successful fetchMapData.
     */
    val mapType: String get() = presenter.mapType

    val zoomLevel: Int get() = presenter.zoomLevel
}
