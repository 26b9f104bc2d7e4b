/*
 * Shows a web page from the "url" intent extra in the screen's web view, with a progress bar and a
 * tool bar titled from the "title" extra. URLs without an http or https scheme are treated as
 * relative and prefixed with UrlConfig.getHtmlUrl(). The back button first walks the web history
 * and finishes the screen only when there is none. Closing the help page marks the user as new,
 * which enables the base class's clipboard-URL prompt. The "showFloatBtn" extra decides whether
 * the floating coins footer appears.
 */
package com.daldelix.littlebee.app.view;

import android.util.Log;
import android.view.View;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.app.widget.tbsweb.WebViewCallBack;
import com.daldelix.littlebee.app.widget.tbsweb.WebViewCallBackHelper;

import app.binding.BeeWebActivityBinding;
import app.model.ErrorIgnoringModel;
import app.session.UserSession;

public class BeeWebActivity extends BaseMvvmTitleAcitvity<ErrorIgnoringModel, BeeWebActivityBinding> {
    private String url;
    /**
     * Set from the intent in setupToolBar; stays true until that runs, so createFooterView then
     * supplies the footer.
     */
    private boolean showFloatBtn = true;

    @Override
    protected void initViews() {
        contentBinding.beeWeb.setWebViewCallBack(new WebViewCallBack() {
            @Override
            public void onProgressChanged(int progress) {
                // The bar hides at 100 and reappears for any lower value, such as when a new page
                // starts loading.
                if (progress >= 100) {
                    contentBinding.barWeb.setVisibility(View.GONE);
                } else {
                    contentBinding.barWeb.setVisibility(View.VISIBLE);
                    contentBinding.barWeb.setProgress(progress);
                }
            }

            @Override
            public void onInfo(int mode) {
                WebViewCallBackHelper.notifyProgress(this, mode);
            }

            @Override
            public void onTitleReceived(String title) {
                WebViewCallBackHelper.notifyTitle(this, title);
            }
        });
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        if (ZeroPadUtils.isNotEmpty(url)) {
            // A value like "bee/help/index.html" becomes getHtmlUrl() + "bee/help/index.html";
            // absolute http and https URLs pass unchanged.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = UrlConfig.getHtmlUrl() + url;
            }
            Log.d("H5", url);
            contentBinding.beeWeb.loadUrl(url);
        }
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        String title = getIntent().getStringExtra("title");
        showFloatBtn = getIntent().getBooleanExtra("showFloatBtn", true);
        toolBar.setTitle(title);
        toolBar.setNavigationOnClickListener(this::handleBack);
        return true;
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    private void handleBack(View view) {
        if (contentBinding.beeWeb.canGoBack()) {
            contentBinding.beeWeb.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (ZeroPadUtils.isNotEmpty(url)) {
            // Leaving the help page sets the new-user flag, which checkOnResume in the base class
            // needs before it offers clipboard URLs.
            if (url.endsWith("/bee/help/index.html")) {
                if (!UserSession.isNewUser()) {
                    UserSession.setNewUser(true);
                }
            }
        }
        super.onDestroy();
    }

    @Override
    protected View createFooterView() {
        // With the footer hidden, null is returned in place of the base's floating coins view.
        if (showFloatBtn) {
            return super.createFooterView();
        } else {
            return null;
        }
    }

    @Override
    protected BeeWebActivityBinding createContentBinding() {
        return BeeWebActivityBinding.inflate(getLayoutInflater());
    }
}
