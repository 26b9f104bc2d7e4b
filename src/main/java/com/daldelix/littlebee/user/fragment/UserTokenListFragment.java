/*
 * Pages through token records by calling the view model's refreshUserToken and passing
 * tokenCallback, so a load can be routed through a Geetest check and then retried. Tapping a
 * record loads its task detail, and the FindItemBean that then arrives on getTaskopenData opens
 * the task slide screen. Each list emission is handed to the adapter and stops the refresh or
 * load-more indicator. The fragment registers itself with the default EventBus while creating its
 * binding.
 */
package com.daldelix.littlebee.user.fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.util.GeetestManager;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.utils.TaskNavigator;
import com.daldelix.littlebee.shop.model.TokenInfoBean;
import com.daldelix.littlebee.user.view.adapter.TokenHistoryAdapter;
import com.daldelix.littlebee.user.viewmodel.UserViewModel;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter;
import com.daldelix.littlebee.widget.loadmoreview.LoadmoreListener;

import app.binding.UserTokenJournalFragmentBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the user's token records; tapping one opens its task.
 */
public class UserTokenListFragment extends BaseMvvmFragment<UserViewModel, UserTokenJournalFragmentBinding> {
    public UserTokenListFragment() {
    }

    private TokenHistoryAdapter<TokenInfoBean> taskAdapter;


    @Override
    protected UserTokenJournalFragmentBinding createBinding() {
        try {
            // EventBus throws if an instance is registered twice or has no subscriber methods. The
            // try/catch turns any such failure into a printed stack trace, so the binding is still
            // created.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return UserTokenJournalFragmentBinding.inflate(getLayoutInflater());
    }

    public void onStateChanged(boolean value) {

    }

    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }


    @Override
    protected void initViews() {

        // initData uses taskAdapter, so this method must run first; otherwise initData hits a null
        // adapter.
        taskAdapter = new TokenHistoryAdapter<>();
        taskAdapter.setOnItemClickListener(new BaseLoadmoreAdapter.OnItemClickListener<TokenInfoBean>() {
            @Override
            public void onItemClick(TokenInfoBean item) {
                // Null items are ignored, so no task detail request is made for them.
                if (item != null) {
                    mViewModel.loadTaskDetail(item.getTask_id());
                }
            }
        });
        mBinding.loadmoreView.bindAdapter(new LinearLayoutManager(getContext()), taskAdapter, new LoadmoreListener() {
            @Override
            public void onLoadMoreNotify() {

            }

            @Override
            public void onRefresh() {
                // Refresh passes true (from the first page) and load more false; both share tokenCallback.
                mViewModel.refreshUserToken(true,tokenCallback);
            }

            @Override
            public void onLoadMore() {
                // Load more sends false, and that same tokenCallback instance can trigger a
                // verified retry.
                mViewModel.refreshUserToken(false,tokenCallback);
            }
        });

        // A task detail loaded by an item tap arrives here and opens the task screen with no extra
        // data.
        mViewModel.getTaskopenData().observe(this, this::onFindItemClick);
        mViewModel.getUserScore().observe(this, this::onTokenListLoaded);

    }

    @Override
    protected void initData() {
        taskAdapter.setEmptyViewWithText(getContext(), R.layout.view_empty_error, "暂无数据", R.id.tv_message_neterror);
        // The first load uses the same flag as refresh.
        mViewModel.refreshUserToken(true,tokenCallback);
    }

    private void onTokenListLoaded(List<TokenInfoBean> list) {
        taskAdapter.setData(list);
        mBinding.loadmoreView.stopLoading();
    }

    private void onFindItemClick(FindItemBean findItem) {
        TaskNavigator.openTaskSlideFromTask(getContext(), findItem, null);
    }

    /**
     * When a load reports success with a Boolean, the Geetest check starts with tag 1. After
     * verification, ext is cast back to Boolean and used as the refresh flag, and the same
     * callback is attached again, so the check can repeat on the next load.
     */
    public ResultCallback<Boolean> tokenCallback = new ResultCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean result) {
            // getContext() is cast to AppCompatActivity, so the fragment must be hosted by one.
            GeetestManager.getInstance().startWithTag((AppCompatActivity) getContext(), result, 1, new GeetestManager.GeetestCallback() {
                @Override
                public void onVerified(int requesttag, Object ext) {
                    mViewModel.refreshUserToken((Boolean) ext,tokenCallback);
                }

                @Override
                public void cancel() {
                    // Cancelling only shows a toast, and the load is not retried.
                    showToastText("验证失败");
                }
            });
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
