/*
 * Shared request sender that works like BasePresenter but takes the lifecycle per call and accepts
 * either a full URL string with an optional parameter map or a request object handled by
 * RequestBuilder. buildRequest rebuilds retrofit and apiService before every call it returns, so
 * each call uses the base URL of its own request. request() registers each ResponseSubscriber in
 * pending before subscribing and removes it when the stream ends, so clear() can cancel everything
 * still in flight.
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.WeakHashMap;

import com.zenlanex.netrequest.listener.ResultListener;

import app.request.RequestBuilder;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RequestManager {
    private Retrofit retrofit;
    private ApiService apiService;

    private static RequestManager instance;
    /**
     * Subscribers of running requests; only clear() disposes them, while the delete() on
     * termination removes an entry without disposing it.
     */
    private final CompositeDisposable pending = new CompositeDisposable();

    private void initService(String baseUrl) {
        retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .client(HttpClients.getClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * String data is treated as an absolute URL and uses map as parameters; other non-null data
     * goes through RequestBuilder and map is ignored. Null is returned for null data, a malformed
     * URL or an unsupported method, and request() then sends nothing and calls no callback.
     */
    private Flowable<Response<String>> buildRequest(int method, Object data, WeakHashMap<String, Object> map) {
        if (data instanceof String) {
            try {
                String url = String.valueOf(data);
                URL url2 = new URL(String.valueOf(data));
                String baseUrl = String.format("%s://%s", url2.getProtocol(), url2.getHost());

                if (baseUrl.equals(NetRequest.getBaseUrl())) {
                    initService(NetRequest.getBaseUrl());
                } else {
                    initService(baseUrl);
                }

                // Only GET and POST are served on this path; code 3 and other values return null.
                // A GET with a null map uses the parameterless call, while POST passes map even
                // when it is null.
                switch (method) {
                    case RequestMethod.METHOD_GET:
                        if (map != null) {
                            return apiService.get(url, map);
                        } else {
                            return apiService.getWithoutParams(url);
                        }

                    case RequestMethod.METHOD_POST:
                        return apiService.post(url, map);
                    default:
                        return null;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }
        }


        if (data != null) {
            RequestParams rp = RequestBuilder.buildRequest(data);
            if (ZeroPadUtils.isValidUrl(rp.getBaseUrl())) {
                initService(rp.getBaseUrl());
            } else {
                initService(NetRequest.getBaseUrl());
            }

            // Same mapping as BasePresenter: GET sends params, code 3 sends the body, POST and any
            // other code send a params POST.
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
     * Cancels the requests sent so far; their callbacks are not called any more.
     */
    public void clear() {
        pending.clear();
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }


    /**
     * 请求数据
     *
     * @param method    请求方式
     * @param lifecycle 生命周期
     * @param data      请求内容
     * @param map       扩展参数
     * @param l         请求回调
     * @param <D>       返回类型
     */
    public <D> void request(int method, LifecycleOwner lifecycle, Object data, WeakHashMap<String, Object> map, ResponseCallback<D> l) {
        try {
            Flowable<Response<String>> observable = buildRequest(method, data, map);
            if (observable != null) {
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
                        l.onError(e.getMessage());
                    }
                });
                // Added before subscribe so a clear() that lands while the request is running
                // disposes this subscriber and suppresses its callbacks.
                pending.add(subscriber);
                observable
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> pending.delete(subscriber))
                        .as(RxLife.as(lifecycle))
                        .subscribe(subscriber);
            }
        } catch (Exception e) {
            // Synchronous exceptions while building or subscribing are reported with a fixed
            // message.
            l.onError("请求异常");
        }
    }
}
