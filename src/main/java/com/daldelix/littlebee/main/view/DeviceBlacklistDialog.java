package com.daldelix.littlebee.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.home.utils.ActionListener;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;

import java.util.List;

import app.binding.DeviceBlackNoticeBinding;

/**
 * Tells the user that this phone's model may not use the app, naming the models the server
 * refuses. Closing it hands over to the listener's onCancel (the main page logs out and leaves).
 */
public class DeviceBlacklistDialog extends BaseMvvmDialog<DeviceBlackNoticeBinding> {
    private ActionListener listener;

    public DeviceBlacklistDialog(@NonNull Context context) {
        super(context, R.style.Bee_Dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setDevices(String currentDevice, List<String> forbiddenDevices, ActionListener listener) {
        this.listener = listener;
        binding.blackMsg.setText(getContext().getString(R.string.device_black_msg, currentDevice,
                TextUtils.join("、", forbiddenDevices)));
    }

    private void onCloseClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    protected void initView() {
        binding.deviceClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected DeviceBlackNoticeBinding createBinding() {
        return DeviceBlackNoticeBinding.inflate(getLayoutInflater());
    }
}
