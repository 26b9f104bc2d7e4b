/*
 * Shows a paged list of Wi-Fi records for a user id taken from the "userid" argument. When that
 * argument is empty, it falls back to the signed-in user's id from UserSession. initData sets the
 * id on the view model and triggers autoRefresh. Refresh loads with an empty cursor, while load
 * more passes the id of the last loaded row as the cursor. Each emission of getWifiRecord goes to
 * the adapter and stops the loading indicator.
 */
package com.daldelix.littlebee.user.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.user.model.UserInfoBean;
import com.daldelix.littlebee.user.model.WifiEntity;
import com.daldelix.littlebee.user.view.adapter.WifiListAdapter;
import com.daldelix.littlebee.user.viewmodel.UserViewModel;
import com.daldelix.littlebee.widget.loadmoreview.LoadmoreListener;

import app.session.UserSession;

import app.binding.UserWifiReportBinding;

import java.util.List;

public class UserWifiFragment extends BaseMvvmFragment<UserViewModel, UserWifiReportBinding> {

    public UserWifiFragment() {
    }

    private WifiListAdapter wifiAdapter;

    public static UserWifiFragment newInstance(String uid) {
        //初始化input
        Bundle bundle = new Bundle();
        bundle.putString("userid", uid);

        UserWifiFragment wifiFragment = new UserWifiFragment();
        wifiFragment.setArguments(bundle);
        return wifiFragment;
    }


    @Override
    protected UserWifiReportBinding createBinding() {
        return UserWifiReportBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }


    @Override
    protected void initViews() {
        wifiAdapter = new WifiListAdapter();
        wifiAdapter.setEmptyView(getContext(), R.layout.view_empty_error);
        // The observer is registered before initData sets the user id and starts autoRefresh.
        mViewModel.getWifiRecord().observe(this, this::onWifiListLoaded);

        mBinding.container.bindAdapter(new LinearLayoutManager(getContext()), wifiAdapter, new LoadmoreListener() {
            @Override
            public void onLoadMoreNotify() {

            }

            @Override
            public void onLoadMore() {
                // For example, if the last row has id 57, the request passes "57". With no rows
                // there is no cursor, so load more ends with the no-data state instead of making a
                // request.
                if (wifiAdapter.getLastItem() != null) {
                    int id = wifiAdapter.getLastItem().getId();
                    mViewModel.loadWifiRecords(id + "");
                } else {
                    mBinding.container.finishLoadMoreWithNoData();
                }
            }

            @Override
            public void onRefresh() {
                // Refresh sends an empty cursor, unlike load more, which sends the last row's id.
                mViewModel.loadWifiRecords("");
            }
        });

    }

    private void onWifiListLoaded(List<WifiEntity> rows) {
        wifiAdapter.setData(rows);
        mBinding.container.stopLoading();
    }

    @Override
    protected void initData() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            String uid = arguments.getString("userid");
            // When isNotEmpty rejects the argument, the signed-in user's id is used. If there is
            // no session user, uid stays as read and is still passed on.
            if (!ZeroPadUtils.isNotEmpty(uid)) {
                UserInfoBean userinfo = UserSession.getUserInfo();
                if (userinfo != null) {
                    uid = userinfo.getUser_id();
                }
            }
            // setUserId is skipped entirely when the fragment has no arguments, but autoRefresh
            // below still runs.
            mViewModel.setUserId(uid);
        }
        mBinding.container.autoRefresh();
    }

}
