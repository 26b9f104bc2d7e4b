/*
 * Hosts the tagging area for the current task and swaps its child between a tagging board, a
 * result view and a button, depending on task type, where the task came from and whether the view
 * model reports it finished. showBoard builds the child, and refreshTask then loads the task from
 * the repository and either requests its detail or loads tags. Tag submissions return through
 * tagSubmitCallback, which on success saves the tag and requests the detail. The detail reply in
 * agreeSubmitCallback shows or applies the agreement result. The view must live in an
 * AppCompatActivity, and several paths also cast the context to TaskSlideActivity.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.util.GeetestManager;
import com.daldelix.littlebee.app.util.StudyGate;
import com.daldelix.littlebee.app.util.ToastUtils;
import com.daldelix.littlebee.beetask.model.TaskFromConfig;
import com.daldelix.littlebee.beetask.model.TaskType;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.model.entity.TagBeanResult;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;
import com.daldelix.littlebee.beetask.model.entity.TaskTagEntity;
import com.daldelix.littlebee.beetask.model.request.MakeTag;
import com.daldelix.littlebee.beetask.utils.TagResultCallback;
import com.daldelix.littlebee.beetask.view.activity.TaskSlideActivity;
import com.daldelix.littlebee.beetask.viewmodel.BeeTaskViewModel;

import app.binding.TaskButtonViewBinding;

import com.zenlanex.netrequest.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class TaskTaggedView extends FrameLayout {
    /**
     * Package-visible so DisputeCallback can call depositTask; obtained from the activity's
     * ViewModelProvider, so it is shared with other users of that activity.
     */
    BeeTaskViewModel viewModel;

    /**
     * Current task, set only by refreshTask; the click handlers, showTagDialog, showResult and
     * both response callbacks dereference it, so they assume refreshTask has already run.
     */
    private FindItemBean taskBean;
    private StudyGate dialogHelper;

    /**
     * Kept so refreshTask and showResult can reach the instances showBoard created; showBoard
     * makes new ones each time it runs.
     */
    private TaggedImageBoardView imageBoard;
    private TaggedMediaBoardView mediaBoard;

    private TaggedImageResultView imageResult;
    private TaggedMediaResultView mediaResult;
    /**
     * Set only when showBoard inflates a button child; showTagDialog's onFinished reads its
     * loading row.
     */
    private TaskButtonViewBinding binding;
    /**
     * Shared by both result views; a result delivered through it starts the Geetest dispute flow
     * via handleAgree.
     */
    private final ResultCallback<TaskAgreeEntity> agreeCallback = new AgreeEntityCallback(this);
    /**
     * Reply handler for a tag submission. On failure it branches on the server message: a failed
     * exam shows the study dialog, a Geetest demand runs verification and resubmits, and anything
     * else toasts the notice message.
     */
    private final ResponseCallback<ReqeustData> tagSubmitCallback = new ResponseCallback<ReqeustData>() {
        @Override
        public void onSuccess(Object o, ReqeustData reqeustData) {
            if (reqeustData.isSuccess()) {
                //标注成功
                viewModel.saveTaskTag(taskBean.getTask_id());
                // Requesting the detail after saving sends the agreement data to
                // agreeSubmitCallback, which shows it for find-list tasks.
                viewModel.requestTaskDetail(taskBean.getTask_id(), agreeSubmitCallback);
                ((TaskSlideActivity) getContext()).onTagSubmitted();
            } else {
                if ("MAKE_TAG_USER_EXAM_NOT_PASS".equals(reqeustData.getMsg())) {
                    dialogHelper.showStudyErrorDialog();
                } else if ("NEED_SHOW_GEETEST".equals(reqeustData.getMsg())) {
                    // The first argument is cast to MakeTag, and its fields rebuild a
                    // TaskTagEntity so the same tag can be resubmitted after verification.
                    MakeTag makeTag = (MakeTag) o;
                    AppCompatActivity activity = (AppCompatActivity) getContext();
                    GeetestManager.getInstance().startWithTag(activity, o, 1, new GeetestManager.GeetestCallback() {
                        @Override
                        public void onVerified(int code, Object data) {
                            TaskTagEntity entity1 = new TaskTagEntity();
                            entity1.setTaskId(makeTag.getTask_id());
                            entity1.setTags(makeTag.getTag_ids());
                            entity1.setReasonid(makeTag.getReason());
                            entity1.setAdScore(makeTag.getAd_score());
                            entity1.setContentScore(makeTag.getContent_score());
                            // Resubmits with this same callback, so another Geetest demand would
                            // start verification again.
                            viewModel.verifyAndSubmitTag(activity, entity1, tagSubmitCallback);
                        }

                        @Override
                        public void onComplete(int code, Object data) {
                            // onComplete and cancel both report failure; only onVerified
                            // resubmits.
                            ToastUtils.showToast(getContext(), "验证失败");
                        }

                        @Override
                        public void cancel() {
                            ToastUtils.showToast(getContext(), "验证失败");
                        }
                    });
                } else {
                    //标注失败
                    ToastUtils.showToast(getContext(), reqeustData.getNoticeMessage());
                }
            }
        }

        @Override
        public void onError(String msg) {
            ToastUtils.showToast(getContext(), msg);
        }
    };

    public TaskTaggedView(@NonNull Context context) {
        super(context);
        init();
    }

    public TaskTaggedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TaskTaggedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Casting the context means the view only works inside an AppCompatActivity; any other context
     * throws ClassCastException here.
     */
    private void init() {
        AppCompatActivity activity = (AppCompatActivity) getContext();
        viewModel = new ViewModelProvider(activity).get(BeeTaskViewModel.class);
        dialogHelper = new StudyGate(activity);
    }

    /**
     * Shows an agreement result for the current task type. Web tasks notify the activity and pass
     * the entity to the repository. Image and media tasks rebind the existing result view when it
     * is the first child, or otherwise replace all children with a fresh one wired to
     * agreeCallback. A refresh notification follows in every case.
     */
    final void showResult(TaskAgreeEntity entity) {
        View view = getChildAt(0);
        //noinspection SwitchIntDef
        switch (taskBean.getTask_type()) {
            case TaskType.TASK_WEB:
                ((TaskSlideActivity) getContext()).onShowResult();
                viewModel.repository.applyAgreement(entity);
                break;
            case TaskType.TASK_IMAGE:
                // The live child is checked rather than the field, since the field can still hold
                // a view that showBoard has since removed.
                if (view instanceof TaggedImageResultView) {
                    imageResult.bindData(entity);
                } else {
                    removeAllViews();
                    imageResult = new TaggedImageResultView(getContext());
                    imageResult.setCallback(agreeCallback);
                    addView(imageResult);
                    imageResult.bindData(entity);
                }
                break;
            case TaskType.TASK_MEDIA:
                if (view instanceof TaggedMediaResultView) {
                    mediaResult.setData(entity);
                } else {
                    removeAllViews();
                    mediaResult = new TaggedMediaResultView(getContext());
                    mediaResult.setCallback(agreeCallback);
                    addView(mediaResult);
                    mediaResult.setData(entity);
                }
                break;
        }
        notifyRefresh();
    }

    /**
     * Returns a new list holding the rects of the board that matches the current task type; it is
     * empty when no task is set or that board was never created.
     */
    public  List<Rect> getTaggedRect() {
        List<Rect> rects = new ArrayList<>();
        if (taskBean != null   ) {
            if (TaskType.TASK_IMAGE== taskBean.getTask_type()) {
                if(imageBoard !=null){
                    rects.addAll(imageBoard.getRectList());
                }
            }
            if (TaskType.TASK_MEDIA== taskBean.getTask_type()) {
                if(mediaBoard!=null){
                    rects.addAll(mediaBoard.getRectList());
                }
            }
        }
        return rects;
    }

    /**
     * Only source FROM_FIND_LIST gets a tagging board, and only while the task is unfinished.
     * Finished tasks and other sources get result views or a button that loads the detail. This
     * does not set taskBean; refreshTask does.
     */
    public void showBoard(FindItemBean bean) {
        // Clearing first leaves at most one child, which showResult relies on when it inspects
        // getChildAt(0).
        removeAllViews();
        if (viewModel.getTaskFrom() == TaskFromConfig.FROM_FIND_LIST) {
            if (!viewModel.isTaskFinished(bean.getTask_id())) {
                if (bean.getTask_type() == TaskType.TASK_IMAGE) {
                    imageBoard = new TaggedImageBoardView(getContext());
                    addView(imageBoard);
                    imageBoard.bind(bean, tagSubmitCallback);
                }
                if (bean.getTask_type() == TaskType.TASK_MEDIA) {
                    mediaBoard = new TaggedMediaBoardView(getContext());
                    addView(mediaBoard);
                    mediaBoard.loadTags(bean, tagSubmitCallback);
                }
                // Web tasks have no board; the button opens the tag dialog instead.
                if (bean.getTask_type() == TaskType.TASK_WEB) {
                    binding = TaskButtonViewBinding.inflate(LayoutInflater.from(getContext()));
                    addView(binding.getRoot());
                    binding.tvBroad.setOnClickListener(v -> onTagClick(v));
                    binding.tvBroad.setText(R.string.tag_click);
                }
            } else {
                // Finished tasks get an empty result view; its data arrives later through
                // showResult once the detail request returns.
                if (bean.getTask_type() == TaskType.TASK_IMAGE) {
                    imageResult = new TaggedImageResultView(getContext());
                    addView(imageResult);
                    imageResult.setCallback(agreeCallback);
                }
                if (bean.getTask_type() == TaskType.TASK_MEDIA) {
                    mediaResult = new TaggedMediaResultView(getContext());
                    addView(mediaResult);
                    mediaResult.setCallback(agreeCallback);
                }
                if (bean.getTask_type() == TaskType.TASK_WEB) {
                    binding = TaskButtonViewBinding.inflate(LayoutInflater.from(getContext()));
                    addView(binding.getRoot());
                    binding.tvBroad.setOnClickListener(v -> onAgreeStateClick(v));
                    binding.tvBroad.setText(R.string.tag_agreestate_text);
                }
            }
        } else {
            // Every non-find-list source shows the agree-state button, and the title callback, if
            // set, receives false.
            binding = TaskButtonViewBinding.inflate(LayoutInflater.from(getContext()));
            binding.tvBroad.setOnClickListener(v -> onAgreeClick(v));

            if (boardTitleCallback != null) {
                boardTitleCallback.onSuccess(false);
            }
            binding.tvBroad.setText(R.string.tag_agreestate_text);
            addView(binding.getRoot());
        }
    }

    /**
     * Parses the detail data into a TaskAgreeEntity and stamps it with the current task's id, type
     * and source. Find-list tasks display it here, while other sources only pass it to the
     * repository. Failed replies and errors are ignored.
     */
    public final ResponseCallback<ReqeustData> agreeSubmitCallback = new ResponseCallback<ReqeustData>() {
        @Override
        public void onSuccess(Object o, ReqeustData reqeustData) {
            if (reqeustData.isSuccess()) {
                TaskAgreeEntity entity = JSON.parseObject(reqeustData.getData(), TaskAgreeEntity.class);
                entity.setTaskid(taskBean.getTask_id());
                entity.setTask_type(taskBean.getTask_type());
                entity.setFrom(viewModel.getTaskFrom());
                if (viewModel.getTaskFrom() == TaskFromConfig.FROM_FIND_LIST) {
                    showResult(entity);
                } else {
                    viewModel.repository.applyAgreement(entity);
                }
            }
        }

        @Override
        public void onError(String msg) {

        }
    };

    /**
     * Should follow showBoard for the same task, because the image and media branches use the
     * boards showBoard created and silently skip when none exists. Non-find-list and finished
     * tasks go straight to the detail request, while unfinished web tasks open the tag dialog at
     * once.
     */
    public void refreshTask() {
        taskBean = viewModel.repository.getCurrentTask();
        if (viewModel.getTaskFrom() != TaskFromConfig.FROM_FIND_LIST) {
            viewModel.requestTaskDetail(taskBean.getTask_id(), agreeSubmitCallback);
        } else if (viewModel.isTaskFinished(taskBean.getTask_id())) {
            viewModel.requestTaskDetail(taskBean.getTask_id(), agreeSubmitCallback);
        } else {
            //noinspection SwitchIntDef
            switch (taskBean.getTask_type()) {
                case TaskType.TASK_WEB:
                    showTagDialog();
                    break;
                case TaskType.TASK_IMAGE:
                    if (imageBoard != null) {
                        imageBoard.loadTags(new ImageBoardCallback(this));
                    }
                    break;
                case TaskType.TASK_MEDIA:
                    if (mediaBoard != null) {
                        mediaBoard.refreshTags(new MediaBoardCallback(this));
                    }
                    break;
            }
        }
    }

    /**
     * These static bridges let the separate callback classes reach this view's private handlers.
     */
    public static void handleAgree(TaskTaggedView view, TaskAgreeEntity recycled) {
        view.startDispute(recycled);
    }

    public static void handleImageDone(TaskTaggedView view, Boolean done) {
        view.onImageDone(done);
    }

    public static void handleMediaDone(TaskTaggedView view, Boolean done) {
        view.onMediaDone(done);
    }

    // 完成后 执行通知刷新动作
    private void onImageDone(Boolean done) {
        // Both done handlers ignore the flag and always notify the refresh callback.
        notifyRefresh();
    }

    private void onMediaDone(Boolean done) {
        notifyRefresh();
    }

    /**
     * 点击异议调用极验验证
     */
    private void startDispute(final TaskAgreeEntity entity) {
        final AppCompatActivity activity = (AppCompatActivity) getContext();
        if (activity != null) {
            // A null entity does nothing; otherwise verification starts and DisputeCallback takes
            // over.
            if (entity != null) {
                GeetestManager.getInstance().start(activity, 2, new DisputeCallback(this, entity, activity));
            }
        }
    }


    private void onTagClick(View view) {
        showTagDialog();
    }

    /**
     * Both agree buttons only request the detail; the result arrives in agreeSubmitCallback.
     */
    private void onAgreeStateClick(View view) {
        viewModel.requestTaskDetail(taskBean.getTask_id(), agreeSubmitCallback);
    }

    private void onAgreeClick(View view) {
        viewModel.requestTaskDetail(taskBean.getTask_id(), agreeSubmitCallback);
    }

    /**
     * Does nothing until setRefreshImageLayout supplies a callback, and always reports true.
     */
    public void notifyRefresh() {
        if (refreshCallback != null) {
            refreshCallback.onSuccess(true);
        }
    }

    /**
     * 显示标注对话框
     */
    private void showTagDialog() {
        // Fetches tag options for the current task, with the film location converted to a string.
        // When tags arrive, the activity shows a selector, and the chosen entity gets the task id
        // before verifyAndSubmitTag sends it with tagSubmitCallback. A null result shows nothing.
        viewModel.fetchTagResult(taskBean.getTask_id(), taskBean.getFilm_location_value() + "", taskBean.getTask_type(), new TagResultCallback() {
            @Override
            public void onResult(TagBeanResult tagBean) {
                if (tagBean != null) {
                    ((TaskSlideActivity) getContext()).showTagSelector(tagBean.getTaggList(), new ActionCallback<TaskTagEntity>() {
                        @Override
                        public void onSuccess(TaskTagEntity entity) {
                            entity.setTaskId(taskBean.getTask_id());
                            viewModel.verifyAndSubmitTag(getContext(), entity, tagSubmitCallback);
                        }

                        @Override
                        public void onCancel() {
                            ActionCallback.super.onCancel();
                        }
                    });
                }
            }

            @Override
            public void onFinished(boolean isOk) {
                // The loading row is shown when onFinished reports true and hidden otherwise;
                // binding must already exist from a web-task button.
                if (isOk) {
                    binding.llLoading.setVisibility(VISIBLE);
                } else {
                    binding.llLoading.setVisibility(GONE);
                }
            }
        });
    }

    public void setBordTitleCallback(ResultCallback<Boolean> callback) {
        boardTitleCallback = callback;
    }

    /**
     * Invoked only by showBoard's non-find-list branch, with false.
     */
    private ResultCallback<Boolean> boardTitleCallback;
    /**
     * Invoked only by notifyRefresh, with true.
     */
    private ResultCallback<Boolean> refreshCallback;

    public void setRefreshImageLayout(ResultCallback<Boolean> callback) {
        this.refreshCallback = callback;
    }

}
