/*
 * Shows a bottom sheet where the user picks tags for a task from a four-column grid and gives a
 * rating, then hands the result to a listener. initViews looks up the views, and initData builds
 * the adapter before filling it with the "taglist" argument and reading the task id, so the
 * adapter exists when setTags runs. Submitting checks the rating and the selection, and when both
 * are present it passes a TaskTagEntity to the listener set through setListener.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.util.ToastUtils;
import com.daldelix.littlebee.app.view.BaseBottomSheetFragment;
import com.daldelix.littlebee.beetask.model.entity.TaskTagEntity;
import com.daldelix.littlebee.beetask.view.adapter.TagSelectAdapter2;
import com.daldelix.littlebee.widget.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.Objects;

public class TaskTagSheet extends BaseBottomSheetFragment {
   

    private RecyclerView tagList;

    private TextView titleText;

    private View topDivider;

    private LinearLayout ratingContainer;

    private TextView ratingText;

    private BaseRatingBar ratingBar;

    private View bottomDivider;

    private TextView submitButton;

    /**
     * Optional; when it is null, a valid submission is built but not delivered.
     */
    private ActionCallback<TaskTagEntity> listener;

    private TagSelectAdapter2 tagAdapter;

    /**
     * From the "taskid" argument; it stays null if the sheet has no arguments.
     */
    private String taskId;
    private void submitTags(){
        String selectedIds = tagAdapter.getSelectedIds();
        float rating = ratingBar.getRating();
        // A zero rating is reported first, so with no rating and no tags only the rating message
        // appears; the listener is called only when both checks pass.
        if (rating==0f){
            ToastUtils.showShortToast(Objects.requireNonNull(getContext()),getString(R.string.zero_score_message));
        }else if (TextUtils.isEmpty(selectedIds)){
            ToastUtils.showShortToast(Objects.requireNonNull(getContext()),getString(R.string.null_tag_message));
        }else{
            TaskTagEntity taskTagEntity = new TaskTagEntity();
            taskTagEntity.setTaskId(taskId);
            taskTagEntity.setTags(selectedIds);
            // The score is sent as text, so a rating of 3.5 becomes "3.5".
            taskTagEntity.setContentScore(String.valueOf(rating));
            if (listener!=null){
                listener.onSuccess(taskTagEntity);
            }
           
        }
    }
    /**
     * Keeps the background and the enabled state in step, so a disabled button also looks
     * disabled.
     */
    private void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            submitButton.setBackgroundResource(R.drawable.shape_btn_bg);
            submitButton.setEnabled(true);
        } else {
            submitButton.setBackgroundResource(R.drawable.shape_btn_unable_bg);
            submitButton.setEnabled(false);
        }
    }


    @Override
    protected void initData() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Applies the slide animation style to the dialog's window when a dialog exists.
            dialog.getWindow().setWindowAnimations(R.style.dialogSlideAnim);
        }
        // Must run before the arguments are read, because setTags below needs tagAdapter.
        setupTagList();
        Bundle bundle = getArguments();
        if (bundle!=null){
            ArrayList taskTagEntityList = bundle.getParcelableArrayList("taglist");
            taskId = bundle.getString("taskid");
            tagAdapter.setTags(taskTagEntityList);
        }
        submitButton.setOnClickListener(this::onSubmitClicked);
        

    }

    public void setupTagList() {
        tagAdapter = new TagSelectAdapter2();
        tagList.setLayoutManager(new GridLayoutManager(getContext(),4));
        tagList.setAdapter(tagAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tag_sheet;
    }

    @Override
    protected void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title_tag);
        topDivider =  findViewById(R.id.view_topline_tag);
        ratingContainer = (LinearLayout) findViewById(R.id.ll_cq_tag);
        ratingText = (TextView) findViewById(R.id.tv_cq_text_tag);
        ratingBar = (BaseRatingBar) findViewById(R.id.rb_cq_tag);
        bottomDivider =  findViewById(R.id.view_divider_tag);
        tagList = (RecyclerView) findViewById(R.id.rlv_tag);
        submitButton = (TextView) findViewById(R.id.tv_submit_tag);
        


    }

    

    private void onSubmitClicked(View view) {
        submitTags();
    }

    


    public void setListener(ActionCallback<TaskTagEntity> listener) {
        this.listener = listener;
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
