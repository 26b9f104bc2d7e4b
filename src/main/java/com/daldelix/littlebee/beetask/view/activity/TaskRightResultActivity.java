/*
 * Shows a list of points from a result loaded by the view model. initData shows loading and calls
 * viewModel.loadResult with the intent. TaskRightResultCallback routes the Result back through
 * deliverResult to showResult. showResult hides the toolbar loading and either fills
 * ErrPointAdapter or shows the message as a toast.
 */
package com.daldelix.littlebee.beetask.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.TaskExRightBinding;

import com.daldelix.littlebee.app.callbacks.Result;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.beetask.view.adapter.ErrPointAdapter;
import com.daldelix.littlebee.beetask.viewmodel.TaskViewModel;

import java.util.List;

public class TaskRightResultActivity extends BaseMvvmTitleAcitvity<TaskViewModel, TaskExRightBinding> {

    private ErrPointAdapter resultAdapter;

    @Override
    protected TaskExRightBinding createContentBinding() {
        return TaskExRightBinding.inflate(getLayoutInflater());
    }

    private void showResult(Result result) {
        hideToolBarLoading();
        // On failure the list keeps its current contents and only the message is shown.
        if(result.isSuccess()){
            resultAdapter.setPoints((List) result.getData());
        }else{
            showToastText(result.getMessage());
        }
    }

    @Override
    protected void initViews() {
        resultAdapter = new ErrPointAdapter();
        contentBinding.rlErrorList.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.rlErrorList.setAdapter(resultAdapter);
    }

    @Override
    protected void initData() {
        showDefaultLoading();
        viewModel.loadResult(getIntent(), new TaskRightResultCallback(this));
    }

    /**
     * Static entry point that TaskRightResultCallback uses to reach the private showResult.
     */
    public static void deliverResult(TaskRightResultActivity activity, Result result) {
        activity.showResult(result);
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitle("正确示例");
        return true;
    }
}
