/*
 * Shows a task web page above an ICP record line, with a progress bar on top. loadPage sets the
 * user agent and a client that keeps every link inside the view, loads the address and then fills
 * the record text. setUserVisibleHint pauses or resumes the page, and destroyWebView releases it.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.tbsweb.WebViewCallBack;
import com.daldelix.littlebee.beetask.model.entity.ICPInfoBean;

import app.binding.TaskBodyWebBinding;

public class BodyWebView extends LinearLayout {

    private TaskBodyWebBinding binding;



    /**
     * Both overloads load the requested URL in the same view and return true, so navigation stays
     * here instead of leaving for another app.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String s) {
            view.loadUrl(s);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            webView.loadUrl(request.getUrl().toString());
            return true;
        }
    };


    public BodyWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = TaskBodyWebBinding.inflate(LayoutInflater.from(getContext()), this);

        setOrientation(LinearLayout.VERTICAL);


        binding.barWeb.setMax(100);

        // setMin only exists from API 26, so older devices keep the default minimum of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.barWeb.setMin(0);
        }

        binding.x5WebView.setWebViewCallBack(new WebViewCallBack(){

            @Override
            public void onProgressChanged(int newProgress) {
                // Full progress hides the bar; below 100 it only updates the value.
                if (newProgress == 100) {
                    binding.barWeb.setVisibility(INVISIBLE);
                } else {
                    binding.barWeb.setProgress(newProgress);
                }
            }
        });
    }

    public BodyWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BodyWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void showIcpInfo(ICPInfoBean temp) {
        String domainStr;

        // No record shows the localized unknown text; otherwise the line is license and company
        // joined by a semicolon, e.g. "L1;C1".
        if (temp == null) {
            domainStr =  getContext().getString(R.string.text_unknown);
        } else {
            String license = temp.getLicense();
            String company = temp.getCompany();
            domainStr = license + ";" + company;
        }

        // Falls back to the unknown text if the joined value is empty by ZeroPadUtils' test.
        if (!ZeroPadUtils.isNotEmpty(domainStr)) {
            domainStr =  getContext().getString(R.string.text_unknown);
        }
        binding.tvIcpFind.setVisibility(VISIBLE);
        binding.tvIcpFind.setText(domainStr);
    }

    public void loadPage(String task_address, ICPInfoBean domain_info, String task_ua) {
        // An empty address skips loading, but the record line is still shown.
        if (ZeroPadUtils.isNotEmpty(task_address)) {
            binding.x5WebView.setUserAgent(task_ua);
            binding.x5WebView.setWebViewClient(webViewClient);
            binding.x5WebView.loadUrl(task_address);
        }

        showIcpInfo(domain_info);
    }

    public void destroyWebView() {
        binding.x5WebView.destroy();
    }

    public void setUserVisibleHint(boolean visible) {
        if (!visible) {
            binding.x5WebView.onPause();
            binding.x5WebView.pauseTimers();
        } else {
            binding.x5WebView.onResume();
            binding.x5WebView.resumeTimers();
        }
    }
}
