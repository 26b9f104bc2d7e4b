/*
 * Shows one of three lists, chosen by the "type" argument given to instance(). Refresh and
 * load-more are switched off and the listener is empty. Data therefore arrives only through the
 * FriendTeamViewModel LiveData observed for that type. initData then publishes the type through
 * getListTypeLiveData.
 */
package com.daldelix.littlebee.user.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.user.view.adapter.ContributeAdapter;
import com.daldelix.littlebee.user.viewmodel.FriendTeamViewModel;
import com.daldelix.littlebee.widget.loadmoreview.LoadmoreListener;

import app.binding.FriendContributeFragmentBinding;

import java.util.List;

public class UserListFragment extends BaseMvvmFragment<FriendTeamViewModel, FriendContributeFragmentBinding> {
    public ContributeAdapter adapter;
    /**
     * 0 means no type argument was given; only 1, 2 and 3 attach an observer.
     */
    private int listType = 0;

    private void initList() {
        adapter = new ContributeAdapter();
        adapter.setEmptyView(getContext(), R.layout.view_empty_error);
        binding.loadmoreView.bindAdapter(new LinearLayoutManager(getContext()), adapter, new LoadmoreListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onLoadMoreNotify() {

            }
        });
    }

    public static synchronized UserListFragment instance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        UserListFragment fragment = new UserListFragment();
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

    private void onFirstListLoaded(List friendEntities) {
        adapter.blacklistMode = false;
        adapter.setData(friendEntities);
    }

    private void onSecondListLoaded(List friendEntities) {
        adapter.blacklistMode = false;
        adapter.setData(friendEntities);
    }

    private void onThirdListLoaded(List friendEntities) {
        // Only the third list turns on blacklistMode in the adapter; the first two clear it before
        // setting data.
        adapter.blacklistMode = true;
        adapter.setData(friendEntities);
    }

    @Override
    protected void initViews() {
        // Both gestures are disabled, which matches the empty LoadmoreListener callbacks in
        // initList.
        binding.loadmoreView.setRefreshEnabled(false);
        binding.loadmoreView.setLoadMoreEnabled(false);
        // initList must run before any observer can fire, because the handlers write to adapter.
        initList();
        Bundle args = getArguments();
        if (args != null) {
            listType = args.getInt("type");
        }
        // Any other type, including 0, observes no list, so no data reaches the adapter from here.
        switch (listType) {
            case 1:
                viewModel.getFirstListLiveData().observe(this, this::onFirstListLoaded);
                break;
            case 2:
                viewModel.getSecondListLiveData().observe(this, this::onSecondListLoaded);
                break;
            case 3:
                viewModel.getThirdListLiveData().observe(this, this::onThirdListLoaded);
                break;
        }
    }

    @Override
    protected void initData() {
        // setValue dispatches to active observers immediately and must run on the main thread. The
        // value is listType as read in initViews, or 0.
        viewModel.getListTypeLiveData().setValue(listType);
    }

    /**
     * 创建viewbinding
     */
    @Override
    protected FriendContributeFragmentBinding createBinding() {
        return FriendContributeFragmentBinding.inflate(getLayoutInflater());
    }
}
