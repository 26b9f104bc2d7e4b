/*
 * Full-screen, transparent loading dialog that spins an icon and shows an optional message. The
 * constructor sizes the window to match its parent and centers it. initView starts the rotation
 * animation on the icon, and setMessage updates the text.
 */
package com.daldelix.littlebee.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;
import com.daldelix.littlebee.R;

import app.binding.LoadingDialogBinding;

import java.util.Objects;

public class LoadingDialog extends BaseMvvmDialog<LoadingDialogBinding> {

    private Animation loadingAnimation;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Bee_Dialog);
        // Tapping outside never closes it. The window background is transparent, so only the
        // layout's own views show.
        setCanceledOnTouchOutside(false);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.dialogSacleAnim);
    }

    @Override
    protected void initView() {
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
        binding.icon.startAnimation(loadingAnimation);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LoadingDialogBinding createBinding() {
        // The binding is stored here as well as returned, so the field is set as soon as inflation
        // finishes.
        this.binding = LoadingDialogBinding.inflate(getLayoutInflater());
        return binding;
    }

    public void setMessage(String message) {
        binding.loadingText.setText(message);
    }
}
