/*
 * Wraps a server reply: a code, a msg, the payload and error text as strings, and an optional tip.
 * It also derives a success check and the message to show the user from those fields.
 */
package com.daldelix.littlebee.app.model;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.app.util.MessageTipResolver;

public class ReqeustData {
    private int code;
    private String msg;
    private String messageData;
    private String tipsMsg;
    private String data;
    private String errors;

    /**
     * Factory for a locally built failure: the code is -1 and msg holds the error text. isSuccess
     * returns false unless that text is exactly "SUCCESS".
     */
    public static ReqeustData createError(String error) {
        ReqeustData data = new ReqeustData();
        data.code = -1;
        data.msg = error;
        return data;
    }

    /**
     * A non-empty tipsMsg is shown as is. Otherwise the raw msg is passed to MessageTipResolver to
     * pick the text, so a reply with only msg "X" gives whatever the resolver maps "X" to.
     */
    public String getNoticeMessage() {
        if (ZeroPadUtils.isNotEmpty(tipsMsg)) {
            return tipsMsg;
        } else {
            return MessageTipResolver.resolveMessageTip(msg);
        }

    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getErrors() {
        return errors;
    }

    public String getMessageData() {
        return messageData;
    }

    /**
     * Never returns null; a missing msg becomes "".
     */
    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg;
    }

    public String getTipsMsg() {
        return tipsMsg;
    }

    /**
     * Success depends only on msg, compared exactly and case-sensitively to "SUCCESS"; the numeric
     * code is ignored, so code 0 with msg "success" counts as failure.
     */
    public boolean isSuccess() {
        return "SUCCESS".equals(msg);
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setMessageData(String messageData) {
        this.messageData = messageData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTipsMsg(String tipsMsg) {
        this.tipsMsg = tipsMsg;
    }
}
