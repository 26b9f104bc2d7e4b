package com.daldelix.littlebee.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.stub.server.StubServer;
import com.zenlanex.netrequest.NetConstants;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.netrequest.listener.RequestListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.user.presenter.UserInfoPresenter;

/**
 * Requests of the app's own classes go through the request path to the replacement server, and
 * the answers come back to the caller or, for an expired login, to the server-notice broadcast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeeApplication.class)
public class AppRequestTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("littlebee.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("littlebee.server");
    }

    @Test
    public void answerReachesCallerAndLoginNoticeIsBroadcast() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        AtomicReference<String> ip = new AtomicReference<>();
        AppRequest.builder().request(owner).getIpv4(new RequestListener<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ip.set(data);
            }

            @Override
            public void onError(String msg) {
                ip.set("error " + msg);
            }
        });
        assertEquals("127.0.0.1", await(ip::get));

        // not logged in: the server refuses with 403, the handler broadcasts instead of answering
        UserInfoPresenter presenter = new UserInfoPresenter();
        presenter.setLifecycleOwner(owner);
        presenter.getUserInfo("1", new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {
            }

            @Override
            public void onError(String msg) {
            }
        });
        Intent notice = await(() -> {
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            return sent.isEmpty() ? null : sent.get(sent.size() - 1);
        });
        assertEquals(NetConstants.ACTION_NET_EVENT, notice.getAction());
        assertEquals("登录过期，请重新登录", notice.getStringExtra("msg"));
    }

    /** Runs the main looper until the value is there (the answer is delivered on it). */
    private static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer in time", value.get());
        return value.get();
    }
}
