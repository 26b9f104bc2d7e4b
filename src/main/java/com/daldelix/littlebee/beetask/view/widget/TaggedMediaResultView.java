/*
 * A card that lists a tag-agreement entity's tag results through the shared TaskPieChartHelper
 * instance, with a dispute control whose taps pass the entity from setData to the callback. The
 * chart view is set up once per construction in initView.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;
import com.daldelix.littlebee.beetask.utils.TaskPieChartHelper;

import app.binding.TaskMediaResultBinding;

public class TaggedMediaResultView extends CardView {
    private TaskMediaResultBinding binding;
    private TaskAgreeEntity entity;

    public TaggedMediaResultView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = TaskMediaResultBinding.inflate(LayoutInflater.from(getContext()), this);
        TaskPieChartHelper.Companion.getInstance().setupChart(binding.proItem);
        binding.tvMediaDisput.setOnClickListener(v -> onItemClick(v));


    }

    public TaggedMediaResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaggedMediaResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Needs a non-null entity; calling it again replaces the entity that later taps report.
     */
    public void setData(TaskAgreeEntity entity) {
        this.entity = entity;
        TaskPieChartHelper.Companion.getInstance().showTaskTargets(binding.llListItem, entity.getTag_info_list());
        binding.tvMediaDisput.setDisputeData(entity, entity.isCreatebyDispute(), true);

    }

    /**
     * Calls the callback without a null check, so setCallback must run before the dispute control
     * can be tapped; the entity is null if setData has not run yet.
     */
    private void onItemClick(View v) {
        callback.onSuccess(entity);
    }

    private ResultCallback<TaskAgreeEntity> callback;
    public void setCallback(ResultCallback<TaskAgreeEntity> callback) {
        this.callback = callback;
    }
}
