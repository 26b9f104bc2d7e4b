/*
 * Loads push messages through the repository, publishes them on msgListLiveData, and sends
 * read-marks for messages. Every load emits a list, even on failure. A failure emits an empty list
 * and also posts an RTBRequestException, so observers always get a value to end their loading
 * state.
 */
package com.daldelix.littlebee.push.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.app.model.PushMessageEntity
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.push.responsty.PushMessageRepository
import app.model.LoadingModel
import com.zenlanex.netrequest.callback.ResponseCallback

/**
 * 推送消息
 */
class PushMessageViewModel(application: Application) : LoadingModel<PushMessageRepository>(application){

    val msgListLiveData = MutableLiveData<List<PushMessageEntity>>()


    /**
     * isLoad is passed straight to getMessageList. The response data is parsed as a JSON array of
     * PushMessageEntity only when isSuccess is true.
     */
    fun loadMessages(isLoad: Boolean) {
        presenter.getMessageList(isLoad, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(reason: Any?, requestData: ReqeustData) {
                var list: List<PushMessageEntity> = arrayListOf()
                if (requestData.isSuccess) {
                    list = JSON.parseArray(requestData.data,
                        PushMessageEntity::class.java)
                } else {
                    postError(RTBRequestException(requestData.noticeMessage))
                }
                msgListLiveData.value = list
            }

            override fun onError(message: String) {
                msgListLiveData.value= arrayListOf()
                postError(RTBRequestException(message))
            }
        })
    }

    fun markAsRead(isAll: Boolean, unreadIds: List<String>) {
        if (isAll) {
            presenter.setMessagesRead("")
        } else{
            // Each id is followed by a comma, so ["a", "b"] becomes "a,b,". An empty list joins to
            // an empty string, and the request is sent only if ZeroPadUtils.isNotEmpty accepts the
            // joined string.
            val sb = StringBuilder()
            unreadIds.forEach { sb.append(it).append(",") }
            val messageIds = sb.toString()
            if (ZeroPadUtils.isNotEmpty(messageIds)) {
                presenter.setMessagesRead(messageIds)
            }
        }
    }
}
