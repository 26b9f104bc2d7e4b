/*
 * Bottom-anchored, full-size dialog that shows a title, height-capped HTML text and two buttons.
 * It reports the tapped button to an OnActionListener and then dismisses itself. The constructor
 * sizes and positions the window, and initView wires the clicks. show() installs a listener that
 * hides the system bars again whenever their visibility changes. The setters write straight into
 * binding, so they need it to have been created first.
 */
package com.daldelix.littlebee.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.util.LinkClickSpan;

import app.binding.LoginUserRuleBinding;

/**
 * 底部显示信息弹窗
 */
public class BottomActionDialog extends BaseMvvmDialog<LoginUserRuleBinding> {

    /**
     * Optional; when it is null, the buttons only dismiss the dialog.
     */
    private OnActionListener listener;

    public BottomActionDialog(@NonNull Context context) {
        super(context, R.style.Bee_Dialog);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogSlideAnim);
    }

    /**
     * The listener is notified before dismiss(), so it runs while the dialog is still showing.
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
        // Caps the text at 60% of the screen height, so long HTML cannot make the text view taller
        // than that. For example, a 1920 px screen gives (int) 1152.0 = 1152 px.
        binding.tvContent.setMaxHeight((int) (DensityUtils.screenHeight * 0.6));
        // The view that setConfirmText labels fires onConfirm, and the view that setCancelText
        // labels fires onCancel; keep these pairings together when changing either side.
        binding.tvCancelDoublebtnDialog.setOnClickListener(this::onConfirmClick);
        binding.tvConfirmDoublebtnDialog.setOnClickListener(this::onCancelClick);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        // Installed on every show, so the bars are hidden again each time they reappear while the
        // dialog is up.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                visibility -> {
                   hideSystemUi(visibility);
                }
        );
        super.show();
    }


    /**
     * Immersive-sticky mode plus the layout-stable, full-screen flags keeps the content laid out
     * under the bars and hides the bars again after a swipe reveals them.
     */
    private void hideSystemUi(int visibility) {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );

    }

    public void setConfirmText(String tip) {
        binding.tvCancelDoublebtnDialog.setText(tip);
    }

    public void setCancelText(String tip) {
        binding.tvConfirmDoublebtnDialog.setText(tip);
    }

    public void setHtmlContent(String html) {
        // LinkClickSpan parses the HTML and handles its links, then writes the result into
        // tvContent.
        LinkClickSpan.Companion.setHtmlContent(html, binding.tvContent);
    }

    @Override
    protected LoginUserRuleBinding createBinding() {
        return LoginUserRuleBinding.inflate(getLayoutInflater());
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        binding.title.setText(message);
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
