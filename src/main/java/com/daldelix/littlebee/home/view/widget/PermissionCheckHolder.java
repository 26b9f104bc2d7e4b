/*
 * Shows one row of a permission checklist: a label, a status icon and a connector line below it.
 * bind stores the entity and the callback, then starts a spinning loading icon. When the spin
 * ends, the row checks the entity's permissions, and for the WiFi entry also the WiFi radio. It
 * then swaps to a success or error icon that scales in. After that it either reports the overall
 * result through the callback, if this is the last entry, or expands the connector line and passes
 * the callback and the outcome on to ViewAnimator.
 */
package com.daldelix.littlebee.home.view.widget;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.home.model.entity.PermissionCheckEntity;
import com.daldelix.littlebee.home.utils.ViewAnimator;
import com.daldelix.littlebee.utils.RxPermission.PermissionUtils;

import app.binding.PermissionCheckHolderBinding;

public class PermissionCheckHolder extends ConstraintLayout {

    /**
     * Inflated in every constructor, so it is non-null before bind or any state method runs.
     */
    private PermissionCheckHolderBinding binding;
    /**
     * Set by bind; the animation listeners read it, so bind must run before any animation ends.
     */
    private PermissionCheckEntity entity;
    /**
     * Receives the final pass or fail on the last entry; on other entries it is forwarded to
     * ViewAnimator.expand with the connector line.
     */
    private ViewAnimator.AnimationEndListener resultCallback;
    /**
     * One full turn around the icon's centre; its timing is configured in showLoadingState.
     */
    RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    /**
     * Grows the icon from half to full size around its centre; success and error states share it,
     * and each replaces its listener before use.
     */
    ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    public PermissionCheckHolder(@NonNull Context context) {
        super(context);
        initBinding();
    }

    private void initBinding() {
        binding = PermissionCheckHolderBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    /**
     * Reads the WiFi radio state through the application context; a null WifiManager counts as
     * disabled.
     */
    private boolean isWifiEnabled() {
        WifiManager wifiMan = (WifiManager) getContext().getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        return wifiMan != null && wifiMan.isWifiEnabled();
    }

    private void showErrorState() {
        // Drops the running loading spin before the error image and scale-in replace it.
        binding.statusIcon.clearAnimation();
        binding.statusIcon.setImageResource(R.mipmap.ic_perc_error);
        // 1000 ms scale-in; fill-after keeps the icon at full size once it ends.
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The error text is appended in parentheses, e.g. a name A with errorDesc B
                // becomes A(B).
                binding.permissionDesc.setText(String.format("%s(%s)", entity.name, entity.errorDesc));
                // The last entry has no connector line because bind hid it, so it reports failure
                // directly; other entries animate the line and pass false along.
                if (entity.isLast) {
                    resultCallback.onFinished(false);
                } else {
                    ViewAnimator.expand(binding.line1, false, resultCallback);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.statusIcon.setAnimation(scaleAnimation);
    }

    private void showLoadingState() {
        binding.statusIcon.setImageResource(R.mipmap.ic_perc_loading);
        binding.statusIcon.clearAnimation();
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        // Timing: a 10 ms offset plus two runs of 1100 ms (repeat count 1), so the check happens
        // about 2.21 s after the spin starts.
        rotateAnimation.setDuration(1100);
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Permissions are read when the spin ends, not at bind time. Missing permissions
                // give the error state. Granted permissions give success, except for the WiFi
                // entry, matched by name, which also needs the WiFi radio on.
                if (PermissionUtils.hasPermissions(getContext(), entity.permissionSet)) {
                    if ("WiFi开关检测".equals(entity.name)) {
                        if (isWifiEnabled()) {
                            showSuccessState();
                        } else {
                            showErrorState();
                        }
                    } else {
                        showSuccessState();
                    }

                } else {
                    showErrorState();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.statusIcon.setAnimation(rotateAnimation);
    }

    private void showSuccessState() {
        binding.statusIcon.clearAnimation();
        binding.statusIcon.setImageResource(R.mipmap.ic_perc_success);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Same branching as the error path, but the last entry reports true and other
                // entries expand the line with true.
                if (entity.isLast) {
                    resultCallback.onFinished(true);
                } else {
                    ViewAnimator.expand(binding.line1, true, resultCallback);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.statusIcon.setAnimation(scaleAnimation);
    }

    /**
     * resultCallback is stored after showLoadingState; this order works because it is only read
     * when an animation ends.
     */
    public void bind(PermissionCheckEntity entity, ViewAnimator.AnimationEndListener resultCallback) {
        this.entity = entity;
        binding.permissionDesc.setText(entity.name);
        showLoadingState();
        this.resultCallback = resultCallback;
        // The last entry hides its connector line; its end-of-animation branch reports the result
        // instead of expanding that line.
        if (entity.isLast) {
            binding.line1.setVisibility(GONE);
        }
    }

    public PermissionCheckHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public PermissionCheckHolder(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    /**
     * Clears the status icon's current animation, whether that is the spin or the scale-in.
     */
    public void cancelAnimation() {
        binding.statusIcon.clearAnimation();
    }

}
