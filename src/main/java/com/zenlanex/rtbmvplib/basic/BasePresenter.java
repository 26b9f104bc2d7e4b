/*
 * Abstract base for presenters that send HTTP requests through a Retrofit ApiService with RxJava.
 * The constructor builds the service on NetRequest's default base URL. request() has buildRequest
 * turn the data object into RequestParams via RequestBuilder, possibly rebuild retrofit and
 * apiService for another base URL, and pick the ApiService call by method code. The resulting
 * Flowable runs on the IO scheduler, delivers on the Android main thread, is bound to the
 * lifecycleOwner stored by setLifecycleOwner through RxLife, and feeds a ResponseSubscriber that
 * relays to the caller's ResponseCallback. retrofit and apiService are replaced in place, so each
 * call uses the service the latest buildRequest left.
 */
package com.zenlanex.rtbmvplib.basic;

import androidx.lifecycle.LifecycleOwner;

import com.zenlanex.rtbmvplib.api.ApiService;
import com.zenlanex.rtbmvplib.api.HttpClients;

import com.zenlanex.netrequest.callback.ResponseCallback;

import com.zenlanex.netrequest.NetRequest;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbmvplib.model.RequestMethod;
import com.zenlanex.rtbmvplib.model.RequestParams;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zenlanex.netrequest.listener.ResultListener;

import app.request.RequestBuilder;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 基类presenter
 */
public abstract class BasePresenter {
    private Retrofit retrofit;
    private ApiService apiService;
    private LifecycleOwner lifecycleOwner;

    public BasePresenter() {
        initService(NetRequest.getBaseUrl());
    }

    /**
     * Rebuilds both retrofit and apiService for baseUrl with the shared HttpClients client;
     * responses are read as raw strings and calls come back as RxJava2 types.
     */
    private void initService(String baseUrl) {
        retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .client(HttpClients.getClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Returns null for null data, which makes request() skip the call without invoking the
     * callback.
     */
    private Flowable<Response<String>> buildRequest(int method, Object data) {
        if (data != null) {
            RequestParams rp = RequestBuilder.buildRequest(data);
            if (ZeroPadUtils.isValidUrl(rp.getBaseUrl())) {
                // 请求自带有效的baseurl时直接使用
                initService(rp.getBaseUrl());
            } else if (!rp.getBaseUrl().equals(retrofit.baseUrl().toString())) {
                if (ZeroPadUtils.isValidUrl(rp.getBaseUrl())) {
                    initService(rp.getBaseUrl());
                } else {
                    initService(NetRequest.getBaseUrl());
                }
            }

            // GET (1) sends the params, code 3 sends the body, and POST (2) or any other code,
            // e.g. 5, falls through to a params POST.
            switch (method) {
                case RequestMethod.METHOD_GET:
                    return apiService.get(rp.getUrl(), rp.getParams());
                case 3:
                    // 以请求体提交
                    return apiService.postBody(rp.getUrl(), rp.getBody());
                case RequestMethod.METHOD_POST:
                default:
                    return apiService.post(rp.getUrl(), rp.getParams());
            }
        }
        return null;
    }

    /**
     * 请求数据
     *
     * @param method 请求方式
     * @param data   请求内容
     * @param l      回调监听
     * @param <D>    返回类型
     */
    protected <D> void request(int method, Object data, ResponseCallback<D> l) {
        try {
            Flowable<Response<String>> observable = buildRequest(method, data);
            if (observable != null) {
                // The index from RequestBuilder chooses the ResultHandler in
                // ResponseSubscriber.onNext, and data itself becomes the tag handed back to
                // onSuccess.
                int index = RequestBuilder.getIndex(data);
                ResponseSubscriber subscriber = new ResponseSubscriber(data, index);
                subscriber.setCallback(new ResultListener<D>() {
                    @Override
                    public void onSuccess(Object tag, D resultData) {
                        l.onSuccess(tag, resultData);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(RTBRequestException e) {
                        // Only the message reaches the caller; the rest of the exception is
                        // dropped.
                        l.onError(e.getMessage());
                    }
                });
                observable
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.as(lifecycleOwner))
                        .subscribe(subscriber);
            }
        } catch (Exception e) {
            // Any exception thrown while building or subscribing is reported with a fixed message
            // instead of propagating; failures after subscription arrive through onFailure.
            l.onError("请求异常");
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
