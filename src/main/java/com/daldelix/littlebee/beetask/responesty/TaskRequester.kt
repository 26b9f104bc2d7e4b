/*
 * Builds request objects for the task screens' server calls and passes each one, with the caller's
 * callback, to the inherited request method, which delivers the response. Three paging methods
 * share the mutable pageNo counter, and two of them also read the shared type field, so callers
 * must reset these fields before starting an unrelated list. Task upload runs in two stages: the
 * image is compressed first, and only the compressed result starts the network call, from an inner
 * observer. Details for a tagged task can be answered from a local cache before the server
 * replies.
 */
package com.daldelix.littlebee.beetask.responesty

import com.alibaba.fastjson.JSON
import com.baidu.location.BDLocation
import com.google.gson.Gson
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.daldelix.littlebee.app.model.CompressImageEntity
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.app.model.TaskAgreeService
import com.daldelix.littlebee.app.model.TaskTagService
import com.daldelix.littlebee.beetask.model.entity.TaskTagEntity
import com.daldelix.littlebee.beetask.model.request.Barrage
import com.daldelix.littlebee.beetask.model.request.BarrageCount
import com.daldelix.littlebee.beetask.model.request.DisputeTask
import com.daldelix.littlebee.beetask.model.request.MakeTag
import com.daldelix.littlebee.beetask.model.request.TaggedTaskInfo
import com.daldelix.littlebee.beetask.model.request.TaggedTaskInfoCurrent
import com.daldelix.littlebee.beetask.model.request.TaskTag
import com.daldelix.littlebee.beetask.model.request.UaTaskEnable
import com.daldelix.littlebee.beetask.model.request.UserReleaseList
import com.daldelix.littlebee.beetask.model.request.UserTag
import com.daldelix.littlebee.beetask.model.request.UserTaggedList
import com.daldelix.littlebee.beetask.model.request.UserTask
import com.daldelix.littlebee.home.model.entity.LocationJsonBean
import com.daldelix.littlebee.user.model.request.UserTaskInfo
import com.daldelix.littlebee.utils.ImageCompressor
import com.zenlanex.netrequest.callback.ResponseCallback
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.request2.TaggingTaskRequest

class TaskRequester : BasePresenter() {

    /**
     * Page counter shared by fetchPage, listUserReleases and listUserTagged. It starts at 0 and
     * only ever grows, so the first call that advances it sends page 1. Nothing in this class
     * resets it, and a call to one list also moves the counter for the others.
     */
    var pageNo = 0
    /**
     * Category filter copied into the release and tagged-list requests. It defaults to an empty
     * string.
     */
    var type: String? = ""
    /**
     * Sent by fetchPage unchanged on every page.
     */
    var querytime: String? = ""
    /**
     * Reports a dispute on the given task id. The server response reaches the caller through
     * netCallback.
     */
    fun dispute(task_id: String, netCallback: ResponseCallback<ReqeustData>) {
        val dispute = DisputeTask()
        dispute.task_id = task_id
        request(2, dispute, netCallback)
    }

    /**
     * 分页请求任务, isGeetest 为 false 时请求下一页
     */
    fun fetchPage(isGeetest: Boolean, netCallback: ResponseCallback<ReqeustData>) {
        val request = TaggingTaskRequest()
        // When isGeetest is true the counter is left as it is, so the same page is sent again. For
        // example, with pageNo at 3 a retry sends 3, while a normal call sends 4.
        if (!isGeetest) {
            pageNo += 1
        }
        request.queryTime = querytime
        request.pageNo = pageNo
        this.request(2, request, netCallback)
    }


    fun getUserTaskInfo(taskid: String, netCallback: ResponseCallback<ReqeustData>) {
        val userTaskInfo = UserTaskInfo()
        userTaskInfo.taskid = taskid
        request(2, userTaskInfo, netCallback)
    }

    fun getTaggedTaskInfo(taskid: String, userid: String?, from: Int, netCallback: ResponseCallback<ReqeustData>) {
        // A from value of 0 or 1 asks about the task as seen by the current user. Any other value
        // asks about the user given by userid, which may be null.
        if (from == 0 || from == 1) {
            // 本地有缓存时先回调缓存数据, 再请求服务器
            val resonse = TaskAgreeService.getAgree(taskid)
            // When a cached entry exists, onSuccess can run twice: first with the cached data and
            // a null first argument, then with the server result. Callers must handle this repeat.
            if (resonse != null) {
                val reqeustData = ReqeustData()
                reqeustData.setMsg("SUCCESS")
                // The cached object is serialized back to a JSON string with fastjson, so it takes
                // the same data form as a server payload.
                reqeustData.setData(JSON.toJSONString(resonse))
                netCallback.onSuccess(null, reqeustData)
            }
            val taggedTaskInfoCurrent = TaggedTaskInfoCurrent()
            taggedTaskInfoCurrent.task_id = taskid
            request(2, taggedTaskInfoCurrent, netCallback)
        } else {
            val taggedTaskInfo = TaggedTaskInfo()
            taggedTaskInfo.others_user_id = userid
            taggedTaskInfo.task_id = taskid
            request(2, taggedTaskInfo, netCallback)
        }
    }

    /**
     * up_down is always sent as "1", and min_task_id is passed through as given. Paging follows
     * the same pageNo rule as fetchPage.
     */
    fun listUserReleases(isGeetest: Boolean, userid: String?, mintaskid: String?, netCallback: ResponseCallback<ReqeustData>) {
        val request = UserReleaseList()
        request.up_down = "1"
        request.type = type
        request.min_task_id = mintaskid

        if (!isGeetest) {
            pageNo += 1
        }
        request.page_number = pageNo.toString()
        request.others_user_id = userid
        this.request(2, request, netCallback)
    }

    /**
     * Pages like listUserReleases but with its own request type. Because the counter is shared,
     * alternating between the two lists advances a single pageNo.
     */
    fun listUserTagged(isGeetest: Boolean, min_task_id: String?, userid: String?, netCallback: ResponseCallback<ReqeustData>) {
        val request = UserTaggedList()
        request.type = type
        request.min_task_id = min_task_id
        request.others_user_id = userid

        if (!isGeetest) {
            pageNo += 1
        }
        request.page_number = pageNo.toString()
        request.up_down = "1"
        this.request(2, request, netCallback)
    }


    /**
     * Copies the entity's tag ids, both scores and reason id into one MakeTag request.
     */
    fun submitTag(entity: TaskTagEntity, netCallback: ResponseCallback<ReqeustData>) {
        val tag = MakeTag()
        tag.task_id = entity.taskId
        tag.tag_ids = entity.tags
        tag.ad_score = entity.adScore
        tag.content_score = entity.contentScore
        tag.reason = entity.reasonid
        request(2, tag, netCallback)
    }


    /**
     * The upload only happens when imagePath is non-empty. Otherwise the method returns without
     * sending anything, and netCallback is never called. The actual request is sent later, from
     * ImageCompressObserver.onNext.
     */
    fun uploadTask(imagePath: String?, bdLocation: BDLocation?,
                   domain_ip: String?,
                   title: String?, adScore: String?,
                   webUrl: String?, tags: String?,
                   netCallback: ResponseCallback<ReqeustData>) {
        if (ZeroPadUtils.isNotEmpty(imagePath)) {
            ImageCompressor.compressImage(imagePath)
                    .subscribe(ImageCompressObserver(title, adScore, bdLocation, webUrl, tags, domain_ip, this, netCallback))
        }
    }

    /**
     * Keeps every upload field, plus the owning requester, alive across the asynchronous
     * compression so they can be combined with the compressed image.
     */
    private class ImageCompressObserver(private val title: String?, private val adScore: String?,
                                        private val bdLocation: BDLocation?, private val webUrl: String?,
                                        private val tags: String?, private val domainIp: String?,
                                        private val taskRequester: TaskRequester,
                                        private val netCallback: ResponseCallback<ReqeustData>) : Observer<CompressImageEntity> {

        /**
         * The disposable is not stored, so the compression cannot be cancelled through this
         * observer.
         */
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(t: CompressImageEntity) {
            val userTask = UserTask()
            userTask.setTitle(title)
            userTask.setContentScore(adScore)
            val locationJsonBean = LocationJsonBean()
            // Without a location, an empty LocationJsonBean is still serialized and sent.
            bdLocation?.let {
                locationJsonBean.address = bdLocation.addrStr
                locationJsonBean.latitude = bdLocation.latitude
                locationJsonBean.longitude = bdLocation.longitude
            }
            userTask.setLocation(Gson().toJson(locationJsonBean))
            // The compressed result's bitmap field is what gets sent as the image URL.
            userTask.setImageUrl(t.bitmap)
            userTask.setTaskUrl(webUrl)
            userTask.setTags(tags)
            userTask.setDomain_ip(domainIp)
            // This call passes 3 as the first argument, whereas every other call in this class
            // passes 2.
            taskRequester.request(3, userTask, netCallback)
        }

        override fun onError(e: Throwable) {
            // A compression failure becomes one fixed error message, and no upload is attempted.
            netCallback.onError("获取缩略图失败")
        }

        override fun onComplete() {
        }

    }

    /**
     * Asks the server for the barrage count of one task.
     */
    fun getBarrageCount(taskid: String, netCallback: ResponseCallback<ReqeustData>) {
        val barrageCount = BarrageCount()
        barrageCount.task_id = taskid
        request(2, barrageCount, netCallback)
    }

    fun getBarrage(task_id: String, netCallback: ResponseCallback<ReqeustData>) {
        // Barrage takes the task id through its constructor, unlike the other requests here, which
        // set it as a property.
        val barrage = Barrage(task_id)
        request(2, barrage, netCallback)
    }


    fun queryTaskTag(taskid: String, task_type: Int, netCallback: ResponseCallback<ReqeustData>) {
        val request = TaskTag()
        // The task type is sent as an Int alongside the task id.
        request.taskType = task_type
        request.task_id = taskid
        this.request(2, request, netCallback)
    }


    /**
     * Both tag values are sent exactly as the caller passes them.
     */
    fun submitUserTag(tag_set: String, tag_type: String, netCallback: ResponseCallback<ReqeustData>) {
        val request = UserTag()
        request.tag_set = tag_set
        request.tag_type = tag_type
        this.request(2, request, netCallback)
    }


    /**
     * Sends a title, URL and domain/IP together in one UaTaskEnable request.
     */
    fun enableUaTask(task_title: String, domain_ip: String,task_url:String, netCallback: ResponseCallback<ReqeustData>) {
        val request = UaTaskEnable()
        request.domain_ip = domain_ip
        request.task_title = task_title
        request.task_url = task_url
        this.request(2, request, netCallback)
    }

    fun isTaggedTask(taskid: String): Boolean {
        // Answers from the local TaskTagService synchronously, with no network call and no
        // callback.
        return TaskTagService.isTagged(taskid)
    }
}
