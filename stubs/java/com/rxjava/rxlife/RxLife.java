package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the RxLife library (com.rxjava.rxlife, not served here), with the members the app
 * calls: {@code observable.as(RxLife.as(owner))} ends the subscription when the owner is destroyed,
 * {@code as(view)} when the view is detached from its window.
 */
public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return new RxConverter<>(Scope.of(owner));
    }

    public static <T> RxConverter<T> as(View view) {
        return new RxConverter<>(Scope.of(view));
    }
}
