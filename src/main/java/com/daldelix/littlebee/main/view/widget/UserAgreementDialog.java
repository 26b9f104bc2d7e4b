/*
 * Full-screen dialog that shows the user agreement notice with a single confirm button. Tapping
 * the button dismisses the dialog and then calls the listener passed to setConfirmListener, if one
 * was set.
 */
package com.daldelix.littlebee.main.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.util.LinkClickSpan;

import app.binding.FragmentDialogSinglebtnBinding;

public class UserAgreementDialog extends BaseMvvmDialog<FragmentDialogSinglebtnBinding> {
    public UserAgreementDialog(@NonNull Context context) {
        super(context, R.style.Bee_Dialog);
        // The window is stretched to MATCH_PARENT in both directions, and a touch outside the
        // content does not close it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
    }

    private void onConfirm(View v) {
        // Dismissing comes first, so the listener runs while the dialog is closing. With no
        // listener set, a tap only dismisses it.
        this.dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
    }

    @Override
    protected void initView() {
        binding.tvTitleSinglebtn.setText("用户协议与隐私条款");
        // The notice string is handed to LinkClickSpan, which fills the tip text view.
        String word = getContext().getString(R.string.login_notice);
        LinkClickSpan.Companion.setHtmlContent(word, binding.tvTipSinglebtn);
        binding.tvConfirmSinglebtn.setText("同意并继续");
        binding.tvConfirmSinglebtn.setOnClickListener((e) -> onConfirm(e));
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        // -1 is MATCH_PARENT, so the content fills both width and height.
        return new ViewGroup.LayoutParams(-1, -1);
    }

    @Override
    protected FragmentDialogSinglebtnBinding createBinding() {
        binding = FragmentDialogSinglebtnBinding.inflate(getLayoutInflater());
        return binding;
    }

    private View.OnClickListener confirmListener;

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }
}
