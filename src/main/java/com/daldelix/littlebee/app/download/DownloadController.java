/*
 * Drives an app-update APK download and the install prompt. startDownload passes the URL to
 * FileDownloader under the fixed APK_FILE_NAME. It turns each progress emission into a percentage
 * that feeds ProgressDialog and signals onDownloadComplete at 100. installIfDownloaded looks for
 * an already complete APK and, if one exists, shows a confirm dialog whose buttons call install or
 * retry on UpdateCallback. Both methods build the path from the app's external files dir plus
 * APK_FILE_NAME, which is the same place FileDownloader writes to.
 */
package com.daldelix.littlebee.app.download;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import apk.ApkChecker;

import com.daldelix.littlebee.app.callbacks.DebouncedClickListener;
import com.zenlanex.netrequest.utils.FileUtils;
import com.daldelix.littlebee.app.util.DialogFactory;
import com.daldelix.littlebee.widget.HalfScreenDialog;

import java.io.File;

public class DownloadController {
    public static final String APK_FILE_NAME = "ipexplore.apk";

    private AppCompatActivity activity;
    private HalfScreenDialog confirmDialog;
    private FileDownloader downloader;
    private ProgressDialog progressDialog;
    private UpdateCallback callback;

    public interface UpdateCallback {
        void install(String filePath);

        void retry();

        void onDownloadComplete();
    }

    public DownloadController(AppCompatActivity activity, UpdateCallback callback) {
        this.activity = activity;
        this.downloader = new FileDownloader(activity);
        this.progressDialog = new ProgressDialog(activity);
        this.callback = callback;
    }

    /**
     * The dialog is shown lazily on the first progress update; ProgressDialog dismisses itself at
     * 100.
     */
    private void showProgress(int progress) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        progressDialog.updateProgress(progress);
    }

    private void showInstallDialog() {
        // This path must match FileDownloader's baseDir plus file name, or install would point at
        // a different file.
        final String filePath = this.activity.getExternalFilesDir("").getAbsolutePath() + File.separator + APK_FILE_NAME;
        if (confirmDialog == null) {
            // The dialog is built only once and then reused, so filePath is captured from the
            // first call. It cannot be cancelled, which forces a choice between installing and
            // downloading again.
            confirmDialog = DialogFactory.newMessageDialogBuilder().with(this.activity)
                    .setMessage("已经下载最新版本，是否安装更新？").setTitle("温馨提示").setCancelable(false).setNegativeText("重新下载").setPositiveText("立即安装").setOnPositiveClick(new DebouncedClickListener() {
                @Override
                public void onValidClick(View v) {
                    if (callback != null) {
                        callback.install(filePath);
                    }
                }
            }).setOnNegativeClick(new DebouncedClickListener() {
                @Override
                public void onValidClick(View v) {
                    // The downloaded APK is deleted before retry, so the new download starts from
                    // an empty file.
                    FileUtils.deleteFile(filePath);
                    if (callback != null) {
                        callback.retry();
                    }
                }
            }).build();
        }
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    /**
     * A true result means the install prompt is showing. A false result means no complete APK was
     * found, so the caller should start a download.
     */
    public boolean installIfDownloaded() {
        String filePath = this.activity.getExternalFilesDir("").getAbsolutePath() + File.separator + APK_FILE_NAME;
        if (ApkChecker.isComplete(filePath, this.activity)) {
            showInstallDialog();
            return true;
        }
        return false;
    }

    public void startDownload(String url) {
        this.downloader.download(url, APK_FILE_NAME, new DownloadListener() {
            @Override
            public void onProgress(DownloadTask task) {
                // The percentage is floored by the int cast: 1536 of 2048 bytes gives 0.75 × 100 =
                // 75. A totalBytes of zero never reaches here, because the emitter fails first.
                int progress = (int) ((((float) task.downloadedBytes) / ((float) task.totalBytes)) * 100.0f);
                task.progress = progress;
                showProgress(progress);
                // Completion is detected here by progress reaching 100, since onComplete below
                // does nothing.
                if (progress == 100 && callback != null) {
                    callback.onDownloadComplete();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog is closed and a toast is shown; the UpdateCallback is not
                // told.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
