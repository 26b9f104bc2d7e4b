/*
 * Composite radar widget: an inflated layout whose radarOne view pulses while the nested radar
 * view sweeps. startScan and stopScan drive both effects together, so callers control only this
 * root.
 */
package com.daldelix.littlebee.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.RadarRootBinding;

public class RadarRootView extends FrameLayout {

    private RadarRootBinding binding;
    /**
     * Scales from 100% to 110% around the view centre; startScan sets its timing and repetition.
     */
    ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    public RadarRootView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    private void initBinding() {
        binding = RadarRootBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public void startScan() {
        scaleAnimation.setDuration(1000);
        // With INFINITE and REVERSE, the ring grows for 1 s and shrinks for 1 s, repeating until
        // stopScan.
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        // Both effects start together here; stopScan undoes both.
        binding.radarOne.startAnimation(scaleAnimation);
        binding.radar.startScan();
    }

    public void stopScan(){
        // Clearing the animation returns radarOne to its unscaled size, and the nested radar is
        // told to stop its sweep thread.
        binding.radarOne.clearAnimation();
        binding.radar.stopScan();
    }

    public RadarRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public RadarRootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

}
