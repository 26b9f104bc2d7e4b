/*
 * Checks a login URL against the web platform base and, only when scheme and host match, sends it
 * as a token-bearing request. A body code of 200 sets loginSuccessLiveData to true, while a
 * mismatch, any other code or a request failure goes to postError.
 */
package com.daldelix.littlebee.ocr

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.app.util.UrlConfig
import app.model.LoadingModel
import com.zenlanex.netrequest.callback.ResponseCallback

class LoginViewModel(application: Application) : LoadingModel<TokenRequestModel>(application) {
    val loginSuccessLiveData = MutableLiveData<Boolean>()
    fun login(url: String) {
        val base = UrlConfig.getWebPlatformUrl()
        // URLs that start with the fixed localhost prefix are rebased onto the platform base; all
        // others pass through unchanged.
        var url=if(url.startsWith("http://localhost:8080/")){
            base+url.replace("http://localhost:8080/","")
        }else{
            url
        }
        val target = Uri.parse(url)
        val baseUri = Uri.parse(base)
        // Only scheme and host are compared, ignoring case; port and path may differ.
        if (!baseUri.scheme.equals(target.scheme, ignoreCase = true)
            || !baseUri.host.equals(target.host, ignoreCase = true)
        ) {
            postError(RTBRequestException("登录失败"))
            return
        }
        presenter.requestWithToken(lifecycleOwner, url, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                if (data.code == 200) {
                    loginSuccessLiveData.value = true
                } else {
                    // Routing through onError means both a bad body code and a transport failure
                    // end in postError.
                    onError("登录失败" + data.errors)
                }
            }

            override fun onError(msg: String) {
                postError(RTBRequestException(msg))
            }

        })
    }

}
