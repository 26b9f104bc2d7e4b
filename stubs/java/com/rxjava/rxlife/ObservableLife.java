package com.rxjava.rxlife;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Stand-in for the RxLife library (com.rxjava.rxlife, not served here): an Observable whose
 * subscription is disposed when its scope ends.
 */
public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Scope scope;

    ObservableLife(Observable<T> upstream, Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public Disposable subscribe() {
        return subscribe(t -> { }, null);
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, null);
    }

    /** onError may be null: an error then goes to RxJavaPlugins, as with Observable.subscribe. */
    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        LifeObserver<T> o = new LifeObserver<>(null, onNext, onError, scope);
        upstream.subscribe(o);
        return o;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new LifeObserver<>(observer, null, null, scope));
    }

    private static final class LifeObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
        private final Observer<? super T> downstream;
        private final Consumer<? super T> onNext;
        private final Consumer<? super Throwable> onError;
        private final Scope scope;
        private volatile boolean disposed;

        LifeObserver(Observer<? super T> downstream, Consumer<? super T> onNext,
                     Consumer<? super Throwable> onError, Scope scope) {
            this.downstream = downstream;
            this.onNext = onNext;
            this.onError = onError;
            this.scope = scope;
        }

        @Override
        public void onSubscribe(Disposable d) {
            set(d);
            scope.bind(this);
            if (downstream != null) downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            if (disposed) return;
            if (downstream != null) {
                downstream.onNext(t);
                return;
            }
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (disposed) {
                RxJavaPlugins.onError(e);
                return;
            }
            disposed = true;
            scope.unbind(this);
            if (downstream != null) {
                downstream.onError(e);
            } else if (onError != null) {
                try {
                    onError.accept(e);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(inner);
                }
            } else {
                RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
            }
        }

        @Override
        public void onComplete() {
            if (disposed) return;
            disposed = true;
            scope.unbind(this);
            if (downstream != null) downstream.onComplete();
        }

        @Override
        public void dispose() {
            if (disposed) return;
            disposed = true;
            Disposable d = get();
            if (d != null) d.dispose();
            scope.unbind(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
