package war

import com.baidu.mapapi.model.LatLng
import com.daldelix.littlebee.app.model.AppCatch
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.pointwar.model.WarTypeConst
import com.daldelix.littlebee.pointwar.model.request.LeaderBoard
import com.daldelix.littlebee.pointwar.model.request.TileBattleFullMap
import com.daldelix.littlebee.pointwar.model.request.TileBattleSituation
import com.daldelix.littlebee.pointwar.model.request.WarRules
import com.zenlanex.netrequest.callback.ResponseCallback
import com.zenlanex.rtbmvplib.basic.BasePresenter

/**
 * 地盘大战 requests: the situation, the tiles around a spot, the three rankings and the rule with
 * its example tile. Each ranking keeps its own page; a refresh starts it again at 0.
 */
class WarPointPresenter : BasePresenter() {
    /** The user whose war is shown; empty means the signed-in user. */
    var cachedUserId: String = ""
        private set
    private val pages = HashMap<Int, Int>()

    fun saveUserId(userid: String) {
        cachedUserId = userid
    }

    /** Remembers the rule level the user has read, so the "new" badge goes away. */
    fun saveWarRules(rules: String) {
        AppCatch.setWarRule(rules)
    }

    fun loadExampleTile(callback: ResponseCallback<ReqeustData>) {
        request(2, WarRules(), callback)
    }

    fun loadSituation(userid: String, callback: ResponseCallback<ReqeustData>) {
        request(2, TileBattleSituation(userid), callback)
    }

    fun loadTiles(userid: String, center: LatLng?, radius: Int, callback: ResponseCallback<ReqeustData>) {
        val request = TileBattleFullMap(userid)
        center?.let {
            request.lat = it.latitude.toString()
            request.lon = it.longitude.toString()
        }
        request.radius = radius.toString()
        request(2, request, callback)
    }

    fun loadPersonalRank(isLoad: Boolean, callback: ResponseCallback<ReqeustData>) {
        loadRank(WarTypeConst.WAR_PERSONAL, isLoad, callback)
    }

    fun loadGroupRank(isLoad: Boolean, callback: ResponseCallback<ReqeustData>) {
        loadRank(WarTypeConst.WAR_GROUP, isLoad, callback)
    }

    fun loadWeekPersonalRank(isLoad: Boolean, callback: ResponseCallback<ReqeustData>) {
        loadRank(WarTypeConst.WAR_LAST_WEEK, isLoad, callback)
    }

    private fun loadRank(type: Int, isLoad: Boolean, callback: ResponseCallback<ReqeustData>) {
        val page = if (isLoad) (pages[type] ?: 0) + 1 else 0
        pages[type] = page
        val request = LeaderBoard()
        request.type = type.toString()
        request.others_user_id = cachedUserId
        request.setPage_number(page)
        request(2, request, callback)
    }
}
