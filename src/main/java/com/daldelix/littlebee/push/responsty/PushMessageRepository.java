package com.daldelix.littlebee.push.responsty;

import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.push.model.request.MessageList;
import com.daldelix.littlebee.push.model.request.MessageRead;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.rtbmvplib.basic.BasePresenter;

/**
 * Requests of the message centre: the pages of messages and marking them read.
 */
public class PushMessageRepository extends BasePresenter {
    private int page = 0;

    /**
     * isLoad true starts again at the first page (refresh); false asks for the next one.
     */
    public void getMessageList(boolean isLoad, final ResponseCallback<ReqeustData> callback) {
        final int next = isLoad ? 0 : page + 1;
        MessageList request = new MessageList();
        request.setPage_number(next);
        request(2, request, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {
                page = next;
                callback.onSuccess(tag, data);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * The answer is not needed: the rows are already shown as read.
     */
    public void setMessagesRead(String ids) {
        request(2, new MessageRead(ids), new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
