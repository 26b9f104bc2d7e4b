package com.daldelix.littlebee.common.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daldelix.littlebee.app.service.helper.HttpHelper;
import com.daldelix.littlebee.app.util.UrlConfig;

/**
 * Asks the server about the city the phone is in: the answer says whether today's first photo
 * there still earns its reward.
 */
public class CityApi {

    public interface Callback {
        void onResult(boolean isSuccess, String msg, String data);
    }

    public static void queryCity(String cityCode, Callback callback) {
        HttpHelper.get(UrlConfig.getBaseUrl() + "city/query?city_code=" + (cityCode == null ? "" : cityCode), new HttpHelper.Callback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject answer = JSON.parseObject(result);
                    boolean ok = answer.getIntValue("code") == 200 && "SUCCESS".equals(answer.getString("msg"));
                    callback.onResult(ok, answer.getString("msg"), answer.getString("data"));
                } catch (RuntimeException e) {
                    callback.onResult(false, e.getMessage(), "");
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onResult(false, msg, "");
            }
        });
    }
}
