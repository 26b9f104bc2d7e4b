/*
 * Runs a series of permission and network checks one at a time and shows each check as a
 * PermissionCheckHolder added to a list. startCheck asks the view model to load the checks and
 * binds only the first one. Each finished check reports through permissionCallback to
 * onCheckResult, which records the outcome in permissionFlags and binds the next check until the
 * number of flags reaches the number of checks. The title text and colour come from titleLiveData
 * through showTitle. Cancelling or going back clears both view-model lists and the check views, so
 * the next run starts empty.
 */
package com.daldelix.littlebee.home.mvm.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.home.model.entity.PermissionCheckTitle;
import com.daldelix.littlebee.home.mvm.viewmodel.PermissionCheckViewModel;
import com.daldelix.littlebee.home.utils.ViewAnimator;
import com.daldelix.littlebee.home.view.widget.PermissionCheckHolder;

import app.binding.PermissionCheckActivityBinding;

import java.util.HashSet;

public class HomePermissionActivity extends BaseMvvmTitleAcitvity<PermissionCheckViewModel, PermissionCheckActivityBinding> {
    /**
     * Kept in one field so every holder reports to onCheckResult through the same listener
     * instance.
     */
    private ViewAnimator.AnimationEndListener permissionCallback = this::onCheckResult;

    @Override
    public boolean setupToolBar(BeeToolBar bar) {
        return false;
    }

    private void onCheckButtonClick(View view) {
        // The button's label also serves as its state. After a finished run it shows the re-check
        // text set in onCheckResult, so a click starts a new run. Otherwise a run is in progress,
        // and the click cancels it and returns to the note view.
        if ("重新检测".equals(contentBinding.btnStartRestart.getText().toString())) {
            startCheck();
        } else {
            contentBinding.viewRadar.stopScan();
            viewModel.permissionChecks.clear();
            viewModel.permissionFlags.clear();
            contentBinding.rlCheckList.removeAllViews();
            contentBinding.llNote.setVisibility(View.VISIBLE);
            contentBinding.llCheck.setVisibility(View.GONE);
        }
    }

    private void onStartCheckClick(View view) {
        startCheck();
    }

    private void onBackClick(View view) {
        contentBinding.viewRadar.stopScan();
        viewModel.permissionChecks.clear();
        viewModel.permissionFlags.clear();
        contentBinding.rlCheckList.removeAllViews();
        contentBinding.llNote.setVisibility(View.VISIBLE);
        contentBinding.llCheck.setVisibility(View.GONE);
        finish();
    }

    private void startCheck() {
        viewModel.loadPermissions();
        contentBinding.llNote.setVisibility(View.GONE);
        contentBinding.llCheck.setVisibility(View.VISIBLE);
        contentBinding.btnStartRestart.setText("取消检测");
        contentBinding.viewRadar.startScan();
        contentBinding.rlCheckList.removeAllViews();
        PermissionCheckHolder holder = new PermissionCheckHolder(this);
        contentBinding.rlCheckList.addView(holder);
        // Only the first check is bound here, which relies on loadPermissions having filled
        // permissionChecks by this point. Later checks are added one at a time from onCheckResult.
        holder.bind(viewModel.permissionChecks.get(0), permissionCallback);
        viewModel.postTitle("正在检测网络和权限是否通畅...", ContextCompat.getColor(this, R.color.c_171717));
    }

    private void onCheckResult(boolean success) {
        viewModel.permissionFlags.add(success);
        // The count of recorded outcomes is also the index of the next check. With three checks,
        // after the second result progress is 2, so get(2) is bound next. After the third result
        // progress is 3, which reaches the size, and the run ends.
        int progress = viewModel.permissionFlags.size();
        if (progress >= viewModel.permissionChecks.size()) {
            // A HashSet of Booleans holds at most two values. Holding false means at least one
            // check failed.
            if (new HashSet<>(viewModel.permissionFlags).contains(false)) {
                viewModel.postTitle("存在未通过的检测项目！！！", ContextCompat.getColor(this, R.color.red));
            } else {
                viewModel.postTitle("已通过所有检测！！！", ContextCompat.getColor(this, R.color.c_05331A));
            }
            contentBinding.btnStartRestart.setText("重新检测");
            contentBinding.viewRadar.stopScan();
        } else {
            PermissionCheckHolder checkHolder = new PermissionCheckHolder(this);
            contentBinding.rlCheckList.addView(checkHolder);
            checkHolder.bind(viewModel.permissionChecks.get(progress), permissionCallback);
        }
    }

    private void showTitle(PermissionCheckTitle title) {
        if (title != null) {
            contentBinding.tvChenkTitle.setText(title.title);
            contentBinding.tvChenkTitle.setTextColor(title.color);
        }
    }

    @Override
    protected void initViews() {
        viewModel.titleLiveData.observe(this, this::showTitle);
        contentBinding.btnStart.setOnClickListener(this::onStartCheckClick);
        contentBinding.btnStartRestart.setOnClickListener(this::onCheckButtonClick);
        contentBinding.tvBack.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void initData() {
        contentBinding.tvNotice.setText(ZeroPadUtils.formatText(getString(R.string.permission_note)));
        contentBinding.llCheck.setMinimumHeight(DensityUtils.screenHeight - DensityUtils.dp2px(330));
    }

    @Override
    protected PermissionCheckActivityBinding createContentBinding() {
        return PermissionCheckActivityBinding.inflate(getLayoutInflater());
    }

}
