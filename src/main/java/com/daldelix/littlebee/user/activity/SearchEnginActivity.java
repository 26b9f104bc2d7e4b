/*
 * A titled screen whose content is a web view that loads searchEngine.html from the app's bundled
 * assets. The account view model is not used here.
 */
package com.daldelix.littlebee.user.activity;

import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.user.viewmodel.AccountViewModel;

import app.binding.SearchEngineActivityBinding;

public class SearchEnginActivity extends BaseMvvmTitleAcitvity<AccountViewModel, SearchEngineActivityBinding> {
    @Override
    protected void initViews() {

    }

    @Override
    protected SearchEngineActivityBinding createContentBinding() {
        return SearchEngineActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        contentBinding.webView.loadUrl("file:///android_asset/searchEngine.html");
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitleText("户外广告搜索引擎");
        return true;
    }
}
