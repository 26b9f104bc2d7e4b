/*
 * Android WebView subclass that applies one fixed set of settings and forwards page events to an
 * optional WebViewCallBack. Each constructor adjusts the context with getFixedContext, installs
 * the client and chromeClient fields, then runs initWebViewSettings. The client loads http(s)
 * links in this view and reports the title when a page finishes. chromeClient forwards progress,
 * and JsBridge, exposed to pages as JsUtils, forwards numbers.
 */
package com.daldelix.littlebee.app.widget.tbsweb;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenlanex.netrequest.http.interceptors.RequestHeaders;

public class X5WebView extends WebView {
    /**
     * Read by all three event sources; each one skips its event while this is null.
     */
    private WebViewCallBack webViewCallBack;
    /**
     * Below API 23 the view is built on a context derived with an empty Configuration; from API 23
     * on, the caller's context is passed unchanged.
     */
    private static Context getFixedContext(Context context){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    public  X5WebView(Context context) {
        // Field initializers for client and chromeClient run after super returns, so both are set
        // before the next lines install them.
        super(getFixedContext(context));
        setWebViewClient(client);
        setWebChromeClient(chromeClient);
        initWebViewSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(false);
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setUserAgentString(RequestHeaders.userAgent());
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Every load goes to the network instead of the HTTP cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSetting.setLoadWithOverviewMode(true);
        // Pages see the JsBridge as the global JsUtils object, for example
        // JsUtils.showInfoFromJs(3).
        addJavascriptInterface(new JsBridge(), "JsUtils");
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public void setUserAgent(String userAgent){
        this.getSettings().setUserAgentString(userAgent);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        setWebViewClient(client);
        setWebChromeClient(chromeClient);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        setWebViewClient(client);
        setWebChromeClient(chromeClient);
        initWebViewSettings();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This super overload takes a boolean fourth argument, given false, so defStyleRes is not
        // used.
        super(getFixedContext(context), attrs, defStyleAttr, false);
        setWebViewClient(client);
        setWebChromeClient(chromeClient);
        initWebViewSettings();
    }

    public void setWebViewCallBack(WebViewCallBack webViewCallBack) {
        this.webViewCallBack = webViewCallBack;
    }

    @SuppressLint("JavascriptInterface")
    public class JsBridge {
        /**
         * WebView calls this on its own background thread, not the main thread, so onInfo also
         * runs off the UI thread.
         */
        @JavascriptInterface
        public void showInfoFromJs(int number){
            if (webViewCallBack == null) return;
            webViewCallBack.onInfo(number);
        }
    }

    private WebViewClient client = new WebViewClient() {
        // A URL starting with "http", which also covers "https", is loaded in this view and
        // reported as handled. Any other URL gets false, or the base class result for "javascript"
        // URLs, so WebView handles it itself; for example "tel:123" returns false.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (!url.startsWith("http") && !url.startsWith("https")) {
                if (url.startsWith("javascript")) {
                    return super.shouldOverrideUrlLoading(webView, url);
                }
                return false;
            }
            webView.loadUrl(url);
            return true;
        }

        // Same rules, with the URL taken from the request; WebView uses this overload from API 24.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            String url = webResourceRequest.getUrl().toString();
            if (!url.startsWith("http") && !url.startsWith("https")) {
                if (url.startsWith("javascript")) {
                    return super.shouldOverrideUrlLoading(webView, webResourceRequest);
                }
                return false;
            }
            webView.loadUrl(url);
            return true;
        }


        // Sends the finished page's getTitle() to onTitleReceived after the base handling.
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (webViewCallBack == null) {
                return;
            }
            webViewCallBack.onTitleReceived(webView.getTitle());
        }
    };
    private WebChromeClient chromeClient = new WebChromeClient() {
        // WebView reports progress from 0 to 100, and it is passed on unchanged.
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            if (webViewCallBack == null) return;
            webViewCallBack.onProgressChanged(progress);
        }
    };


}
