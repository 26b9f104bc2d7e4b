/*
 * Downloads a URL into a file under the app's external files dir using an RxJava chain that runs
 * on the io scheduler and reports on the main thread. The chain first drops URLs already in
 * activeCalls. It then reads the content length, deletes any old file and resets the byte count.
 * Finally DownloadEmitter streams the response body into the file and emits the same DownloadTask
 * after every chunk. baseDir is set in download before the chain starts, and prepareFile and the
 * emitter both rely on it. activeCalls holds each in-flight Call keyed by URL and is removed on
 * every exit path of the transfer.
 */
package com.daldelix.littlebee.app.download;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlanex.netrequest.utils.FileUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import io.reactivex.annotations.NonNull;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    private AppCompatActivity activity;
    private String baseDir;
    private OkHttpClient client;
    /**
     * Keys are URLs; an entry exists only while that URL's body request is in flight.
     */
    private HashMap<String, Call> activeCalls;

    private class DownloadEmitter implements ObservableOnSubscribe<DownloadTask> {
        private DownloadTask task;

        public DownloadEmitter(DownloadTask task) {
            this.task = task;
        }

        @Override
        public void subscribe(@NonNull ObservableEmitter<DownloadTask> e) throws Exception {
            long currentDownloadLen = this.task.downloadedBytes;
            long fileTotalLen = this.task.totalBytes;

            // After prepareFile downloadedBytes is always 0, so this branch is reached only when
            // totalBytes is 0 or -1, meaning the length lookup failed or was unknown. That case
            // ends as an error.
            if (currentDownloadLen >= fileTotalLen) {
                if (fileTotalLen <= 0) {
                    e.onError(new IOException("Content length unavailable"));
                    return;
                }
                e.onNext(task);
                e.onComplete();
                return;
            }

            String url = this.task.url;
            // The first emission, before any bytes, lets the listener show 0% right away.
            e.onNext(task);

            Log.d("download", "Request");
            // Request only the bytes that are not downloaded yet
            Request request = new Request.Builder().addHeader("RANGE", "bytes=" + currentDownloadLen + "-" + fileTotalLen).url(url).build();
            Call call = client.newCall(request);
            // Registering the call makes download's filter skip the same URL until this transfer
            // ends.
            activeCalls.put(url, call);

            try {
                Response response = call.execute();
                // A non-2xx response is closed and turned into an error, so no bytes are written.
                if (!response.isSuccessful()) {
                    response.close();
                    activeCalls.remove(url);
                    e.onError(new IOException("Unexpected response code " + response.code()));
                    return;
                }
                String filePath = baseDir + File.separator + this.task.fileName;
                File file = new File(filePath);
                FileOutputStream fos = null;
                InputStream is = null;
                try {
                    is = response.body().byteStream();
                    // Append mode writes from the start only because prepareFile deleted the old
                    // file; without that delete, new bytes would follow stale ones.
                    fos = new FileOutputStream(file, true);
                    byte[] buf = new byte[2048];
                    int ch = -1;
                    while ((ch = is.read(buf)) != -1) {
                        fos.write(buf, 0, ch);
                        currentDownloadLen += ch;
                        task.downloadedBytes = currentDownloadLen;
                        // One emission per read of up to 2048 bytes, always carrying the same task
                        // object with the running byte total.
                        e.onNext(task);
                    }
                    fos.flush();
                    activeCalls.remove(url);
                    // The last emission after the flush carries the final byte count; the stream
                    // is not completed here.
                    e.onNext(task);
                } catch (Exception ex) {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                    activeCalls.remove(url);
                    e.onError(ex);
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }
            } catch (IOException ex) {
                activeCalls.remove(url);
                e.onError(ex);
            }
        }
    }

    public FileDownloader(AppCompatActivity activity) {
        this.activity = activity;
        this.activeCalls = new HashMap<>();
        this.client = new OkHttpClient.Builder().build();
    }

    private DownloadTask createTask(String url, String fileName) {
        DownloadTask task = new DownloadTask();
        task.url = url;
        task.fileName = fileName;
        // This runs a full GET just to read the length, then closes it; 0 or -1 here makes the
        // emitter fail later.
        task.totalBytes = fetchContentLength(url);
        return task;
    }

    private long fetchContentLength(String urlString) {
        Request request = new Request.Builder().url(urlString).build();
        try {
            Response response = this.client.newCall(request).execute();
            if (response != null) {
                if (response.isSuccessful()) {
                    long contentLength = response.body().contentLength();
                    response.close();
                    return contentLength;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Network failures and non-2xx responses both return 0, which the emitter treats as an
        // unknown length.
        return 0L;
    }

    private DownloadTask prepareFile(DownloadTask task) throws Exception {
        String filePath = this.baseDir + File.separator + task.fileName;
        Log.d("download", filePath);
        File file = new File(filePath);
        // Removing any previous file means every download restarts from byte 0.
        if (file.exists()) {
            FileUtils.deleteFile(filePath);
        }
        task.downloadedBytes = 0;
        task.filePath = file.getAbsolutePath();
        return task;
    }

    public void download(String link, String fileName, final DownloadListener listener) {
        // A null or empty link skips the chain and reports a NullPointerException to the listener,
        // if one was given.
        if (ZeroPadUtils.isNotEmpty(link)) {
            this.baseDir = this.activity.getExternalFilesDir("").getAbsolutePath();
            // If the URL is already in activeCalls, the filter empties the stream, so the listener
            // receives only onComplete.
            Observable.just(link).filter(url -> !activeCalls.containsKey(url))
                    .flatMap(url -> createSource(fileName, url))
                    .map(task -> prepareFile(task))
                    .flatMap(task -> createDownloadObservable(task))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(RxLife.as(this.activity)).subscribe(new Observer<DownloadTask>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull DownloadTask downloadTask) {
                    listener.onProgress(downloadTask);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    listener.onError(e);
                }

                @Override
                public void onComplete() {
                    listener.onComplete();
                }
            });
            return;
        }
        if (listener != null) {
            listener.onError(new NullPointerException());
        }
    }

    private ObservableSource<DownloadTask> createDownloadObservable(DownloadTask task) throws Exception {
        return Observable.create(new DownloadEmitter(task));
    }

    private ObservableSource<DownloadTask> createSource(String fileName, String link) throws Exception {
        DownloadTask task = createTask(link, fileName);
        return Observable.just(task);
    }
}
