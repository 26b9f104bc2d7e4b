package com.daldelix.littlebee.testing;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.fastjson.JSON;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.login.model.request.AuthRequest;
import com.daldelix.littlebee.login.model.request.SmsCodeRequest;
import com.daldelix.littlebee.stub.server.StubServer;
import com.daldelix.littlebee.user.model.UserInfoBean;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.rtbasiadatacol.DeviceInfo;
import com.zenlanex.rtbmvplib.basic.RequestManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.session.UserSession;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: the replacement server runs in this JVM on a free loopback
 * port, and the app's base URL setting points at it before the Application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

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

    /**
     * A phone has an Android ID, which the app sends with every request; Robolectric's has none.
     * The app reads it through Settings.System, which a phone forwards to Settings.Secure.
     */
    @Before
    public void giveDeviceAnId() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5f3c9a7e21b04d86");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5f3c9a7e21b04d86");
    }

    /**
     * The app keeps its preference store, the collector's activity and the local database in
     * statics, as one process does; each test gets a fresh app, so they start empty here as on a
     * new phone.
     */
    @Before
    public void freshProcessState() throws Exception {
        java.lang.reflect.Field store = com.zenlanex.netrequest.catchs.PreferenceStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        java.lang.reflect.Field device = DeviceInfo.class.getDeclaredField("instance");
        device.setAccessible(true);
        device.set(null, null);
        java.lang.reflect.Field db = com.daldelix.littlebee.app.model.BeeDbProvider.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
    }

    /**
     * Answers still on their way when a test ends would reach the main looper of the next test,
     * before its app exists; they arrive within this one. The windows the test left open are then
     * closed, as a process's windows go with it: a late answer from another thread (an image, a
     * socket push) that changes one of their views would otherwise lay out a window of this test
     * while the next one sets up its app.
     */
    @After
    public void finishPendingRequests() throws InterruptedException {
        okhttp3.Dispatcher dispatcher = com.zenlanex.rtbmvplib.api.HttpClients.getClient().dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /** Marks the privacy and age notices as accepted, as the consent dialogs do. */
    protected static void acceptConsent() {
        CatchRecorder.setLoadState(2);
    }

    /**
     * Signs in with an SMS code through the app's own request path (the /sms_code and /auth beans)
     * and stores the user as the login flow does; consent comes first, as in the app.
     */
    protected static UserInfoBean signIn(String phone) {
        acceptConsent();
        if (DeviceInfo.getInstance().getActivity() == null) {
            // the launcher does this first; a test that starts elsewhere does it here
            DeviceInfo.getInstance().setActivity(Robolectric.buildActivity(Activity.class).create().get());
        }
        SmsCodeRequest sms = new SmsCodeRequest();
        sms.setCountryCode("86");
        sms.setUserPhone(phone);
        call(sms);
        AuthRequest auth = new AuthRequest();
        auth.setCountryCode("86");
        auth.setUserPhone(phone);
        auth.setSmsCode(server.lastSmsCode());
        ReqeustData answer = (ReqeustData) call(auth);
        UserInfoBean user = JSON.parseObject(answer.getData(), UserInfoBean.class);
        assertNotNull(user.getAccess_token());
        UserSession.saveUserInfo(user);
        // the login screens keep the token for the request headers too
        CatchRecorder.setAccessToken(user.getAccess_token());
        return user;
    }

    /** Posts a request bean the way the app's view models do and waits for its answer. */
    protected static Object call(Object requestBean) {
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        RequestManager.getInstance().request(2, resumedOwner(), requestBean, null, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object tag, Object data) {
                result.set(data == null ? "" : data);
            }

            @Override
            public void onError(String msg) {
                error.set(msg);
            }
        });
        waitFor(() -> result.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(requestBean.getClass().getSimpleName() + ": " + error.get());
        }
        return result.get();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.get()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper with the clock moving until the condition holds, so delayed work, animations and answers run. */
    protected static void settle(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.get()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String text(TextView view) {
        return view.getText().toString();
    }

    protected static LifecycleOwner resumedOwner() {
        return new LifecycleOwner() {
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
    }
}
