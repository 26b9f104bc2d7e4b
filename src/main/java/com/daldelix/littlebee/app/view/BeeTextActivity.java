/*
 * Shows the "content" intent extra rendered as HTML, under a tool bar titled from the "title"
 * extra; back navigation finishes the screen.
 */
package com.daldelix.littlebee.app.view;

import android.os.Build;
import android.text.Html;
import android.view.View;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.app.widget.BeeToolBar;

import app.binding.TextActivityBinding;
import app.model.ErrorIgnoringModel;

public class BeeTextActivity extends BaseMvvmTitleAcitvity<ErrorIgnoringModel, TextActivityBinding> {
    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        String html = getIntent().getStringExtra("content");
        CharSequence text;
        if (ZeroPadUtils.isNotEmpty(html)) {
            // API 24 and later need the mode flag; older versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
            } else {
                text = Html.fromHtml(html);
            }
        } else {
            // A missing or empty extra gives blank text instead of parsing.
            text = "";
        }
        contentBinding.text.setText(text);
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitle(getIntent().getStringExtra("title"));
        toolBar.setNavigationOnClickListener(this::onBackClicked);
        return true;
    }

    @Override
    protected TextActivityBinding createContentBinding() {
        return TextActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getPageName() {
        // This screen gives no page name.
        return null;
    }

    private void onBackClicked(View view) {
        finish();
    }
}
