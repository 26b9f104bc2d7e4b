/*
 * Shared base for titled MVVM screens, tying app-wide services to the activity lifecycle. onCreate
 * registers the activity in ActivityStackManager and pins the font scale to 1. It then builds a
 * location helper if the subclass's createLocationConfig hook returns a callback. Only after that
 * does it call super and subscribe to score changes. Each onStart logs the user out 2 s after a
 * toast if developer settings are on outside debug builds. Each onResume keeps the screen on and
 * schedules a clipboard-URL check and an upload start, which onPause cancels. Tool-bar loading
 * disables the content root, and each toast first clears loading. Request errors become toasts
 * unless named "loading".
 */
package com.daldelix.littlebee.app.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.ActivityStackManager;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmActivity;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.zenlanex.rtbmvplib.model.BaseViewModel;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.DebouncedClickListener;
import com.daldelix.littlebee.app.model.BuildTypeConfig;
import com.daldelix.littlebee.app.util.DeviceUtils;
import com.daldelix.littlebee.app.util.DialogFactory;
import com.daldelix.littlebee.app.util.FloatCoinsManager;
import com.daldelix.littlebee.app.util.SnackbarHelper;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.app.widget.ScaleDialog;
import com.daldelix.littlebee.home.utils.PageNavigator;
import com.daldelix.littlebee.location.LocationCallback;
import com.daldelix.littlebee.location.LocationPermissionHelper;
import com.daldelix.littlebee.main.utils.ChangeScoreManager;
import com.daldelix.littlebee.main.utils.wifiscanner.UploadManager;
import com.daldelix.littlebee.user.model.UserInfoBean;
import com.daldelix.littlebee.utils.AccountUtils;
import com.daldelix.littlebee.utils.ClipboardHelper;
import com.daldelix.littlebee.widget.HalfScreenDialog;

import com.zenlanex.netrequest.callback.RequestCallback;

import app.session.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description  基类Activity
 */
public abstract class BaseMvvmTitleAcitvity<VM extends BaseViewModel<?>, VB extends ViewBinding>
        extends BaseMvvmActivity<VM, VB> {
    /**
     * Set in createTitleView even when setupToolBar returns false; the loading methods check it
     * for null.
     */
    protected BeeToolBar toolBar;
    /**
     * Kept so repeated resumes do not stack a second clipboard dialog over one still showing.
     */
    ScaleDialog clipDialog;
    SnackbarHelper helper;
    /**
     * Built on first use with the first message and reused afterwards.
     */
    private HalfScreenDialog logoutDialog;
    /**
     * Holds the delayed resume check so onPause can drop it.
     */
    private final Handler resumeHandler = new Handler();

    private boolean titleEnabled = true;
    /**
     * Stays null when createLocationConfig returns null; every location method below then does
     * nothing.
     */
    private LocationPermissionHelper locationHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate and removed in onDestroy.
        ActivityStackManager.getInstance().addActivity(this);
        // Runs before super.onCreate, so anything the base class builds there already sees font
        // scale 1.
        resetFontScale();
        helper = new SnackbarHelper();
        LocationCallback callback = createLocationConfig();
        if (callback != null) {
            locationHelper = new LocationPermissionHelper(this, callback);
        }
        super.onCreate(savedInstanceState);
        // Subscribes after super.onCreate; onDestroy unregisters.
        registerScoreListener();
    }

    /**
     * Makes sp units render like dp whatever the system font size is: with density 3.0,
     * scaledDensity becomes 1 × 3.0 = 3.0, so 14sp draws as 42 px.
     */
    private void resetFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = getWindowManager();
        manager.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Hook: subclasses that need location return a callback here; the default null turns all
     * location support off.
     */
    protected LocationCallback createLocationConfig() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        ActivityStackManager.getInstance().removeActivity(this);
        ChangeScoreManager.getInstance().unregister();
    }

    @Override
    protected void onPause() {
        // Location is stopped on pause, and onResume does not restart it. Keep-screen-on is active
        // only while resumed, and a resume check not yet run is dropped (the next resume posts it
        // again).
        super.onPause();
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        resumeHandler.removeCallbacksAndMessages(null);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FloatCoinsManager.getInstance().hideNotice();
        // The clipboard check and upload start run 1000 ms after every resume, unless the screen
        // pauses first.
        resumeHandler.postDelayed(this::checkOnResume, 1000);
        // The build-type check runs only when getLoadState() returns 1 or 2.
        if (CatchRecorder.getLoadState() == 1
                || CatchRecorder.getLoadState() == 2) {
            checkBuildType();
        }
    }

    protected void checkBuildType() {
        if (!BuildTypeConfig.isDebug()) {
            BuildTypeConfig.isBeta();
        }
    }

    /**
     * The upload starts on every delayed resume; the clipboard dialog is offered only to a new
     * user whose info allows URLs.
     */
    private void checkOnResume() {
        UploadManager.getInstance().start(this);
        if (UserSession.isNewUser() && isUrlEnabled()) {
            showClipboardUrlDialog();
        }
    }

    /**
     * Returns false when no user info is stored.
     */
    public boolean isUrlEnabled() {
        UserInfoBean userInfoBean = UserSession.getUserInfo();
        if (userInfoBean != null) {
            return userInfoBean.urlEnable();
        }
        return false;
    }

    private void showClipboardUrlDialog() {
        // Create a Pattern object
        String clipContent = ClipboardHelper.getInstance().getText();
        Pattern r = Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?", Pattern.CASE_INSENSITIVE);
        // Now create matcher object.
        Matcher m = r.matcher(clipContent);
        if (m.find()) {
            String url = m.group();
            // A dialog already on screen wins, so a second resume does not open another.
            if (clipDialog != null && clipDialog.isShowing()) {
                return;
            }
            //弹出提示
            String message = String.format(getString(R.string.clip_url_message), url);
            clipDialog = DialogFactory.newActionSheetBuilder().setContext(this).setOnActionListener(new ScaleDialog.OnActionListener() {
                @Override
                public void onCancel() {
                    // Clearing the clipboard on either choice stops the same URL from prompting
                    // again on the next resume.
                    ClipboardHelper.getInstance().setText("");
                }

                @Override
                public void onConfirm() {
                    PageNavigator.openShareWeb(BaseMvvmTitleAcitvity.this, url);
                    ClipboardHelper.getInstance().setText("");
                }
            }).setMessage(message).build();
            clipDialog.show();
        }
    }

    /**
     * An empty message does nothing; the dialog cannot be dismissed, and only its button logs out.
     */
    private void showLogoutDialog(String message) {
        if (ZeroPadUtils.isNotEmpty(message)) {
            if (logoutDialog == null) {
                logoutDialog = DialogFactory.newHalfScreenBuilder().setContext(this).setMessage(ZeroPadUtils.format(message))
                        .setCancelable(false).setCanceledOnTouchOutside(false)
                        .setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onValidClick(View view) {
                        AccountUtils.logout();
                    }
                }).build();
            }
            if (!logoutDialog.isShowing()) {
                logoutDialog.show();
            }
        }
    }

    /**
     * Runs on every onStart. In non-debug builds with developer settings on, it shows a toast and
     * logs out 2 s later on the main thread.
     */
    public void checkAdbEnvironment() {
        if (BuildTypeConfig.isDebug()) {
            return;
        }
        if (DeviceUtils.isDevelopmentSettingsEnabled(this)) {
            showToastRes(R.string.login_adb);
            Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(BaseMvvmTitleAcitvity::logoutAfterAdbCheck);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkAdbEnvironment();
    }

    /**
     * Static, so the timer subscription holds no reference to the activity.
     */
    private static void logoutAfterAdbCheck(Long tick) throws Exception {
        AccountUtils.logout();
    }

    /**
     * The back button finishes the screen. Returning null when setupToolBar says false leaves the
     * screen without a title view.
     */
    @Override
    protected BaseTitleView createTitleView() {
        toolBar = new BeeToolBar(this);
        toolBar.setBackOnclick(this::onBackClicked);
        if (setupToolBar(toolBar)) {
            return toolBar;
        } else {
            return null;
        }
    }

    /**
     * Uses the base class's titleView, so it does nothing when createTitleView returned null.
     */
    public void updateTitle(String text) {
        if (titleView != null) {
            titleView.setTitleText(text);
        }
    }

    /**
     * Subclasses configure the bar here and return true to show it.
     */
    public abstract boolean setupToolBar(BeeToolBar toolBar);

    private void onBackClicked(View view) {
        finish();
    }

    public void setCheckGps(boolean checkGps) {
        if (locationHelper != null) {
            locationHelper.setCheckGps(checkGps);
        }
    }

    public void checkGpsAndLocate() {
        if (locationHelper != null) {
            locationHelper.checkGpsAndLocate();
        }
    }

    public void stopLocationService() {
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
    }

    public void showLocationPermissionDialog(String tag) {
        if (locationHelper != null) {
            locationHelper.showPermissionDialog();
        }
    }

    public void startLocating(String message) {
        if (locationHelper != null) {
            locationHelper.locateWithTag(message);
        }
    }

    public void requestLocation() {
        if (locationHelper != null) {
            locationHelper.requestPermissions();
        }
    }

    /**
     * Starts locating with an empty tag.
     */
    public void startLocationSilently() {
        startLocating("");
    }

    public void showDefaultLoading() {
        showToolBarLoadingRes(R.string.text_loading);
    }

    /**
     * A resource id of 0 is ignored entirely, leaving both the bar and the content state
     * unchanged.
     */
    public void showToolBarLoadingRes(int txt) {
        if (txt != 0) {
            if (toolBar != null) {
                toolBar.showLoading(true, txt);
            }
            contentBinding.getRoot().setEnabled(false);
        }
    }

    public void showToolBarLoadingText(String txt) {
        if (toolBar != null) {
            toolBar.showLoading(true, txt);
        }
        contentBinding.getRoot().setEnabled(false);
    }

    /**
     * Re-enables the content root that the show methods disabled, even when no tool bar exists.
     */
    public void hideToolBarLoading() {
        if (toolBar != null) {
            toolBar.showLoading(false, 0);
        }
        contentBinding.getRoot().setEnabled(true);
    }

    /**
     * Loading is cleared even when the string is empty and no toast follows; the toast is posted
     * to the UI thread so callers may run elsewhere.
     */
    public void showToastRes(int stringRes) {
        hideToolBarLoading();
        String message = getResources().getString(stringRes);
        if (!ZeroPadUtils.isNotEmpty(message)) {
            return;
        }
        runOnUiThread(() -> showToastString(message));
    }

    private void showToastString(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    public void showToastText(CharSequence content) {
        hideToolBarLoading();
        if (!ZeroPadUtils.isNotEmpty(content.toString())) {
            return;
        }
        runOnUiThread(() -> showToastSequence(content));
    }

    private void showToastSequence(CharSequence content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static, so the score listener registration holds no reference to the activity.
     */
    private static void showScoreChange(int changeScore) {
        FloatCoinsManager.getInstance().showNotice(changeScore);
    }

    /**
     * The footer is the floating coins view from FloatCoinsManager.
     */
    @Override
    protected View createFooterView() {
        return FloatCoinsManager.getInstance().takeView();
    }

    public void setTitleEnabled(boolean titleEnabled) {
        this.titleEnabled = titleEnabled;
    }

    private void registerScoreListener() {
        ChangeScoreManager.getInstance().register(this, BaseMvvmTitleAcitvity::showScoreChange);
    }

    @Override
    protected RequestCallback getObserverConfig() {
        return (name, e) -> handleRequestError(name, e);
    }

    /**
     * Errors named "loading" are silent; all others become a toast, which also ends loading.
     */
    private void handleRequestError(String name, RTBRequestException e) {
        if (!"loading".equals(name)) {
            showToastText(e.getMessage());
        }
    }
}
