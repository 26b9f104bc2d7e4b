/*
 * Owns one OkHttp WebSocket to the server, opened with the access token in its URL, and turns the
 * server's JSON pushes into app events. Score changes go out as a package-restricted broadcast
 * read by ChangeScoreReceiver, and the other message types become MessageNoticeEntity objects
 * posted to the MessageListener on the main thread. socket, client and request are set together by
 * connect and cleared together by disconnect, onClosed and onFailure, so a null socket means
 * ensureConnected will reconnect.
 */
package com.daldelix.littlebee.main.utils;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.push.model.MessageIndex;
import com.daldelix.littlebee.push.model.MessageNoticeEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketManager {
    private WebSocket socket;
    private OkHttpClient client;
    private Request request;
    /**
     * Serves as the broadcast action here and as the filter action in ChangeScoreManager and
     * ChangeScoreReceiver, so all three must agree.
     */
    public static final String SCORE_CHANGE_ACTION = "MSG_TYPE_CHANGESCORE";
    private MessageListener listener;

    /**
     * The listener is fixed for the life of this manager and may be null, in which case notices
     * are dropped.
     */
    public WebSocketManager(MessageListener listener) {
        this.listener = listener;
    }

    private void connect() {
        try {
            // Without a non-empty access token nothing is built and socket stays null, so each
            // later ensureConnected tries again.
            if (ZeroPadUtils.isNotEmpty(CatchRecorder.getAccessToken())) {
                client = new OkHttpClient.Builder()
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .build();
                // Builds the address by plain concatenation: the configured base, then ws/, then
                // the token.
                request = new Request.Builder()
                        .url(UrlConfig.getWebSocketUrl() + "ws/" + CatchRecorder.getAccessToken())
                        .build();
                WebSocketListenerImpl listener = new WebSocketListenerImpl();
                socket = client.newWebSocket(request, listener);
                // Shuts down the dispatcher's executor once the socket exists. Each connect builds
                // its own client, so this one is not reused.
                client.dispatcher().executorService().shutdown();
            }
        } catch (Exception e) {

        }
    }

    private static void emit(MessageNoticeEntity notice, ObservableEmitter<MessageNoticeEntity> emitter) throws Exception {
        emitter.onNext(notice);
    }

    /**
     * notice is the same object as entity, emitted once by emitMessage. The null check lets the
     * manager run without a listener.
     */
    private void dispatchMessage(MessageNoticeEntity entity, MessageNoticeEntity notice) throws Exception {
        if (listener != null) {
            listener.onMessage(entity);
        }
    }

    private static void ignoreError(Throwable throwable) throws Exception {
    }

    /**
     * Moves delivery from OkHttp's reader thread to the main thread. The one-item stream never
     * completes, and any error is ignored.
     */
    private void emitMessage(MessageNoticeEntity entity) {
        Observable.<MessageNoticeEntity>create(emitter -> emit(entity, emitter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        notice -> dispatchMessage(entity, notice),
                        throwable -> ignoreError(throwable)
                );
    }

    public void disconnect() {
        try {
            if (this.socket != null) {
                // cancel drops the connection at once, then close is asked with the going-away
                // code 1001. The fields are cleared even if either call throws.
                socket.cancel();
                socket.close(1001, "Login out");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.socket = null;
        this.client = null;
        this.request = null;
    }

    public void sendPing() {
        // Sends only over an existing socket and never reconnects, so after a close or failure,
        // pings do nothing until ensureConnected runs.
        if (this.socket != null) {
            this.socket.send("android test");
        }
    }

    public void ensureConnected() {
        // An open socket gets a text frame; a null one triggers connect, which still needs an
        // access token.
        if (this.socket != null) {
            this.socket.send("android test");
        } else {
            this.connect();
        }
    }

    public interface MessageListener {
        void onMessage(MessageNoticeEntity message);
    }

    private final class WebSocketListenerImpl extends WebSocketListener {
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // Clearing all three on close lets the next ensureConnected open a new socket.
            WebSocketManager.this.socket = null;
            WebSocketManager.this.client = null;
            WebSocketManager.this.request = null;
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
            // Failure is handled like close, so the socket is rebuilt on the next ensureConnected.
            WebSocketManager.this.socket = null;
            WebSocketManager.this.client = null;
            WebSocketManager.this.request = null;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {

            try {
                WeakReference<JSONObject> msgObjReference = new WeakReference<>(new JSONObject(text));
                String code = msgObjReference.get().optString("code");
                String msg = msgObjReference.get().optString("msg");
                // Only messages whose code is "200" and whose msg is "SUCCESS" are handled. Others
                // are ignored, and malformed JSON only prints its exception.
                if ("200".equals(code) && "SUCCESS".equals(msg)) {
                    JSONObject dataObj = msgObjReference.get().optJSONObject("data");
                    if (dataObj != null) {
                        int type = dataObj.optInt("type");
                        // optInt yields 0 for a missing type, and any type outside 1 to 5 is
                        // ignored.
                        switch (type) {
                            case 1:
                                // A missing changeScore reads as 0, which ChangeScoreReceiver
                                // drops.
                                int changeScore = dataObj.optInt("changeScore");
                                Intent intent = new Intent();
                                intent.setAction(SCORE_CHANGE_ACTION);
                                intent.setPackage(BeeApplication.getInstance().getPackageName());
                                intent.putExtra("changeScore", changeScore);
                                BeeApplication.getInstance().sendBroadcast(intent);
                                break;
                            case 2:
                                // The reward notice is sent only when daily_first_ad_reward is
                                // true; a missing flag counts as false.
                                boolean show = dataObj.optBoolean("daily_first_ad_reward", false);
                                if (show) {
                                    String imageUrl = dataObj.optString("award_image");
                                    MessageNoticeEntity entity = new MessageNoticeEntity();
                                    entity.setType(MessageIndex.MSG_DAY_FRIST);
                                    entity.setShowImage(true);
                                    entity.setImageUrl(imageUrl);
                                    emitMessage(entity);
                                }
                                break;
                            case 3:
                                String title = dataObj.optString("title");
                                String content = dataObj.optString("content");
                                // Wraps the text in a styled div and turns each CRLF or LF into
                                // <br>, so "a\r\nb" becomes "a<br>b" inside the div.
                                String contentTxt = "<div style=\"font-size: 15px;line-height: 23px;color: #757575;\">" + content.replaceAll("(\r\n|\n)", "<br>") + "</div>";
                                MessageNoticeEntity entity = new MessageNoticeEntity();
                                entity.setType(MessageIndex.MSG_ADMIN_NOTICE);
                                entity.setTitle(title);
                                entity.setContent(contentTxt);
                                String id = dataObj.optString("id");
                                entity.setId(id);
                                emitMessage(entity);
                                break;
                            case 4:
                                // upgradeLevel is read as an int, 0 when absent, and passed on as
                                // the new level.
                                int updateLevel = dataObj.optInt("upgradeLevel");
                                MessageNoticeEntity levelEntity = new MessageNoticeEntity();
                                levelEntity.setType(MessageIndex.MSG_LEVEL);
                                levelEntity.setLevel(updateLevel);
                                emitMessage(levelEntity);
                                break;
                            case 5:
                                String tileBattleRewardPic = dataObj.optString("tileBattleRewardPic");
                                MessageNoticeEntity warEntity = new MessageNoticeEntity();
                                warEntity.setType(MessageIndex.MSG_WAR);
                                warEntity.setShowImage(true);
                                warEntity.setImageUrl(tileBattleRewardPic);
                                emitMessage(warEntity);
                                break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
        }
    }

}
