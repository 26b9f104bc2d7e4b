package com.daldelix.littlebee.shop.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.LoadingModel
import com.alibaba.fastjson.JSON
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.shop.model.ShopExchangeEntity
import com.zenlanex.netrequest.callback.ResponseCallback
import com.zenlanex.netrequest.http.exception.RTBRequestException

/**
 * View model of the exchange history: pages of the user's orders, newest first.
 */
class ShopExchangeViewModel(application: Application) : LoadingModel<ShopPresenter>(application) {

    val exchangeListLiveData = MutableLiveData<List<ShopExchangeEntity>>()

    /** type "0" loads the first page, "1" the page after the order orderid. */
    fun getExchangeList(type: String, orderid: String) {
        presenter.loadTradeRecords(type, orderid, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                if (data.isSuccess) {
                    exchangeListLiveData.value = JSON.parseArray(data.data, ShopExchangeEntity::class.java) ?: listOf()
                } else {
                    postError(RTBRequestException(data.code, data.noticeMessage))
                }
            }

            override fun onError(msg: String?) {
                postError(RTBRequestException(msg))
            }
        })
    }
}
