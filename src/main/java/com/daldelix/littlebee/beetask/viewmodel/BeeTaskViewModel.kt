/*
 * Runs a task-browsing screen by turning lists of FindItemBean into a growing list of
 * TaskWebFragment pages that the fragments LiveData publishes, and by fetching more pages, tag
 * results, barrage data and dispute results through the presenter. loadFromIntent seeds the page
 * count, query time, source (from and fromIndex), userid and type, then either fills the list or
 * fetches a single task. requestTaskList then pages onward from the last loaded item. Each batch
 * goes both into repository.taskList and into the fragment list, so the two stay in the same
 * order. List-request outcomes are reported through repository.notifyResult.
 */
package com.daldelix.littlebee.beetask.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.app.callbacks.ResultCallback
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.app.model.TaskTagService
import com.daldelix.littlebee.beetask.model.TaskFromConfig
import com.daldelix.littlebee.beetask.model.entity.FindItemBean
import com.daldelix.littlebee.beetask.model.entity.TagBeanResult
import com.daldelix.littlebee.beetask.model.entity.TaskBarrageInfoEntity
import com.daldelix.littlebee.beetask.model.entity.TaskImageBarrageEntity
import com.daldelix.littlebee.beetask.model.entity.TaskListObject
import com.daldelix.littlebee.beetask.model.entity.TaskTagEntity
import com.daldelix.littlebee.beetask.responesty.TaskRequester
import com.daldelix.littlebee.beetask.utils.TagResultCallback
import com.daldelix.littlebee.beetask.view.fragment.TaskWebFragment
import com.daldelix.littlebee.utils.AccountUtils
import com.daldelix.littlebee.utils.TelephonyHelper
import app.model.RepositoryModel
import com.zenlanex.netrequest.callback.ResponseCallback
import org.json.JSONObject

/**
 * 类描述: 任务viewmodel
 */
class BeeTaskViewModel(application: Application) : RepositoryModel<TaskRequester, TaskFactory>(application) {

    override fun createRepository(): TaskFactory {
        return TaskFactory()
    }

    /**
     * The JVM getter is named getTaskFrom; the value comes from the intent's "taskfrom" extra and
     * selects the request branch in requestTaskList.
     */
    @get:JvmName("getTaskFrom") var from = 0//任务来源
    /**
     * Only read under FROM_MINE: 0 pages through listUserReleases by the last task_id, 1 pages
     * through listUserTagged by the last min_utt_id.
     */
    var fromIndex: Int = 0
    /**
     * Receives the results of loadImageBarrages; while null, those results are dropped.
     */
    var barrageCallBack: ResultCallback<List<TaskImageBarrageEntity>>? = null
    var userid: String? = ""
    /**
     * Carries one TaskWebFragment per loaded item, in repository.taskList order, together with a
     * position hint.
     */
    val fragments = MutableLiveData<TaskListObject>()
    /** The repository, under the name the task pages use. */
    val factory: TaskFactory get() = repository

    /**
     * Reuses the current TaskListObject's fragment list when one exists, so batches accumulate
     * instead of replacing earlier pages. Assigning value at the end notifies observers, and as
     * LiveData.setValue this must happen on the main thread.
     */
    private fun appendFindItems(dataList: List<FindItemBean>, pos: Int) {
        repository.taskList.addAll(dataList)
        val obj = fragments.value ?: TaskListObject()
        val findItemBean = obj.findItemBean
        for (bean in dataList) {
            // Each page only gets the item's task_id under the "taskid" argument key.
            val f = TaskWebFragment()
            val args = Bundle()
            args.putString("taskid", bean.task_id)
            f.arguments = args
            findItemBean.add(f)
        }
        obj.findItemBean = findItemBean
        obj.position = pos
        fragments.value = obj
    }

    /**
     * A messageData that fails to parse leaves the previous querytime in place. For example, 12
     * items give position -2 and result "", 5 items give position -1 and result "no", and 1 item
     * gives -1.
     */
    private fun handleFindItems(data: ReqeustData) {
        try {
            val timeObj = JSONObject(data.messageData)
            val t = timeObj.optString("query_time")
            presenter.querytime = t
        } catch (ignored: Exception) {
        }
        val result: String?
        val items = JSON.parseArray(data.data, FindItemBean::class.java)
        val pageno = if (items.size > 1) -2 else -1
        // Fewer than 9 parsed items is reported as "no"; 9 or more is reported as an empty string.
        result = if (items.size < 9) {
            "no"
        } else {
            ""
        }
        repository.notifyResult(result)
        appendFindItems(items, pageno)
    }

    /**
     * Shared by every branch of requestTaskList, so all list pages end in handleFindItems or in
     * repository.notifyResult.
     */
    private val taggedListCallback = object : ResponseCallback<ReqeustData> {
        override fun onSuccess(obj: Any?, data: ReqeustData) {
            if (data.isSuccess) {
                handleFindItems(data)
            } else {
                repository.notifyResult(data.noticeMessage)
            }
        }

        override fun onError(message: String) {
            repository.notifyResult(message)
        }
    }

    fun requestTaskList(isGeetest: Boolean = false) {
        // Only FROM_MINE (with fromIndex 0 or 1) and FROM_FIND_LIST issue a request; other values
        // do nothing.
        if (from == TaskFromConfig.FROM_MINE) {
            if (fromIndex == 0) {
                // last() throws NoSuchElementException on an empty taskList, so both FROM_MINE
                // branches require at least one item to be loaded first.
                val lastTaskid = repository.taskList.last().task_id
                presenter.listUserReleases(isGeetest, userid, lastTaskid, taggedListCallback)
            } else if (fromIndex == 1) {
                val lastUttiId = repository.taskList.last().min_utt_id
                presenter.listUserTagged(isGeetest, lastUttiId, userid, taggedListCallback)
            }
        } else if (from == TaskFromConfig.FROM_FIND_LIST) {
            presenter.fetchPage(isGeetest, taggedListCallback)
        }
    }

    fun verifyAndSubmitTag(
        context: Context,
        entity: TaskTagEntity,
        netCallback: ResponseCallback<ReqeustData>
    ) {
        // Runs before the environment check, so it happens even when the check fails.
        repository.updateGuideShown()
        TelephonyHelper.checkLoginEnvironment(context, object : TelephonyHelper.LoginCheckCallback {
            override fun onPassed() {
                presenter.submitTag(entity, netCallback)
            }

            // A failed check reaches the caller only as netCallback.onError, and the account is
            // logged out when the check asks for it.
            override fun showMessage(msg: String, logout: Boolean) {
                netCallback.onError(msg)
                if (logout) {
                    AccountUtils.logout()
                }
            }

            override fun onNetworkDisabled() {
            }
        })
    }

    fun fetchTagResult(taskid: String, filmLocationValue: String, taskType: Int, callback: TagResultCallback) {
        // onFinished(true) is sent before the request, and onFinished(false) follows every
        // response or error.
        callback.onFinished(true)
        presenter.queryTaskTag(taskid, taskType, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(obj: Any?, data: ReqeustData) {
                callback.onFinished(false)
                // A response that is not successful only produces onFinished(false), with no
                // onResult call.
                if (data.isSuccess) {
                    val tagBeanResult = repository.parseTagResult(taskType, filmLocationValue, data)
                    callback.onResult(tagBeanResult)
                }
            }

            override fun onError(message: String) {
                callback.onFinished(false)
            }
        })
    }


    /**
     * The page count rounds up by tens: 23 items give 2 + 1 = 3 pages, 20 give 2, and a missing
     * list gives 0.
     */
    fun loadFromIntent(intent: Intent, callBack: ResultCallback<Boolean>) {
        val lists = intent.getSerializableExtra("tasklist") as ArrayList<FindItemBean>?
        val pos = intent.getIntExtra("position", 0)
        var pages = 0
        if (lists != null) {
            val c = lists.size
            pages = c / 10
            if (c % 10 > 0) pages++
        }
        presenter.pageNo = pages
        presenter.querytime = intent.getStringExtra("query_time")
        from = intent.getIntExtra("taskfrom", 0)
        fromIndex = intent.getIntExtra("fromIndex", 0)
        val item = intent.getSerializableExtra("task") as FindItemBean?
        val taskid = intent.getStringExtra("taskid")
        userid = intent.getStringExtra("userid")
        presenter.type = intent.getStringExtra("type")
        // A non-empty list wins and keeps the intent's position. Otherwise a single "task" item is
        // shown with position -1, and otherwise a non-empty taskid triggers a fetch.
        if (lists != null && lists.isNotEmpty()) {
            appendFindItems(lists, pos)
        } else if (item != null) {
            appendFindItems(listOf<FindItemBean>(item), -1)
        } else if (ZeroPadUtils.isNotEmpty(taskid)) {
            // callBack hears only onSuccess(false), and only in this fetch branch, before the
            // request is sent. The fetched item is then added at position 0, and an unsuccessful
            // or failed fetch adds nothing.
            callBack.onSuccess(false)
            presenter.getUserTaskInfo(taskid!!, object : ResponseCallback<ReqeustData> {
                override fun onSuccess(obj: Any?, data: ReqeustData) {
                    if (data.isSuccess) {
                        val finditem = JSON.parseObject(data.data, FindItemBean::class.java)
                        appendFindItems(listOf(finditem), 0)
                    }
                }

                override fun onError(message: String?) {
                }
            })
        }
    }

    /**
     * Uses the task id of repository.getCurrentTask().
     */
    fun loadBarrageInfo(callBack: ResultCallback<List<TaskBarrageInfoEntity>>) {
        val currentTask = repository.getCurrentTask()
        presenter.getBarrage(currentTask.task_id, BarrageInfoCallback(callBack))
    }

    /**
     * Reads the "task_tag_info" field of the response JSON as an array. Any parse exception, and
     * any request error, yields an empty list, while a response that is not successful produces no
     * callback at all.
     */
    class BarrageInfoCallback(private val callback: ResultCallback<List<TaskBarrageInfoEntity>>) :
        ResponseCallback<ReqeustData> {
        override fun onSuccess(obj: Any, data: ReqeustData) {
            if (data.isSuccess) {
                var items: List<TaskBarrageInfoEntity> = arrayListOf()
                try {
                    items = JSONObject(data.data).optString("task_tag_info")
                        .let {
                            JSON.parseArray(it, TaskBarrageInfoEntity::class.java)
                        }
                } catch (ignored: Exception) {
                }
                callback.onSuccess(items)
            }
        }

        override fun onError(message: String?) {
            callback.onSuccess(arrayListOf())
        }

    }


    /**
     * Delegates to presenter.isTaggedTask.
     */
    fun isTaskFinished(taskID: String): Boolean {
        return presenter.isTaggedTask(taskID)
    }

    fun requestTaskDetail(task_id: String, netCallback: ResponseCallback<ReqeustData>) {
        // Forwards the current userid and from alongside the task id.
        presenter.getTaggedTaskInfo(task_id, userid, from, netCallback)
    }

    fun saveTaskTag(task_id: String) {
        // Stores the task id with the value 1 through TaskTagService.
        TaskTagService.insertTaskTag(task_id, 1)
    }

    fun depositTask(taskID: String, req: ResultCallback<ReqeustData>) {
        presenter.dispute(taskID, TaskDepositCallback(taskID, req, this))
    }

    /**
     * Records the deposit locally only for a successful response, yet forwards every response to
     * req. Request errors skip req and go to viewModel.postError wrapped in an
     * RTBRequestException.
     */
    class TaskDepositCallback(
        private val taskID: String,
        private val req: ResultCallback<ReqeustData>,
        private val viewModel: BeeTaskViewModel
    ) : ResponseCallback<ReqeustData> {
        override fun onSuccess(obj: Any, data: ReqeustData) {
            if (data.isSuccess) {
                TaskTagService.insertTaskDepusite(taskID)
            }
            req.onSuccess(data)
        }

        override fun onError(message: String) {
            viewModel.postError(RTBRequestException(message))
        }

    }

    /**
     * Results go to the barrageCallBack field rather than to a parameter, so that field must be
     * set before calling. A failed or unsuccessful request delivers an empty list.
     */
    fun loadImageBarrages(taskid: String) {
        presenter.getBarrageCount(taskid, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(obj: Any, reqeustData: ReqeustData) {
                val list: List<TaskImageBarrageEntity> = if (reqeustData.isSuccess) {
                    JSON.parseArray(reqeustData.data, TaskImageBarrageEntity::class.java)
                } else {
                    arrayListOf()
                }
                barrageCallBack?.onSuccess(list)
            }

            override fun onError(message: String?) {
                barrageCallBack?.onSuccess(arrayListOf())
            }

        })
    }

}
