package com.daldelix.littlebee.beetask.responesty;

import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.beetask.model.request.TaskErrPoints;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.rtbmvplib.basic.BasePresenter;

/**
 * Requests behind the correct-example pages of wrong-tag reasons.
 */
public class TaskErrPointRepository extends BasePresenter {

    /**
     * Every wrong-tag reason with its rule and sample pictures.
     */
    public void getErrPoints(ResponseCallback<ReqeustData> callback) {
        request(2, new TaskErrPoints(), callback);
    }
}
