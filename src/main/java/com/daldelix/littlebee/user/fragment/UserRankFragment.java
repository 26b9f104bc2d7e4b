/*
 * Shows one ranking list, chosen by the integer "type" argument, in a list that can refresh and
 * page, and fills a header text from the view model. The type is read in onAttach, handed to the
 * adapter in initData and sent with every load request: refresh passes true and paging passes
 * false. The result LiveData can carry data for any ranking, so onRankResult applies only results
 * whose index matches this fragment's type. initData ends with autoRefresh, so the first load goes
 * through the same refresh callback.
 */
package com.daldelix.littlebee.user.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.user.model.UserRankResult;
import com.daldelix.littlebee.user.view.adapter.UserRankAdapter;
import com.daldelix.littlebee.user.viewmodel.UserRankViewModel;
import com.daldelix.littlebee.widget.loadmoreview.LoadmoreListener;

import app.binding.UserRankBinding2;

public class UserRankFragment extends BaseMvvmFragment<UserRankViewModel, UserRankBinding2> {

    /**
     * 排行榜类型.
     */
    private int rankType = 0;

    private UserRankAdapter rankAdapter = new UserRankAdapter();

    public UserRankFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is missing, which matches the field's starting
            // value.
            rankType = arguments.getInt("type");
        }
    }

    private void showTitle(String name) {
        binding.infoText.setText(name);
    }

    private void onRankResult(UserRankResult result) {
        // Results for other ranking types are dropped. For example, a result with index 2 that
        // reaches a fragment created with type 1 leaves both the list and its loading indicator
        // unchanged.
        if (rankType == result.getIndex()) {
            rankAdapter.setData(result.getList());
            binding.loadmoreView.stopLoading();
        }
    }

    @Override
    protected UserRankBinding2 createBinding() {
        return UserRankBinding2.inflate(getLayoutInflater());
    }

    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }


    @Override
    protected void initViews() {

        // Both observers use this fragment as their lifecycle owner, so LiveData stops sending
        // them updates once the fragment is destroyed.
        viewModel.getTitleDescViewModel().observe(this, this::showTitle);
        viewModel.getRankListLiveData().observe(this, this::onRankResult);

    }

    @Override
    protected void initData() {
        // The empty view and the rank type are set on the adapter before it is bound and before
        // autoRefresh starts the first load.
        rankAdapter.setEmptyViewWithText(getContext(), R.layout.view_empty_error, getString(R.string.error_empty), R.id.tv_message_neterror);
        rankAdapter.setRankType(rankType);
        binding.loadmoreView.bindAdapter(new LinearLayoutManager(getContext()), rankAdapter, new LoadmoreListener() {
            @Override
            public void onLoadMoreNotify() {
            }

            @Override
            public void onRefresh() {
                viewModel.loadRankData(rankType, true);
            }

            @Override
            public void onLoadMore() {
                viewModel.loadRankData(rankType, false);
            }
        });
        binding.loadmoreView.autoRefresh();
    }

}
