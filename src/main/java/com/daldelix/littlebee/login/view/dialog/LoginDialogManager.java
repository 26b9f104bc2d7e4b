/*
 * Builds and shows the login screen's dialogs. Each dialog is created on first use and kept in a
 * field, so later calls reuse the same instance and its listener. The privacy dialog starts a
 * chain. Refusing it opens the warning dialog, which can either end the process or reopen the
 * privacy dialog. Accepting it can lead on to the adult dialog when isAdult is false. The notice
 * dialog passes its confirm button to the ConfirmCallback given to setConfirmCallback. Every path
 * that finishes the screen casts the context to an Activity, so the context must be one.
 */
package com.daldelix.littlebee.login.view.dialog;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmActivity;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.util.DialogFactory;
import com.daldelix.littlebee.app.widget.BottomActionDialog;
import com.daldelix.littlebee.app.widget.MessageDialog;
import com.daldelix.littlebee.home.view.WelcomeNoticeDialog;

public class LoginDialogManager {

    /**
     * Used to build every dialog and to read string resources; release sets it to null.
     */
    private Context context;
    private BottomActionDialog privacyDialog;


    private BottomActionDialog adultDialog;


    private WelcomeNoticeDialog settingsDialog;


    private MessageDialog errorDialog;

    /**
     * Optional; when it is null, the notice dialog's confirm button only dismisses the dialog.
     */
    private ConfirmCallback confirmCallback;

    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    private LoginDeviceDialog noticeDialog;

    private BottomActionDialog warningDialog;

    public LoginDialogManager(Context context) {
        this.context = context;
    }

    /**
     * The listener is attached once; onConfirm finishes the activity, while onCancel only
     * dismisses the dialog and records load state 2.
     */
    public void showAdultDialog() {
        if (this.adultDialog == null) {
            this.adultDialog = new BottomActionDialog(context);
            this.adultDialog.setHtmlContent(context.getString(R.string.login_adult_notice));
            this.adultDialog.setMessage(context.getString(R.string.login_adult_title));
            this.adultDialog.setCancelText(context.getString(R.string.login_adult_use));
            this.adultDialog.setConfirmText(context.getString(R.string.login_adult_cancel));
            this.adultDialog.setListener(new BottomActionDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    adultDialog.dismiss();
                    // The exit finishes the activity the dialog is shown on.
                    AppCatch.setPermission();
                    ((Activity) context).finish();
                }

                @Override
                public void onCancel() {
                    adultDialog.dismiss();
                    CatchRecorder.setLoadState(2);
                }
            });
        }
        // A dialog that is already showing is dismissed and shown again rather than skipped,
        // unlike the privacy and warning dialogs, which return early.
        if (adultDialog.isShowing()) {
            adultDialog.dismiss();
        }

        adultDialog.show();
    }

    /**
     * A new dialog is built on every call, so any previous one is dismissed and dropped first;
     * isDeviceError chooses the resource title and message, and otherwise the title is 登录失败 (login
     * failed).
     */
    public void showLoginError(boolean isDeviceError) {
        if (this.errorDialog != null) {
            if (this.errorDialog.isShowing()) {
                this.errorDialog.dismiss();
            }
            this.errorDialog = null;
        }
        if (isDeviceError) {
            this.errorDialog = DialogFactory.newOptionDialogBuilder()
                    .with(context)
                    .setTitleRes(R.string.device_refuse_title)
                    .setMessageRes(R.string.device_refuse_msg)
                    .setButtonRes(R.string.btn_iknow)
                    .create();
        } else {
            // The message resource is passed through ZeroPadUtils.toCharSequence and turned back
            // into a String before it is set.
            CharSequence denger = ZeroPadUtils.toCharSequence(context.getString(R.string.login_denger));
            this.errorDialog = DialogFactory.newOptionDialogBuilder()
                    .with(context)
                    .setTitle("登录失败")
                    .setMessage(String.valueOf(denger))
                    .setButtonRes(R.string.btn_iknow)
                    .create();
        }
        this.errorDialog.show();
    }

    public void showSettingsDialog(String content) {
        // The dialog and its callback are created once, but showVersionNotice applies the content
        // on every call, so each call can show different text.
        if (settingsDialog == null) {
            this.settingsDialog = new WelcomeNoticeDialog(context);
            this.settingsDialog.setOnCancelCallback(new ActionCallback<Boolean>() {

                // Opens the system settings screen and then finishes the current activity.
                @Override
                public void onSuccess(Boolean flag) {
                    //跳转设置界面
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }
            });
        }
        if (this.settingsDialog.isShowing()) {
            this.settingsDialog.dismiss();
        }
        this.settingsDialog.showVersionNotice(content);
        this.settingsDialog.show();
    }

    public void showNotice(String tip) {
        if (this.noticeDialog == null) {
            this.noticeDialog = new LoginDeviceDialog(context);
            this.noticeDialog.setBtnClickCallback(new ActionCallback<Object>() {
                @Override
                public void onFinish() {
                    noticeDialog.dismiss();
                    if (confirmCallback != null) {
                        confirmCallback.onConfirm();
                    }
                }

                @Override
                public void onCancel() {
                    noticeDialog.dismiss();
                }
            });
        }
        if (this.noticeDialog.isShowing()) {
            this.noticeDialog.dismiss();
        }
        // No show() follows here; showWithCoins is the call that receives the tip on each
        // invocation.
        this.noticeDialog.showWithCoins(tip);
    }


    /**
     * The listener is built only on the first call and captures that call's isAdult, so later
     * calls with a different value still use the first one.
     */
    public void showPrivacyDialog(boolean isAdult) {
        if (this.privacyDialog == null) {
            this.privacyDialog = new BottomActionDialog(context);
            // The confirm button is labelled 不同意 (disagree) and the cancel button 同意并继续 (agree and
            // continue), so onConfirm handles refusal and onCancel handles acceptance.
            this.privacyDialog.setMessage("用户协议与隐私条款");
            this.privacyDialog.setHtmlContent(context.getString(R.string.login_notice));
            this.privacyDialog.setConfirmText("不同意");
            this.privacyDialog.setCancelText("同意并继续");
            this.privacyDialog.setListener(new BottomActionDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    privacyDialog.dismiss();
                    AppCatch.setPermission();
                    showWarningDialog(isAdult);
                }

                @Override
                public void onCancel() {
                    privacyDialog.dismiss();
                    // Acceptance records load state 1, and the adult dialog follows only when
                    // isAdult is false.
                    CatchRecorder.setLoadState(1);
                    AppCatch.setPermission();
                    if (!isAdult) {
                        showAdultDialog();
                    }
                }
            });
        }
        // A call made while the dialog is visible is ignored, so only one privacy prompt is shown
        // at a time.
        if (this.privacyDialog.isShowing()) {
            return;
        }

        this.privacyDialog.show();
    }

    /**
     * Reached only from the privacy dialog's refusal; like that dialog, its listener keeps the
     * isAdult value from its first build.
     */
    private void showWarningDialog(boolean isAdult) {
        if (this.warningDialog == null) {
            this.warningDialog = new BottomActionDialog(context);
            this.warningDialog.setMessage("温馨提示");
            this.warningDialog.setConfirmText(context.getString(R.string.login_adult_cancel));
            this.warningDialog.setCancelText("查看协议");
            this.warningDialog.setHtmlContent(context.getString(R.string.login_notice_more));
            this.warningDialog.setListener(new BottomActionDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    // After finishing the activity, it asks ActivityManager to kill background
                    // processes for this package, kills its own process and calls System.exit.
                    AppCatch.setPermission();
                    ((AppCompatActivity) context).finish();
                    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    manager.killBackgroundProcesses(context.getPackageName());
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }

                @Override
                public void onCancel() {
                    // 查看协议 (view agreement) reopens the privacy dialog, which was dismissed
                    // earlier, so its isShowing check passes and the dialog appears again.
                    showPrivacyDialog(isAdult);
                    warningDialog.dismiss();
                }
            });
        }
        if (this.warningDialog.isShowing()) {
            return;
        }
        this.warningDialog.show();
    }

    /**
     * Only the context reference is dropped; the dialog fields and their listeners stay as they
     * are.
     */
    public void release() {
        context = null;
    }
}
