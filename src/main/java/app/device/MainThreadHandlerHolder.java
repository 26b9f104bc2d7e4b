/*
 * Runs IpReporter.uploadReport on the main thread for each report string posted to this handler
 * from any thread.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.iplookup.IpReporter;

public final class MainThreadHandlerHolder {

    public static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            // Senders must put a String in msg.obj; any other type throws ClassCastException here.
            String report = (String) msg.obj;
            IpReporter.uploadReport(report);
        }
    };

}
