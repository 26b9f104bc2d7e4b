package app.user.presenter

import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.user.model.request.BlackList
import com.daldelix.littlebee.user.model.request.UserBonusList
import com.zenlanex.netrequest.callback.ResponseCallback

/**
 * 蜂友团队：某天的邀请奖励与贡献列表、黑名单。
 */
class FriendTeamPresenter : BasePresenter() {

    /** date 为空时服务端取昨天（yyyy-MM-dd）。 */
    fun loadBonus(userId: String?, date: String?, callback: ResponseCallback<ReqeustData>) {
        val request = UserBonusList()
        request.setOthers_user_id(userId)
        request.setDate(date)
        request(2, request, callback)
    }

    fun loadBlackList(userId: String?, callback: ResponseCallback<ReqeustData>) {
        val request = BlackList()
        request.setOther_user_id(userId)
        request(2, request, callback)
    }
}
