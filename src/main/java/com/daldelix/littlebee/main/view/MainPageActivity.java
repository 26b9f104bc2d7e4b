/*
 * Hosts the app's single fragment container and decides what fills it. On creation it requests
 * user info, and the result swaps the loading text for a splash fragment; checkLoginAndNavigate
 * later picks the main fragment, the login fragment or the agreement dialog from the session and
 * the CatchRecorder load state. A broadcast receiver registered in initData turns network-event
 * codes into logouts, version, device-blacklist or login-error dialogs. Results from the
 * country-code, SMS-code and notice screens feed back into the view model or into navigation.
 * onDestroy undoes what the setup started: the wifi scan service, the receiver and the screen-on
 * flag.
 */
package com.daldelix.littlebee.main.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenlanex.netrequest.NetConstants;
import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.netrequest.utils.FileUtils;
import com.zenlanex.rtbmvplib.basic.RequestManager;
import com.zenlanex.netrequest.utils.lisenter.ListenerUtils;
import com.zenlanex.rtbasiadatacol.DeviceInfo;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.daldelix.littlebee.R;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmEmptyActivity;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.service.CommenService;
import com.daldelix.littlebee.app.util.DialogFactory;
import com.daldelix.littlebee.app.util.GeetestManager;
import com.daldelix.littlebee.app.util.ToastUtils;
import com.daldelix.littlebee.camera.util.CameraPathUtil;
import com.daldelix.littlebee.home.utils.ActionListener;
import com.daldelix.littlebee.home.view.WelcomeNoticeDialog;
import com.daldelix.littlebee.home.view.widget.HomeDailyTaskDialog;
import com.daldelix.littlebee.login.model.request.LoginTypeConstants;
import com.daldelix.littlebee.login.view.LoginCountryCodeAcitivity;
import com.daldelix.littlebee.login.view.LoginFragment;
import com.daldelix.littlebee.login.view.LoginSmscodeActivity;
import com.daldelix.littlebee.main.fragment.MainFragment;
import com.daldelix.littlebee.main.fragment.SplashFragment;
import com.daldelix.littlebee.main.utils.VersionChecker;
import com.daldelix.littlebee.main.utils.wifiscanner.WifiScannerService;
import com.daldelix.littlebee.main.view.widget.UserAgreementDialog;
import com.daldelix.littlebee.main.vm.MainViewModel;
import com.daldelix.littlebee.push.model.MessageNoticeEntity;
import com.daldelix.littlebee.widget.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import app.binding.MainPageActivityBinding;

import app.event.CountryCode;
import app.event.EventMessage;

import com.zenlanex.netrequest.callback.RequestCallback;

import app.session.UserSession;

import java.util.List;

public class MainPageActivity extends BaseMvvmEmptyActivity<MainViewModel, MainPageActivityBinding> {
    /**
     * Window in milliseconds within which a second back press finishes the activity.
     */
    private double backPressInterval = 2000;
    /**
     * Time of the back press that last showed the exit toast; starting at 0 makes the first press
     * always fall outside the window.
     */
    private double lastBackPressTime = 0;
    /**
     * Built on first use, so it keeps the message chosen for the first error code it was created
     * with.
     */
    private CommonDialog commonDialog;
    private DeviceBlacklistDialog deviceBlacklistDialog;
    private VersionChecker mainHelper;
    private UserAgreementDialog verifyDialog;
    /**
     * True while HomeDailyTaskDialog reports it is showing a notice; it blocks
     * dispatchPendingMessage on error and is reset when the notice screen returns.
     */
    private boolean noticeShown = false;
    /**
     * Kept so onDestroy can stop the same service that initViews started.
     */
    private Intent wifiScanIntent;
    private WelcomeNoticeDialog versionDialog;

    private void registerMessageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NetConstants.ACTION_NET_EVENT);
        filter.addAction("bee_action_notice");
        // Not exported, so other apps cannot send broadcasts to this receiver.
        ContextCompat.registerReceiver(this, messageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED); //注册监听函数
    }

    /**
     * Only ACTION_NET_EVENT intents are acted on; the "msg" extra picks the response, and any code
     * not listed falls through to showLoginErrorDialog. The extra must be present, because a
     * switch on a null String throws NullPointerException.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetConstants.ACTION_NET_EVENT.equals(intent.getAction())) {
                String msg = intent.getStringExtra("msg");
                switch (msg) {
                    case "DEVICE_BLACK":
                        logout(LoginTypeConstants.TYPE_DEVICE_BLACK);
                        break;
                    case "OS_VERSION_TOO_LOW": { // 操作系统版本过低
                        String miniVersion = intent.getStringExtra("miniVersion");
                        showVersionTooLowDialog(miniVersion);
                        break;
                    }
                    case "API_VERSION_NOT_SUPPORT":
                        // Re-runs the version check; mainHelper is already set because initData
                        // creates it before registering this receiver.
                        mainHelper.checkVersion(null);
                        break;
                    case "SMS_HIGH_RISK_PHONE_NUMBER":
                        logout(LoginTypeConstants.TYPE_HIGH_RISK_PHONE);
                        break;
                    case "DEVICE_TYPE_IN_BLACKLIST": {
                        String data = intent.getStringExtra("data");
                        showForbiddenDeviceDialog(data);
                        break;
                    }
                    case "LoginOut":
                        logout(LoginTypeConstants.TYPE_PLAIN);
                        break;
                    default:
                        showLoginErrorDialog(msg);
                        break;
                }
            }
        }
    };


    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }


    @Override
    protected RequestCallback getObserverConfig() {
        // Only an exception whose message is exactly "NEED_SHOW_GEETEST" starts the Geetest flow,
        // with a MainGeetestCallback bound to this activity; every other request error is ignored
        // here.
        return (message, e) -> {

            // 请求异常 need to show geetestDialog
            if ("NEED_SHOW_GEETEST".equals(e.getMessage()))
                GeetestManager.getInstance().startWithTag(this, false, 1, new MainGeetestCallback(this));

        };
    }

    /**
     * On error it asks for the next pending message unless a notice is already on screen; on
     * success it starts HomeDailyTaskDialog with the data cast to MessageNoticeEntity and records
     * whether that dialog started.
     */
    private void onNoticeResult(EventMessage message) {
        if (message.isError()) {
            if (!noticeShown) viewModel.dispatchPendingMessage();
        } else if (message.isSuccess()) {
            noticeShown = HomeDailyTaskDialog.start(this, (MessageNoticeEntity) message.data);
        }
    }

    private void onVerifySuccess(View v) {
        // Setting state 2 first makes the following check take the main-fragment branch instead of
        // reopening the dialog.
        CatchRecorder.setLoadState(2);
        checkLoginAndNavigate();
    }

    @Override
    protected void initViews() {
        ListenerUtils.register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //页面常亮

        // The result reaches handleLoginSuccess through LoginSuccessCallback, which replaces the
        // loading text with the splash fragment.
        viewModel.fetchUserInfo(new LoginSuccessCallback(this));
        //wifi扫描服务
        wifiScanIntent = new Intent(this, WifiScannerService.class);
        startService(wifiScanIntent);
    }

    @Override
    protected void initData() {
        // Must exist before the receiver is registered and before any activity result arrives,
        // since both paths call it.
        mainHelper = new VersionChecker(this);
        registerMessageReceiver();
        viewModel.messageEvent.observe(this, notice -> onNoticeResult(notice));
    }

    public void showGeetestDialog() {
        if (verifyDialog == null) verifyDialog = new UserAgreementDialog(this);
        // Returning early while the dialog is showing avoids showing it twice; the confirm
        // listener is attached after show on each call that gets past this check.
        if (verifyDialog.isShowing()) return;
        verifyDialog.show();
        verifyDialog.setConfirmListener(v -> onVerifySuccess(v));
    }

    /**
     * Static entry point used by LoginSuccessCallback; it passes the flag on to showHomeFragment.
     */
    public static void handleLoginSuccess(MainPageActivity activity, Boolean loggedIn) {
        activity.showHomeFragment(loggedIn);
    }

    private void showHomeFragment(Boolean loggedIn) {
        binding.tvLoading.setVisibility(View.GONE);
        // Clears views left in the container before the splash fragment replaces its content.
        binding.container.removeAllViewsInLayout();
        replaceFragment(new SplashFragment());
    }

    /**
     * Example: logged in with load state 1 or 2 runs the version check and shows MainFragment;
     * logged in with state 0 shows the agreement dialog, whose confirm sets state 2 and calls back
     * here to reach MainFragment. A user who is not logged in gets LoginFragment whatever the
     * state.
     */
    public void checkLoginAndNavigate() {
        if (UserSession.isLoggedIn()) {
            // load state 2 or 1 lets the user through without the dialog
            if (CatchRecorder.getLoadState() == 2 || CatchRecorder.getLoadState() == 1) {
                mainHelper.checkVersion(null);
                switchFragment(new MainFragment());
            } else showGeetestDialog();
        } else {
            switchFragment(new LoginFragment());
        }
    }

    @Override
    protected MainPageActivityBinding createContentBinding() {
        // Hands this activity to the DeviceInfo singleton before the layout is inflated.
        DeviceInfo.getInstance().setActivity(this);
        return MainPageActivityBinding.inflate(getLayoutInflater());
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
        fr.replace(binding.container.getId(), fragment);
        // commit schedules the transaction, so the new fragment appears only after the fragment
        // manager runs it.
        fr.commit();
    }

    private void switchFragment(Fragment fragment) {
        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
        fr.replace(binding.container.getId(), fragment);
        // Same replace-and-commit into binding.container as replaceFragment.
        fr.commit();
    }

    /**
     * Drops the access token, the stored user, the analytics profile and pending requests,
     * schedules CommenService with 2, then shows LoginFragment with the logout reason in the
     * "type" argument.
     */
    public void logout(int type) {
        CatchRecorder.setAccessToken("");
        UserSession.clearUserInfo();
        MobclickAgent.onProfileSignOff();
        RequestManager.getInstance().clear();
        CommenService.schedule(this, 2);
        Fragment frag = new LoginFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        frag.setArguments(b);
        switchFragment(frag);
    }

    /**
     * The dialog is shown whenever both keys exist, but devices are set only for a non-empty list;
     * for example {"currentDevice":"X","forbiddenDevices":[]} shows the dialog without calling
     * setDevices. Parsing of data runs before the try, so only failures after it are swallowed.
     */
    private void showForbiddenDeviceDialog(String data) {
        if (deviceBlacklistDialog == null) {
            deviceBlacklistDialog = new DeviceBlacklistDialog(this);
        }

        JSONObject jsonObject = JSON.parseObject(data);
        try {
            if (jsonObject.containsKey("currentDevice") && jsonObject.containsKey("forbiddenDevices")) {
                // Holds the "forbiddenDevices" array converted to strings.
                List<String> allowTypes = JSON.parseArray(jsonObject.getString("forbiddenDevices"), String.class);
                String currentDevice = jsonObject.getString("currentDevice");
                if (allowTypes != null && !allowTypes.isEmpty()) {
                    deviceBlacklistDialog.setDevices(currentDevice, allowTypes, new ActionListener() {
                        @Override
                        public void onCancel() {
                            // Cancelling the dialog logs out and closes the activity.
                            logout(LoginTypeConstants.TYPE_PLAIN);
                            finish();
                        }
                    });
                }

                if (!deviceBlacklistDialog.isShowing()) deviceBlacklistDialog.show();
            }
        } catch (Exception e) {
        }
    }


    private void showVersionTooLowDialog(String miniVersion) {
        // Created once with a cancel callback that opens system settings and finishes this
        // activity.
        if (versionDialog == null) {
            versionDialog = new WelcomeNoticeDialog(this);
            versionDialog.setOnCancelCallback(new ActionCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean isCancel) {
                    //跳转到系统设置
                    Intent mIntent = new Intent("android.settings.SETTINGS");
                    startActivity(mIntent);
                    finish();
                }
            });
        }

        // The notice text is refreshed with miniVersion on every call, even when the dialog is
        // already showing.
        versionDialog.showVersionNotice(miniVersion);
        if (!versionDialog.isShowing()) {
            versionDialog.show();
        }
    }

    private void showLoginErrorDialog(String errorCode) {
        String msg;
        // Three known codes get specific messages; any other code gets the generic login-error
        // message.
        switch (errorCode) {
            case "LOGIN_USER_BLACK":
                msg = "账号异常，请联系管理员";
                break;
            case "LOGIN_ON_OTHER_DEVICE":
                msg = "检测到当前账号在其它设备登录，当前设备已经被下线";
                break;
            case "LOG_EXPIRES":
                msg = "登录过期，请重新登录";
                break;
            default:
                msg = "登录异常，请重新登录";
        }

        if (commonDialog == null) {
            commonDialog = DialogFactory.getInstance()
                    .with(this)
                    .message(msg)
                    .callback(new ActionCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isCancel) {
                            // Confirming the dialog logs the user out to the plain login screen.
                            logout(LoginTypeConstants.TYPE_PLAIN);
                        }
                    }).build();
        }

        if (commonDialog.isShowing()) return;
        // The dialog cannot be dismissed by touching outside it, so the user must go through its
        // callback.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }


    /**
     * Type 0 expects data to be an Integer default and type 1 a String array of phone number then
     * country code; other types start nothing. Request codes 101 and 102 match the checks in
     * onActivityResult.
     */
    public void startLoginFlow(int type, Object data) {
        Intent i;
        // 0: pick country code, 1: enter SMS code
        switch (type) {
            case 0:
                i = new Intent(this, LoginCountryCodeAcitivity.class);
                i.putExtra("default", (int) data);
                startActivityForResult(i, 101);
                break;
            case 1:
                i = new Intent(this, LoginSmscodeActivity.class);
                String[] phone = (String[]) data;
                i.putExtra("phoneNumber", phone[0]);
                i.putExtra("countryCode", phone[1]);
                startActivityForResult(i, 102);
                break;
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, @Nullable final Intent data) {
        // The picked country code reaches the view model only on RESULT_OK with returned data.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            CountryCode cc = (CountryCode) data.getSerializableExtra("data");
            viewModel.postCountryCode(cc);
        }

        if (requestCode == 102 && resultCode == RESULT_OK) {
            // A successful SMS-code screen re-runs navigation with the new session.
            checkLoginAndNavigate();
        }

        // HomeDailyTaskDialog.REQUEST_CODE reloads notices whatever the result. If data is
        // returned, the "id" it carries is marked as read.
        if (requestCode == HomeDailyTaskDialog.REQUEST_CODE) {
            noticeShown = false;
            viewModel.dispatchPendingMessage();
            if (data != null) {
                String id = data.getStringExtra("id");
                viewModel.markNoticeRead(id);
            }
        }

        // Every result is also passed to mainHelper before the default handling.
        mainHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
//        用户所有退出应用操作都停止服务
        stopService(wifiScanIntent);
        // Pairs with registerMessageReceiver in initData.
        unregisterReceiver(messageReceiver);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //取消页面常亮
        // Deletes files under the camera cache path when the activity is destroyed.
        FileUtils.deleteFile(CameraPathUtil.cachePath);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast and records 10000; a press at 11500
            // finishes (1500 < 2000), while one at 12500 shows the toast again and records 12500.
            if (System.currentTimeMillis() - lastBackPressTime < backPressInterval) {
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.showShortToast(this, getResources().getString(R.string.exit_message));
            }

            // Consuming the back key keeps the default handling from also finishing the activity
            // on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
