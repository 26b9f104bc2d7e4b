/*
 * Shows a bottom sheet with one task's consensus state: a status title, a dispute panel and a
 * result list that can switch to barrages. initView reads the task entity from the arguments and
 * binds it at once, or, for image tasks, first loads barrages and binds from barrageCallback. A
 * dispute runs a verification through GeetestManager, after which DisputeLauncher updates
 * agreeEntity and calls bindEntity again.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.util.DialogFactory;
import com.daldelix.littlebee.app.util.GeetestManager;
import com.daldelix.littlebee.app.widget.BindingBottomSheet;
import com.daldelix.littlebee.beetask.model.TaskType;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;
import com.daldelix.littlebee.beetask.model.entity.TaskImageBarrageEntity;
import com.daldelix.littlebee.beetask.utils.TaskNavigator;
import com.daldelix.littlebee.beetask.viewmodel.BeeTaskViewModel;

import app.binding.TaskTargetResultDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class TaskAgreeFragment extends BindingBottomSheet<TaskTargetResultDialogBinding> {
    /**
     * Taken from the hosting activity's ViewModelProvider, so it is shared at activity scope;
     * DisputeLauncher also uses it to call depositTask.
     */
    BeeTaskViewModel viewModel;


    /**
     * Set from the "entity" argument in initView, and read and changed by DisputeLauncher after a
     * dispute.
     */
    TaskAgreeEntity agreeEntity;
    private List<TaskImageBarrageEntity> barrages;
    /**
     * Does nothing with the result; onDestroyView installs it so that a barrage load finishing
     * after the view is gone no longer reaches barrageCallback, which writes to binding.
     */
    private static final ResultCallback<List<TaskImageBarrageEntity>> IGNORED_BARRAGES = new ResultCallback<List<TaskImageBarrageEntity>>() {
        @Override
        public void onSuccess(List<TaskImageBarrageEntity> entities) {
        }
    };
    /**
     * For image tasks, binding happens here rather than in initView, so the title and result are
     * drawn only after the barrages have arrived.
     */
    private ResultCallback<List<TaskImageBarrageEntity>> barrageCallback = new ResultCallback<List<TaskImageBarrageEntity>>() {
        @Override
        public void onSuccess(List<TaskImageBarrageEntity> entities) {
            barrages = entities;
            updateBarrageVisibility(entities);
            bindEntity(agreeEntity);

        }
    };


    // Switches the result list between the consensus result and the barrages.
    private void onToggleClicked(View view) {
        if (agreeEntity != null) {
            // The list's own state decides the direction, so each click flips between the two
            // views; going back restores the status title that the barrage title replaced.
            if (binding.taskResult.isShowingBarrages()) {
                binding.targetTitle.setText(buildStatusText());
                binding.taskResult.showTextResult(agreeEntity);
            } else {
                binding.targetTitle.setText(R.string.task_barrage);
                binding.taskResult.showBarrages(barrages);
            }
        }
    }

    private void onBarrageImageClicked(AppCompatActivity activity, View view) {
        // Does nothing until at least one barrage has loaded.
        if (barrages != null && barrages.size() > 0) {
            TaskNavigator.openTaskRightResult(activity, agreeEntity.getTask_icon(), (ArrayList<TaskImageBarrageEntity>) barrages);

        }
    }


    private void startDispute() {
        // getContext returns null once the sheet is detached, and then no verification starts.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        if (activity != null && agreeEntity != null) {
            // DisputeLauncher holds this fragment and the activity, so the verification result can
            // update agreeEntity and rebind when the check completes.
            GeetestManager.getInstance().start(activity, 2, new DisputeLauncher(this, activity));


        }
    }






    private void showMessageDialog(String msg) {
        DialogFactory.newMessageDialogBuilder().setContext(getContext()).setMessage(msg).setCancelable(false).build().show();
    }

    /**
     * Reads flags from the field agreeEntity through buildStatusText but uses the parameter for
     * everything else; every shown caller passes the field itself. Task type 3 hides the result
     * list, and any unlisted type leaves its visibility unchanged.
     */
    void bindEntity(TaskAgreeEntity agreeEntity) {
        binding.targetTitle.setText(buildStatusText());
        binding.dispute.setDisputeData(agreeEntity, agreeEntity.isCreatebyDispute(), false);
        int state = agreeEntity.getTask_type();
        switch (state) {
            case 0: {
                binding.taskResult.setVisibility(View.VISIBLE);
                binding.taskResult.showImageResult(agreeEntity);
                break;
            }
            case 1:
            case 2: {
                binding.taskResult.setVisibility(View.VISIBLE);
                binding.taskResult.showTextResult(agreeEntity);
                break;
            }
            case 3: {
                binding.taskResult.setVisibility(View.GONE);

                break;
            }
            default: {

                break;
            }
        }
    }

    protected void bindListeners() {
        binding.dispute.setOnTaskClickListener(new ActionCallback<String>() {
            @Override
            public void onSuccess(String data) {
                startDispute();
            }
        });
        binding.taskResult.setItemClick(new ActionCallback<TaskRsultListView.TaskListAction>() {
            @Override
            public void onFailed(TaskRsultListView.TaskListAction data, String msg) {
                showMessageDialog(msg);
            }
        });
        binding.danmuButton.setOnClickListener(this::onToggleClicked);
    }

    /**
     * The admin check runs last, so it overrides the other titles: with task_is_agreed true and
     * the admin value 1, the admin title is returned. Either agreed flag wins over the dispute
     * flag, and a null entity gives an empty string.
     */
    public String buildStatusText() {
        String targetTitle = "";
        if (agreeEntity != null) {

            if ((agreeEntity.isDisputed_task_is_agreed() || agreeEntity.isTask_is_agreed())) {
                targetTitle = "已达成共识";
            } else {
                if (agreeEntity.isCreatebyDispute()) {
                    targetTitle = "争议共识中";
                } else {
                    targetTitle = "正在共识中";
                }

            }

            if (agreeEntity.getDisputed_task_agreed_by_admin() == 1) {
                targetTitle = "管理员审核";
            }
        }
        return targetTitle;

    }

    /**
     * Hides both barrage controls for a null or empty list, so the toggle and the image link
     * appear only when there is something to show.
     */
    public void updateBarrageVisibility(List<TaskImageBarrageEntity> entities) {
        if (entities != null && entities.size() > 0) {
            binding.rightText.setVisibility(View.VISIBLE);
            binding.danmuButton.setVisibility(View.VISIBLE);

        } else {
            binding.rightText.setVisibility(View.GONE);
            binding.danmuButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();

        bindListeners();
        AppCompatActivity activity = (AppCompatActivity) getContext();
        if (activity != null) {
            viewModel = new ViewModelProvider(activity).get(BeeTaskViewModel.class);
            // The callback is registered before loadImageBarrages, so the barrage result has
            // somewhere to go.
            viewModel.setBarrageCallBack(barrageCallback);
            if (bundle != null) {
                agreeEntity = (TaskAgreeEntity) bundle.getSerializable("entity");
                if (agreeEntity.getTask_type() == TaskType.TASK_IMAGE) {
                    viewModel.loadImageBarrages(agreeEntity.getTaskid());
                } else {
                    bindEntity(agreeEntity);
                }
            }

            binding.rightText.setOnClickListener(v -> onBarrageImageClicked(activity, v));
        }


    }

    @Override
    public void onDestroyView() {
        if (viewModel != null) {
            viewModel.setBarrageCallBack(IGNORED_BARRAGES);
        }
        super.onDestroyView();
    }

    @Override
    protected TaskTargetResultDialogBinding inflateBinding(LayoutInflater layoutInflater) {
        return TaskTargetResultDialogBinding.inflate(layoutInflater);
    }
}
