/*
 * Lists one user's device history. initData reads "userName" and "userid" from the launch intent,
 * builds the title from the name, asks the view model for the history and shows a loading state
 * until the observed list arrives for the adapter. Load-more is switched off on the view, even
 * though its listener forwards onLoadMore to loadMoreHistory.
 */
package com.daldelix.littlebee.user.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.user.model.UserDeviceEntity;
import com.daldelix.littlebee.user.view.adapter.DeviceAdapter;
import com.daldelix.littlebee.user.viewmodel.UserDeviceViewModel;
import com.daldelix.littlebee.widget.loadmoreview.LoadmoreListener;

import app.binding.UserDeviceActivityBinding;

import java.util.List;

public class UserDeviceHistoryActivity extends BaseMvvmTitleAcitvity<UserDeviceViewModel, UserDeviceActivityBinding> {
    private DeviceAdapter adapter;

    @Override
    protected void initViews() {
        contentBinding.loadMoreView.setLoadMoreEnabled(false);
        viewModel.deviceHistory().observe(this, this::onHistoryLoaded);
    }

    @Override
    protected void initData() {
        initRecyclerView();
        String userName = getIntent().getStringExtra("userName");
        String userId = getIntent().getStringExtra("userid");
        updateTitle(userName);
        // A missing userid becomes an empty string, so the view model never receives null.
        if (userId == null) {
            userId = "";
        }
        viewModel.loadDeviceHistory(userId);
        contentBinding.loadMoreView.setLoading(true);
    }

    public void onHistoryLoaded(List<UserDeviceEntity> result) {
        // Each list that arrives stops the loading state and replaces the adapter's data.
        contentBinding.loadMoreView.stopLoading();
        adapter.setData(result);

    }

    @Override
    protected UserDeviceActivityBinding createContentBinding() {
        return UserDeviceActivityBinding.inflate(getLayoutInflater());
    }

    private void initRecyclerView() {
        adapter = new DeviceAdapter();
        // view_empty_error is set as the adapter's empty view.
        adapter.setEmptyView(this, R.layout.view_empty_error);
        contentBinding.loadMoreView.bindAdapter(new LinearLayoutManager(this), adapter, new LoadmoreListener() {
            @Override
            public void onLoadMoreNotify() {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                viewModel.loadMoreHistory();
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        // The back arrow finishes the screen.
        toolBar.setNavigationOnClickListener(this::onBackClick);
        return true;
    }

    @Override
    public void updateTitle(String title) {
        // String concatenation turns a null userName into the text "null" before the resource
        // suffix.
        toolBar.setTitleText(title + getResources().getString(R.string.user_device_str));
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
