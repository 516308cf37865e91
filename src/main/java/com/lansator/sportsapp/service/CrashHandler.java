/*
 * Lazily created singleton used as a thread's uncaught-exception handler. For a non-null exception
 * it starts CrashActivity with the Throwable as a serializable extra, then exits the process.
 * FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context. A null
 * exception is ignored.
 */
package com.lansator.sportsapp.service;

import android.content.Intent;

import com.lansator.sportsapp.core.MyApplication;

/**
 * 异常捕获器<br>
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (ex != null) {
            Intent intent = new Intent(MyApplication.getInstance(), CrashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(CrashActivity.EXTRA_EXCEPTION, ex);
            MyApplication.getInstance().startActivity(intent);
            System.exit(1);
        }
    }
}
