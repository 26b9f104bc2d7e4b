package com.daldelix.littlebee.login.utils;

import com.daldelix.littlebee.app.model.AppRequest;
import com.daldelix.littlebee.app.model.IpRequestHelper;

/**
 * Bridges the IP callback to LoginUtils. Single-string results go to LoginUtils.onIpResult with
 * the stored target and tag. IP-and-city results are handed to IpRequestHelper together with this
 * adapter.
 */
public final class IpStrCallbackAdapter implements AppRequest.ReqeustIPstrCallback {
    public final LoginUtils target;
    public final String tag;

    public IpStrCallbackAdapter(LoginUtils target, String tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void callback(String result) {
        LoginUtils.onIpResult(this.target, this.tag, result);
    }

    @Override
    public void callback(String ip, String city) {
        IpRequestHelper.requestIp(this, ip, city);
    }
}
