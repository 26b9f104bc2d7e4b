/*
 * A vertical panel for one failed task item. setBody shows the user's photo under a fixed label,
 * the failure reason after a red HTML prefix, and the first note image. Tapping the note image
 * opens a gallery of every note image address. Both image widgets report a height through
 * callbacks, and initView copies each height into that widget's layout params.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.model.entity.SimpleItem;
import com.daldelix.littlebee.beetask.model.entity.TaskExEtity;
import com.daldelix.littlebee.beetask.utils.TaskNavigator;

import app.binding.ExpandChildBinding;

import java.util.ArrayList;
import java.util.List;

public class TaskErrExpandChildView extends LinearLayout {
    private ExpandChildBinding binding;

    public TaskErrExpandChildView(@NonNull Context context) {
        super(context);
        initView();
    }

    private TaskExEtity entity;


    public void initView() {
        setOrientation(LinearLayout.VERTICAL);
        binding = ExpandChildBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.yourImage.setCallback(value -> setImageHeight(value));
        binding.image.setCallback(value -> setNotesHeight(value));
        binding.image.setOnClickListener(v -> showAddresses(v));
    }


    /**
     * Changes the existing params object without requesting a layout, so the new height applies on
     * the next layout pass.
     */
    private void setImageHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.yourImage.getLayoutParams();
        layoutParams.height = height;
    }

    private void setNotesHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.image.getLayoutParams();
        layoutParams.height = height;
    }


    /**
     * Needs setBody to have run and the context to be an Activity. An empty note list opens
     * nothing; otherwise the addresses are passed in list order.
     */
    private void showAddresses(View v) {
        List<SimpleItem> notes = entity.getSimpleItems();
        if (notes.size() > 0) {
            ArrayList<String> images = new ArrayList<>();
            for (SimpleItem item : notes) {
                images.add(item.getAddr());
            }
            TaskNavigator.openImageGallery((Activity) getContext(), images);

        }
    }


    public void setBody(TaskExEtity body) {
        this.entity = body;
         binding.yourImage.setTagView("您的照片");
        binding.yourImage.loadImage(body.getYourImage());
        // The reason is concatenated into the HTML as is, so a null reason shows as "null".
        String content = "<font color='red'>不合格原因：</font>" + body.getContent();
        binding.reasonText.setText(ZeroPadUtils.fromHtml(content));
        // Only the first item is shown; when it is null, the note text and image keep whatever
        // they showed before.
        SimpleItem item = body.getFirstItem();
        if (item != null) {
            binding.descText.setText(R.string.task_ex_notes);
            binding.image.loadImage(item.getAddr());
        }
    }

    public TaskErrExpandChildView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskErrExpandChildView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
