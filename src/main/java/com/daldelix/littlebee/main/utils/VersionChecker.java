/*
 * Checks the server for a newer app version and takes the user through update, download and
 * install. checkVersion sends the current version code, and a parsed VersionBean opens
 * UpdateDialog, whose onLoaded action passes a download URL to startDownload. DownloadController
 * reports back through DownloadCallbackImpl, which installs the APK through ApkInstaller and opens
 * a permission dialog when the installer asks. The dialogs, downloader and installer are created
 * on first use and reused, and the host activity must forward onActivityResult.
 */
package com.daldelix.littlebee.main.utils;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.Nullable;

import com.zenlanex.netrequest.http.interceptors.ResultCallback;

import com.alibaba.fastjson.JSON;
import com.zenlanex.rtbmvplib.basic.RequestManager;
import com.rxjava.rxlife.RxLife;
import com.daldelix.littlebee.app.callbacks.DebouncedClickListener;
import com.daldelix.littlebee.app.download.DownloadController;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.util.DialogFactory;
import com.daldelix.littlebee.home.model.entity.VersionBean;
import com.daldelix.littlebee.home.utils.ActionListener;
import com.daldelix.littlebee.home.utils.CallbackNotifier;
import com.daldelix.littlebee.widget.HalfScreenDialog;
import com.daldelix.littlebee.widget.UpdateDialog;

import app.util.AndroidExtKt;

import install.ApkInstaller;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.request2.LatestVersionRequest;

import com.zenlanex.netrequest.callback.ResponseCallback;

public class VersionChecker {
    AppCompatActivity activity;
    /**
     * Built by the field initializer, so the callback exists before any download starts and points
     * back to this checker.
     */
    private DownloadController.UpdateCallback downloadListener = new DownloadCallbackImpl(this);
    private DownloadController downloader;
    private UpdateDialog updateDialog;
    HalfScreenDialog permissionDialog;
    ApkInstaller installer;

    public VersionChecker(AppCompatActivity activity) {
        this.activity = activity;
    }

    private void startDownload(String url) {
        // One DownloadController serves each checker. installIfDownloaded is tried first, and only
        // a false result starts a new download of url.
        if (this.downloader == null) {
            this.downloader = new DownloadController(this.activity, this.downloadListener);
        }
        if (!this.downloader.installIfDownloaded()) {
            this.downloader.startDownload(url);
        }
    }

    private void showUpdateDialog(VersionBean versionBean) {
        // The dialog and its listener are built once. Later calls only show the version, and only
        // when the dialog is not already showing.
        if (this.updateDialog == null) {
            UpdateDialog companion = new UpdateDialog(activity);
            this.updateDialog = companion;
            this.updateDialog.setActionListener(new ActionListener() {
                @Override
                public void onLoaded(Object id) {
                    // The id is cast to String and used as the download URL, so the dialog must
                    // pass a String here.
                    startDownload((String)id);
                }

                @Override
                public void onChecked(Object id, boolean isChecked) {
                    // The other callbacks only forward to CallbackNotifier; onLoaded alone drives
                    // the update.
                    CallbackNotifier.notifyChanged(this,id,isChecked );
                }

                @Override
                public void onFailed(Object id, String text) {
                    CallbackNotifier.notifyError(this,id,text );
                }

                @Override
                public void onItemClick(Object id, View view, String text) {
                    CallbackNotifier.notifyActionClick(this,id,view,text );
                }

                @Override
                public void onItemLongClick(Object id, View view, int position) {
                    CallbackNotifier.notifyItemClick(this,id,view,position );
                }

                @Override
                public void onRefresh() {
                    CallbackNotifier.notifyFinished(this);
                }

                @Override
                public void onProgress(Object id, int progress) {
                    CallbackNotifier.notifyRefresh(this,id,progress );
                }

                @Override
                public void onCancel() {
                    CallbackNotifier.notifyLoading(this);
                }
            });
        }
        // Skipping while the dialog is showing keeps a second check, such as one from retry, from
        // resetting a dialog already in front of the user.
        if (!this.updateDialog.isShowing()) {
            this.updateDialog.showVersion(versionBean);
        }
    }

    public void checkVersion(final ResultCallback<String> callback) {
        LatestVersionRequest request = new LatestVersionRequest();
        // Sends the installed version code as text, so 42 becomes "42".
        request.setVerCode(String.valueOf(AndroidExtKt.getVersionCode(this.activity)));
        RequestManager.getInstance().request(2, this.activity, request, null, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object requestCode, ReqeustData response) {
                // Every successful response returns inside this block, so callback is never called
                // here. A non-null VersionBean opens the dialog, a null parse result does nothing,
                // and a parse exception is only printed.
                if (response.isSuccess()) {
                    String ret = response.getData();
                    try {
                        VersionBean versionBean = JSON.parseObject(ret, VersionBean.class);
                        if (versionBean != null) {
                            showUpdateDialog(versionBean);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Only this failure message reaches callback, as onSuccess with a null code and a
                // fixed text. Other failures and onError show nothing, and callback may be null,
                // as retry passes it.
                if ("GET_LATEST_VERSION_NULL".equals(response.getMsg())) {
                    if (callback != null) {
                        callback.onSuccess(null, "已是最新版本");
                    }
                }
            }

            @Override
            public void onError(String s) {
            }
        });
    }


    /**
     * Receives DownloadController events for one VersionChecker and reaches back into that
     * checker's activity, installer and permission dialog.
     */
    class DownloadCallbackImpl implements DownloadController.UpdateCallback {
        final VersionChecker versionChecker;

        DownloadCallbackImpl(VersionChecker versionChecker) {
            this.versionChecker = versionChecker;
        }

        private void downloadApk(Long aLong) throws Exception {

            // Installs the fixed file name ipexplore.apk under the app's external files directory,
            // not a path reported by the downloader.
            String outFile = versionChecker.activity.getExternalFilesDir("").getAbsolutePath() + File.separator + "ipexplore.apk";
            install(outFile);
        }

        private void showPermissionDialog() {
            // Built once as a dialog that cannot be cancelled, so the user leaves it only through
            // the confirm button, which requests install permission.
            if (this.versionChecker.permissionDialog == null) {
               this.versionChecker.permissionDialog = DialogFactory.newMessageDialogBuilder()
                        .with(this.versionChecker.activity)
                        .setMessage("\u5C0F\u8702\u5373\u5C06\u83B7\u53D6\u5E94\u7528\u5B89\u88C5\u6743\u9650\uFF0C\u83B7\u53D6\u60A8\u7684\u6388\u6743\u4E4B\u540E\uFF0C\u5C06\u81EA\u52A8\u5B89\u88C5\u65B0\u7248\u672C\uFF0C\u662F\u5426\u5F00\u59CB\u5B89\u88C5\uFF1F")
                        .setTitle("\u5B89\u88C5\u66F4\u65B0\u63D0\u793A")
                        .setConfirmText("\u7ACB\u5373\u5F00\u59CB").setCancelable(false).setCancelOnTouchOutside(false)
                        .setConfirmListener(new PermissionCancelCallback(this)).build();
            }
            if (!this.versionChecker.permissionDialog.isShowing()) {
                this.versionChecker.permissionDialog.show();
            }
        }

        @Override
        public void install(String filePath) {
            if (this.versionChecker.installer == null) {
               // The installer is built once, and the callback it is given opens the permission
               // dialog whenever the installer invokes it.
               this.versionChecker.installer = new ApkInstaller(this.versionChecker.activity, () -> showPermissionDialog() );
            }
            this.versionChecker.installer.install(filePath);
        }

        @Override
        public void onDownloadComplete() {
            // Waits one second on the main thread before installing. RxLife ties the timer to the
            // activity's lifecycle, so it ends with the activity.
            Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this.versionChecker.activity))
                    .subscribe((aLong) -> downloadApk(aLong));
        }

        @Override
        public void retry() {
            // Starts a fresh check with no callback, so an up-to-date result stays silent here.
            this.versionChecker.checkVersion(null);
        }

        class PermissionCancelCallback extends DebouncedClickListener {
            final DownloadCallbackImpl owner;

            PermissionCancelCallback(DownloadCallbackImpl owner) {
                this.owner = owner;
            }

            @Override
            public void onValidClick(View v) {
                // installer is already set here, because this dialog is only opened through the
                // callback passed when the installer was created.
                owner.versionChecker.installer.requestInstallPermission();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        // Results are forwarded only after install has created the installer; before that they are
        // ignored.
        if (installer != null) {
            installer.onActivityResult(requestCode, resultCode, data);
        }
    }
}
