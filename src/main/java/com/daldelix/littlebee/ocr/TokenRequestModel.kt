/*
 * Sends requests that carry the stored access token and forwards the results to the caller's
 * callback.
 */
package com.daldelix.littlebee.ocr

import androidx.lifecycle.LifecycleOwner
import com.zenlanex.netrequest.catchs.CatchRecorder
import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.zenlanex.rtbmvplib.basic.RequestManager
import com.daldelix.littlebee.app.model.ReqeustData
import com.zenlanex.netrequest.callback.ResponseCallback

/**
 * 需要登录token的请求request
 */
class TokenRequestModel : BasePresenter() {

    fun requestWithToken(
        lifecycleOwner: LifecycleOwner,
        url: String,
        netCallback: ResponseCallback<ReqeustData>
    ) {
        // The token is appended with '&', so the url is expected to already contain a query part.
        RequestManager.getInstance()
            .request(
                1,
                lifecycleOwner,
                "$url&token=${CatchRecorder.getAccessToken()}",
                null,
                netCallback
            )

    }
}
