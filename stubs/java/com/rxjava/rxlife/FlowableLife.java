package com.rxjava.rxlife;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the RxLife library (com.rxjava.rxlife, not served here): a Flowable whose
 * subscription is cancelled when its scope ends.
 */
public final class FlowableLife<T> {

    private final Flowable<T> upstream;
    private final Scope scope;

    FlowableLife(Flowable<T> upstream, Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public void subscribe(Subscriber<? super T> subscriber) {
        upstream.subscribe(new LifeSubscriber<>(subscriber, scope));
    }

    private static final class LifeSubscriber<T> implements FlowableSubscriber<T>, Subscription, Disposable {
        private final Subscriber<? super T> downstream;
        private final Scope scope;
        private Subscription upstream;
        private volatile boolean cancelled;

        LifeSubscriber(Subscriber<? super T> downstream, Scope scope) {
            this.downstream = downstream;
            this.scope = scope;
        }

        @Override
        public void onSubscribe(Subscription s) {
            upstream = s;
            scope.bind(this);
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            if (!cancelled) downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (cancelled) return;
            cancelled = true;
            scope.unbind(this);
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (cancelled) return;
            cancelled = true;
            scope.unbind(this);
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            if (cancelled) return;
            cancelled = true;
            upstream.cancel();
            scope.unbind(this);
        }

        @Override
        public void dispose() {
            cancel();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }
    }
}
