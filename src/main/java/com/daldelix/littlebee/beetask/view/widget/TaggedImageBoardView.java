/*
 * Shows a location caption, a two-column grid of reason tags and a submit button for a task image,
 * and sends the user's choice through the activity-scoped BeeTaskViewModel. bind stores the task
 * and the response callback, sets the caption and fills the grid from a result the repository
 * parses locally. loadTags fetches tags from the view model and fills the grid again. Tapping a
 * tag submits a tag entity with tags "1" and that tag's id as the reason, while the submit button
 * sends tags "2" with no reason. getRectList reports the screen areas of the button and grid.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.image.ImageLoader;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.model.entity.TagBean;
import com.daldelix.littlebee.beetask.model.entity.TagBeanResult;
import com.daldelix.littlebee.beetask.model.entity.TaskTagEntity;
import com.daldelix.littlebee.beetask.utils.TagResultCallback;
import com.daldelix.littlebee.beetask.view.adapter.TagSelectAdapter;
import com.daldelix.littlebee.beetask.viewmodel.BeeTaskViewModel;
import com.daldelix.littlebee.utils.DoubleClickGuard;

import app.binding.TaskImageKeyboardBinding;

import com.zenlanex.netrequest.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class TaggedImageBoardView extends ConstraintLayout {

    private TaskImageKeyboardBinding binding;


    private FindItemBean item;
    private BeeTaskViewModel viewModel;
    private ResponseCallback<ReqeustData> requestCallback;

    private TagSelectAdapter adapter;

    public TaggedImageBoardView(@NonNull Context context) {
        super(context);
        init();
    }

    public TaggedImageBoardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public TaggedImageBoardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    private void init() {
        binding = TaskImageKeyboardBinding.inflate(LayoutInflater.from(getContext()),this);

        // Requires an AppCompatActivity context; the ViewModel is shared with other views of that
        // activity.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        viewModel = viewModelProvider.get(BeeTaskViewModel.class);


        int padding = DensityUtils.dp2px(15);
        // 15 dp on left, right and bottom, none on top.
        setPadding(padding,0,padding,padding);



        binding.picTask.setOnClickListener(this::onSubmitClick);

        setupRecycler(binding.taskList);
    }

    private void setupRecycler(RecyclerView taskList) {
        adapter = new TagSelectAdapter();
        // item and requestCallback come from bind, so bind must run before any tag tap.
        adapter.setOnTagSelectListener(new ActionCallback<TagBean>() {
            @Override
            public void onSuccess(TagBean result) {
                TaskTagEntity data = new TaskTagEntity();
                data.setTags("1");
                data.setReasonid(result.getTag_id());
                data.setTaskId(item.getTask_id());

                viewModel.verifyAndSubmitTag(getContext(),data,requestCallback);
            }
        });

        taskList.setLayoutManager(new GridLayoutManager(getContext(),2));
        taskList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each cell gets 7 dp below and to its right, spacing the two columns and the
                // rows.
                outRect.bottom = DensityUtils.dp2px(7);
                outRect.right = DensityUtils.dp2px(7);
            }
        });

        taskList.setAdapter(adapter);
    }

    private void onSubmitClick(View v) {
        // Drops rapid repeat taps so one submit goes out.
        if (DoubleClickGuard.isDoubleClick(v)) {
            return;
        }

        TaskTagEntity data = new TaskTagEntity();
        data.setTags( "2");
        data.setTaskId(item.getTask_id());

        viewModel.verifyAndSubmitTag(getContext(),data,requestCallback);
    }

    private void setResut(TagBeanResult result) {
        // Replaces the grid list, then loads the result's location icon into the icon view.
        adapter.setTags(result.getTaggList());
        ImageLoader.builder()
                .targetView(this)
                .imageView(binding.ivTagIconAdFind)
                .build()
                .load(result.getLocation_icon());
    }

    public void bind(FindItemBean item, ResponseCallback<ReqeustData> requestCallback) {
        this.item = item;
        this.requestCallback = requestCallback;

        // The location description fills the string resource's format slot; the result is then
        // turned into styled text.
        String caption = String.format(getContext().getString(R.string.photopage_location),item.getFilm_location_desc());
        binding.picTaskLocation.setText(ZeroPadUtils.toStyledText(caption));

        // The location value is turned into a string by concatenation; a null result leaves the
        // grid as it was.
        TagBeanResult result = viewModel.repository.parseTagResult(this.item.getTask_type(),this.item.getFilm_location_value()+"",null);
        if (result != null) {
            setResut(result);
        }
    }

    public List<Rect> getRectList() {
        ArrayList<Rect> mViewRects = new ArrayList<>();


        Rect tagListRect = new Rect();
        binding.taskList.getGlobalVisibleRect(tagListRect);

        Rect submitRect = new Rect();
        binding.picTask.getGlobalVisibleRect(submitRect);

        // The order is fixed: submit button first, then tag grid.
        mViewRects.add(submitRect);
        mViewRects.add(tagListRect);
        return mViewRects;
    }

    public void loadTags(ResultCallback<Boolean> callback) {
        // Needs bind first, since it reads item.
        viewModel.fetchTagResult(item.getTask_id(),item.getFilm_location_value()+"",item.getTask_type(),new TagResultCallback(){

            @Override
            public void onResult(TagBeanResult result) {
                setResut(result);
                // Reports true to the caller only after the grid has been refilled.
                callback.onSuccess(true);
            }

            @Override
            public void onFinished(boolean success) {
                // Success shows bodyViewLoading and failure hides it.
                int visible = success ? VISIBLE : GONE;
                binding.bodyViewLoading.setVisibility(visible);
            }
        });
    }
}
