/*
 * Combines a SmartRefreshLayout and a RecyclerView from one inflated layout into a paged list.
 * bindAdapter must run before data arrives, because it routes pull-to-refresh and load-more
 * gestures to the LoadmoreListener and gives the adapter its callback and the refresh layout.
 * Pages come back through setListData, which stops the loading indicator and lets the adapter
 * choose between replacing and appending. The adapter reports empty or exhausted pages through
 * adapterCallback, which closes the header or footer.
 */
package com.daldelix.littlebee.widget.loadmoreview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.util.RefreshStateUtils;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BaseLoadmoreView extends FrameLayout {
    private BaseLoadmoreAdapter adapter;
    private RecyclerView listView;
    private SmartRefreshLayout refreshLayout;
    private LoadmoreListener listener;

    public BaseLoadmoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public BaseLoadmoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        inflate(getContext(), R.layout.base_loadmore_view, this);
        listView = findViewById(R.id.rlListView);
        refreshLayout = findViewById(R.id.refreshLayout);

    }

    /**
     * Clears any earlier no-more-data state so loading more works again after the refresh, then
     * asks the listener to reload.
     */
    private void onRefreshFinish(RefreshLayout finishCallback) {
        finishCallback.setNoMoreData(false);
        if(listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * Uses the listener captured at bind time instead of the field; bindAdapter sets both to the
     * same value.
     */
    private static void onLoadMoreFinish(LoadmoreListener listener, RefreshLayout finishCallback) {
        finishCallback.setNoMoreData(false);
        if(listener != null) {
            listener.onLoadMore();
        }
    }

    public void bindAdapter(RecyclerView.LayoutManager manager, BaseLoadmoreAdapter adapter, LoadmoreListener listener){
        this.listener = listener;
        refreshLayout.setOnRefreshListener(BaseLoadmoreView.this::onRefreshFinish);
        refreshLayout.setOnLoadMoreListener(finishCallback -> onLoadMoreFinish(listener, finishCallback));
        this.adapter = adapter;
        // adapterCallback and loadMoreMode are field initializers, so they already exist when
        // bindAdapter runs.
        this.adapter.setLoadMoreCallback(adapterCallback);
        this.adapter.setMode(loadMoreMode);
        this.adapter.bindRefreshLayout(refreshLayout);
        listView.setLayoutManager(manager);
        listView.setAdapter(this.adapter);
    }

    /**
     * With false any indicator is reset. With true an active refresh is reset, and otherwise only
     * the showing header or footer is closed.
     */
    public void setLoading(boolean isLoading){
        if(!isLoading){
            RefreshStateUtils.resetRefreshState(refreshLayout);
        }else {
            if(RefreshStateUtils.isRefreshing(refreshLayout)){
                RefreshStateUtils.resetRefreshState(refreshLayout);
            }else {
                refreshLayout.closeHeaderOrFooter();
            }
        }
    }



    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        listView.addItemDecoration(decoration);
    }

    public void finishLoadMoreWithNoData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /** Starts a refresh as a pull would, which calls the listener's onRefresh. */
    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    public void setListData(List<Object> listData) {
        // setData reads the layout's loading state to choose between appending and replacing, so
        // the state resetRefreshState leaves behind affects that choice.
        stopLoading();
        if(adapter != null) {
            adapter.setData(listData);
        }
    }

    public RecyclerView getRlListView() {
        return listView;
    }

    public boolean isLoading(){
        // Reports the refreshing state, whereas the adapter's setData checks the loading state.
        return RefreshStateUtils.isRefreshing(refreshLayout);
    }

    public void stopLoading(){
        RefreshStateUtils.resetRefreshState(refreshLayout);
    }

    /**
     * Never reassigned in this class, so bindAdapter always passes 0 to the adapter.
     */
    private int loadMoreMode = 0;

    public void setLoadMoreEnabled(boolean enable) {
        if (enable) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    public void setRefreshEnabled(boolean enable) {
        if (enable) {
            refreshLayout.setEnableRefresh(true);
        } else {
            refreshLayout.setEnableRefresh(false);
        }
    }

    private AdapterCallback adapterCallback = new AdapterCallback() {
        @Override
        public void onEmptyData() {
            // Fires both when a refresh returns no rows and when removeItem empties the list.
            refreshLayout.closeHeaderOrFooter();
            if(listener != null){
                listener.onLoadMoreNotify();
            }
        }

        @Override
        public void onDataReset() {
            // Passes this callback object on to CallbackUtil.
            CallbackUtil.dispatchCallback(this);
        }

        @Override
        public void onNoMoreData() {
            // Sent when an appended page turns out empty; it closes whichever header or footer is
            // showing.
            refreshLayout.closeHeaderOrFooter();
        }
    };
}
