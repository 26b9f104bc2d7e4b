package app.user.presenter

import com.alibaba.fastjson.JSON
import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.pointwar.model.request.LeaderBoard
import com.daldelix.littlebee.user.model.request.AdTaskScoreRanking
import com.daldelix.littlebee.user.model.request.ExchangeWeekRanking
import com.daldelix.littlebee.user.model.request.ScoreDailyRanking
import com.daldelix.littlebee.user.model.request.ScoreTotalRanking
import com.daldelix.littlebee.user.model.request.UserRealRanking
import com.daldelix.littlebee.user.model.request.WifiScoreRanking
import com.zenlanex.netrequest.callback.ResponseCallback

/**
 * 排行榜：每个榜单各自记页，刷新（isLoad 为 true）从第 0 页开始，否则取下一页。
 */
class UserRankApi : BasePresenter() {
    private val pages = HashMap<String, Int>()

    private fun page(name: String, isLoad: Boolean): Int {
        val page = if (isLoad) 0 else (pages[name] ?: 0) + 1
        pages[name] = page
        return page
    }

    fun loadYesterdayRank(isLoad: Boolean, callback: ResponseCallback<ReqeustData>) {
        val request = ScoreDailyRanking()
        request.setPage_number(page("yesterday", isLoad).toString())
        request(2, request, callback)
    }

    fun loadWeekRank(isLoad: Boolean, callback: ResponseCallback<ReqeustData>) {
        val request = UserRealRanking()
        request.setPage_size("20")
        request.setPage_number(page("week", isLoad).toString())
        request(2, request, callback)
    }

    fun loadWeekIncomeRank(isLoad: Boolean, callback: ResponseCallback<ReqeustData>) {
        val request = ExchangeWeekRanking()
        request.setPage_number(page("income", isLoad).toString())
        request(2, request, callback)
    }

    fun loadHistoryRank(isLoad: Boolean, callback: ResponseCallback<ReqeustData>) {
        val request = ScoreTotalRanking()
        request.setPage_number(page("history", isLoad).toString())
        request(2, request, callback)
    }

    fun loadWifiRank(isLoad: Boolean, callback: ResponseCallback<ReqeustData>) {
        val request = WifiScoreRanking()
        request.setPage_number(page("wifi", isLoad).toString())
        request(2, request, callback)
    }

    fun loadAdRank(isLoad: Boolean, callback: ResponseCallback<ReqeustData>) {
        val request = AdTaskScoreRanking()
        request.setPage_number(page("ad", isLoad).toString())
        request(2, request, callback)
    }

    /**
     * 领地榜：所有用户上周占领的地块数（type 3）。LeaderBoard 以增大 page_size 翻页，每页都从头取；
     * 列表加载更多时是追加，所以只交出前几页之后的新行。
     */
    fun loadWarRank(isLoad: Boolean, callback: ResponseCallback<ReqeustData>) {
        val request = LeaderBoard()
        request.setType("3")
        val page = page("war", isLoad)
        request.setPage_number(page)
        request(2, request, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                val rows = if (data.isSuccess) JSON.parseArray(data.data) else null
                if (rows != null) {
                    data.data = JSON.toJSONString(rows.subList(minOf(page * 20, rows.size), rows.size))
                }
                callback.onSuccess(tag, data)
            }

            override fun onError(msg: String?) {
                callback.onError(msg)
            }
        })
    }
}
