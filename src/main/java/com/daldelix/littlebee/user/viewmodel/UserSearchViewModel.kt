package com.daldelix.littlebee.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.LoadingModel
import app.user.presenter.UserRankingPresenter
import com.alibaba.fastjson.JSON
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.user.model.UserRankEntity
import com.zenlanex.netrequest.callback.ResponseCallback

/**
 * 用户搜索：search 记下关键字，loadingMore(false) 从第一页搜索，loadingMore(true) 取下一页。
 */
class UserSearchViewModel(application: Application) : LoadingModel<UserRankingPresenter>(application) {
    private val searchResult = MutableLiveData<List<UserRankEntity>>()
    private var keyword = ""
    private var loading = false

    fun searchResultLiveData(): MutableLiveData<List<UserRankEntity>> = searchResult

    /** 是否有一次搜索正在进行。 */
    fun loading(isLoading: Boolean) {
        loading = isLoading
    }

    fun search(query: String) {
        keyword = query
    }

    fun loadingMore(isMore: Boolean) {
        loading = true
        presenter.searchUsers(!isMore, keyword, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                loading = false
                // An unsuccessful reply ends the refresh with an empty page.
                val list = if (data.isSuccess) JSON.parseArray(data.data, UserRankEntity::class.java) else null
                searchResult.value = list ?: arrayListOf()
            }

            override fun onError(msg: String?) {
                loading = false
                searchResult.value = arrayListOf()
            }
        })
    }
}
