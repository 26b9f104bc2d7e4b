package app.user.presenter

import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.user.model.request.TaskState
import com.daldelix.littlebee.user.model.request.TaskSwitchNew
import com.zenlanex.netrequest.callback.ResponseCallback

/**
 * 接收的任务类型：查询与切换（回复都是三个开关的当前状态）。
 */
class WorkTypePresenter : BasePresenter() {

    fun requestTaskStates(callback: ResponseCallback<ReqeustData>) {
        request(2, TaskState(), callback)
    }

    fun switchTask(type: Int, open: Boolean, callback: ResponseCallback<ReqeustData>) {
        val request = TaskSwitchNew()
        request.setTask_type(type)
        request.setTask_state(open)
        request(2, request, callback)
    }
}
