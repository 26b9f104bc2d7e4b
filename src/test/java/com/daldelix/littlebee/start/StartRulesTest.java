package com.daldelix.littlebee.start;

import static com.daldelix.littlebee.start.StartJobsTest.inDialog;
import static com.daldelix.littlebee.start.StartJobsTest.launch;
import static com.daldelix.littlebee.start.StartJobsTest.screen;
import static com.daldelix.littlebee.start.StartJobsTest.tapLogin;
import static com.daldelix.littlebee.start.StartJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.service.CommenService;
import com.daldelix.littlebee.location.BaiduLocationManager;
import com.daldelix.littlebee.login.view.LoginFragment;
import com.daldelix.littlebee.login.view.LoginSmscodeActivity;
import com.daldelix.littlebee.login.view.dialog.LoginDeviceDialog;
import com.daldelix.littlebee.main.fragment.MainFragment;
import com.daldelix.littlebee.main.view.DeviceBlacklistDialog;
import com.daldelix.littlebee.main.view.MainPageActivity;
import com.daldelix.littlebee.main.view.widget.UserAgreementDialog;
import com.daldelix.littlebee.push.activity.PushMessageListActivity;
import com.daldelix.littlebee.testing.AppTestBase;
import com.daldelix.littlebee.user.activity.SettingActivity;
import com.daldelix.littlebee.user.activity.UserAccountCancelActivity;
import com.daldelix.littlebee.user.model.UserInfoBean;
import com.zenlanex.netrequest.catchs.CatchRecorder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;

/**
 * The rules the start and the account rest on: the consent and agreement gates, the login's checks
 * and the server's refusals, and the server's notices that end a session.
 */
public class StartRulesTest extends AppTestBase {

    @Test
    public void refusingThePrivacyNoticeWarnsBeforeLeaving() {
        MainPageActivity page = launch();
        inDialog("不同意").performClick();
        assertNotNull(inDialog("查看协议"));
        assertEquals(0, CatchRecorder.getLoadState());
    }

    @Test
    public void leavingAtTheAgeNoticeClosesTheApp() {
        MainPageActivity page = launch();
        inDialog("同意并继续").performClick();
        inDialog(page.getString(R.string.login_adult_cancel)).performClick();
        assertTrue(page.isFinishing());
        assertEquals(1, CatchRecorder.getLoadState());
    }

    @Test
    public void signedInUserWithoutConsentSeesTheAgreementFirst() {
        signIn("13800000001");
        CatchRecorder.setLoadState(0);
        MainPageActivity page = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserAgreementDialog);
        inDialog("同意并继续").performClick();
        waitFor(() -> screen(page) instanceof MainFragment);
        assertEquals(2, CatchRecorder.getLoadState());
    }

    @Test
    public void loginWithoutTickingTheAgreementSendsNothing() {
        acceptConsent();
        MainPageActivity page = launch();
        String before = server.lastSmsCode();
        ((TextView) screen(page).getView().findViewById(R.id.etPhoneNumber)).setText("13900000077");
        screen(page).getView().findViewById(R.id.llLoginBtn).performClick();
        idleFor(500);
        assertEquals(before, server.lastSmsCode());
        assertNull(shadowOf(page).peekNextStartedActivityForResult());
    }

    @Test
    public void highRiskNumberIsRefusedWithTheSafetyNotice() {
        acceptConsent();
        MainPageActivity page = launch();
        tapLogin(page, "17000000000");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        assertTrue(content.getText().toString().contains("安全风险"));
        assertEquals("登录失败", text(ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)));
        assertEquals(page.getString(R.string.btn_iknow), text(ShadowDialog.getLatestDialog().findViewById(R.id.btnKnow)));
        assertNull(shadowOf(page).peekNextStartedActivityForResult());
    }

    @Test
    public void loginOnAnotherPhoneAsksBeforeSwitchingDevices() {
        UserInfoBean other = signIn("13900000088");
        // this phone is another one than the account's
        RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName() + "databean", 0).edit().clear().commit();
        android.provider.Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6789");
        CatchRecorder.setAccessToken("");
        UserSession.clearUserInfo();
        MainPageActivity page = launch();
        tapLogin(page, "13900000088");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDeviceDialog);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(R.id.tvMsg)).getText().toString().contains("金币"));
        ask.findViewById(R.id.tvLogin).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        assertEquals(LoginSmscodeActivity.class.getName(),
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertNotNull(other.getAccess_token());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndTheScreenStays() {
        acceptConsent();
        launch();
        Intent sms = new Intent(RuntimeEnvironment.getApplication(), LoginSmscodeActivity.class);
        sms.putExtra("phoneNumber", "13900000099");
        sms.putExtra("countryCode", "86");
        com.daldelix.littlebee.login.model.request.SmsCodeRequest send = new com.daldelix.littlebee.login.model.request.SmsCodeRequest();
        send.setUserPhone("13900000099");
        send.setCountryCode("86");
        call(send);
        String code = server.lastSmsCode();
        LoginSmscodeActivity screen = Robolectric.buildActivity(LoginSmscodeActivity.class, sms).setup().get();
        ((TextView) screen.findViewById(R.id.etSmscode)).setText(code.equals("0000") ? "1111" : "0000");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void refusalsShowTheirNoticeTextNotTheirCode() {
        acceptConsent();
        MainPageActivity page = launch();
        tapLogin(page, "12");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        signIn("13900000055");
        UserAccountCancelActivity cancel = Robolectric.buildActivity(UserAccountCancelActivity.class).setup().get();
        waitFor(() -> !cancel.findViewById(R.id.tvResetCode).isEnabled());
        String code = server.lastSmsCode();
        ((TextView) cancel.findViewById(R.id.etSmscode)).setText(code.equals("0000") ? "1111" : "0000");
        cancel.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "验证码输入错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void expiredSessionEndsInTheLoginScreen() {
        UserInfoBean user = signIn("13800000002");
        MainPageActivity page = launch();
        server.expireToken(user.getAccess_token());
        MainFragment main = (MainFragment) screen(page);
        main.onResume();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && withText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "登录异常，请重新登录") != null);
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(() -> screen(page) instanceof LoginFragment);
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void forbiddenPhoneModelIsToldAndTheAppCloses() {
        acceptConsent();
        ShadowBuild.setModel("FORBIDDEN-PHONE-1");
        MainPageActivity page = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeviceBlacklistDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) notice.findViewById(R.id.tv_black_msg)).getText().toString().contains("FORBIDDEN-PHONE-1"));
        notice.findViewById(R.id.tvDeviceClose).performClick();
        assertTrue(page.isFinishing());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void eachControlTheJobsTapHasASizeAndHoldsItsLabel() {
        acceptConsent();
        View login = screen(launch()).getView();
        assertHolds(login.findViewById(R.id.llLoginBtn), login.findViewById(R.id.tvBtnStr));

        signIn("13800000001");
        MainPageActivity main = launch();
        DrawerLayout drawer = main.findViewById(R.id.homeDrawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_token_number)).length() > 0);
        assertHolds(main.findViewById(R.id.lltoken), main.findViewById(R.id.tv_token_number));

        // the title bar's right action, and a settings row
        Activity messages = Robolectric.buildActivity(PushMessageListActivity.class).setup().get();
        assertHolds(messages.findViewById(R.id.viewRight), messages.findViewById(R.id.tvRightBar));
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertHolds(settings.findViewById(R.id.rl_account_cancel), withText(settings.getWindow().getDecorView(), "注销账号"));
    }

    /**
     * The session's job service: a job that only stops something ends at once, and what jobs 1 and 5
     * keep listening to goes with the service.
     */
    @Test
    public void backgroundJobsEndAndReleaseWhatTheyStarted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE));
        LocationManager locations = app.getSystemService(LocationManager.class);
        ServiceController<CommenService> controller = Robolectric.buildService(CommenService.class).create();
        CommenService service = controller.get();

        service.onStartJob(job(8));
        assertTrue(shadowOf(service).getIsJobFinished());

        System.setProperty("littlebee.location", "39.9151,116.4041,131,110101,北京市东城区");
        service.onStartJob(job(1));
        service.onStartJob(job(5));
        assertTrue(shadowOf(sensors).hasListener(service));
        int listening = shadowOf(locations).getLocationUpdateListeners().size();
        controller.destroy();
        assertFalse(shadowOf(sensors).hasListener(service));
        assertEquals(listening - 1, shadowOf(locations).getLocationUpdateListeners().size());
        // the map SDK's client, shared with the screens, goes on; its fixes reach the service no more
        shadowOf(app).clearBroadcastIntents();
        BaiduLocationManager shared = new BaiduLocationManager(app);
        shared.requestLocation();
        idleFor(100);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        shared.stop();
        System.clearProperty("littlebee.location");
    }

    private static JobParameters job(int id) {
        return new JobParameters(null, null, id, new PersistableBundle(), new Bundle(), null, 0,
                false, false, false, null, null, null);
    }

    /** The view that takes the tap is on screen with a size, and the label shows inside it. */
    private static void assertHolds(View target, View label) {
        idleFor(100);
        Rect tap = new Rect(), shown = new Rect();
        assertTrue("no size: " + target, target.getGlobalVisibleRect(tap) && !tap.isEmpty());
        assertTrue("not shown: " + label, label.getGlobalVisibleRect(shown) && !shown.isEmpty());
        assertTrue(tap + " holds no " + shown, tap.contains(shown));
    }

    private static void idleFor(long millis) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
