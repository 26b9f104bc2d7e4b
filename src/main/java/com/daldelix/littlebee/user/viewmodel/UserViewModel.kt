/*
 * Turns presenter responses into LiveData for a user page: task lists, a single task's detail,
 * token totals, token change history and Wi‑Fi usage records. Each load method hands a
 * ResponseCallback to the presenter, parses the JSON string in data.data with fastjson or
 * org.json, and sets the matching LiveData. Before a list is published, its last item's task_id,
 * min_utt_id or change_id is handed back to the presenter. When a response's msg equals
 * "NEED_SHOW_GEETEST", the caller's callback is notified with the isLoad or isRefresh flag it was
 * given.
 */
package com.daldelix.littlebee.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.LoadingModel
import presenter.UserPresenter
import com.alibaba.fastjson.JSON
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.app.callbacks.ResultCallback as GeetestCallback
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.beetask.model.entity.FindItemBean
import com.daldelix.littlebee.shop.model.TokenInfoBean
import com.daldelix.littlebee.user.model.UserTokenPageEntity
import com.daldelix.littlebee.user.model.VideoEntity
import com.daldelix.littlebee.user.model.WifiEntity
import com.daldelix.littlebee.user.utils.UserTokenParser
import com.zenlanex.netrequest.callback.ResponseCallback
import org.json.JSONException
import org.json.JSONObject

class UserViewModel(application: Application) : LoadingModel<UserPresenter>(application) {

    val pageSelectVisiableLiveData = MutableLiveData<Int>()
    val pageClickLiveData = MutableLiveData<Int>()

    val taskPostedLiveData = MutableLiveData<List<FindItemBean>>()
    val taskTaggedLiveData = MutableLiveData<List<FindItemBean>>()
    val userToken = MutableLiveData<UserTokenPageEntity>()
    val userScore = MutableLiveData<List<TokenInfoBean>>()
    val taskopenData = MutableLiveData<FindItemBean>()
    val videoBindLiveData = MutableLiveData<VideoEntity>()
    val wifiRecord = MutableLiveData<List<WifiEntity>>()
    var userName:String = ""

    /**
     * 视频广告播放
     */
    val adVideoPath = "http://vfx.mtime.cn/Video/2019/02/04/mp4/190204084208765161.mp4"

    fun getCurrentStateText(): String = presenter.getCurrentState().toString()

    /**
     * Turns the loading flag on, sets the page type on the presenter, then chooses the request by
     * index. Index 0 loads the first page into taskPostedLiveData, and index 1 loads the next page
     * into taskTaggedLiveData. Any other index only posts the loading flag and sets the type.
     */
    fun loadTaskList(type: String, index: Int, isLoad: Boolean,isGeeTest:Boolean = false, geetestCallback: GeetestCallback<Boolean>) {
        postLoadingError("loading", true)
        presenter.selectPageType(type)
        when (index) {
            0 -> {
                presenter.loadFirstTaskPage(isGeeTest,isLoad, object : ResponseCallback<ReqeustData> {
                    override fun onSuccess(`object`: Any?, data: ReqeustData) {
                        postLoadingError("loading", false)
                        if (data.isSuccess) {
                            val json = data.data
                            val list = JSON.parseArray(json, FindItemBean::class.java)
                            // The last item's task_id is stored. For example, with three items,
                            // list[2].task_id is saved. An empty list leaves the stored id as it
                            // was.
                            if (list.size>0){
                                presenter.setTaskId(list[list.size-1].task_id)
                            }

                            taskPostedLiveData.value = list
                        }else{
                            // The callback fires only when msg matches this marker exactly, and it
                            // receives isLoad. In every failure case, observers still get an empty
                            // list.
                            if("NEED_SHOW_GEETEST" == data.msg){
                                geetestCallback.onSuccess(isLoad)
                            }
                            taskPostedLiveData.value = arrayListOf()
                        }
                    }

                    // Errors also clear the flag and publish an empty list, so this branch always
                    // sets taskPostedLiveData once a response or error arrives.
                    override fun onError(message: String?) {
                        postLoadingError("loading", false)
                        taskPostedLiveData.value = arrayListOf()
                    }

                })

            }
            1 -> {
                presenter.loadNextTaskPage(isGeeTest,isLoad, object : ResponseCallback<ReqeustData> {
                    override fun onSuccess(`object`: Any?, data: ReqeustData) {
                        postLoadingError("loading", false)
                        if (data.isSuccess) {
                            val json = data.data
                            val list = JSON.parseArray(json, FindItemBean::class.java)
                            if (list.isNotEmpty()) {

                               // Next-page results store the last item's min_utt_id instead of
                               // task_id.
                               presenter.setMinUttId(list[list.size-1].min_utt_id)
                            }
                            taskTaggedLiveData.value = list
                        }else{
                            if("NEED_SHOW_GEETEST" == data.msg){
                                geetestCallback.onSuccess(isLoad)
                            }
                            taskTaggedLiveData.value = arrayListOf()
                        }
                    }

                    override fun onError(message: String?) {
                        postLoadingError("loading", false)
                        taskTaggedLiveData.value = arrayListOf()
                    }

                })
            }
        }
    }

    /**
     * No request is made unless ZeroPadUtils.isNotEmpty accepts taskid. A failed response or an
     * error leaves taskopenData unchanged.
     */
    fun loadTaskDetail(taskid: String?) {
        if (ZeroPadUtils.isNotEmpty(taskid)) {
            presenter.getTaskDetail(taskid.toString(), object : ResponseCallback<ReqeustData> {
                override fun onSuccess(`object`: Any?, data: ReqeustData) {
                    if (data.isSuccess) {
                        val bean = JSON.parseObject(data.data, FindItemBean::class.java)
                        taskopenData.value = bean
                    }
                }

                override fun onError(message: String?) {
                }
            })
        }
    }


    /**
     * Reads change_detail from the top-level object as a string and parses it as a TokenInfoBean
     * array. A null or empty list skips saving change_id but is still posted to userScore. Only
     * org.json's JSONException is caught, and fastjson signals parse problems with its own
     * exception class.
     */
    private fun parseChangeDetail(json: String) {
        try {
            val data = JSONObject(json)
            val changeDetail = data.optString("change_detail")
            val list = JSON.parseArray(changeDetail, TokenInfoBean::class.java)
            if(list!=null&&list.size>0){
                presenter.saveChangeId(list[list.size-1].change_id)
            }
            userScore.setValue(list)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * optString and optInt give an empty string or 0 for missing keys. Because of that, only text
     * that is not a valid JSON object throws, and then userToken is not set. isLocal is copied
     * onto the entity unchanged, and loadUserToken passes false.
     */
    fun updateUserToken(js: String, isLocal: Boolean = false) {
        try {
            val data = JSONObject(js)
            val entity = UserTokenPageEntity()
            entity.user_name = data.optString("user_name")
            entity.total_token = data.optInt("total_token")
            entity.used_token = data.optInt("used_token")
            entity.today_token = data.optInt("today_token")
            entity.userTokenEntities = UserTokenParser.parse(data)
            entity.isLocal = isLocal
            userToken.setValue(entity)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 刷新用户Token
     */
    fun refreshUserToken(isRefresh:Boolean,geetestCallback: GeetestCallback<Boolean>) {
        // With isRefresh true, an empty change id is saved before the request is sent.
        if(isRefresh){
            presenter.saveChangeId("")
        }
        presenter.requestRefreshToken(object : ResponseCallback<ReqeustData> {
            override fun onError(message: String?) {
            }

            override fun onSuccess(`object`: Any?, data: ReqeustData) {
                if (data.isSuccess) {
                    val json = data.data
                    parseChangeDetail(json)
                }
                // This check runs whether or not the response succeeded, and the callback receives
                // isRefresh. Errors are ignored, so userScore keeps its old value.
                if("NEED_SHOW_GEETEST" == data.msg){
                    geetestCallback.onSuccess(isRefresh)
                }
            }

        })
    }

    /**
     * 获取流量使用记录
     */
    fun loadWifiRecords(start:String) {
        // Follows the loadTaskList pattern: the flag is turned off on every response or error, and
        // failures publish an empty list. start is passed to the presenter unchanged.
        postLoadingError("loading", true)
        presenter.requestWifiRecords(start, object : ResponseCallback<ReqeustData> {
            override fun onError(message: String?) {
                postLoadingError("loading", false)
                wifiRecord.value = arrayListOf()
            }

            override fun onSuccess(`object`: Any?, data: ReqeustData) {
                postLoadingError("loading", false)
                if (data.isSuccess) {

                    val json = data.data
                    val list = JSON.parseArray(json, WifiEntity::class.java)
                    wifiRecord.value =list
                }else{
                    wifiRecord.value = arrayListOf()
                }
            }
        })
    }



    fun loadUserToken() {
        presenter.requestUserToken(object : ResponseCallback<ReqeustData> {
            // Only successful responses reach updateUserToken, always with isLocal false. Failures
            // and errors leave userToken as it was.
            override fun onSuccess(`object`: Any, data: ReqeustData) {
                if (data.isSuccess) {
                    val json = data.data
                    updateUserToken(json, false)
                }
            }

            override fun onError(message: String) {

            }
        })
    }

    /**
     * Forwards directly to the presenter. loadTaskList also sets the type itself before each
     * request.
     */
    fun selectPageType(type: String){
        presenter.selectPageType(type)
    }

    fun setUserId(userid: String) {
        presenter.setUserId(userid)
    }


}
