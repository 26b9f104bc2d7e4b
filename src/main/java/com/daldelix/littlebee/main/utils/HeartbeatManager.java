/*
 * Keeps the WebSocketManager connection alive while the user is logged in. start connects or pokes
 * the socket, then sends a ping every 60 seconds on the main thread until stop runs or the session
 * ends. The MessageListener must be set before the first start, because it is handed over only
 * when the WebSocketManager is created.
 */
package com.daldelix.littlebee.main.utils;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.session.UserSession;

public class HeartbeatManager {
    private static HeartbeatManager instance;
    boolean running;
    private WebSocketManager webSocketManager;
    private WebSocketManager.MessageListener listener;
    private Disposable pingDisposable;

    public static HeartbeatManager getInstance() {
        if (instance == null) {
            instance = new HeartbeatManager();
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void start() {
        running = true;
        if (webSocketManager == null) {
            webSocketManager = new WebSocketManager(listener);
        }
        webSocketManager.ensureConnected();
        // Disposing the old interval keeps repeated start calls from running several ping loops at
        // once.
        if (pingDisposable != null) {
            pingDisposable.dispose();
        }
        // The first ping fires 60 seconds after start. Once shouldContinue returns false,
        // takeWhile completes the stream, and no more pings are sent until start runs again.
        pingDisposable = Observable.interval(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(aLong -> shouldContinue(aLong)) // 心跳条件
                .doOnNext(aLong -> sendPing(aLong)) // 发送心跳
                .subscribe();
    }

    // 停止心跳
    public void stop() {
        webSocketManager.disconnect();
        running = false;
        if (pingDisposable != null) {
            pingDisposable.dispose();
        }
    }

    // 判断是否继续
    private boolean shouldContinue(Long aLong) throws Exception {
        return running && UserSession.isLoggedIn();
    }

    // 发送心跳
    private void sendPing(Long aLong) throws Exception {
        webSocketManager.sendPing();
    }

    public void setListener(WebSocketManager.MessageListener listener) {
        this.listener = listener;
    }
}
