package com.daldelix.littlebee.user.activity;

import android.view.View;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.model.WebConstants;
import com.daldelix.littlebee.app.util.NavigationUtils;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.main.utils.VersionChecker;
import com.daldelix.littlebee.user.viewmodel.AccountViewModel;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.http.interceptors.ResultCallback;

import app.binding.FragmentAboutusBinding;

/**
 * About us: app name and version, the user agreement and privacy policy pages, and a version
 * check that offers the update or says the app is up to date.
 */
public class SettingAboutActivity extends BaseMvvmTitleAcitvity<AccountViewModel, FragmentAboutusBinding> {
    private VersionChecker versionChecker;

    @Override
    protected void initViews() {
        contentBinding.rlProctice.setOnClickListener(v -> NavigationUtils.openWebPageWithFloatButton(this,
                WebConstants.USER_RULE, getString(R.string.login_user_rule_title), false));
        contentBinding.rlPrivacy.setOnClickListener(v -> NavigationUtils.openWebPageWithFloatButton(this,
                WebConstants.PRIVCY, "小蜂隐私政策", false));
        contentBinding.rlVersionAboutus.setOnClickListener(this::onCheckVersionClick);
        contentBinding.tvCheckversion.setOnClickListener(this::onCheckVersionClick);
    }

    @Override
    protected void initData() {
        contentBinding.tvAppName.setText(R.string.app_name);
        contentBinding.tvVersion.setText(String.format(getString(R.string.version_name), BeeApplication.getInstance().getVersionName()));
        contentBinding.tvProtocolTextAboutus.setText(R.string.login_user_rule_title);
        contentBinding.tvProvacy.setText("小蜂隐私政策");
        versionChecker = new VersionChecker(this);
    }

    private void onCheckVersionClick(View v) {
        versionChecker.checkVersion(new ResultCallback<String>() {
            @Override
            public void onSuccess(Object extra, String message) {
                showToastText(message);
            }

            @Override
            public void onFailure(RTBRequestException e) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        versionChecker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected FragmentAboutusBinding createContentBinding() {
        return FragmentAboutusBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitle("关于我们");
        return true;
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
