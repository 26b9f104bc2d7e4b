/*
 * Sends network requests through RequestManager, binding each one to the LifecycleOwner held by
 * the AppRequest instance. postUmEvent looks up the IPv4 address and then sends a trace request
 * and an event request that share one id and timestamp. getMMAUrl() fetches the tracking URL list
 * and caches the whole response in AppCatch. getMMAUrl(pid, type) reads that cache back and
 * appends a fresh uuid and device hash. getIpJson chains the IPv4 and IPv6 lookups and reports
 * both addresses together. loadLoadCva runs a WebView and reports the query string of each URL the
 * page navigates to.
 */
package com.daldelix.littlebee.app.model;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.netrequest.utils.DeviceInfoUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbmvplib.basic.RequestManager;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.model.request.MmaUrl;

import app.hash.Md5Util;
import app.request2.EventRequest;
import app.request2.Ipv4Request;
import app.request2.Ipv6Request;
import app.request2.TraceRequest;

import com.zenlanex.netrequest.callback.ResponseCallback;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import com.zenlanex.netrequest.listener.RequestListener;

/**
 * Request helper bound to the LifecycleOwner of its caller (see Builder.request). Every call goes
 * through RequestManager with that owner.
 */
public class AppRequest {
    public static final String KEY_MMA_RESULT = "mma_tracking_point.json";
    public static final String TYPE_IMPRESSION = "impression";
    public static final String TYPE_CLICK = "click";
    public static final String PID_BANNER = "banner";
    public static final String PID_VIDEO = "video";
    public static final String PID_FEEDS = "feeds";
    /**
     * Created lazily by builder() and then shared by all callers.
     */
    private static Builder builder;
    private LifecycleOwner owner;

    /**
     * The WebView is created here and gets no further reference, so results arrive only through
     * the callback. Android requires WebView calls on the UI thread.
     */
    public static void loadLoadCva(Context context, final CvaCallback callback) {
        WebView webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        //设置是否允许脚本
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // Runs once per navigation the page starts, so the callback can fire several
                // times, and getQuery is null for a URL without a query. Returning the super
                // result lets the WebView keep loading.
                callback.onSuccess(uri.getQuery());
                Log.d("getQueryParameter", String.valueOf(uri.getQuery()));
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.loadUrl("https://beta.adplatform.example/canvas/app.html");
    }

    /**
     * Synchronized so that concurrent first calls still create only one Builder.
     */
    public static synchronized Builder builder() {
        if (builder == null) {
            builder = new Builder();
        }
        return builder;
    }

    public static class Builder {
        private static AppRequest request;

        /**
         * request is static and made again only for another owner, so each call's requests are
         * bound to the caller's own LifecycleOwner (a destroyed first owner would end them at once).
         */
        public AppRequest request(LifecycleOwner owner) {
            if (request == null || request.owner != owner)
                request = new AppRequest(owner);
            return request;
        }
    }

    /**
     * One uuid and one device hash are made up front and reused in both requests that postLog
     * sends, so the two records can be matched.
     */
    public void postUmEvent() {
        // Removing the hyphens leaves 32 hex characters.
        final String uuid = UUID.randomUUID().toString().replace("-", "");
        final String divise = Md5Util.md5(DeviceInfoUtils.getDeviceInfo(BeeApplication.getContext()));
        getIpv4(new RequestListener<String>() {
            @Override
            public void onSuccess(String data, String def) {
                // The timestamp is taken when the IPv4 answer arrives, in whole seconds; for
                // example, 5999 ms gives "5".
                String timeStamp = Long.toString(System.currentTimeMillis() / 1000);
                postLog(data, timeStamp, divise, uuid, 0, 0);
            }

            @Override
            public void onError(String message) {
                String timeStamp = Long.toString(System.currentTimeMillis() / 1000);
                // When the lookup fails, a fixed marker string takes the place of the IP, so the
                // log is still sent.
                postLog("Ipv4无数据", timeStamp, divise, uuid, 0, 0);
            }
        });
    }

    /**
     * mac receives the MD5 device hash from postUmEvent, and lat and lon are passed as 0 there.
     */
    private void postLog(String ip, String timestamp, String mac, String uuid, double lat, double lon) {
        EventRequest request = new EventRequest();
        request.setIp(ip);
        request.setTimestamp(timestamp);
        request.setDevice(mac);
        request.setUuid(uuid);
        TraceRequest traceRequest = new TraceRequest();
        traceRequest.setLatitude(lat);
        traceRequest.setLongitude(lon);
        traceRequest.setUid(mac);
        traceRequest.setTimestamp(timestamp);
        traceRequest.setCustomerId(uuid);
        // Both requests are sent back to back without waiting for each other. Their callbacks are
        // empty, so any result or error is dropped.
        RequestManager.getInstance().request(1, owner, traceRequest, null, new ResponseCallback<Object>() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(Object type, Object object) {

            }
        });
        RequestManager.getInstance().request(1, owner, request, null, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object type, Object object) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Caches the whole response as JSON, which getMMAUrl(pid, type) later parses as ReqeustData,
     * and resets the MMA URL and click URL held in CatchRecorder to empty strings.
     */
    public void getMMAUrl() {
        MmaUrl url = new MmaUrl();
        RequestManager.getInstance().request(2, owner, url, null, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object type, ReqeustData object) {
                AppCatch.setMmaUrl(JSON.toJSONString(object));
                CatchRecorder.setMMAUrl("");
                CatchRecorder.setMMAClickUrl("");
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void getIpv4(RequestListener<String> httpRequestLinsener) {
        Ipv4Request request = new Ipv4Request();
        RequestManager.getInstance().request(1, owner, request, null, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object type, ReqeustData object) {
                String data = "";
                // A value that isIpv4 does not accept is reported as "" through onSuccess, so
                // onError means only that the request itself failed.
                if (ZeroPadUtils.isIpv4(object.getData()))
                    data = object.getData();
                if (httpRequestLinsener != null)
                    httpRequestLinsener.onSuccess(data, "");
            }

            @Override
            public void onError(String error) {
                if (httpRequestLinsener != null)
                    httpRequestLinsener.onError(error);
            }
        });
    }

    public void getIpv6(RequestListener<String> httpRequestLinsener) {
        Ipv6Request request = new Ipv6Request();
        RequestManager.getInstance().request(1, owner, request, null, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object type, ReqeustData object) {
                String data = "";
                if (ZeroPadUtils.isIpv6(object.getData()))
                    data = object.getData();
                if (httpRequestLinsener != null)
                    httpRequestLinsener.onSuccess(data, "");
            }

            @Override
            public void onError(String error) {
                if (httpRequestLinsener != null)
                    httpRequestLinsener.onError(error);
            }
        });

    }

    /**
     * Returns the final tracking URL together with the uuid and device hash appended to it, so
     * callers can reuse the same values.
     */
    public static class UrlEntity {
        String url;
        String device;
        String uuid;

        public String getDevice() {
            return device;
        }

        public String getUrl() {
            return url;
        }

        public String getUuid() {
            return uuid;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    public UrlEntity getMMAUrl(String pid, String type) {
        String url = "";
        try {
            String data = AppCatch.getMmaUrl();
            // An empty cache starts an asynchronous refresh, but this call still goes on to parse
            // the current value. That parse then fails and lands in the catch block, leaving url
            // as "".
            if (!ZeroPadUtils.isNotEmpty(data)) {
                getMMAUrl();
            }
            // The cache holds the whole response; its data is the list of entries.
            List<MMAUrlData> urlDataList = JSON.parseArray(JSON.parseObject(data, ReqeustData.class).getData(), MMAUrlData.class);
            if (urlDataList != null) {
                for (MMAUrlData urlData : urlDataList
                ) {
                    // The first entry whose pid matches decides the result, and the loop stops
                    // there. If type is neither impression nor click, url stays "".
                    if (pid.equals(urlData.getPid())) {
                        if (TYPE_IMPRESSION.equals(type))
                            url = urlData.getImpression();
                        else if (TYPE_CLICK.equals(type))
                            url = urlData.getClick();
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
        // This uuid keeps its hyphens, unlike the one in postUmEvent.
        String uuid = UUID.randomUUID().toString();
        String device = Md5Util.md5(DeviceInfoUtils.getDeviceInfo(BeeApplication.getContext()));
        // For example, url "p?a=1" becomes "p?a=1&key_uuid=<uuid>&key_device=<hash>". An empty url
        // gives a string that starts with "&key_uuid=".
        url = String.format("%s&key_uuid=%s&key_device=%s", url, uuid, device);
        UrlEntity entity = new UrlEntity();
        entity.setUrl(url);
        entity.setDevice(device);
        entity.setUuid(uuid);
        return entity;
    }

    /**
     * Private, so instances come only from Builder.request.
     */
    private AppRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * getV6 calls both overloads, first the JSON form and then the pair form, so an implementation
     * gets the same addresses twice.
     */
    public interface ReqeustIPstrCallback {
        void callback(String json);

        void callback(String ipv4, String ipv6);
    }

    public interface CvaCallback {
        void onSuccess(String data);
    }

    /**
     * ipv4 must be non-null because toString is called on it. From getIpJson it is either the IPv4
     * result or "".
     */
    private void getV6(final String ipv4, final ReqeustIPstrCallback iPstrCallback) {
        getIpv6(new RequestListener<String>() {

            @Override
            public void onSuccess(String data, String msg) {

                // Both branches build the same two-key map; the only difference is that an IPv6
                // failure puts "" under "ipv6".
                Map<String, String> stringMap = new WeakHashMap<>();
                stringMap.put("ipv4", ipv4);
                stringMap.put("ipv6", data);
                String json = JSON.toJSONString(stringMap);
                iPstrCallback.callback(json);
                iPstrCallback.callback(ipv4.toString(), data);
            }

            @Override
            public void onError(String message) {
                Map<String, String> stringMap = new WeakHashMap<>();
                stringMap.put("ipv4", ipv4);
                stringMap.put("ipv6", "");
                String json = JSON.toJSONString(stringMap);
                iPstrCallback.callback(json);
                iPstrCallback.callback(ipv4.toString(), "");
            }
        });
    }

    /**
     * The lookups run one after the other, IPv4 first and then IPv6. The callback fires only once
     * both have finished, and an IPv4 failure is passed on as "".
     */
    public void getIpJson(final ReqeustIPstrCallback iPstrCallback) {
        getIpv4(new RequestListener<String>() {
            @Override
            public void onSuccess(String data, String def) {
                getV6(data, iPstrCallback);
            }

            @Override
            public void onError(String message) {
                getV6("", iPstrCallback);
            }
        });
    }
}
