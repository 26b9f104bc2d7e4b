/*
 * Parses each raw response body into a ReqeustData and routes it by code to the inherited
 * onSuccess or onFailure, or to an app-wide broadcast with action ACTION_RESPONSE_NOTICE for
 * session and device notices. Codes 200 and 100 succeed. Code 444 has four message-specific
 * branches. Codes 403 and 555 check session and system errors, and every other failing code takes
 * its text from resolveMessage or the errors field. resolveMessage maps a message key to a
 * constant's value by reflection, and handleErrorData reuses it to choose between a broadcast and
 * a failure.
 */
package com.daldelix.littlebee.app;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONValidator;
import com.zenlanex.netrequest.NetRequestConstants;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.http.interceptors.ResultHandler;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.app.model.BeeMsgConst;
import com.daldelix.littlebee.app.model.BeeMsgTipsConst;
import com.daldelix.littlebee.app.model.ReqeustData;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 统一消息处理器
 */

public class BeeResponseHandler extends ResultHandler<ReqeustData> {
    public static final String SUCCESS_MSG = "SUCCESS";
    public static final String CELLID_BSSID_REQUIRED_MSG = "MSG_CELLID_BSSID_REQUIRED";

    @Override
    public void onResponse(Object tag, String data) {
        try {
            // Invalid JSON goes straight to the code-1 parse failure, and an exception from
            // parsing or from any later step reaches the catch below and gives the same failure.
            if(JSONValidator.from(data).validate()){
                ReqeustData requestData = JSON.parseObject(data, ReqeustData.class);
                if (requestData.getCode() == 200 || requestData.getCode() == 100) {
                    String msg = requestData.getMsg();
                    if(ZeroPadUtils.isNotEmpty(msg)) {
                        // The emptiness check above keeps a null msg out of this string switch,
                        // which would otherwise throw NullPointerException. The three session keys
                        // broadcast the raw key but do not stop the flow, so onSuccess still runs
                        // below.
                        switch (requestData.getMsg()) {
                            case "LOG_EXPIRES":
                            case "LOGIN_ON_OTHER_DEVICE":
                            case "LOGIN_USER_BLACK":
                                Intent it3 = new Intent();
                                it3.setAction(NetRequestConstants.ACTION_RESPONSE_NOTICE);
                                it3.putExtra("msg", msg);
                                BeeApplication.getInstance().sendBroadcast(it3);
                                break;
                        }
                    }
                    onSuccess(tag, requestData);
                } else if (requestData.getCode() == 444) {
                    // For 444 only these four message keys get special handling, and each returns
                    // early. Any other key fails with the raw msg as its text, without going
                    // through resolveMessage.
                    if ("OS_VERSION_TOO_LOW".equals(requestData.getMsg())) {
                        Intent it = new Intent();
                        it.setAction(NetRequestConstants.ACTION_RESPONSE_NOTICE);
                        it.putExtra("msg", requestData.getMsg());
                        // The data field must hold JSON object text. Otherwise JSONObject throws,
                        // nothing is broadcast and the catch reports the code-1 parse failure.
                        JSONObject jsonObject1 = new JSONObject(requestData.getData());
                        it.putExtra("miniVersion", jsonObject1.optString("android_min_os_version"));
                        BeeApplication.getInstance().sendBroadcast(it);
                        return;
                    }
                    if ("illegal_request_003".equals(requestData.getMsg())) {
                        onFailure(new RTBRequestException(requestData.getCode(), "系统时间与服务器不一致，请检查"));
                        return;
                    }
                    if ("illegal_request_006".equals(requestData.getMsg())) {
                        onFailure(new RTBRequestException(requestData.getCode(), "操作过于频繁，请稍后再试"));
                        return;
                    }
                    if ("DEVICE_TYPE_IN_BLACKLIST".equals(requestData.getMsg())) {
                        Intent it = new Intent();
                        it.setAction(NetRequestConstants.ACTION_RESPONSE_NOTICE);
                        it.putExtra("msg", requestData.getMsg());
                        it.putExtra("data", requestData.getData());
                        BeeApplication.getInstance().sendBroadcast(it);
                        return;
                    }
                    onFailure(new RTBRequestException(requestData.getCode(), requestData.getMsg()));
                } else {
                    // For 403 with a bad or expired token, receivers get a fixed Chinese relogin
                    // notice instead of the key, and no failure is reported.
                    if (requestData.getCode() == 403) {
                        if ("LOG_WRONG_ACCESS_TOKEN".equals(requestData.getMsg())
                                || "LOG_EXPIRES".equals(requestData.getMsg())) {
                            Intent it3 = new Intent();
                            it3.setAction(NetRequestConstants.ACTION_RESPONSE_NOTICE);
                            it3.putExtra("msg", "登录过期，请重新登录");
                            BeeApplication.getInstance().sendBroadcast(it3);
                            return;
                        }
                    }
                    // 403 also goes through the system error check
                    if (requestData.getCode() == 403 || requestData.getCode() == 555) {
                        // Any 403 not handled above also reaches this check. For 403 or 555 with
                        // SYSTEM_ERROR, the failure text is fixed and names code 555 whichever
                        // code arrived.
                        if ("SYSTEM_ERROR".equals(requestData.getMsg())) {
                            onFailure(new RTBRequestException(requestData.getCode(), "系统错误，错误码：555"));
                            return;
                        }
                    }
                    //错误提示信息
                    if (requestData.getErrors() == null) {
                        // When errors is set, it replaces the resolved message as the failure
                        // text.
                        onFailure(new RTBRequestException(requestData.getCode(), resolveMessage(requestData)));
                    } else {
                        onFailure(new RTBRequestException(requestData.getCode(), requestData.getErrors()));
                    }
                }
            }else{
                onFailure(new RTBRequestException(1, "解析数据失败"));
            }
        } catch (Exception e) {
            // onSuccess is called inside the try, so an exception thrown while handling success
            // also lands here and triggers onFailure.
            e.printStackTrace();
            onFailure(new RTBRequestException(1, "解析数据失败"));
        }
    }

    /**
     * 错误消息转换
     */
    public static String resolveMessage(ReqeustData data) {
        // Lookup order: a BeeMsgConst field named like msg returns at once; failing that, a
        // BeeMsgTipsConst field with that name; then tipsMsg when it is not empty; then msg
        // itself. Example: msg "X", with no such field in either class and an empty tipsMsg,
        // returns "X".
        String resultMsg = null;
        //影射错误系统消息
        BeeMsgConst msgConst = new BeeMsgConst();
        Field[] fields = BeeMsgConst.class.getDeclaredFields();
        if (fields != null) {
            for (Field field : fields) {
                String name = field.getName();
                if (name.equals(data.getMsg())) {
                    try {
                        // The name string is passed as the receiver, which Field.get ignores only
                        // for static fields, so the matched constants must be static. An
                        // inaccessible field throws IllegalAccessException, which is printed, and
                        // the search goes on.
                        Object value = field.get(name);
                        return String.valueOf(value);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        //影射错误提示消息
        BeeMsgTipsConst msgTipsConst = new BeeMsgTipsConst();
        fields = BeeMsgTipsConst.class.getDeclaredFields();
        String resultTisp = null;
        if (fields != null) {
            for (Field field : fields) {
                String name = field.getName();
                if (name.equals(data.getMsg())) {
                    try {
                        Object value = field.get(name);
                        resultTisp = value.toString();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (!ZeroPadUtils.isNotEmpty(resultTisp)) {
            //接口自带提示语
            if (ZeroPadUtils.isNotEmpty(data.getTipsMsg())) {
                resultMsg = data.getTipsMsg();
            }else{//无提示时，返回MSG内容，此时可能是个中文语句
                resultMsg = data.getMsg();
            }
        }else{
            resultMsg = resultTisp;
        }
        return resultMsg;
    }

    /**
     * The switch compares the resolved text, not the raw key. A session key therefore broadcasts
     * only when neither constant class maps it and no tipsMsg replaces it. A null result, which
     * comes from a null msg with an empty tipsMsg, throws NullPointerException at the switch.
     */
    public void handleErrorData(ReqeustData requestData) {
        String msg = resolveMessage(requestData);

        switch (msg) {
            case "LOGIN_USER_BLACK":
            case "LOGIN_ON_OTHER_DEVICE":
            case "LOG_EXPIRES":
                Intent it3 = new Intent();
                it3.setAction(NetRequestConstants.ACTION_RESPONSE_NOTICE);
                it3.putExtra("msg", msg);
                BeeApplication.getInstance().sendBroadcast(it3);
                break;
            default:
                onFailure( new RTBRequestException(requestData.getCode(), msg));
                break;
        }

    }
}
