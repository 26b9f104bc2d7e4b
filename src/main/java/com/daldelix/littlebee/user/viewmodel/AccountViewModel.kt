package com.daldelix.littlebee.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.LoadingModel
import app.user.presenter.LogoffPresenter
import app.user.presenter.WorkTypePresenter
import com.alibaba.fastjson.JSON
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.user.model.SettingTaskStatesEntity
import com.zenlanex.netrequest.callback.ResponseCallback

/**
 * 账号与设置：注销验证码的发送与校验（结果为 "true" 或要提示的文字），以及接收哪些任务类型的开关。
 */
class AccountViewModel(application: Application) : LoadingModel<LogoffPresenter>(application) {
    private val sendCode = MutableLiveData<String>()
    private val verifyResult = MutableLiveData<String>()
    val taskStates = MutableLiveData<SettingTaskStatesEntity>()
    private val workType = WorkTypePresenter()

    fun sendCodeResult(): MutableLiveData<String> = sendCode

    fun verifyCodeResult(): MutableLiveData<String> = verifyResult

    fun sendVerifyCode(phone: String?) {
        presenter.requestLogoffConfirmCode(phone ?: "", resultTo(sendCode))
    }

    fun verifyCode(code: String) {
        presenter.logoffWithCode(code, resultTo(verifyResult))
    }

    private fun resultTo(result: MutableLiveData<String>) = object : ResponseCallback<ReqeustData> {
        override fun onSuccess(tag: Any?, data: ReqeustData) {
            result.value = if (data.isSuccess) "true" else data.noticeMessage
        }

        override fun onError(msg: String?) {
            result.value = msg ?: ""
        }
    }

    fun loadTaskStates() {
        workType.setLifecycleOwner(lifecycleOwner)
        workType.requestTaskStates(statesTo())
    }

    /** type：0 网页任务，1 广告牌任务，2 媒体任务。 */
    fun switchTask(type: Int, open: Boolean) {
        workType.switchTask(type, open, statesTo())
    }

    private fun statesTo() = object : ResponseCallback<ReqeustData> {
        override fun onSuccess(tag: Any?, data: ReqeustData) {
            if (data.isSuccess) {
                taskStates.value = JSON.parseObject(data.data, SettingTaskStatesEntity::class.java)
            } else {
                // The switches go back to the states last stored.
                taskStates.value = taskStates.value
                postLoadingResult(false, data.msg)
            }
        }

        override fun onError(msg: String?) {
            taskStates.value = taskStates.value
        }
    }
}
