/*
 * Shows the current task's tags in a four-column grid and submits whichever tag the user taps.
 * Tags reach the grid through setResut from one of two places: loadTags parses them from a
 * FindItemBean and keeps the response callback, and refreshTags fetches them and reports success.
 * A tap builds a TaskTagEntity from the tag id and the current task id, then passes it with the
 * kept callback to verifyAndSubmitTag. The view model comes from the host activity's
 * ViewModelProvider, so anything else in that activity asking for BeeTaskViewModel gets the same
 * instance.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.model.entity.TagBean;
import com.daldelix.littlebee.beetask.model.entity.TagBeanResult;
import com.daldelix.littlebee.beetask.model.entity.TaskTagEntity;
import com.daldelix.littlebee.beetask.utils.TagResultCallback;
import com.daldelix.littlebee.beetask.view.adapter.TagAdapter;
import com.daldelix.littlebee.beetask.viewmodel.BeeTaskViewModel;
import com.daldelix.littlebee.beetask.viewmodel.TaskFactory;

import app.binding.TaskMediaBoardBinding;

import com.zenlanex.netrequest.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class TaggedMediaBoardView extends FrameLayout {
private TaskMediaBoardBinding binding;
    private BeeTaskViewModel viewModel;
    private TagAdapter adapter;

    public TaggedMediaBoardView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Only loadTags sets this, and it is read at tap time, so taps report to the latest loadTags
     * caller; it stays null until the first loadTags call.
     */
    private ResponseCallback<ReqeustData> callback;


    private void initView() {
        // The context must be an AppCompatActivity; any other context makes this cast throw
        // ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        viewModel = new ViewModelProvider(activity).get(BeeTaskViewModel.class);
        binding = TaskMediaBoardBinding.inflate(LayoutInflater.from(getContext()), this);
        adapter = new TagAdapter();
        binding.mediaList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.mediaList.setAdapter(adapter);
        // Only onSuccess does work; every other override just calls the interface default.
        adapter.setOnItemCallback(new ActionCallback<TagBean>() {
            @Override
            public void onSuccess(TagBean result) {
                TaskTagEntity taskTagEntity = new TaskTagEntity();
                taskTagEntity.setTags(result.getTag_id());
                // The task id is read when the tag is tapped, not when the tags were loaded, and
                // the repository must be a TaskFactory for this cast to pass.
                taskTagEntity.setTaskId(((TaskFactory) viewModel.repository).getCurrentTask().getTask_id());
                viewModel.verifyAndSubmitTag(getContext(), taskTagEntity, callback);
            }

            @Override
            public void onFailed(TagBean reqT, String msg) {
                ActionCallback.super.onFailed(reqT, msg);
            }

            @Override
            public void onViewFailed(TagBean reqT, View v, String msg) {
                ActionCallback.super.onViewFailed(reqT, v, msg);
            }

            @Override
            public void onLoaded(TagBean goodsInfo, boolean isDianzan) {
                ActionCallback.super.onLoaded(goodsInfo, isDianzan);
            }

            @Override
            public void onItemSelected(TagBean reqT, View v, int position) {
                ActionCallback.super.onItemSelected(reqT, v, position);
            }

            @Override
            public void onFinish() {
                ActionCallback.super.onFinish();
            }

            @Override
            public void onProgress(TagBean reqT, int progress) {
                ActionCallback.super.onProgress(reqT, progress);
            }

            @Override
            public void onCancel() {
                ActionCallback.super.onCancel();
            }
        });

    }

    public TaggedMediaBoardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaggedMediaBoardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }




    /**
     * The film location is turned into a string by concatenation before parsing, and the third
     * argument is passed as null. A null parse result leaves the grid unchanged, but the callback
     * is still replaced.
     */
    public void loadTags(FindItemBean result, ResponseCallback<ReqeustData> callback) {
        this.callback = callback;
        TagBeanResult itemResult = viewModel.repository.parseTagResult(result.getTask_type(), result.getFilm_location_value() + "", null);
        if (itemResult != null) {
            setResut(itemResult);
        }


    }

    /**
     * Fetches tags for the repository's current task. The callback gets onSuccess(true) only when
     * the result has a non-null tag list; onFinished is empty, so on any other outcome the
     * callback is never called.
     */
    public void refreshTags(ResultCallback<Boolean> callback) {
        FindItemBean findItemBean = viewModel.repository.getCurrentTask();
        viewModel.fetchTagResult(findItemBean.getTask_id(), findItemBean.getFilm_location_value() + "", findItemBean.getTask_type(), new TagResultCallback() {
            @Override
            public void onResult(TagBeanResult result) {
                if (result.getTaggList() != null) {
                    setResut(result);
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onFinished(boolean result) {

            }
        });
    }

    /**
     * Returns a one-element list holding the grid's visible bounds in global coordinates, as
     * filled by getGlobalVisibleRect.
     */
    public List<Rect> getRectList() {
        List<Rect> rects = new ArrayList<>();

        Rect rect = new Rect();
        binding.mediaList.getGlobalVisibleRect(rect);
        rects.add(rect);


        return rects;
    }

    /**
     * A null result or a null tag list changes nothing. Otherwise the adapter's list is replaced
     * in place and fully redrawn, and the view model's task-from value is copied to the repository
     * on each such update.
     */
    public void setResut(TagBeanResult result) {
        if (result != null) {
            if (result.getTaggList() != null) {
                adapter.getTaskResonList().clear();
                adapter.getTaskResonList().addAll(result.getTaggList());
                adapter.notifyDataSetChanged();
                viewModel.repository.setTaskFrom(viewModel.getTaskFrom());
            }

        }
    }
}
