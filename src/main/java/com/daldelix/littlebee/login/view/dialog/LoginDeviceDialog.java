package com.daldelix.littlebee.login.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;

import app.binding.LoginDeviceDialogBinding;

/**
 * Asks whether to log in on this device although the account last logged in on another one; the
 * server's notice says what the switch costs. Login is told to the callback's onFinish, cancel to
 * its onCancel.
 */
public class LoginDeviceDialog extends BaseMvvmDialog<LoginDeviceDialogBinding> {
    private ActionCallback<Object> btnClickCallback;

    public LoginDeviceDialog(@NonNull Context context) {
        super(context, R.style.Bee_Dialog);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setBtnClickCallback(ActionCallback<Object> btnClickCallback) {
        this.btnClickCallback = btnClickCallback;
    }

    /**
     * Shows the dialog with the server's notice (the coins the switch costs).
     */
    public void showWithCoins(String tip) {
        binding.tvMsg.setText(tip);
        show();
    }

    private void onLoginClick(View v) {
        if (btnClickCallback != null) {
            btnClickCallback.onFinish();
        }
    }

    private void onCancelClick(View v) {
        if (btnClickCallback != null) {
            btnClickCallback.onCancel();
        }
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(R.string.login_device_title);
        binding.tvLogin.setOnClickListener(this::onLoginClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LoginDeviceDialogBinding createBinding() {
        return LoginDeviceDialogBinding.inflate(getLayoutInflater());
    }
}
