/*
 * Replaces the process's default uncaught-exception handler: init saves the previous handler and
 * installs this one. On a crash it logs the stack trace, waits three seconds, finishes every
 * tracked activity and kills the process. The saved handler is called only when the throwable is
 * null.
 */
package com.ma32767.common.baseapp;

import android.content.Context;

import com.ma32767.common.commonutils.LogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * UncaughtException处理类,当程序发生UncaughtException的时候,由该类来接管程序,并记录错误日志.
 * 需要在Application中注册。
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler===%s";
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    //CrashHandler实例
    private static CrashHandler INSTANCE = new CrashHandler();
    //程序的Context
    private Context context;

    private CrashHandler() {

    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        //获取系统默认的UncaughtException处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context.getApplicationContext();

    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        // handleException returns false only for a null throwable, so for any real exception the
        // saved default handler is skipped.
        if (!handleException(ex) && defaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        } else {
            ActivityStackManager.getInstance().finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }


    }

    /**
     * 记录错误日志
     */
    private boolean handleException(Throwable ex) {

        LogUtils.logi(TAG, "app crash");

        if (ex == null)
            return false;

        final StringWriter writer = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(writer);

        // Printing into a StringWriter turns the full trace, including its causes, into one string
        // for the log.
        ex.printStackTrace(printWriter);

        final String result = writer.toString();

        LogUtils.logi(result);

        try {
            // Runs on the crashing thread and blocks it for 3000 ms before the activities are
            // finished and the process is killed.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return true;
    }
}
