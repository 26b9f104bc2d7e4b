package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the RxLife library (com.rxjava.rxlife, not served here): the end of a scope that
 * disposes what is bound to it, either a LifecycleOwner reaching ON_DESTROY or a View leaving its
 * window.
 */
abstract class Scope {

    /** Binds d to this scope: d is disposed when the scope ends. */
    abstract void bind(Disposable d);

    /** Forgets d once its stream has ended by itself. */
    abstract void unbind(Disposable d);

    static Scope of(LifecycleOwner owner) {
        final Lifecycle lifecycle = owner.getLifecycle();
        return new Scope() {
            private final java.util.Map<Disposable, LifecycleEventObserver> observers = new java.util.HashMap<>();

            @Override
            void bind(Disposable d) {
                onMain(() -> {
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                        d.dispose();
                        return;
                    }
                    LifecycleEventObserver o = (source, event) -> {
                        if (event == Lifecycle.Event.ON_DESTROY) d.dispose();
                    };
                    synchronized (observers) {
                        observers.put(d, o);
                    }
                    lifecycle.addObserver(o);
                });
            }

            @Override
            void unbind(Disposable d) {
                LifecycleEventObserver o;
                synchronized (observers) {
                    o = observers.remove(d);
                }
                if (o != null) onMain(() -> lifecycle.removeObserver(o));
            }
        };
    }

    static Scope of(View view) {
        return new Scope() {
            private final java.util.Map<Disposable, View.OnAttachStateChangeListener> listeners = new java.util.HashMap<>();

            @Override
            void bind(Disposable d) {
                onMain(() -> {
                    View.OnAttachStateChangeListener l = new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            d.dispose();
                        }
                    };
                    synchronized (listeners) {
                        listeners.put(d, l);
                    }
                    view.addOnAttachStateChangeListener(l);
                });
            }

            @Override
            void unbind(Disposable d) {
                View.OnAttachStateChangeListener l;
                synchronized (listeners) {
                    l = listeners.remove(d);
                }
                if (l != null) onMain(() -> view.removeOnAttachStateChangeListener(l));
            }
        };
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
