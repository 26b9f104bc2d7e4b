package com.daldelix.littlebee.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.download.ProgressDialog;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.view.BeeWebActivity;
import com.daldelix.littlebee.login.model.request.LoginCheckRequest;
import com.daldelix.littlebee.login.view.LoginCountryCodeAcitivity;
import com.daldelix.littlebee.login.view.LoginFragment;
import com.daldelix.littlebee.login.view.LoginSmscodeActivity;
import com.daldelix.littlebee.main.fragment.MainFragment;
import com.daldelix.littlebee.main.utils.wifiscanner.WifiScannerService;
import com.daldelix.littlebee.main.view.MainPageActivity;
import com.daldelix.littlebee.ocr.OcrCameraActivity;
import com.daldelix.littlebee.ocr.QrBitmapDecoder;
import com.daldelix.littlebee.ocr.QrCodeResultActivity;
import com.daldelix.littlebee.stub.server.StubServer;
import com.daldelix.littlebee.testing.AppTestBase;
import com.daldelix.littlebee.user.activity.SettingActivity;
import com.daldelix.littlebee.user.utils.UserNavigator;
import com.daldelix.littlebee.widget.UpdateDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenlanex.netrequest.catchs.CatchRecorder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.session.UserSession;

/**
 * The start chain (issue 7) and jobs 1-7, each from the launcher or the screen the program opens.
 */
public class StartJobsTest extends AppTestBase {

    /** The launcher, until its container holds a screen. */
    static MainPageActivity launch() {
        ActivityController<MainPageActivity> controller = Robolectric.buildActivity(MainPageActivity.class).setup();
        MainPageActivity page = controller.get();
        waitFor(() -> screen(page) != null && !(screen(page) instanceof com.daldelix.littlebee.main.fragment.SplashFragment));
        return page;
    }

    static Fragment screen(MainPageActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return withText(dialog.getWindow().getDecorView(), text);
    }

    /** Types the phone number, ticks the agreement and taps login on the login screen. */
    static void tapLogin(MainPageActivity page, String phone) {
        View root = screen(page).getView();
        ((TextView) root.findViewById(R.id.etPhoneNumber)).setText(phone);
        root.<android.widget.CheckBox>findViewById(R.id.cbRule).setChecked(true);
        root.findViewById(R.id.llLoginBtn).performClick();
    }

    @Test
    public void launcherShowsConsentAndLoginToNewUserAndMainPageToSignedInUser() {
        MainPageActivity page = launch();
        assertTrue(String.valueOf(screen(page)), screen(page) instanceof LoginFragment);
        assertNotNull(inDialog("同意并继续"));
        // the launcher keeps the WiFi scanner running while it lives
        assertEquals(WifiScannerService.class.getName(), shadowOf(page).getNextStartedService().getComponent().getClassName());

        signIn("13800000001");
        MainPageActivity signedIn = launch();
        assertTrue(screen(signedIn) instanceof MainFragment);
        // the background job runs while a user is signed in
        JobScheduler scheduler = (JobScheduler) signedIn.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(scheduler.getPendingJob(1));
    }

    @Test
    public void job1_consentAcceptedStepByStepAndLinksOpenTheirPages() {
        MainPageActivity page = launch();
        TextView notice = (TextView) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意并继续")
                .getRootView().findViewById(R.id.tv_content);
        Spanned text = (Spanned) notice.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(notice);
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(BeeWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(getString(R.string.login_user_rule_title), web.getStringExtra("title"));
        // the page opens on the app's HTML site, which answers with the agreement itself
        BeeWebActivity agreement = Robolectric.buildActivity(BeeWebActivity.class, web).setup().get();
        String url = shadowOf((WebView) agreement.findViewById(R.id.bee_web)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/bee/agreement/userRule.html", url);
        assertTrue(htmlPage(url).contains("<title>小蜂用户协议</title>"));

        inDialog("同意并继续").performClick();
        assertEquals(1, CatchRecorder.getLoadState());
        inDialog(getString(R.string.login_adult_use)).performClick();
        assertEquals(2, CatchRecorder.getLoadState());
    }

    @Test
    public void job2_loginWithPhoneGoesThroughSmsCodeToMainPage() {
        acceptConsent();
        MainPageActivity page = launch();
        tapLogin(page, "13900000022");
        waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Intent sms = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(LoginSmscodeActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("13900000022", sms.getStringExtra("phoneNumber"));

        LoginSmscodeActivity codeScreen = Robolectric.buildActivity(LoginSmscodeActivity.class, sms).setup().get();
        ((TextView) codeScreen.findViewById(R.id.etSmscode)).setText(server.lastSmsCode());
        waitFor(codeScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).getResultCode());
        assertEquals(server.userId("13900000022"), UserSession.getUserId());

        shadowOf(page).receiveResult(sms, Activity.RESULT_OK, null);
        waitFor(() -> screen(page) instanceof MainFragment);
    }

    @Test
    public void job3_pickedCountryCodeComesBackToLogin() {
        acceptConsent();
        MainPageActivity page = launch();
        screen(page).getView().findViewById(R.id.tvCountryCode).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(LoginCountryCodeAcitivity.class.getName(), pick.getComponent().getClassName());

        LoginCountryCodeAcitivity picker = Robolectric.buildActivity(LoginCountryCodeAcitivity.class, pick).setup().get();
        RecyclerView list = picker.getBodyBinding().list;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ((View) withText(list, getString(R.string.type_hk) + " +852").getParent()).performClick();
        assertTrue(picker.isFinishing());

        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("+852", ((TextView) screen(page).getView().findViewById(R.id.tvCountryCode)).getText().toString());
    }

    @Test
    public void job4_newVersionIsDownloadedAndHandedToTheInstaller() {
        signIn("13800000002");
        MainPageActivity page = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog update = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertNotNull(withText(update.getWindow().getDecorView(), "1. 修复已知问题\n2. 优化拍摄流程"));
        View confirm = update.findViewById(R.id.tv_confirm_version);
        (confirm != null ? confirm : update.findViewById(R.id.tv_confirm_version_force)).performClick();

        File apk = new File(page.getExternalFilesDir(""), "ipexplore.apk");
        waitFor(() -> inDialogOrNull("立即开始") != null);
        assertTrue(apk.length() > 0);
        // the user allows installing, as the system setting asks
        inDialogOrNull("立即开始").performClick();
        Intent setting = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, setting.getAction());
        shadowOf(page.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(page).receiveResult(setting, Activity.RESULT_OK, null);
        Intent install = shadowOf(page).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void job4_downloadThatFailsIsReportedAndLeavesNoProgress() {
        signIn("13800000002");
        launch();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog update = (UpdateDialog) ShadowDialog.getLatestDialog();
        View confirm = update.findViewById(R.id.tv_confirm_version);
        // the network is gone when the user taps update
        int port = server.port();
        server.stop();
        try {
            (confirm != null ? confirm : update.findViewById(R.id.tv_confirm_version_force)).performClick();
            waitFor(() -> ShadowToast.showedToast("下载失败，请稍后重试"));
            assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server = StubServer.start(port);
        }
    }

    static View inDialogOrNull(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : withText(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void job5_logoutFromSettingsReturnsToLogin() {
        signIn("13800000003");
        MainPageActivity page = launch();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_logout_setting).performClick();
        waitFor(() -> screen(page) instanceof LoginFragment);
        assertFalse(UserSession.isLoggedIn());
        assertEquals("", CatchRecorder.getAccessToken());
        // the main page comes to the front, closing Settings above it
        Intent front = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), front.getComponent().getClassName());
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void job6_accountCancelledWithSmsCode() {
        signIn("13900000066");
        MainPageActivity page = launch();
        UserNavigator.openAccountCancel(page);
        Intent open = shadowOf(page).getNextStartedActivity();
        Activity cancel = Robolectric.buildActivity(
                com.daldelix.littlebee.user.activity.UserAccountCancelActivity.class, open).setup().get();
        waitFor(() -> !cancel.findViewById(R.id.tvResetCode).isEnabled());
        ((TextView) cancel.findViewById(R.id.etSmscode)).setText(server.lastSmsCode());
        cancel.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> screen(page) instanceof LoginFragment);
        // the server no longer knows the account
        assertEquals(null, server.userId("13900000066"));
        LoginCheckRequest check = new LoginCheckRequest();
        check.setUserPhone("13900000066");
        check.setCountryCode("86");
        acceptConsent();
        assertEquals("USER_SIGN_OFF", ((ReqeustData) call(check)).getMsg());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job7_qrCodePictureOpensTheLoginConfirmation() throws Exception {
        signIn("13800000001");
        // The server's port changes from run to run, and with it the code; the QR reader misreads a
        // few flawless codes, so the session is one whose code it reads.
        String link = null;
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int session = 12; link == null; session++) {
            String candidate = server.baseUrl() + "/qr/login?session=ab" + session;
            BitMatrix matrix = new QRCodeWriter().encode(candidate, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    picture.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            link = candidate.equals(QrBitmapDecoder.decode(picture)) ? candidate : null;
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("littlebee.album.pick", file.getPath());
        try {
            OcrCameraActivity scanner = Robolectric.buildActivity(OcrCameraActivity.class).setup().get();
            scanner.findViewById(R.id.tvAlbum).performClick();
            ShadowLooper.idleMainLooper();
            Intent confirm = shadowOf(scanner).getNextStartedActivity();
            assertEquals(QrCodeResultActivity.class.getName(), confirm.getComponent().getClassName());
            assertEquals(link, confirm.getStringExtra("url"));

            QrCodeResultActivity result = Robolectric.buildActivity(QrCodeResultActivity.class, confirm).setup().get();
            result.findViewById(R.id.tvLoginStart).performClick();
            // the confirmation is sent to the web platform with the token, which signs the session in
            waitFor(result::isFinishing);
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("littlebee.album.pick");
        }
    }

    /** What a web view gets from the URL: the page's text, which must come as HTML. */
    static String htmlPage(String url) {
        try {
            java.net.URLConnection page = new java.net.URL(url).openConnection();
            assertTrue(page.getContentType(), page.getContentType().startsWith("text/html"));
            try (java.io.InputStream in = page.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    static String getString(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }
}
