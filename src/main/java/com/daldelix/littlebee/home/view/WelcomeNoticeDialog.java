package com.daldelix.littlebee.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;

import app.binding.WelcomeDeviceNoticeBinding;

/**
 * Tells the user that the phone's system is too old for the app. It can't be dismissed by back or
 * by touching outside; its close button hands over to the cancel callback (which opens the system
 * settings and leaves).
 */
public class WelcomeNoticeDialog extends BaseMvvmDialog<WelcomeDeviceNoticeBinding> {
    private ActionCallback<Boolean> cancelCallback;

    public WelcomeNoticeDialog(@NonNull Context context) {
        super(context, R.style.Bee_Dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setOnCancelCallback(ActionCallback<Boolean> cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    /**
     * minVersion is the lowest system the server accepts, as it sent it.
     */
    public void showVersionNotice(String minVersion) {
        binding.tvDevice.setText(getContext().getString(R.string.os_version_too_low, minVersion));
    }

    private void onCloseClick(View v) {
        dismiss();
        if (cancelCallback != null) {
            cancelCallback.onSuccess(true);
        }
    }

    @Override
    protected void initView() {
        binding.tvDeviceClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected WelcomeDeviceNoticeBinding createBinding() {
        return WelcomeDeviceNoticeBinding.inflate(getLayoutInflater());
    }
}
