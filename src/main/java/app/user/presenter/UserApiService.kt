package app.user.presenter

import app.session.UserSession
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.app.model.insertCatchValue
import com.daldelix.littlebee.user.model.request.ReadDispute
import com.daldelix.littlebee.user.model.request.UserDisputeScore
import com.daldelix.littlebee.user.model.request.UserScore
import com.daldelix.littlebee.user.model.request.UserTaskInfo
import com.daldelix.littlebee.user.model.request.UserToken
import com.zenlanex.netrequest.callback.ResponseCallback
import com.zenlanex.rtbmvplib.basic.BasePresenter

/**
 * The signed-in user's coins: balance and sources, the coin history and the dispute-score history
 * (each paged by the last change_id, filtered by type "0" all, "1" expense, "2" income), the task
 * behind a row, and marking a dispute result read.
 */
class UserApiService : BasePresenter() {
    private var filterType = "0"
    private var scoreLastChangeId = ""
    private var disputeLastChangeId = ""

    fun filterType(): String = filterType

    fun setFilterType(type: String) {
        filterType = type
    }

    fun setScoreLastChangeId(id: String) {
        scoreLastChangeId = id
    }

    fun setDisputeLastChangeId(id: String) {
        disputeLastChangeId = id
    }

    fun requestUserToken(callback: ResponseCallback<ReqeustData>) {
        request(2, UserToken(), callback)
    }

    fun requestScore(callback: ResponseCallback<ReqeustData>) {
        val request = UserScore()
        request.select_type = filterType
        request.min_id = scoreLastChangeId
        request.page_size = PAGE_SIZE
        request(2, request, callback)
    }

    fun requestDisputeScore(callback: ResponseCallback<ReqeustData>) {
        val request = UserDisputeScore()
        request.select_type = filterType
        request.min_id = disputeLastChangeId
        request.page_size = PAGE_SIZE
        request(2, request, callback)
    }

    fun requestTaskDetail(taskId: String, callback: ResponseCallback<ReqeustData>) {
        val request = UserTaskInfo()
        request.taskid = taskId
        request(2, request, callback)
    }

    /** Marks the dispute result of this row read. */
    fun confirmChange(changeId: String) {
        val request = ReadDispute()
        request.usc_id = changeId
        request.user_id = UserSession.getUserId()
        request(2, request, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
            }

            override fun onError(msg: String?) {
            }
        })
    }

    /** Keeps the server's answer for the signed-in user, shown first on the next visit. */
    fun saveCache(key: String, json: String) {
        val uid = UserSession.getUserId() ?: return
        insertCatchValue(key, uid, json)
    }

    companion object {
        const val PAGE_SIZE = "20"
    }
}
