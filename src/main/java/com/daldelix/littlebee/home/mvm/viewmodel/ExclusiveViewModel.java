/*
 * Turns replies to the Wi-Fi submission request into stored limits and UI notifications. JSON from
 * the DataStore pipeline enters parseJson. It writes the limit flag and time span into AppCatch
 * and hands the nested Exclusive to the result callback. onSubmitResult handles a ReqeustData
 * reply, and onStateChanged forwards errors and network status to the view listener. Both
 * listeners are optional and are notified only if set beforehand.
 */
package com.daldelix.littlebee.home.mvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.model.NetStatus;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.home.model.entity.Exclusive;
import com.daldelix.littlebee.main.utils.NetStatusListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.DataStore;
import app.request2.WifiSubmitLimitRequest;

import org.json.JSONObject;

public class ExclusiveViewModel extends DataStore {

    private ResultCallback<Exclusive> exclusiveCallback;

    private NetStatusListener viewCallback;

    public MutableLiveData<String> statusLiveData = new MutableLiveData<>();

    /**
     * No caching is done here; the two lookups below always return null.
     */
    @Override
    public <D> void cacheJson(String json, Class<D> clazz) {
    }

    @Override
    public <D> D get(Class<D> clazz) {
        return null;
    }

    @Override
    public <D> List<D> getList(Class<D> clazz) {
        return null;
    }

    @Override
    public <D> void parseJson(String json, Class<D> clazz) {
        // JSON for any other request class is ignored.
        if (clazz == WifiSubmitLimitRequest.class) {
            parseExclusiveResult(json);
        }
    }

    /**
     * Dispatches on runtime type: a String becomes an error message and a NetStatus a status
     * change; other objects are dropped.
     */
    public void onStateChanged(Object obj) {
        if (obj instanceof String) {
            if (viewCallback != null) {
                viewCallback.onError((String) obj);
            }
        }
        if (obj instanceof NetStatus) {
            if (viewCallback != null) {
                viewCallback.onNetStatusChanged((NetStatus) obj);
            }
        }
    }

    public void onSubmitResult(ReqeustData data) {
        if (data.isSuccess()) {
            String jsonStr = data.getData();
            AppCatch.setWifiSubmitTime(currentTimeString());
            statusLiveData.postValue(jsonStr);
        }
        // The submit time is written and the out-of-limit flag cleared whether or not the request
        // succeeded.
        AppCatch.setWifiSubmitTime(currentTimeString());
        AppCatch.setOut_max_submit(false);
        // The message text, not the success flag, decides whether the data string is parsed into
        // an Exclusive for the callback.
        if ("AREA_EXCLUSIVE".equals(data.getMsg())) {
            Exclusive ex = JSON.parseObject(data.getData(), Exclusive.class);
            if (exclusiveCallback != null) {
                exclusiveCallback.onSuccess(ex);
            }
        }
    }

    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss; building a fresh SimpleDateFormat per call
     * avoids sharing that non-thread-safe class.
     */
    private String currentTimeString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * optInt yields 0 for a missing key, so only an out_max_submit of exactly 1 marks the limit as
     * reached. Any parse failure is caught, and because both parses come before the AppCatch
     * writes, nothing is stored in that case.
     */
    private void parseExclusiveResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int ts = jsonObject.optInt("time_span");
            Exclusive exclusive = new Exclusive();
            int out_max_submit = jsonObject.optInt("out_max_submit");
            boolean isMax = out_max_submit == 1;
            exclusive.setMax(isMax);
            exclusive.setTimeSpan(out_max_submit);
            String exStr = jsonObject.optString("exclusive");
            Exclusive ex = JSON.parseObject(exStr, Exclusive.class);
            AppCatch.setOut_max_submit(isMax);
            AppCatch.setWifiSpanTime(ts);
            if (exclusiveCallback != null) {
                exclusiveCallback.onSuccess(ex);
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    public void setExclusiveCallback(ResultCallback<Exclusive> callback) {
        this.exclusiveCallback = callback;
    }

    public void setViewCallback(NetStatusListener viewCallback) {
        this.viewCallback = viewCallback;
    }
}
