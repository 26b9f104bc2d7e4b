/*
 * A row view for one tag-agreement entity. bindData stores the entity, shows its tag list with the
 * tagged-user count, and fills the dispute control, whose taps hand the stored entity to the
 * callback from setCallback. bindData and setCallback can run in either order, and each
 * constructor builds the layout once through initView.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;

import app.binding.TaskImageResultItemBinding;

public class TaggedImageResultView extends LinearLayout {
    private TaskImageResultItemBinding binding;

    private TaskAgreeEntity entity;

    public TaggedImageResultView(Context context) {
        super(context);
        initView();
    }


    private void initView() {
        // Inflates the layout with this view as parent, so the bound children live inside this
        // LinearLayout.
        binding = TaskImageResultItemBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.disputView.setOnClickListener(v -> onItemClick(v));

    }

    private void onItemClick(View v) {
        // Taps before setCallback are ignored. The entity stays null until bindData runs.
        if (callback != null) {
            callback.onSuccess(entity);
        }
    }

    /**
     * Needs a non-null entity, because its getters are called without a check; a later call
     * replaces the entity that taps report.
     */
    public void bindData(TaskAgreeEntity entity) {
        this.entity = entity;
        binding.taskResultView.showTagResult(entity.getTag_info_list(), entity.getTagged_user_count());
        binding.disputView.setDisputeData(entity, entity.isCreatebyDispute(), true);

    }
    public TaggedImageResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaggedImageResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private ResultCallback<TaskAgreeEntity> callback;
    public void setCallback(ResultCallback<TaskAgreeEntity> callback) {
        this.callback = callback;
    }
}
