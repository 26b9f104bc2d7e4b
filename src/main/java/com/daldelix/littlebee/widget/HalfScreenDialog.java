/*
 * Full-screen dialog with a title, an HTML-capable message and two action texts. Each action runs
 * its DebouncedClickListener, if set, and then dismisses the dialog. Callers set texts, colors,
 * visibility and listeners after creation. initView wires the clicks, makes the window transparent
 * with an animation style, and installs a key listener that blocks Back unless cancelableByUser is
 * true. The binding field cancelText is the confirm action and confirmText is the cancel action,
 * and every setter follows that pairing.
 */
package com.daldelix.littlebee.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.DebouncedClickListener;

import app.binding.FragmentCommonDialogBinding;

import java.util.Objects;

public class HalfScreenDialog extends BaseMvvmDialog<FragmentCommonDialogBinding> {

    public DebouncedClickListener confirmListener;

    public DebouncedClickListener cancelListener;

    /**
     * Read by handleBackKey on every key event. Assigning the field directly does not change
     * touch-outside cancelling, whereas setCancelableByUser updates both.
     */
    public boolean cancelableByUser = false;

    public HalfScreenDialog(@NonNull Context context) {
        super(context, R.style.Bee_Dialog_Half);
    }

    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            // The listener runs before dismiss, so the dialog is still showing while it runs.
            confirmListener.onValidClick(v);
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        if (cancelListener != null) {
            cancelListener.onValidClick(v);
        }
        dismiss();
    }

    @Override
    protected void initView() {
        // The cancelText view runs the confirm handler and the confirmText view runs the cancel
        // handler, matching the setters below.
        binding.cancelText.setOnClickListener(v -> onConfirmClick(v));
        binding.confirmText.setOnClickListener(v -> onCancelClick(v));
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(0x00000000));
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.dialogSacleAnim);
        this.setOnKeyListener((dialog, keyCode, event) -> handleBackKey(dialog, keyCode, event));
    }

    public void setConfirmTextRes(int res) {
        String value = getContext().getString(res);
        // The string resource is parsed as HTML, unlike setConfirmText, which shows its argument
        // as plain text.
        binding.cancelText.setText(ZeroPadUtils.fromHtml(value));
    }

    public void setCancelableByUser(boolean cancelable) {
        this.cancelableByUser = cancelable;
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setConfirmListener(DebouncedClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelVisible(boolean visible) {
        // Toggles the confirmText view, which is the cancel action. GONE also removes the space it
        // takes in the layout.
        binding.confirmText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setConfirmVisible(boolean visible) {
        binding.cancelText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setConfirmText(String confirmText) {
        binding.cancelText.setText(confirmText);
    }

    public void setConfirmTextColor(int color) {
        binding.cancelText.setTextColor(color);
    }

    public void setCancelTextRes(int res) {
        String value = getContext().getString(res);
        binding.confirmText.setText(ZeroPadUtils.fromHtml(value));
    }

    public void setCancelListener(DebouncedClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCancelText(String cancelText) {
        binding.confirmText.setText(cancelText);
    }

    public void setCancelTextColor(int color) {
        binding.confirmText.setTextColor(color);
    }

    public void setLineSpacing(float add, float mult) {
        binding.messageText.setLineSpacing(add, mult);
    }

    public void setMessageText(CharSequence msg) {
        this.binding.messageText.setText(msg);
    }

    @Override
    protected FragmentCommonDialogBinding createBinding() {
        return FragmentCommonDialogBinding.inflate(getLayoutInflater());
    }

    public void setMessageTextRes(int res) {
        String value = getContext().getString(res);
        binding.messageText.setText(ZeroPadUtils.fromHtml(value));
    }

    public void setTitleTextRes(int res) {
        binding.titleText.setText(res);
    }

    public void setTitle(String title) {
        this.binding.titleText.setText(title);
    }

    private boolean handleBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for Back's key-down consumes it, so the dialog ignores Back while
        // cancelableByUser is false. Other keys fall through.
        if ((KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN)) {
            return !cancelableByUser;
        }
        return false;
    }
}
