/*
 * Shows a refreshable list of find items. onResume triggers a refresh, and both refresh and
 * load-more go through viewModel.checkGeetest with loadCallback, which can start a Geetest
 * verification and retry after it passes. Results come back through the FindListCallback
 * registered on MainPageData, into updateList and renderList. renderList replaces the list while a
 * refresh is running and appends to it otherwise. Clicking an item opens a user page, sends a
 * tracked link for type 1002 items, or opens the task slide through dispatchTask.
 */
package com.daldelix.littlebee.main.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.mma.mobile.tracking.api.Countly;

import com.zenlanex.ads.AdsConfig;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.zenlanex.rtbasiadatacol.CollectionEngin;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.zenlanex.rtbview.SafeLieanerLayoutManager;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.callbacks.ErrorNotifier;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.AppRequest;
import com.daldelix.littlebee.app.util.GeetestManager;
import com.daldelix.littlebee.app.util.RefreshStateUtils;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.app.view.BaseLoadingFragment;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.utils.TaskNavigator;
import com.daldelix.littlebee.home.mvm.view.adapter.FindListAdapter;
import com.daldelix.littlebee.main.utils.NetworkStateManager;
import com.daldelix.littlebee.main.vm.MainPageData;
import com.daldelix.littlebee.main.vm.MainViewModel;
import com.daldelix.littlebee.user.utils.UserNavigator;

import app.binding.FindFragmentBinding;

import cn.com.mma.mobile.tracking.api.EventCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FindItemFragment extends BaseLoadingFragment<MainViewModel, FindFragmentBinding> {

    //列表适配器
    private FindListAdapter adapter;

    /**
     * view的高度
     **/
    private int viewHeight;

    //是否尚未上报曝光
    private boolean mIsExpose = true;

    //检查视图曝光
    private void checkExposure(View view, Rect visibleRect) {
        try {
            viewHeight = view.getHeight();
            // 如果视图高度为0，可能还未布局完成，跳过检查
            if (viewHeight == 0) {
                return;
            }
            // The header is the status bar plus 50dp plus 10dp; for example, with a 72px status
            // bar at density 3 it is 72+150+30=252px, so a rect with top 300 and bottom 1800 on a
            // 2340px screen counts as visible.
            int mHeaderHeight = StatusBarUtils.getStatusBarHeight(activity) + DensityUtils.dp2px(50) + DensityUtils.dp2px(10);
            boolean isVisible = visibleRect.top > mHeaderHeight && visibleRect.bottom < DensityUtils.screenHeight;

            if (isVisible && mIsExpose) {
                viewModel.reportAdExposure();
                mIsExpose = false;
            } else {
                // This also logs when the view is visible but has already been reported.
                Log.d("FindAdItemView", "不可见");
            }
        } catch (Throwable e){
            e.printStackTrace();
        }
    }


    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }

    @Override
    protected void initData() {
        // The query time cleared here is the one that dispatchTask later passes to TaskNavigator.
        this.viewModel.clearQueryTime();
    }

    @Override
    protected void initViews() {
        initRecyclerView();
        this.binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新数据
            onRefresh(refreshLayout);
        });
        this.binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            onLoadMore(refreshLayout);
        });
        // The repository must be a MainPageData for this cast to succeed; list results reach
        // renderList through this listener.
        MainPageData pageData = (MainPageData) this.viewModel.repository;
        pageData.setTaskListListener(new FindListCallback(this));
    }

    @Override
    protected FindFragmentBinding createBinding() {
        // The ad SDK and Countly are configured every time the binding is created, with Countly
        // logging turned off.
        AdsConfig.getInstance()
                .init(getContext(), UrlConfig.getDapUrl());
        Countly.sharedInstance()
                .setLogState(false);
        return FindFragmentBinding.inflate(getLayoutInflater());
    }

    //初始化Recyclerview列表
    private void initRecyclerView() {
        this.adapter = new FindListAdapter();
        this.binding.findList.setAdapter(adapter);
        this.binding.findList.setLayoutManager(new SafeLieanerLayoutManager(activity));
        this.binding.findList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10dp gap below every item.
                outRect.bottom = DensityUtils.dp2px(10);
            }
        });
        adapter.setItemCallback(new ActionCallback<FindItemBean>() {
            private void trackUrl(AppRequest.UrlEntity urlEntity, String ext) {
                // Joins the tracking URL and the extra part with '&'; for example, "u?a=1" and
                // "id=5" become "u?a=1&id=5".
                String extUrl = String.format("%s&%s", urlEntity.getUrl(), ext);
                //点击监测
                Countly.sharedInstance()
                        .onClick(extUrl, trackCallback);
            }
            @Override
            public void onSuccess(FindItemBean data) {
                String userID = data.getUser_id();
                UserNavigator.openPersonal(activity, userID);
            }

            @Override
            public void onProgress(FindItemBean data, int index) {
                // Type 1002 items do not open a task; the click is tracked with the id from
                // loadLoadCva, and a fixed link opens in an external viewer.
                if (data.getTask_type() == 1002) {
                    AppRequest.UrlEntity urlEntity =
                            AppRequest.builder().request(FindItemFragment.this).getMMAUrl("feeds", "click");
                    AppRequest.loadLoadCva(activity, id -> {
                        trackUrl(urlEntity, id);
                    });
                    Uri uri =
                            Uri.parse("https://union-click.jd.com/jdc?e=&p=AyIGZRtfFwEVAlccUxUyFQBQEl8QAxABUhtrUV1KWQorAlBHU0VeBUVNR0ZbSkdETlcNVQtHRVNSUVNLXANBRA1XB14DS10cQQVYD21XHgBSHlIRBxMFUxxbAlJHaQtOVxAyF0MSeDpHHEdiKVM%2FTWVIHTQeO21jYgtZK1kUAxMCVxNaFgQiB1QaWBEEGwRQHmslAhc3FHVdEQcSDl0rWRQDEwNSEl8XASIHURJdHAUWAlYTWBIDIgBVEmtWR0FXF0MLe1xHTmUrXBIHGwNQGlkTBRI3VitrJQIiBGVZNRQAQFdVTFJGVUADVh4ORwNBAgIbXUJQRwMFGVNBUBoFZRlaFAYb");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } else {
                    try {
                        // Any exception from building or opening the task slide is swallowed, so a
                        // failed click does nothing.
                        dispatchTask(index);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /**
     * Each scroll recomputes the view's on-screen rect and passes it to checkExposure.
     */
    private void addScrollListener(View view) {
        if (view == null) return;

        try {
            binding.findList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    Rect currentVisibleRect = new Rect();
                    view.getGlobalVisibleRect(currentVisibleRect);
                    checkExposure(view, currentVisibleRect);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分发任务
    public void dispatchTask(int position) {
        // Builds the task list without type 1002 items and shifts position past the removed one.
        // Only the last 1002 index is kept, and the shift applies only when that index exists
        // and is before position. For example, with [A,B,C,X,D] where X is at 3 and D is at 4,
        // position 4 becomes 3, which is D in [A,B,C,D].
        ArrayList<FindItemBean> listData = null;
        int index = -1;
        // When the adapter has no item list, listData stays null and no task slide is opened.
        if (this.adapter.getItems() != null) {
            listData = new ArrayList<>();
            for (int i = 0; i < this.adapter.getItems().size(); i++) {
                FindItemBean find = this.adapter.getItems().get(i);
                if (find.getTask_type() != 1002) {
                    listData.add(find);
                } else {
                    index = i;
                }
            }
        }
        if (index >= 0) {
            if (index < position) {
                position = position - 1;
            }
        }
        if (listData != null) {
            TaskNavigator.openTaskSlideFromList(activity, listData, position, this.viewModel.getQueryTime());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared singletons and the battery receiver tied to this activity.
        NetworkStateManager.getInstance().unregister();
        GeetestManager.getInstance().release();
        CollectionEngin.unregisterBatteryReceiver(activity);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment resumes, and through the refresh listener it reloads the
        // list.
        this.binding.refreshLayout
                .autoRefresh();
    }

    /**
     * Static entry point used by FindListCallback.
     */
    public static void updateList(FindItemFragment fragment, List data) {
        fragment.renderList(data);
    }

    private void renderList(List list) {
        // The refresh layout's state chooses the mode: during a refresh the list is replaced, and
        // an empty result shows the empty view; otherwise the data is appended.
        if (RefreshStateUtils.isRefreshing(this.binding.refreshLayout)) {
            if (list.isEmpty()) {
                adapter.updateItems(true, new ArrayList<>());
                this.binding.viewEmpty.setVisibility(View.VISIBLE);
            } else {
                this.binding.viewEmpty.setVisibility(View.GONE);
                adapter.updateItems(true, list);
            }
            RefreshStateUtils.resetRefreshState(this.binding.refreshLayout);
        } else {
            if (list.isEmpty()) {
                // An empty page while loading more marks the end of the data, and the refresh
                // state is not reset.
                this.binding.refreshLayout
                        .finishLoadMoreWithNoMoreData();
            } else {
                adapter.updateItems(false, list);
                RefreshStateUtils.resetRefreshState(this.binding.refreshLayout);
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) { //刷新数据
        // true marks a refresh; onLoadMore passes false, and the same flag comes back in
        // loadCallback.
        this.viewModel.checkGeetest(true, this.loadCallback);
    }

    private void onLoadMore(RefreshLayout refreshLayout) { //加载更多
        this.viewModel.checkGeetest(false, this.loadCallback);
    }

    private ResultCallback<Boolean> loadCallback = new ResultCallback<Boolean>() {

        @Override
        public void onSuccess(Boolean refresh) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            // The refresh flag rides along as the verification data, so onVerified can rerun
            // checkGeetest with the same mode.
            GeetestManager.getInstance().startWithTag(activity, refresh, 1,
                    new GeetestManager.GeetestCallback() {

                        @Override
                        public void onVerified(int index, Object data) {
                            boolean refresh = (Boolean) data;
                            viewModel.checkGeetest(refresh, loadCallback);
                        }

                        @Override
                        public void onComplete(int index, Object data) {
                            // A failed or cancelled verification shows 验证失败 (verification failed)
                            // and stops the refresh or load-more animation.
                            showToastText("验证失败");
                            RefreshStateUtils.resetRefreshState(binding.refreshLayout);
                        }

                        @Override
                        public void cancel() {
                            showToastText("验证失败");
                            RefreshStateUtils.resetRefreshState(binding.refreshLayout);
                        }
                    });
        }

        @Override
        public void onError(String error) {
            ErrorNotifier.notifyError(this, error);
        }


    };

    /**
     * Click-tracking results are received but not acted on.
     */
    private EventCallback trackCallback = new EventCallback() {
        @Override
        public void onSuccess(String s) {

        }

        @Override
        public void onFailed(String s) {

        }
    };
}
