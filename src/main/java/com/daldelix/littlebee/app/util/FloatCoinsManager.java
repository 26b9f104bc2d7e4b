package com.daldelix.littlebee.app.util;

import android.view.ViewGroup;

import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.view.FloatCoinsView;

import app.util.AndroidExtKt;

public class FloatCoinsManager {
    private static FloatCoinsManager instance;

    /**
     * The view is static and built on the application context. Each constructor call replaces it,
     * even outside getInstance.
     */
    private static FloatCoinsView floatView;

    public FloatCoinsManager() {
        floatView = new FloatCoinsView(BeeApplication.getContext());
    }

    public static synchronized FloatCoinsManager getInstance() {
        if (null == instance) {
            instance = new FloatCoinsManager();
        }
        return instance;
    }

    /**
     * 取出悬浮视图，先将其从依附的父布局中移除
     */
    public FloatCoinsView takeView() {
        // A view can have only one parent, so it is detached before the caller adds it somewhere
        // else.
        ViewGroup mDecor = (ViewGroup) floatView.getParent();
        if (mDecor != null) {
            mDecor.removeView(floatView);
        }
        return floatView;
    }

    public void hideNotice() {
        if (floatView != null) {
            floatView.resetView();
        }
    }


    public void showNotice(int remain) {
        // The notice is shown only while the app is in the foreground. Otherwise the call does
        // nothing.
        if (floatView != null && AndroidExtKt.isAppForeground(BeeApplication.getContext())) {
            floatView.setNotice(remain);

        }
    }


}
