package com.daldelix.littlebee.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.LoadingModel
import app.user.presenter.SwitchDevicePresenter
import com.alibaba.fastjson.JSON
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.user.model.UserDeviceEntity
import com.zenlanex.netrequest.callback.ResponseCallback

/**
 * 设备切换记录：服务端一次返回全部记录，所以加载更多时再取一次同一用户的记录。
 */
class UserDeviceViewModel(application: Application) : LoadingModel<SwitchDevicePresenter>(application) {
    private val history = MutableLiveData<List<UserDeviceEntity>>()
    private var userId = ""

    fun deviceHistory(): MutableLiveData<List<UserDeviceEntity>> = history

    fun loadDeviceHistory(userId: String) {
        this.userId = userId
        presenter.switchDevice(userId, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                val list = if (data.isSuccess) JSON.parseArray(data.data, UserDeviceEntity::class.java) else null
                history.value = list ?: arrayListOf()
            }

            override fun onError(msg: String?) {
                history.value = arrayListOf()
            }
        })
    }

    fun loadMoreHistory() {
        loadDeviceHistory(userId)
    }
}
