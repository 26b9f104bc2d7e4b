/*
 * Backs a user token page: it loads a token summary, pages through score and dispute-score change
 * lists, builds a filter popup, switches between two views and fetches one task's detail. Requests
 * go through presenterOf, which also keeps the paging cursors and the filter type. A REFRESH load
 * clears the matching cursor, and each page that has items moves the cursor to its last item's
 * change_id. Results and load states reach the UI through MutableLiveData fields written with
 * setValue, which LiveData allows only on the main thread.
 */
package com.daldelix.littlebee.user.viewmodel

import android.app.Application
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.MutableLiveData
import app.model.LoadingModel
import app.user.presenter.UserApiService
import app.util.getColor
import com.alibaba.fastjson.JSON
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.ResultCallback
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.app.model.getCatchValue
import com.daldelix.littlebee.beetask.model.entity.FindItemBean
import com.daldelix.littlebee.shop.model.TokenInfoBean
import com.daldelix.littlebee.user.model.GeetestObj
import com.daldelix.littlebee.user.model.UserTokenPageEntity
import com.daldelix.littlebee.user.utils.UserTokenParser
import com.zenlanex.netrequest.callback.ResponseCallback
import state.LoadState
import app.session.UserSession
import org.json.JSONException
import org.json.JSONObject

class UserTokenViewModel(application: Application) : LoadingModel<UserApiService>(application) {


    /**
     * Holds 1 or 2 once toggleViewStatus has run; until then it is null.
     */
    val viewStatus = MutableLiveData<Int>()
    val userTokenLiveData = MutableLiveData<UserTokenPageEntity>()


    /**
     * These are set here only to FINISH after a failed request and to REFRESH after a filter pick;
     * a successful page is reported through scoreData or disputeData instead.
     */
    val disputeStatus = MutableLiveData<LoadState>()
    val scoreStatus = MutableLiveData<LoadState>()

    val scoreData = MutableLiveData<List<TokenInfoBean>>()
    val disputeData = MutableLiveData<List<FindItemBean>>()

    val taskopenData = MutableLiveData<FindItemBean>()


    val geetestMessage = MutableLiveData<String>()
    val showGeeTest = MutableLiveData<Boolean>()

    /**
     * True while loadUserToken is running; it is cleared by a non-local parseUserToken or by a
     * failed request.
     */
    val loadingValue = MutableLiveData<Boolean>()


    /**
     * 从缓存中读缓存数据
     */
    private fun readCache(key: String): String {
        // Stays empty when there is no user id, so loadUserToken then skips the cached copy.
        var json = ""
        val uid = UserSession.getUserId()
        if (ZeroPadUtils.isNotEmpty(uid)) {
            json = getCatchValue(uid!!, key)
        }

        return json
    }

    /**
     * Missing keys become empty or zero through optString and optInt. A JSONException is printed
     * and no entity is posted, but loadingValue is still cleared for server data because that
     * check follows the try. Parsing a local copy leaves loading on until the server answers.
     */
    fun parseUserToken(js: String, isLocal: Boolean = false) {
        try {
            val userObject = JSONObject(js)
            val userTokenPageEntity = UserTokenPageEntity()
            userTokenPageEntity.user_name = userObject.optString("user_name")
            userTokenPageEntity.total_token = userObject.optInt("total_token")
            userTokenPageEntity.used_token = userObject.optInt("used_token")
            userTokenPageEntity.today_token = userObject.optInt("today_token")
            var sections = UserTokenParser.parse(userObject)
            userTokenPageEntity.userTokenEntities = sections
            userTokenPageEntity.isLocal = isLocal
            userTokenLiveData.setValue(userTokenPageEntity)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if(!isLocal){
            loadingValue.setValue(false)
        }
    }

    /**
     * A NEED_SHOW_GEETEST reply hands the callback a GeetestObj with index 2 and the original
     * status, so the caller knows which list and mode to retry; scoreStatus is not changed on that
     * path.
     */
    fun requestScore(status: LoadState, geetestCallback: ResultCallback<GeetestObj>) {
        if (status == LoadState.REFRESH) {
            presenterOf.setScoreLastChangeId("")
        }
        presenterOf.requestScore(object : ResponseCallback<ReqeustData> {
            override fun onSuccess(o: Any, response: ReqeustData) {
                if (response.isSuccess) {
                    // The key "user/score" selects the change_detail branch of
                    // parseAndStoreDetail.
                    parseAndStoreDetail(response.data, "user/score")
                } else {
                    if ("NEED_SHOW_GEETEST" == response.msg) {
                        var geetestObj = GeetestObj()
                        geetestObj.index = 2
                        geetestObj.data = status
                        geetestCallback.onSuccess(geetestObj)

                    } else {
                        postError(RTBRequestException(response.code, response.noticeMessage))
                        scoreStatus.setValue(LoadState.FINISH)
                    }
                }
            }

            override fun onError(error: String) {
                postError(RTBRequestException(error))
                scoreStatus.setValue(LoadState.FINISH)
            }
        })
    }

    /**
     * Works the same way as requestScore for the dispute list, but a verification request is
     * tagged with index 1.
     */
    fun requestDisputeScore(status: LoadState, geetestCallback: ResultCallback<GeetestObj>) {
        if (status == LoadState.REFRESH) {
            presenterOf.setDisputeLastChangeId("")
        }
        presenterOf.requestDisputeScore(object : ResponseCallback<ReqeustData> {
            override fun onSuccess(o: Any, response: ReqeustData) {

                if (response.isSuccess) {
                    // Any key other than "user/score" takes the dispute branch, so the exact
                    // spelling here only has to differ from that key.
                    parseAndStoreDetail(response.data, "user/disput/score")
                } else {

                    if ("NEED_SHOW_GEETEST" == response.msg) {
                        var geetestObj = GeetestObj()
                        geetestObj.index = 1
                        geetestObj.data = status
                        geetestCallback.onSuccess(geetestObj)

                    } else {
                        disputeStatus.setValue(LoadState.FINISH)
                        postError(RTBRequestException(response.code, response.noticeMessage))
                    }
                }
            }

            override fun onError(error: String) {
                postError(RTBRequestException(error))
                disputeStatus.setValue(LoadState.FINISH)
            }

        })
    }

    fun loadUserToken() {
        // Cached data is shown first, flagged isLocal, then replaced by the server copy. A request
        // error clears loadingValue and reports the error.
        loadingValue.setValue(true)
        // This is the same key that saveCache writes below, so the next call can show the last
        // server copy.
        val json = readCache("user/usertoken")
        if (ZeroPadUtils.isNotEmpty(json)) {
            try {
                // parseUserToken already catches JSONException; this catch absorbs any other
                // failure while parsing the cached copy.
                parseUserToken(json, true)
            } catch (e: Exception) {
                // ignore
            }
        }
        presenterOf.requestUserToken(object : ResponseCallback<ReqeustData> {
            override fun onSuccess(o: Any?, response: ReqeustData) {
                if (response.isSuccess) {
                    // The raw data is cached before it is parsed, so a body that fails to parse is
                    // still stored and read back next time.
                    presenterOf.saveCache("user/usertoken", response.data)
                    val json = response.data
                    parseUserToken(json)
                } else {
                    loadingValue.setValue(false)
                    postError(RTBRequestException(response.code, response.noticeMessage))
                }
            }

            override fun onError(error: String?) {
                loadingValue.setValue(false)
                // A null error message becomes an empty one.
                postError(RTBRequestException(error ?: ""))
            }

        })
    }


    fun showCoinsMenu(context: Context, view: View) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.inflate(R.menu.user_coins_select_menu)
        // The filter codes are "0" for type_all, "2" for type_get and "1" for type_lose. Any pick
        // refreshes both lists, and returning false leaves the click unconsumed.
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.type_all -> {
                    presenterOf.setFilterType("0")
                }
                R.id.type_get -> {
                    presenterOf.setFilterType("2")
                }
                R.id.type_lose -> {
                    presenterOf.setFilterType("1")
                }
            }
            disputeStatus.setValue(LoadState.REFRESH)
            scoreStatus.setValue(LoadState.REFRESH)
            return@setOnMenuItemClickListener false
        }
        val menu: Menu = popupMenu.menu
        // The highlight compares the position i, as a string, with the current filter type. For
        // example, filter "1" colours position 1, which is titled user_token_looklose. Position 2
        // and above all get the income title.
        for (i in 0 until menu.size()) {

            var content = when (i) {
                0 -> SpannableString(context.getString(R.string.user_token_lookall))
                1 -> SpannableString(context.getString(R.string.user_token_looklose))
                else -> SpannableString(context.getString(R.string.user_token_income))
            }

            if (presenterOf.filterType() == "$i") {
                content.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.colorPrimary)),
                    0,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            } else {
                content.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.c_171717)),
                    0,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            menu.getItem(i).title = content
        }
        popupMenu.show()
    }

    /**
     * 切换当前显示也数据
     */
    fun toggleViewStatus() {
        // Null or any value other than 1 gives 1, and 1 gives 2, so the first call always shows
        // view 1.
        val switchParam = viewStatus.getValue()
        if (switchParam == null || switchParam != 1) {
            viewStatus.setValue(1)
        } else {
            viewStatus.setValue(2)
        }
    }

    /**
     * The call passes straight to the presenter, with no callback and no LiveData update.
     */
    fun confirmChange(changeid: String) {
        presenterOf.confirmChange(changeid)
    }

    /**
     * An empty or missing array leaves the cursor where it was but is still posted, possibly as
     * null. For example, a page that ends with change_id "c9" makes "c9" the cursor for the next
     * page.
     */
    private fun parseAndStoreDetail(json: String, eventKey: String) {
        try {
            val obj = JSONObject(json)
            when (eventKey) {
                "user/score" -> {
                    val changeDetail: List<TokenInfoBean>? =
                        JSON.parseArray(obj.optString("change_detail"), TokenInfoBean::class.java)
                    if (null != changeDetail && changeDetail.size > 0) {
                        presenterOf.setScoreLastChangeId(changeDetail.last().change_id)
                    }
                    scoreData.setValue(changeDetail)
                }
                else -> {
                    val disputeScoreDetail: List<FindItemBean>? =
                        JSON.parseArray(obj.optString("dispute_score_detail"), FindItemBean::class.java)
                    if (null != disputeScoreDetail && disputeScoreDetail.size > 0) {
                        presenterOf.setDisputeLastChangeId(disputeScoreDetail.last().change_id)
                    }
                    disputeData.setValue(disputeScoreDetail)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Only a successful response posts a bean; failure replies and errors leave taskopenData
     * unchanged.
     */
    fun loadTaskDetail(task_id: String) {
        presenterOf.requestTaskDetail(task_id, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(o: Any?, response: ReqeustData) {
                if (response.isSuccess) {
                    val taskBean =
                        JSON.parseObject(response.data, FindItemBean::class.java)
                    taskopenData.setValue(taskBean)
                }
            }

            override fun onError(error: String?) {
            }
        })
    }

}
