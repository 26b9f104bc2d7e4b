/*
 * Shows a paged list of push messages and marks messages read as they come on screen.
 * Pull-to-refresh calls `loadMessages(true)` and load-more calls `loadMessages(false)`; results
 * come back through the view model's live data into `onDataLoaded`, which fills the adapter. Each
 * scroll callback flips visible unread rows to status 1 on the spot. It sends their ids at once
 * when the list is at the top, and otherwise buffers them in `pendingScrollIds` until scrolling
 * goes idle. When a load finishes, a pass 1.7 seconds later marks whatever fits on screen, and the
 * toolbar's right button marks every message read.
 */
package com.daldelix.littlebee.push.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.PushMessageEntity;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.push.adapter.PushMessageAdapter;
import com.daldelix.littlebee.push.viewmodel.PushMessageViewModel;
import com.daldelix.littlebee.widget.loadmoreview.LoadmoreListener;

import app.binding.PushMessageListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PushMessageListActivity extends BaseMvvmTitleAcitvity<PushMessageViewModel, PushMessageListBinding> {

    /**
     * Null whenever nothing is buffered. `markVisibleAsRead` fills it while the first visible row
     * is not position 0, and the idle scroll state sends it and resets it.
     */
    private List<String> pendingScrollIds;
    private PushMessageAdapter adapter;

    @Override
    protected void initViews() {
        adapter = new PushMessageAdapter();
        adapter.setEmptyView(this, R.layout.view_empty_error);
        // Refresh passes true and load-more passes false to the same view model call. The third
        // callback is left empty.
        contentBinding.loadmoreView.bindAdapter(new LinearLayoutManager(this), adapter, new LoadmoreListener() {

            @Override
            public void onRefresh() {
                viewModel.loadMessages(true);
            }

            @Override
            public void onLoadMore() {
                viewModel.loadMessages(false);
            }

            @Override
            public void onLoadMoreNotify() {

            }
        });
        // Puts 10dp of space below every row.
        contentBinding.loadmoreView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = DensityUtils.dp2px(10);
            }
        });
        contentBinding.loadmoreView.getRlListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state sends the buffer, so one fling produces one `markAsRead`
                // call however many `onScrolled` callbacks it fired. Setting the buffer back to
                // null stops those ids from being sent again next time.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (pendingScrollIds != null) {
                        viewModel.markAsRead(false, pendingScrollIds);
                        pendingScrollIds = null;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This runs on every scroll step, but rows already at status 1 are skipped, so
                // each message id is collected at most once while its local status stays read.
                markVisibleAsRead(false);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        viewModel.getMsgListLiveData().observe(this, this::onDataLoaded);
    }

    @Override
    protected void initData() {
        contentBinding.loadmoreView.autoRefresh();
    }

    @Override
    protected PushMessageListBinding createContentBinding() {
        return PushMessageListBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean setupToolBar(BeeToolBar mToolBar) {
        mToolBar.setTitleText(R.string.user_notice_title);
        mToolBar.setNavigationOnClickListener(this::onBackClick);
        mToolBar.setRightText("一键已读");
        mToolBar.setRightColor(Color.BLACK);
        mToolBar.setRightViewClick(this::markAllRead);
        return true;
    }

    /**
     * Asks the view model to mark all messages, passing true and an empty id list. It then sets
     * every loaded row to status 1 and rebinds it, so the labels change without a reload. The
     * toast comes one second later on the main thread.
     */
    private void markAllRead(View view) {
        viewModel.markAsRead(true, new ArrayList<>());
        List<PushMessageEntity> data = adapter.getData();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                PushMessageEntity entity = data.get(i);
                entity.setStatus(1);
                adapter.setItem(entity, i);
            }
        }
        showDefaultLoading();
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showMarkAllReadToast);
    }

    /**
     * Reads `isLoading()` before `stopLoading()` so that the delayed on-screen pass is scheduled
     * only for results that end a refresh or load-more.
     */
    private void onDataLoaded(List<PushMessageEntity> pushMessageEntities) {
        adapter.setData(pushMessageEntities);
        if (contentBinding.loadmoreView.isLoading()) {
            Observable.timer(1700, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::markVisibleAsReadDelayed);
        }
        contentBinding.loadmoreView.stopLoading();
    }

    private void showMarkAllReadToast(Long time) throws Exception {
        hideToolBarLoading();
        Toast.makeText(this, "已将全部消息标记为已读", Toast.LENGTH_SHORT).show();
    }

    private void markVisibleAsReadDelayed(Long time) throws Exception {
        markAllVisibleAsRead();
    }

    /**
     * Reads the first and last visible adapter positions and returns early when nothing is visible
     * (-1) or a position is past the adapter's count. For example, first 2 and last 5 check
     * positions 2 through 5 inclusive. Each unread row (status 0) is set to 1, rebound, and its id
     * is buffered, because the first position is not 0. A single visible row (first equals last)
     * takes the second branch.
     */
    private void markVisibleAsRead(boolean force) {
        RecyclerView.LayoutManager layoutManager = contentBinding.loadmoreView.getRlListView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            Log.e("PushMessageListActivity", String.format("%s,%s", firstVisibleItemPosition, lastVisibleItemPosition));
            if (firstVisibleItemPosition < 0 || firstVisibleItemPosition >= adapter.getItemCount() || lastVisibleItemPosition >= adapter.getItemCount()) {
                return;
            }
            List<String> ids = new ArrayList<>();
            if (firstVisibleItemPosition < lastVisibleItemPosition) {
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    PushMessageEntity item = adapter.getItem(i);
                    if (item != null && item.getStatus() == 0) {
                        ids.add(item.getId());
                        item.setStatus(1);
                        adapter.setItem(item, i);
                    }
                }
            } else if (firstVisibleItemPosition == lastVisibleItemPosition) {
                PushMessageEntity item = adapter.getItem(lastVisibleItemPosition);
                if (item != null && item.getStatus() == 0) {
                    ids.add(item.getId());
                    item.setStatus(1);
                    adapter.setItem(item, lastVisibleItemPosition);
                }
            }
            // Ids are sent at once while the list is scrolled to the top. Elsewhere, they are
            // collected and sent once scrolling settles.
            if (firstVisibleItemPosition == 0) {
                // At the top the call is made even when `ids` is empty.
                viewModel.markAsRead(false, ids);
            } else if (!ids.isEmpty()) {
                if (pendingScrollIds == null) {
                    pendingScrollIds = new ArrayList<>();
                }
                pendingScrollIds.addAll(ids);
            }
        }
    }

    /**
     * 标记所有屏幕内可见的数据为已读
     */
    private void markAllVisibleAsRead() {
        try {
            RecyclerView.LayoutManager layoutManager = contentBinding.loadmoreView.getRlListView().getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                List<String> ids = new ArrayList<>();
                int height = 0;
                for (int i = 0; i <= adapter.getItemCount(); i++) {
                    View child = layoutManager.getChildAt(i);
                    if (child != null) {
                        height += child.getHeight();
                        if (height <= DensityUtils.screenHeight) {
                            PushMessageEntity item = adapter.getItem(i);
                            if (item != null && item.getStatus() == 0) {
                                ids.add(item.getId());
                                item.setStatus(1);
                                adapter.setItem(item, i);
                            }
                        }
                    }
                }
                viewModel.markAsRead(false, ids);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
