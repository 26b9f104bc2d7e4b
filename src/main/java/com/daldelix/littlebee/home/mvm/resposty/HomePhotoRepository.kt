/*
 * Builds the request objects for a region lookup and an image similarity lookup and passes each to
 * the inherited request method, with results returned through the caller's callback.
 */
package com.daldelix.littlebee.home.mvm.resposty

import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.daldelix.littlebee.app.model.ReqeustData
import app.request2.RegionRequest
import app.request2.SimilarityRequest
import com.zenlanex.netrequest.callback.ResponseCallback
import java.io.ByteArrayOutputStream

class HomePhotoRepository : BasePresenter() {
    fun requestPoint(point: String, netCallback: ResponseCallback<ReqeustData>) {
        val regionRequest = RegionRequest()
        regionRequest.regionPoint = point
        // Sent with code 2, and the response arrives on netCallback rather than as a return value.
        request(2, regionRequest, netCallback)
    }

    fun requestLocation(
        bas: ByteArrayOutputStream, pixal: String, lat: String, log: String, citycode: String,
        netCallback: ResponseCallback<ReqeustData>
    ) {
        val similarityRequest = SimilarityRequest()
        similarityRequest.imageBytes = bas
        similarityRequest.cityCode = citycode
        similarityRequest.latitude = lat
        similarityRequest.longitude = log
        similarityRequest.pixel = pixal

        // Sent with code 3, unlike the region lookup; lat and log become latitude and longitude.
        request(3, similarityRequest, netCallback)
    }
}
