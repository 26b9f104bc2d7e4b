/*
 * Consumes a Retrofit Response<String> stream and turns it into ResultListener calls. Successful
 * responses go to a ResultHandler chosen by requestType; unsuccessful ones go to NetRequest's
 * network interceptor or to onError. Stream errors become an RTBRequestException whose message is
 * picked by exception type. setCallback must be called before subscribing, because onStart already
 * invokes the callback.
 */
package com.zenlanex.rtbmvplib.basic;

import com.zenlanex.netrequest.NetRequest;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.http.interceptors.BaseResultCallback;
import com.zenlanex.netrequest.http.interceptors.JsonResultHandler;
import com.zenlanex.netrequest.http.interceptors.ResultHandler;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import com.zenlanex.netrequest.listener.ResultListener;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ResponseSubscriber extends io.reactivex.subscribers.DisposableSubscriber<Response<String>> {
    private ResultListener callback;
    protected Object requestTag;
    private int requestType;

    public ResponseSubscriber(Object requestTag, int requestType) {
        this.requestTag = requestTag;
        this.requestType = requestType;
    }

    /**
     * super.onStart() requests an unbounded number of items before the listener is notified.
     */
    @Override
    protected void onStart() {
        super.onStart();
        callback.onStart();
    }

    /**
     * Completion needs no action since results are delivered in onNext.
     */
    @Override
    public void onComplete() {
    }

    /**
     * Types are tested in order; ConnectException and SocketException share one message, and any
     * type not listed yields an empty message.
     */
    @Override
    public void onError(Throwable t) {
        String msg = "";
        if (t instanceof UnknownHostException) {
            msg = "没有网络";
        } else if (t instanceof HttpException) {
            msg = "网络错误";
        } else if (t instanceof SocketTimeoutException) {
            msg = "网络连接超时";
        } else if (t instanceof JSONException) {
            msg = "解析错误";
        } else if (t instanceof ConnectException || t instanceof SocketException) {
            msg = "连接失败";
        }
        callback.onFailure(new RTBRequestException(msg));
    }

    @Override
    public void onNext(Response<String> response) {
        if (response.isSuccessful()) {
            // A missing handler for requestType falls back to a new JsonResultHandler; the handler
            // receives the listener before the body so it can report the outcome.
            ResultHandler resultHandler = NetRequest.getErrorHandler(requestType);
            if (resultHandler == null) {
                resultHandler = new JsonResultHandler();
            }
            resultHandler.setListener(callback);
            resultHandler.onResponse(requestTag, response.body());
        } else {
            // Non-2xx status codes go to interceptor 0 when one is registered, otherwise to
            // onError with the status code and message.
            BaseResultCallback resultCallback = NetRequest.getNetworkInterceptor(0);
            if (resultCallback != null) {
                resultCallback.setListener(callback);
                resultCallback.onResponse(response.code(), response.message());
            } else {
                onError(new RTBRequestException(response.code(), response.message()));
            }
        }
    }

    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }
}
