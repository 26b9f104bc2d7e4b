/*
 * Settings screen. initViews makes the toolbar as tall as the status bar and fills in the title,
 * cache size, ICP text and version label. It also wires each row to a handler that opens another
 * screen, shows a dialog or logs out. Both dialogs are created on the first click and reused after
 * that. ClearCacheListener calls back into refreshCacheSize after clearing, so the size shown
 * stays current.
 */
package com.daldelix.littlebee.user.fragment;

import android.os.Bundle;
import android.view.View;

import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.util.DialogFactory;
import com.daldelix.littlebee.app.util.LinkClickSpan;
import com.daldelix.littlebee.app.widget.ScaleDialog;
import com.daldelix.littlebee.user.view.DeleteAccountDialog;
import com.daldelix.littlebee.user.viewmodel.AccountViewModel;
import com.daldelix.littlebee.user.utils.UserNavigator;
import com.daldelix.littlebee.utils.CacheUtils;
import com.daldelix.littlebee.utils.AccountUtils;

import app.binding.FragmentSettingBinding;

import lab.LabUtils;

public class SettingsFragment extends BaseMvvmFragment<AccountViewModel, FragmentSettingBinding> {

    ScaleDialog clearCacheDialog;
    DeleteAccountDialog feedbackDialog;

    private void onClearCacheClicked(View v) {
        if (clearCacheDialog == null) {
            clearCacheDialog = DialogFactory.getInstance().with(getContext()).setListener(new ClearCacheListener(this)).setMessage(R.string.setting_clean_message).create();
        }
        // If the dialog is already showing, it is dismissed and then shown again, so only this one
        // instance is on screen.
        if (clearCacheDialog.isShowing()) {
            clearCacheDialog.dismiss();
        }
        clearCacheDialog.show();
    }

    private void onFeedbackClicked(View v) {
        // Uses the same create-once, dismiss-then-show pattern as the cache dialog, here with a
        // DeleteAccountDialog. This handler is attached to accountCancelSetting.
        if (feedbackDialog == null) {
            feedbackDialog = new DeleteAccountDialog(getContext());
        }
        if (feedbackDialog.isShowing()) {
            feedbackDialog.dismiss();
        }
        feedbackDialog.show();
    }

    public static SettingsFragment newInstance() {
        // Takes no arguments; the empty Bundle only gives getArguments() a non-null value.
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建titleView
     */
    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }

    @Override
    protected void initViews() {
        // Makes binding.toolbar exactly as tall as the status bar, in pixels.
        binding.toolbar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.titleBar.setTitleText(R.string.setting_title);
        refreshCacheSize();
        String spanIcp = getString(R.string.icp);
        // Renders the ICP string resource as HTML in textIcp through LinkClickSpan.
        LinkClickSpan.Companion.setHtmlContent(spanIcp, binding.textIcp);
        binding.titleBar.setNavigationOnClickListener(this::onBackClicked);
        // The version_name resource is a format string, filled here with the application's version
        // name.
        binding.version.setText(String.format(getString(R.string.version_name), BeeApplication.getInstance().getVersionName()));
        binding.clearCacheSetting.setOnClickListener(this::onClearCacheClicked);
        binding.aboutUsSetting.setOnClickListener(this::onHelpClicked);
        binding.feedbackSetting.setOnClickListener(this::onPrivacyClicked);
        binding.ruleDescSetting.setOnClickListener(this::onUpdateClicked);
        binding.workTypeSetting.setOnClickListener(this::onLogoutClicked);
        // The handler is static because logging out needs no fragment state.
        binding.logout.setOnClickListener(SettingsFragment::onRateClicked);
        binding.accountCancelSetting.setOnClickListener(this::onFeedbackClicked);
    }

    public void refreshCacheSize() {
        // Any exception while measuring the cache is printed and swallowed, so the label keeps its
        // previous text.
        try {
            String size = CacheUtils.getTotalCacheSize(getActivity());
            binding.clearCacheSize.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    private void onHelpClicked(View v) {
        UserNavigator.openSettingAbout(getContext());
    }

    private void onPrivacyClicked(View v) {
        UserNavigator.openFeedback(getContext());
    }

    private void onUpdateClicked(View v) {
        LabUtils.openRuleDesc(getContext());
    }

    private void onLogoutClicked(View v) {
        UserNavigator.openSettingWorkType(getContext());
    }

    private static void onRateClicked(View v) {
        AccountUtils.logout();
    }

    /**
     * 创建viewbinding
     */
    @Override
    protected FragmentSettingBinding createBinding() {
        return FragmentSettingBinding.inflate(getLayoutInflater());
    }
}
