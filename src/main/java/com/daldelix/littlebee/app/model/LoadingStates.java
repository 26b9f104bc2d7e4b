/*
 * Carries whether a progress indicator should show and the label of the current step.
 */
package com.daldelix.littlebee.app.model;

/**
 * 进度条管理
 * */
public class LoadingStates {
    // 是否显示进度
    boolean showLoading;
    // 步骤
    String stepStr;

    public String getStepStr() {
        return stepStr;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setStepStr(String stepStr) {
        this.stepStr = stepStr;
    }
}
