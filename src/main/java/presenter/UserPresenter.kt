package presenter

import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.beetask.model.request.UserReleaseList
import com.daldelix.littlebee.beetask.model.request.UserTaggedList
import com.daldelix.littlebee.user.model.request.UserScore
import com.daldelix.littlebee.user.model.request.UserTaskInfo
import com.daldelix.littlebee.user.model.request.UserToken
import com.daldelix.littlebee.user.model.request.WifiRecord
import com.zenlanex.netrequest.callback.ResponseCallback
import com.zenlanex.rtbmvplib.basic.BasePresenter

/**
 * A user's pages (the signed-in user's, or another's after setUserId): posted and reviewed tasks
 * by status type, coins and coin history, WiFi reports. Lists page by the last row's id; a load
 * with isLoad true starts again from the first page.
 */
class UserPresenter : BasePresenter() {
    private var userId: String? = null
    private var pageType = "0"
    private var taskId = ""
    private var minUttId = ""
    private var changeId = ""
    private var postedPage = 1
    private var taggedPage = 1

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun selectPageType(type: String) {
        pageType = type
    }

    /** The user whose pages these are; empty for the signed-in user's own. */
    fun getCurrentState(): String = userId ?: ""

    fun setTaskId(id: String?) {
        taskId = id ?: ""
    }

    fun setMinUttId(id: String?) {
        minUttId = id ?: ""
    }

    fun saveChangeId(id: String?) {
        changeId = id ?: ""
    }

    /**
     * The tasks the user posted. Type "0" (all) pages by the last task id, a status type by page
     * number. After a captcha the same page is asked for again.
     */
    fun loadFirstTaskPage(isGeeTest: Boolean, isLoad: Boolean, callback: ResponseCallback<ReqeustData>) {
        if (!isGeeTest) {
            postedPage = if (isLoad) 1 else postedPage + 1
            if (isLoad) taskId = ""
        }
        val request = UserReleaseList()
        request.type = pageType
        request.min_task_id = taskId
        request.page_number = postedPage.toString()
        request.others_user_id = userId
        request(2, request, callback)
    }

    /** The tasks the user reviewed, paged by the last review's min_utt_id or by page number. */
    fun loadNextTaskPage(isGeeTest: Boolean, isLoad: Boolean, callback: ResponseCallback<ReqeustData>) {
        if (!isGeeTest) {
            taggedPage = if (isLoad) 1 else taggedPage + 1
            if (isLoad) minUttId = ""
        }
        val request = UserTaggedList()
        request.type = pageType
        request.setMin_task_id(minUttId)
        request.page_number = taggedPage.toString()
        request.others_user_id = userId
        request(2, request, callback)
    }

    fun getTaskDetail(taskId: String, callback: ResponseCallback<ReqeustData>) {
        val request = UserTaskInfo()
        request.taskid = taskId
        request(2, request, callback)
    }

    fun requestUserToken(callback: ResponseCallback<ReqeustData>) {
        val request = UserToken()
        request.others_user_id = userId
        request(2, request, callback)
    }

    /** The coin history after the saved change id. */
    fun requestRefreshToken(callback: ResponseCallback<ReqeustData>) {
        val request = UserScore()
        request.others_user_id = userId
        request.min_id = changeId
        request.page_size = PAGE_SIZE
        request(2, request, callback)
    }

    /** The WiFi reports older than start ("" for the newest). */
    fun requestWifiRecords(start: String, callback: ResponseCallback<ReqeustData>) {
        val request = WifiRecord()
        request.start = start
        request.size = PAGE_SIZE
        request.userId = userId
        request(2, request, callback)
    }

    companion object {
        const val PAGE_SIZE = "20"
    }
}
