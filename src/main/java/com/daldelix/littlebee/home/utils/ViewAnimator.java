/*
 * Animates a view's height to hide or reveal it, rewriting its layout height on every animation
 * frame and requesting layout.
 */
package com.daldelix.littlebee.home.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.zenlanex.netrequest.utils.DensityUtils;

public class ViewAnimator {
    /**
     * 隐藏（收起）动画
     */
    public static void collapse(final View view) {
        // Measures at the current width with unbounded height to get the full content height to
        // shrink from.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int height = view.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // Height falls linearly with interpolated time, e.g. 200 px at 0.25 gives 200
                    // - 50 = 150; the final frame hides the view with GONE instead.
                    params.height = height - (int) (height * interpolatedTime);
                    view.requestLayout();
                }
            }
        };

        anim.setDuration(300);
        anim.setInterpolator(new androidx.interpolator.view.animation.FastOutLinearInInterpolator());
        view.startAnimation(anim);
    }

    /**
     * 显示（扩展）动画
     * @param listener 监听回调
     */
    public static void expand(final View view, final boolean isBelow, AnimationEndListener listener) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int height = view.getMeasuredHeight();

        // Starting at height 0 while visible makes the view grow from nothing.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // The last frame fixes the height at 35 dp rather than the measured height;
                    // earlier frames scale it, e.g. 120 px at 0.5 gives 60.
                    view.getLayoutParams().height =  DensityUtils.dp2px(35);

                } else {
                    view.getLayoutParams().height = (int) (height * interpolatedTime);
                }
                view.requestLayout();
            }
        };
        // Runs for 35 ms, against 300 ms for collapse.
        anim.setDuration(35);
        anim.setInterpolator(new androidx.interpolator.view.animation.FastOutLinearInInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener is called unconditionally, so it must not be null; it receives
                // isBelow unchanged.
                listener.onFinished(isBelow);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);
    }

    public interface AnimationEndListener{
        public void onFinished(boolean isBelow);
    }
}
