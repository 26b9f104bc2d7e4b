/*
 * Parses a response body as a JSON object and reports it through the inherited listener. A "code"
 * of 200 means success with the whole object; anything else is a failure.
 */
package com.zenlanex.netrequest.http.interceptors;

import com.zenlanex.netrequest.http.exception.RTBRequestException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResultHandler extends ResultHandler<JSONObject> {
    @Override
    public void onResponse(Object extra, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.optString("code");
            String msg = jsonObject.optString("msg");
            // optString gives "" for a missing code and turns a numeric 200 into "200", so quoted
            // and unquoted codes both match. A missing msg becomes an empty message.
            if ("200".equals(code)) {
                onSuccess(extra, jsonObject);
            } else {
                onFailure(new RTBRequestException(1, msg));
            }
        } catch (JSONException e) {
            // Malformed JSON is reported with the parser's message instead of a status code.
            onFailure(new RTBRequestException(e.getMessage()));
        }
    }


}
