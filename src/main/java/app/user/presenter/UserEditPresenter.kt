package app.user.presenter

import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.user.model.request.ModifyUserInfo
import com.daldelix.littlebee.user.model.request.User
import app.request2.UserInfoRequest
import com.zenlanex.netrequest.callback.ResponseCallback
import java.io.ByteArrayOutputStream

/**
 * 编辑资料：本人信息、资料完整标记（头像/昵称），以及提交昵称、签名和头像。
 */
class UserEditPresenter : BasePresenter() {

    fun getUserInfo(callback: ResponseCallback<ReqeustData>) {
        request(2, UserInfoRequest(), callback)
    }

    fun getUserFlags(callback: ResponseCallback<ReqeustData>) {
        request(2, ModifyUserInfo(), callback)
    }

    /** avatar 为空时只改昵称和签名。 */
    fun modifyUser(name: String, signature: String, avatar: ByteArrayOutputStream?, callback: ResponseCallback<ReqeustData>) {
        val user = User()
        user.setUpdate_name(name)
        user.setUpdate_signature(signature)
        user.setOutputStream(avatar)
        request(3, user, callback)
    }
}
