/*
 * Pages through the level ranking and the user search results, twenty per page. Both calls share
 * one page counter, so moving between them without a refresh continues the other's count.
 */
package app.user.presenter

import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.user.model.request.UserRealRanking
import com.daldelix.littlebee.user.model.request.UserSearch
import com.zenlanex.netrequest.callback.ResponseCallback

/**
 * 用户等级榜
 */
class UserRankingPresenter: BasePresenter() {
    private var page = 0
    /**
     * 加载排行榜，刷新时从第 0 页开始，否则加载下一页
     */
    fun loadRanking(isRefresh:Boolean, callback: ResponseCallback<ReqeustData>){
        val request = UserRealRanking()
        if (isRefresh){
            page = 0
        }else{
            // The counter moves before the request and no matter what the reply is. For example, a
            // refresh sends page 0, and the next two loads send 1 and then 2.
            page ++
        }
        request.setPage_size("20")
        request.setPage_number(page.toString())
        request(2, request, callback)
    }

    fun getPage(): Int {
        return page
    }

    /**
     * Lets a caller put the shared counter back, for example after a load it wants to retry.
     */
    fun setPage(page: Int) {
        this.page = page
    }


    /**
     * 搜索
     */
    fun searchUsers(isRefresh:Boolean,key:String,callback: ResponseCallback<ReqeustData>){
        val request = UserSearch()
        if (isRefresh){
            page = 0
        }else{
            page ++
        }
        request.setPage_size("20")
        request.setSearch_name(key)
        request.setPage_number(page.toString())
        request(2, request, callback)
    }
}
