/*
 * Wraps the raw response body, unparsed, as the data of a ReqeustData whose msg is "SUCCESS" and
 * always passes it to onSuccess, whatever the body holds.
 */
package com.daldelix.littlebee.app;

import com.zenlanex.netrequest.http.interceptors.ResultHandler;
import com.daldelix.littlebee.app.model.ReqeustData;

/**
 * 成功消息处理
 */

public class SuccessResponseHandler extends ResultHandler<ReqeustData> {

    @Override
    public void onResponse(Object tag, String data) {
        // A null body becomes an empty string, so receivers never get null data.
        if (data == null) {
            data = "";
        }
        ReqeustData requestData = new ReqeustData();
        requestData.setMsg("SUCCESS");
        requestData.setData(data);
        onSuccess(tag, requestData);
    }
}
