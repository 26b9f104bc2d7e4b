/*
 * Loads ranking lists for seven rank categories, each keyed by its title string resource id, and
 * hands them to observers through LiveData. loadRankData picks the presenter request for a title
 * id, and both of that request's callbacks go through postRankResult, which wraps the parsed list
 * with the same id in rankListLiveData. Description texts follow a separate path: cacheDescription
 * stores a title's description text in descIndex, and postDescription turns a position into a
 * title id through indexMap and then into that cached text. cacheDescription must run for a title
 * before postDescription can post its text.
 */
package com.daldelix.littlebee.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.BeeApplication
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.user.model.UserRankEntity
import com.daldelix.littlebee.user.model.UserRankResult
import app.model.LoadingModel
import app.user.presenter.UserRankApi
import com.zenlanex.netrequest.callback.ResponseCallback

class UserRankViewModel(application: Application) : LoadingModel<UserRankApi>(application) {

    /**
     * Maps a position to a title string id, and postDescription reads it that way; nothing in this
     * class writes to it.
     */
    var indexMap = HashMap<Int, Int>()
    /**
     * Keyed by title string id, with the resolved description text as the value; cacheDescription
     * fills it.
     */
    var descIndex = HashMap<Int, String>()
    var titleDescViewModel = MutableLiveData<String>()
    /**
     * Each value carries the title id it was requested for, so observers can tell which category a
     * list belongs to.
     */
    var rankListLiveData = MutableLiveData<UserRankResult>()

    /**
     * On a null or unsuccessful response the list stays empty, so observers always get a non-null
     * list, possibly empty.
     */
    private fun postRankResult(data: ReqeustData?, index: Int) {
        var rankList: MutableList<UserRankEntity> = ArrayList()
        if (data != null && data.isSuccess) {
            // data.data is parsed as a JSON array of UserRankEntity.
            rankList = JSON.parseArray(data.data, UserRankEntity::class.java)
        }

        rankListLiveData.setValue(UserRankResult(index, rankList))
    }

    // Caches the description text that belongs to a rank title
    fun cacheDescription(ids: Int) {
        // Each of the seven title ids from getRankTitleIds has its own description resource here.
        val stringRes = when (ids) {
            R.string.user_rank_yestoday_title -> R.string.user_rank_his_desc
            R.string.user_rank_week_title -> R.string.user_rank_week_desc
            R.string.user_rank_week_income -> R.string.user_rank_week_incom_desc
            R.string.user_rank_his_title -> R.string.user_rank_count_title
            R.string.user_rank_wifi -> R.string.user_rank_contribute_dis
            R.string.user_rank_ad -> R.string.user_rank_ad_dis
            R.string.user_rank_war -> R.string.user_rank_war_desc
            else -> 0
        }
        // A repeated call for the same id overwrites the stored text.
        descIndex[ids] = getApplication<BeeApplication>().getString(stringRes)
    }

    /**
     * The order of this list is the order in which the seven categories are listed.
     */
    fun getRankTitleIds(): MutableList<Int> {
        val titles: MutableList<Int> = ArrayList()
        titles.add(R.string.user_rank_yestoday_title)
        titles.add(R.string.user_rank_week_title)
        titles.add(R.string.user_rank_week_income)
        titles.add(R.string.user_rank_his_title)
        titles.add(R.string.user_rank_wifi)
        titles.add(R.string.user_rank_ad)
        titles.add(R.string.user_rank_war)
        return titles;
    }

    fun postDescription(position: Int) {
        // For example, if indexMap[2] is R.string.user_rank_week_title and that id was cached, the
        // week description text is posted. If the position is not in indexMap or the id is not
        // cached, null is posted.
        titleDescViewModel.setValue(descIndex[indexMap[position]])
    }

    /**
     * index is a title string id, not a position; an id outside the seven listed makes no request
     * and posts nothing.
     */
    fun loadRankData(index: Int, isLoad: Boolean) {
        when (index) {
            // An error posts an empty list for the same index, so the screen for that category
            // still gets a result.
            R.string.user_rank_ad -> presenter.loadAdRank(isLoad, object : ResponseCallback<ReqeustData> {
                override fun onSuccess(tag: Any?, t: ReqeustData) {
                    postRankResult(t, index)
                }

                override fun onError(error: String?) {
                    postRankResult(null, index)
                }
            })
            R.string.user_rank_his_title -> presenter.loadHistoryRank(isLoad, object : ResponseCallback<ReqeustData> {
                override fun onSuccess(tag: Any?, t: ReqeustData) {
                    postRankResult(t, index)
                }

                override fun onError(error: String?) {
                    postRankResult(null, index)
                }
            })
            R.string.user_rank_war -> presenter.loadWarRank(isLoad, object : ResponseCallback<ReqeustData> {
                override fun onSuccess(tag: Any?, t: ReqeustData) {
                    postRankResult(t, index)
                }

                override fun onError(error: String?) {
                    postRankResult(null, index)
                }
            })
            R.string.user_rank_week_income -> presenter.loadWeekIncomeRank(isLoad, object : ResponseCallback<ReqeustData> {
                override fun onSuccess(tag: Any?, t: ReqeustData) {
                    postRankResult(t, index)
                }

                override fun onError(error: String?) {
                    postRankResult(null, index)
                }
            })
            R.string.user_rank_week_title -> presenter.loadWeekRank(isLoad, object : ResponseCallback<ReqeustData> {
                override fun onSuccess(tag: Any?, t: ReqeustData) {
                    postRankResult(t, index)
                }

                override fun onError(error: String?) {
                    postRankResult(null, index)
                }
            })
            R.string.user_rank_wifi -> presenter.loadWifiRank(isLoad, object : ResponseCallback<ReqeustData> {
                override fun onSuccess(tag: Any?, t: ReqeustData) {
                    postRankResult(t, index)
                }

                override fun onError(error: String?) {
                    postRankResult(null, index)
                }
            })
            R.string.user_rank_yestoday_title -> presenter.loadYesterdayRank(isLoad, object : ResponseCallback<ReqeustData> {
                override fun onSuccess(tag: Any?, t: ReqeustData) {
                    postRankResult(t, index)
                }

                override fun onError(error: String?) {
                    postRankResult(null, index)
                }
            })
        }
    }

    /**
     * Passes the request key and the exception's message on to onReceive.
     */
    override fun dispatchError(key: String, e: RTBRequestException) {
        onReceive(key, e.message)
    }
}
