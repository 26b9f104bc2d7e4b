/*
 * Turns AppBarLayout offset callbacks into one of four states plus an expanded fraction, where 1
 * means fully open and 0 fully collapsed, and passes them to the abstract onStateChanged. The
 * state field remembers the last reported state. Reaching either end is reported once per arrival,
 * while intermediate offsets are reported on every callback, with their direction taken from the
 * previous state.
 */
package com.daldelix.littlebee.app.callbacks;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED, //完全展开
        COLLAPSED, //完全折叠
        EXPANDING, //正在展开
        COLLAPSING //正在折叠
    }

    /**
     * Null until the first callback. If the first offset is intermediate, neither branch below
     * matches, so nothing is reported and the field stays null.
     */
    private AppBarState state;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            //完全显示
            if (state != AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED, 1f);
            }
            //恢复默认状态
            state = AppBarState.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            //完全折叠
            if (state != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED, 0f);
            }
            //恢复默认状态
            state = AppBarState.COLLAPSED;
        } else {
            //获取此次滑动距离和最大可滑动距离比值 如此一来：此值就是信号会一直在0-1之间跳动
            float progress = 1 - ((float) Math.abs(i)) / ((float)appBarLayout.getTotalScrollRange());
            // Example: with a scroll range of 200 and i = -50, progress = 1 - 50/200 = 0.75. The
            // reported direction depends only on which end the bar last left, not on the sign of
            // the change.
            if (state == AppBarState.EXPANDED || state == AppBarState.COLLAPSING) {
                //展开状态
                onStateChanged(appBarLayout, AppBarState.COLLAPSING, progress);
                state = AppBarState.COLLAPSING;
            } else if (state == AppBarState.COLLAPSED || state == AppBarState.EXPANDING) {
                //收缩状态
                onStateChanged(appBarLayout, AppBarState.EXPANDING, progress);
                state = AppBarState.EXPANDING;
            }
        }
    }


    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state, float progress);
}
