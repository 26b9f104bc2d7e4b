package com.zenlanex.netrequest.http.interceptors;

import com.zenlanex.netrequest.http.exception.RTBRequestException;

/**
 * 自定义的结果返回。
 */
public interface ResultCallback<D> {

    /**
     * 请求成功
     */
    void onSuccess(Object extra, D data);

    /**
     * 请求失败
     */
    void onFailure(RTBRequestException exception);
}
