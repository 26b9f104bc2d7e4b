/*
 * Installs a process-wide handler for uncaught exceptions that reports the throwable to the two
 * analytics SDKs, logs it, waits three seconds and then passes it on to whichever handler was the
 * default before. One lazily created instance is shared. init must run before any crash so that
 * the earlier handler and the context used for reporting are in place.
 */
package com.daldelix.littlebee.app.util;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;


    /**
     * Handler that was the default when init ran. uncaughtException chains to it so the platform's
     * usual crash handling still happens.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context appContext;

    public static CrashHandler getInstance() {
        if (null == instance) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 作用：把异常及其各级原因的堆栈打印到字符串
     *
     * @param ex
     * @return true:处理了该异常信息;否则返回false
     */
    private boolean logCrash(final Throwable ex) {
        if (ex == null)
            return false;
        final StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        ex.printStackTrace(printWriter);

        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        stringWriter.toString();
        new Thread() {

            @Override
            public void run() {
                Looper.prepare();
                Looper.loop();
            }

        }.start();
        return true;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        this.appContext = context;
        // Read before this object is installed, since afterwards the default would be this handler
        // itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Runs on the thread that threw. The reporting calls and the three-second pause share one try
     * block, so an error in any of them is swallowed and the exception still reaches the earlier
     * handler. A null message is sent to the first report as the text "null" because of the + ""
     * concatenation.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 延迟3秒关闭
        try {
            //0x01 友盟统计错误日志
            MobclickAgent.reportError(appContext, ex.getMessage() + "");
            //0x02 友盟统计错误日志
            UMCrash.generateCustomLog(ex, "BeeAPP");
            //0x03 打印错误日志
            Log.e("全局异常", ex.getMessage());
            Thread.sleep(3000L);
        } catch (Exception e) {

        }

        //0x04 交给默认处理器
        if (defaultHandler != null) {
            try {
                defaultHandler.uncaughtException(thread, ex);
            } catch (Exception e) {
                // Ignore
            }
        }
    }
}
