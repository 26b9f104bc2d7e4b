/*
 * Sends a user feedback object through the inherited request call, and the server's reply goes to
 * the given callback.
 */
package app.user.presenter

import com.zenlanex.rtbmvplib.basic.BasePresenter
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.user.model.request.FeedBack
import com.zenlanex.netrequest.callback.ResponseCallback

/**
 * 反馈意见
 */
class FeedbackPresenter :BasePresenter(){

    /**
     * 提交意见反馈
     */
    fun submitFeedback(feedback:FeedBack, netCallback: ResponseCallback<ReqeustData>){
        request(3, feedback, netCallback)
    }

}
