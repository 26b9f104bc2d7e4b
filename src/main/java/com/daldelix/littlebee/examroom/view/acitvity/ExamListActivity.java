package com.daldelix.littlebee.examroom.view.acitvity;

import android.view.View;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.Result;
import com.daldelix.littlebee.app.util.StudyGate;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.examroom.viewmodel.ExamRoomViewModel;

import app.binding.ExamListActivityBinding;
import lab.LabUtils;

/**
 * The lab: the labs to study (their rules) above the exam button, which tells whether the user
 * has passed (出师).
 */
public class ExamListActivity extends BaseMvvmTitleAcitvity<ExamRoomViewModel, ExamListActivityBinding> {

    @Override
    protected void initViews() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_study_help, new ExamRoomFragment())
                .commitNow();
        contentBinding.tvStartExam.setOnClickListener(this::onStartExamClick);
    }

    @Override
    protected void initData() {
        showDefaultLoading();
        new StudyGate(this).checkStudyStatus(new ExamListCallback(this));
    }

    /**
     * data "1" means passed; the exam can still be taken again.
     */
    public static void onExamListResult(ExamListActivity activity, Result result) {
        activity.hideToolBarLoading();
        if (result.isSuccess()) {
            boolean passed = "1".equals(result.getData());
            activity.contentBinding.tvStartExam.setText(passed ? "已出师，再考一次" : "开始考试");
        } else {
            activity.showToastText(result.getMessage());
        }
    }

    private void onStartExamClick(View view) {
        LabUtils.startExam(this);
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitleText(R.string.mine_lab_text);
        return true;
    }

    @Override
    protected ExamListActivityBinding createContentBinding() {
        return ExamListActivityBinding.inflate(getLayoutInflater());
    }
}
