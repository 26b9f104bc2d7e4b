package com.zenlanex.chartlib.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Stand-in for MPAndroidChart's Easing (renamed into com.zenlanex.chartlib, not served): the easing
 * function the app passes to PieChart.animateY.
 */
public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInCubic = input -> input * input * input;
}
