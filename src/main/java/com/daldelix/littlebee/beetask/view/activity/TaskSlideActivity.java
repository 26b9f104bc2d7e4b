package com.daldelix.littlebee.beetask.view.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.beetask.model.TaskFromConfig;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.model.entity.TagBean;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;
import com.daldelix.littlebee.beetask.model.entity.TaskListObject;
import com.daldelix.littlebee.beetask.model.entity.TaskTagEntity;
import com.daldelix.littlebee.beetask.view.adapter.TaskFragmentAdapter;
import com.daldelix.littlebee.beetask.view.fragment.TaskWebFragment;
import com.daldelix.littlebee.beetask.view.widget.TaskAgreeFragment;
import com.daldelix.littlebee.beetask.view.widget.TaskTagSheet;
import com.daldelix.littlebee.beetask.viewmodel.BeeTaskViewModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.TaskSlideActivityBinding;

/**
 * The task pager: one TaskWebFragment per task, swiped sideways. It is opened by TaskNavigator
 * with the tasks (or one task, or a task id) and where they came from ("taskfrom": 1 the feed,
 * 2 a task page, 3 a user's lists, 4 a single task); pulling past the last page loads the next
 * page of the feed or of the user's list. The page on screen is refreshed each time it becomes
 * the current one. Web tasks are tagged in a bottom sheet opened from here, and the result of a
 * task (the consensus) is shown in another bottom sheet.
 */
public class TaskSlideActivity extends BaseMvvmTitleAcitvity<BeeTaskViewModel, TaskSlideActivityBinding> {

    private TaskFragmentAdapter adapter;
    private TaskTagSheet tagSheet;
    private TaskAgreeFragment resultSheet;

    private final FragmentManager.FragmentLifecycleCallbacks pageCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            // ViewPager2 resumes only the page on screen
            if (f instanceof TaskWebFragment) {
                ((TaskWebFragment) f).refreshData();
            }
        }
    };

    @Override
    protected TaskSlideActivityBinding createContentBinding() {
        return TaskSlideActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        // every page has its own tool bar
        return false;
    }

    @Override
    protected void initViews() {
        adapter = new TaskFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        contentBinding.taskPager.setAdapter(adapter);
        contentBinding.taskPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                adapter.setCurrentFragment(position);
            }
        });
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(pageCallbacks, false);
        contentBinding.refreshLayout.setEnableRefresh(false);
        contentBinding.refreshLayout.setOnLoadMoreListener(layout -> viewModel.requestTaskList(false));
        viewModel.getFragments().observe(this, this::showPages);
        viewModel.repository.setResultCallback(new SlideStringCallback(this));
        viewModel.repository.setEntityCallback(new SlideResultCallback(this));
    }

    @Override
    protected void initData() {
        viewModel.loadFromIntent(getIntent(), new SlideBoolCallback(this));
        // only the feed and the user's lists have further pages
        contentBinding.refreshLayout.setEnableLoadMore(viewModel.getTaskFrom() == TaskFromConfig.FROM_FIND_LIST || viewModel.getTaskFrom() == TaskFromConfig.FROM_MINE);
    }

    private void showPages(TaskListObject pages) {
        int count = adapter.getItemCount();
        adapter.setFragments(new ArrayList<>(pages.getFindItemBean()));
        if (count == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(count, adapter.getItemCount() - count);
        }
        if (pages.getPosition() >= 0 && pages.getPosition() < adapter.getItemCount()) {
            contentBinding.taskPager.setCurrentItem(pages.getPosition(), false);
        }
    }

    private FindItemBean currentTask() {
        return viewModel.repository.getCurrentTask();
    }

    /**
     * The tags of a web task and its star rating, in a bottom sheet; the choice goes to callback.
     */
    public void showTagSelector(List<TagBean> tags, ActionCallback<TaskTagEntity> callback) {
        dismissTagSelector();
        tagSheet = new TaskTagSheet();
        tagSheet.setListener(callback);
        Bundle bundle = new Bundle();
        FindItemBean task = currentTask();
        bundle.putString("taskid", task == null ? "" : task.getTask_id());
        bundle.putParcelableArrayList("taglist", tags == null ? new ArrayList<>() : new ArrayList<>(tags));
        tagSheet.setArguments(bundle);
        tagSheet.show(getSupportFragmentManager(), "task");
    }

    private void dismissTagSelector() {
        if (tagSheet != null) {
            if (tagSheet.isAdded()) {
                tagSheet.dismiss();
            }
            tagSheet = null;
        }
    }

    /**
     * A tag was accepted by the server: the sheet closes, and the page that opened this pager for
     * a result (request 102) learns that something was tagged.
     */
    public void onTagSubmitted() {
        dismissTagSelector();
        setResult(RESULT_OK);
    }

    /**
     * The result of a web task replaces its tagging: the tag sheet closes before the result is
     * shown.
     */
    public void onShowResult() {
        dismissTagSelector();
    }

    private void showResultSheet(TaskAgreeEntity entity) {
        FindItemBean task = currentTask();
        // a late answer for a page already swiped away is not shown
        if (entity == null || task == null || !task.getTask_id().equals(entity.getTaskid())) {
            return;
        }
        if (resultSheet != null && resultSheet.isAdded()) {
            resultSheet.dismiss();
        }
        resultSheet = new TaskAgreeFragment();
        Bundle data = new Bundle();
        data.putSerializable("entity", entity);
        resultSheet.setArguments(data);
        resultSheet.show(getSupportFragmentManager(), "resultDialog");
    }

    /**
     * The answer of a page load: "no" when the last page came (fewer tasks than a full page),
     * "" when more may follow, otherwise the server's message.
     */
    private void onPageLoaded(String result) {
        if ("no".equals(result)) {
            contentBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            contentBinding.refreshLayout.finishLoadMore();
            if (result != null && !result.isEmpty()) {
                showToastText(result);
            }
        }
    }

    /**
     * Static bridges for the Slide*Callback classes. onSlideFlag gets false when the pager holds
     * one task fetched by its id, which has no further pages.
     */
    public static void onSlideFlag(TaskSlideActivity activity, Boolean flag) {
        activity.contentBinding.refreshLayout.setEnableLoadMore(Boolean.TRUE.equals(flag));
    }

    public static void onSlideResult(TaskSlideActivity activity, TaskAgreeEntity entity) {
        activity.showResultSheet(entity);
    }

    public static void onSlideText(TaskSlideActivity activity, String text) {
        activity.onPageLoaded(text);
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(pageCallbacks);
        super.onDestroy();
    }
}
