/*
 * Centered two-button dialog with a scale animation that shows a message and reports confirm or
 * cancel to an OnActionListener, then dismisses itself. The constructor makes the window
 * full-size, and initView wires the two buttons. The message setters write into binding, so they
 * need it to have been created.
 */
package com.daldelix.littlebee.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;
import com.daldelix.littlebee.R;

import app.binding.FragmentDialogDoublebtnBinding;

/**
 * 自适应弹窗
 */
public class ScaleDialog extends BaseMvvmDialog<FragmentDialogDoublebtnBinding> {

    private OnActionListener listener;

    public ScaleDialog(@NonNull Context context) {
        super(context, R.style.Bee_Dialog);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.dialogSacleAnim);
    }

    /**
     * The listener runs before dismiss(); with no listener set, the tap only closes the dialog.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @Override
    protected void initView() {
        binding.cancelText.setOnClickListener(this::onCancelClick);
        binding.confirmText.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setMessageRes(int res) {
        // Non-positive ids are ignored and any earlier text is kept; 0 is never a valid Android
        // resource id, so unset values are skipped.
        if (res <= 0) return;
        binding.tipText.setText(res);
    }

    public void setMessage(String message) {
        // Unlike setMessageRes, an empty string is not filtered and replaces the current text.
        binding.tipText.setText(message);
    }

    @Override
    protected FragmentDialogDoublebtnBinding createBinding() {
        return FragmentDialogDoublebtnBinding.inflate(getLayoutInflater());
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }


    public interface OnActionListener {
        /**
         * 确定事件
         */
        public void onConfirm();


        /**
         * 取消事件
         */
        public void onCancel();
    }
}
