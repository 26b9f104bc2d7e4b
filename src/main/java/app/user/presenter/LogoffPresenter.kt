/*
 * Builds account-deactivation requests: one asks for a confirmation code and the other sends that
 * code back. Both go through the inherited request call with the same first argument.
 */
package app.user.presenter

import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.user.model.request.LoginOffConfirmCode
import com.daldelix.littlebee.user.model.request.Logoff
import com.zenlanex.netrequest.callback.ResponseCallback

//账号注销
class LogoffPresenter :BasePresenter(){

    /**
     * 提交 注销账号
     */
    fun logoffWithCode(code:String, netCallback: ResponseCallback<ReqeustData>){
        val logoff= Logoff()
        // The code is stored on the request before it is sent.
        logoff.setCode(code)
        request(2, logoff, netCallback)
    }


    /**
     * 获取注销账号的验证码
     */
    fun requestLogoffConfirmCode(phoneNumber:String, netCallback: ResponseCallback<ReqeustData>){
        val loginOffConfirmCode=LoginOffConfirmCode()
        request(2, loginOffConfirmCode, netCallback)
    }
}
