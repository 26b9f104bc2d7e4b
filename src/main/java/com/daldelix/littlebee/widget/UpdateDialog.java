package com.daldelix.littlebee.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.home.model.entity.VersionBean;
import com.daldelix.littlebee.home.utils.ActionListener;

import app.binding.VersionDialogBinding;
import app.binding.VersionForceDialogBinding;

/**
 * Offers a new version. Confirming hands the APK URL to the listener's onLoaded. A forced update
 * has no cancel button and can't be dismissed otherwise.
 */
public class UpdateDialog extends Dialog {
    private ActionListener<Object> actionListener;

    public UpdateDialog(Activity activity) {
        super(activity, R.style.Bee_Dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * force_update "1" or "true" means forced.
     */
    public void showVersion(VersionBean version) {
        boolean force = "1".equals(version.getForce_update()) || "true".equalsIgnoreCase(version.getForce_update());
        String title = version.getVer_name();
        if (force) {
            VersionForceDialogBinding binding = VersionForceDialogBinding.inflate(getLayoutInflater());
            binding.titleText.append(" " + title);
            binding.descText.setText(version.getVer_changes());
            binding.confirmButton.setOnClickListener(v -> confirm(version));
            setContentView(binding.getRoot());
        } else {
            VersionDialogBinding binding = VersionDialogBinding.inflate(getLayoutInflater());
            binding.tvTitleVersion.append(" " + title);
            binding.tvDescVersion.setText(version.getVer_changes());
            binding.tvConfirmVersion.setOnClickListener(v -> confirm(version));
            binding.tvCancelVersion.setOnClickListener(v -> {
                dismiss();
                if (actionListener != null) actionListener.onCancel();
            });
            setContentView(binding.getRoot());
        }
        setCancelable(!force);
        setCanceledOnTouchOutside(false);
        show();
    }

    private void confirm(VersionBean version) {
        dismiss();
        if (actionListener != null) {
            actionListener.onLoaded(version.getVer_url());
        }
    }
}
