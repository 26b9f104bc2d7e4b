/*
 * Self-building loading placeholder: a white, centered, vertical column holding a 35 dp icon that
 * spins with the rotate_loading animation and a dark caption below it. All three constructors run
 * the same setup, so the view works whether it is created from code or from XML. The animation
 * starts at construction, with no call needed from outside.
 */
package com.daldelix.littlebee.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;

public class BeeLoadingView extends LinearLayout {
    /**
     * Keeps the loaded animation reachable from the view; initView starts it on the icon.
     */
    Animation animation;

    public BeeLoadingView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BeeLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BeeLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        //图片
        ImageView imageView = new ImageView(getContext());
        // dp2px turns density-independent sizes into pixels so the icon keeps its physical size
        // across screens.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(35), DensityUtils.dp2px(35));
        imageView.setLayoutParams(imageParams);
        imageView.setBackgroundResource(R.drawable.loading_icon);
        addView(imageView);

        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only a 15 dp top margin separates the caption from the icon.
        textParams.setMargins(0,DensityUtils.dp2px(15), 0, 0);
        textView.setLayoutParams(textParams);
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.c_171717));
        // The caption is fixed; no method here changes it.
        textView.setText("加载中...");

        addView(textView);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
        // Starts at once, so the icon spins from the moment the view is built.
        imageView.startAnimation(animation);
    }
}
