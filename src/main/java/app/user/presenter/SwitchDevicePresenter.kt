/*
 * Sends a device-switch request that carries another user's id, and the reply goes to the caller's
 * callback.
 */
package app.user.presenter

import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.user.model.request.UserSwichDevice
import com.zenlanex.netrequest.callback.ResponseCallback

class SwitchDevicePresenter: BasePresenter() {

    //切换设备 触发接口
    fun switchDevice(userid:String,callback: ResponseCallback<ReqeustData>){
        val device=UserSwichDevice()
        // The id is passed through as given, with no check.
        device.setOthers_user_id(userid)
        request(2,device,callback)
    }
}
