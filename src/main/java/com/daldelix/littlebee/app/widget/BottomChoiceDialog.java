/*
 * Bottom-anchored, full-size choice dialog that reports one boolean to an OnChoiceListener each
 * time it is shown. A button tap sets resultDelivered, dismisses the dialog and reports true or
 * false. Any other dismissal, such as the back key, reaches onDismiss with the flag clear and
 * reports false. onDismiss then clears the flag for the next showing.
 */
package com.daldelix.littlebee.app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;
import com.daldelix.littlebee.R;

import app.binding.DialogPermissionBinding;

/**
 * 底部选择弹窗
 */
public class BottomChoiceDialog extends BaseMvvmDialog<DialogPermissionBinding> {

    private OnChoiceListener listener;

    /**
     * True from a button tap until the following dismiss callback; it keeps onDismiss from sending
     * a second, false result.
     */
    private boolean resultDelivered;

    public BottomChoiceDialog(@NonNull Context context) {
        super(context, R.style.Bee_Dialog);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogTopAnim);
    }

    /**
     * Example: a submit tap sets the flag and sends true, and this callback then sees the flag
     * set, sends nothing and resets it. A back press leaves the flag false, so false is sent here.
     */
    private void onDismiss(DialogInterface dialog) {
        if (!resultDelivered && listener != null) {
            listener.onResult(false);
        }
        resultDelivered = false;
    }

    private void onCancelClick(View view) {
        // Set before dismiss() so that the dismiss callback already sees it.
        resultDelivered = true;
        dismiss();
        if (listener != null) {
            listener.onResult(false);
        }

    }

    private void onConfirmClick(View view) {
        resultDelivered = true;
        dismiss();
        if (listener != null) {
            listener.onResult(true);
        }
    }

    @Override
    protected void initView() {
        setOnDismissListener(this::onDismiss);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.submitButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected DialogPermissionBinding createBinding() {
        // Hides the navigation bar on the decor view before the layout is inflated; show() later
        // keeps it hidden.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        return DialogPermissionBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void show() {
        // Reapplies the immersive flags whenever the system UI visibility changes, so bars
        // revealed by a swipe are hidden again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                visibility -> {
                    hideSystemUi(visibility);
                }
        );
        super.show();
    }


    private void hideSystemUi(int visibility) {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );

    }
    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    public void setListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Writes to the content view, since there is no separate title view; it needs binding to
     * exist.
     */
    public void setTitle(String title) {
        binding.content.setText(title);
    }

    public interface OnChoiceListener {
        /**
         * 选择事件
         */
        public void onResult(boolean yes);
    }
}
