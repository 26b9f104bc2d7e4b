/*
 * Fetches a user's profile, city foot-point count and level, each with its own request object sent
 * through the inherited request call. A non-empty other-user id is set on the request. Otherwise
 * the request goes out without one.
 */
package app.user.presenter

import com.alibaba.fastjson.JSON
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.user.model.request.UserLevel
import com.daldelix.littlebee.user.model.request.UserLevelFootPoint
import app.request2.UserInfoRequest
import app.session.UserSession
import com.zenlanex.netrequest.callback.ResponseCallback

class UserInfoPresenter : BasePresenter() {
    /**
     * 获取 用户信息
     */
    fun getUserInfo(othetUserid:String?, callback: ResponseCallback<ReqeustData>){
        val request = UserInfoRequest()
        // Only an id that passes the emptiness check is written to the request.
        if (ZeroPadUtils.isNotEmpty(othetUserid)){
            request.setOthersUserId(othetUserid)
        }else{
            val userInfo = UserSession.getUserInfo()
            val itemBean = ReqeustData()
            itemBean.setMsg("SUCCESS")
            itemBean.setData(JSON.toJSONString(userInfo))
        }
        // This runs on both branches, so a missing id still sends a request.
        request(2, request, callback)
    }

    /**
     * 用户 城市点亮 数量
     */
    fun getUserFootPoint(othetUserid:String?, callback: ResponseCallback<ReqeustData>){
        val request = UserLevelFootPoint()
        if (ZeroPadUtils.isNotEmpty(othetUserid)){
            // A null or empty id leaves this field unset.
            request.setOthers_user_id(othetUserid)
        }
        request(2, request, callback)
    }

    /**
     * 用户 等级
     */
    fun getUserLevel(othetUserid:String?, callback: ResponseCallback<ReqeustData>){
        val request = UserLevel()
        if (ZeroPadUtils.isNotEmpty(othetUserid)){
            request.setOtherUerid(othetUserid)
        }
        request(2, request, callback)
    }
}
