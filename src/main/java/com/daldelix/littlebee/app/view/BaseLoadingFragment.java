/*
 * Shows snackbar prompts, including a loading prompt, on top of the MVVM base fragment, attached
 * to the binding's root view. The SnackbarHelper is built in onViewCreated, so every show, dismiss
 * and query method here must run after that. The toast overrides show their text and then close
 * any open prompt.
 */
package com.daldelix.littlebee.app.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment;
import com.zenlanex.rtbmvplib.model.BaseViewModel;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.util.SnackbarHelper;

public abstract class BaseLoadingFragment<VM extends BaseViewModel<?>, VB extends ViewBinding> extends BaseMvvmFragment<VM, VB> {

    /**
     * Null until onViewCreated assigns it; every prompt method below goes through this one helper.
     */
    SnackbarHelper dialogHelper;

    @Override
    public void showToastRes(int msg) {
        super.showToastRes(msg);
        // Closing after the toast stops a loading prompt from staying up once a result message has
        // appeared.
        dismissLoading();
    }

    @Override
    public void showToastText(CharSequence msg) {
        super.showToastText(msg);
        dismissLoading();
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        String message = getString(R.string.text_loading);
        // The binding root is cast to ViewGroup, so the layout's root view must be a ViewGroup;
        // showMessageRes and showMessage rely on the same cast.
        dialogHelper.showMessage((ViewGroup) binding.getRoot(), message);
    }

    /**
     * 显示加载框
     */
    public void showMessageRes(int message) {
        // An id of 0 means no message, so nothing is shown and any open prompt is left as it is.
        if (message == 0) {
            return;
        }
        String string = getString(message);
        dialogHelper.showMessage((ViewGroup) binding.getRoot(), string);
    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {
        dialogHelper.dismissSnackbar();
    }

    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Created before the superclass call, so the helper already exists for anything that call
        // triggers.
        dialogHelper = new SnackbarHelper();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 提示框是否打开
     *
     * @return
     */
    public boolean isSnackbarShowing() {
        // False when the helper has not created a snackbar yet.
        return dialogHelper.snackbar != null && dialogHelper.snackbar.isShown();
    }

    /**
     * 显示提示语
     *
     * @param message
     */
    public void showMessage(String message) {
        dialogHelper.showMessage((ViewGroup) binding.getRoot(), message);
    }
}
