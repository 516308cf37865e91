/*
 * AppUpdater runs an in-app APK update driven by AppState.appVersion. checkUpdate works out the
 * download URL and the local file name and path, then shows a confirm dialog. Accepting starts
 * downloadTask on a new thread, which streams the file into the app's files directory and posts
 * progress and outcome codes to the internal handler. For a forced upgrade the handler drives a
 * dialog progress bar; otherwise it drives a notification. A finished download launches the
 * installer, and other outcomes are forwarded to the caller's uiHandler as TYPE_* codes.
 */
package com.lansator.sportsapp.widget.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.util.ActivityStack;
import com.lansator.sportsapp.widget.AlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Also acts as the click listener for UpdateDialog, whose btn_update and btn_cancel buttons are
 * routed to onClick at the end of the class.
 */
public class AppUpdater implements View.OnClickListener {
    /**
     * Message codes shared by the internal handler and uiHandler; only TYPE_ERROR carries a
     * payload in obj, a string resource id.
     */
    public static final int TYPE_ERROR = -1;
    public static final int TYPE_CANCEL = 0;
    public static final int TYPE_PROGRESS = 1;
    public static final int TYPE_COMPLETE = 2;
    public static final int TYPE_INCOMPLETE = 9;
    public static final int TYPE_NO_INFO = 10;

    /**
     * A fixed id, so each progress notify replaces the same notification and cancel removes it.
     */
    private final static int NOTIFICATION_ID = 10023;

    private Handler uiHandler;
    private Context context;
    private MyApplication application;
    private Handler postHandler;
    private Thread downloadThread;
    /**
     * progress is written by the download thread and read by the handler; lastProgress lets the
     * handler skip notifies when the percentage has not risen.
     */
    private int progress, lastProgress;
    private UpdateDialog updateDialog;
    /**
     * Empty until checkUpdate fills it, so checkUpdate must run before any download starts.
     */
    private String downloadUrl = "";
    /**
     * apkName is the name given to openFileOutput and apkPath is that same file under getFilesDir;
     * installApk relies on the two agreeing.
     */
    private String apkName = "SportsApp.apk";
    private String apkPath = "";

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Read by the download loop after each chunk; only the progress dialog's cancel button sets
     * it, and only for a non-forced update.
     */
    private boolean cancelled = false;

    /** 自实现的升级下载窗口 */
    private ProgressBar progressBar;
    /** 原生的Android升级下载窗口 */
    private Dialog progressDialog;

    /**
     * 升级窗口进度条的更新
     */
    private Handler handler = new Handler() {
        // Runs on the looper of the thread that created the AppUpdater, so the download thread's
        // messages arrive here rather than touching views directly.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AppUpdater.TYPE_ERROR:
                    // Passes the string resource id in obj on to uiHandler unchanged.
                    uiHandler.sendMessage(uiHandler.obtainMessage(TYPE_ERROR, msg.obj));
                    break;
                case AppUpdater.TYPE_PROGRESS:
                    // 服务端返回更新信息是强制更新,才使用自定义的进度条
                    boolean isForcedUpgrade = AppState.appVersion.getISFORCEUPGRADE() == 1;
                    if (isForcedUpgrade && progressBar != null) {
                        progressBar.setProgress(progress);
                    } else {
                        // Manager and builder are created lazily on the first progress message and
                        // reused afterwards.
                        if (notificationManager == null) {
                            notificationManager = (NotificationManager) context.getSystemService(Context
                                    .NOTIFICATION_SERVICE);
                        }
                        if (notificationBuilder == null) {
                            notificationBuilder = new NotificationCompat.Builder(context);
                            notificationBuilder.setContentTitle("软件版本更新")
                                    .setContentText("下载中...")
                                    .setSmallIcon(R.drawable.icon_notification_small)
                                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable
                                            .icon));
                        }
                        // With 1024-byte chunks a large file yields many messages at the same
                        // percentage; notifying only on increase keeps this cheap. For example, 1%
                        // of a 10 MB file is about 100 chunks.
                        if (progress - lastProgress > 0) {
                            notificationBuilder.setProgress(100, progress, false);
                            // When total reaches length, progress is 100 and the bar is removed
                            // before the repost.
                            if (progress == 100) {
                                notificationBuilder.setProgress(0, 0, false);
                                notificationManager.cancel(NOTIFICATION_ID);
                            }
                            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                        }
                        lastProgress = progress;
                    }
                    break;
                // The notification is cleared before the installer opens so no stale progress
                // remains.
                case AppUpdater.TYPE_COMPLETE:
                    if (notificationManager != null) {
                        notificationManager.cancel(NOTIFICATION_ID);
                    }
                    installApk();
                    break;
                default:
                    // TYPE_CANCEL, TYPE_INCOMPLETE and TYPE_NO_INFO reach uiHandler with no
                    // payload.
                    uiHandler.sendEmptyMessage(msg.what);
                    break;
            }
        }
    };

    /**
     * 构造器
     */
    public AppUpdater(Context context, Handler uiHandler) {
        this.context = context;
        this.uiHandler = uiHandler;
        // The context must be an Activity whose Application is MyApplication, or these casts throw
        // ClassCastException.
        application = (MyApplication) ((Activity) context).getApplication();
        // Bound to the constructing thread; used only to delay ExitTask.
        postHandler = new Handler();
    }

    /**
     * 检查新版本
     */
    public void checkUpdate() {
        // With no version info, TYPE_NO_INFO goes through handler and its default case to
        // uiHandler.
        if (AppState.appVersion != null) {
            Resources res = context.getResources();
            downloadUrl = AppState.appVersion.getURL();
            // Addresses without a scheme default to HTTPS.
            if (!downloadUrl.contains("://")) {
                downloadUrl = "https://" + downloadUrl;
            }
            int index = downloadUrl.lastIndexOf('.');
            if (index > -1 && index < downloadUrl.length()) {
                downloadUrl = downloadUrl.substring(0, index) + "_" + LoginChecker.getUmengChannel(context) + ".apk";
            }
            // Built from the app name and the installed version name, for example "App.1.2.0.apk".
            apkName = res.getString(R.string.app_name) + '.' + LoginChecker.getVersionName(context) + ".apk";
            apkPath = context.getFilesDir() + File.separator + apkName;
            showUpdateDialog();
        } else {
            handler.sendEmptyMessage(TYPE_NO_INFO);
        }
    }

    /**
     * 显示自定义更新对话框
     */
    public void showUpdateDialog() {
        // Kept in a field so onClick can dismiss it; the dialog this method displays is the
        // AlertDialogBuilder below.
        updateDialog = new UpdateDialog(context, this, this, AppState.appVersion.getREMARK());
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        View contentView = View.inflate(context, R.layout.altdialog_updateapk, null);
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(Html.fromHtml(AppState.appVersion.getREMARK()));

        String title = String.format("新版本%s上线", AppState.appVersion.getVERSION());
        // Captured once and used to pick both the button labels and what each button does.
        final boolean isForcedUpgrade = AppState.appVersion.getISFORCEUPGRADE() == 1;
        final AlertDialogBuilder builder = new AlertDialogBuilder(context).builder();
        builder
                .setTitle(title)
                .setShowTitle(true)
                .setCancelable(false).setView(contentView).setNegativeButton(isForcedUpgrade ? "退出" : "取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        builder.dismiss();

                        if (isForcedUpgrade) {
                            exitApp();
                        } else {
                            uiHandler.sendEmptyMessage(TYPE_CANCEL);
                        }
                    }
                }, false).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();

                        // A forced update shows the blocking progress dialog, which starts the
                        // download itself; an optional one downloads directly and reports through
                        // the notification.
                        if (isForcedUpgrade) {
                            showProgressDialog();
                        } else {
                            startDownload();
                        }
                    }
                }, false);

        // Showing a dialog on a finishing Activity fails for lack of a valid window, so the prompt
        // is skipped then.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            builder.show();
        }
    }

    /**
     * 当更新类型为强制更新时,显示软件版本升级进度条
     */
    private void showProgressDialog() {
        // Sets progressBar, which switches the handler's forced path from the notification to this
        // bar.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("软件版本更新");
        View v = LayoutInflater.from(context).inflate(R.layout.progress, null);
        progressBar = (ProgressBar) v.findViewById(R.id.progress);
        builder.setView(v);

        // 当单击取消时，如果更新为选择更新，则关闭更新窗口；若为强制更新，则退出程序
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A forced upgrade exits the app. Otherwise the dialog closes and cancelled stops
                // the loop after its current chunk, which then posts TYPE_CANCEL.
                if (AppState.appVersion.getISFORCEUPGRADE() == 1) {
                    exitApp();
                } else {
                    dialog.dismiss();
                    cancelled = true;
                }
            }
        });

        // Not cancelable by back or outside touch, so only the button closes it.
        progressDialog = builder.create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The download starts after the bar is assigned, so the first TYPE_PROGRESS already finds
        // it.
        startDownload();
    }

    /**
     * 开始下载apk文件
     */
    private void startDownload() {
        // Each call creates a new thread; nothing here prevents two downloads running at once.
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    /**
     * 安装软件
     */
    private void installApk() {
        // If the file is missing, returns without telling the user.
        File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private void exitApp() {
        ToastUtil.showToast(context, "欢迎升级后使用本应用,将有更好的体验,敬请期待!", Toast.LENGTH_SHORT);
        // The two-second delay gives the toast time to appear before the app exits.
        postHandler.postDelayed(new ExitTask(), 2000);
    }

    /**
     * 结束应用线程
     */
    class ExitTask implements Runnable {
        @Override
        public void run() {
            application.exitApp();
        }

    }

    /**
     * 下载Apk任务
     */
    private Runnable downloadTask = new Runnable() {

        @Override
        public void run() {
            URL url;
            HttpURLConnection conn = null;
            InputStream in = null;
            FileOutputStream out = null;
            byte[] buffer = new byte[1024];
            int count, total = 0, length;

            try {
                url = new URL(downloadUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // The server-reported size is the 100% denominator. For example, with a length of
                // 4096, three 1024-byte chunks give a total of 3072 and a progress of 75.
                length = conn.getContentLength();
                in = conn.getInputStream();
                out = context.openFileOutput(apkName, Context.MODE_WORLD_READABLE);

                // Each pass reads, updates progress and posts it; a non-positive count marks end
                // of stream, posts TYPE_COMPLETE and leaves the loop before writing.
                do {
                    count = in.read(buffer);
                    total += count;
                    progress = (int) (((float) total / length) * 100);
                    handler.sendEmptyMessage(TYPE_PROGRESS);
                    if (count <= 0) {
                        handler.sendEmptyMessage(TYPE_COMPLETE);
                        break;
                    }
                    out.write(buffer, 0, count);
                } while (!cancelled);

                // Reached after the completion break as well as after cancellation; with cancelled
                // false this posts TYPE_INCOMPLETE, which is forwarded to uiHandler.
                if (cancelled) {
                    handler.sendEmptyMessage(TYPE_CANCEL);
                } else {
                    handler.sendEmptyMessage(TYPE_INCOMPLETE);
                }

            } catch (Exception e) {
                // The progress dialog is closed only while HomeActivity is still in ActivityStack;
                // then TYPE_ERROR is posted with the failure message id.
                if (progressDialog != null && ActivityStack.getInstance().contains(HomeActivity.class)) {
                    progressDialog.cancel();
                }
                handler.sendMessage(handler.obtainMessage(TYPE_ERROR, R.string.settingsfaildownload));
            } finally {
                // Both streams are closed whether the loop ended normally, was cancelled or threw.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 升级下载Dialog点击操作
     */
    @Override
    public void onClick(View v) {
        // Handles UpdateDialog's buttons: update opens the progress dialog and download; cancel
        // exits for a forced upgrade or reports TYPE_CANCEL.
        int id = v.getId();
        // 确认更新，开始下载apk包
        if (id == R.id.btn_update) {
            updateDialog.dismiss();
            showProgressDialog();
        } else if (id == R.id.btn_cancel) {
            updateDialog.dismiss();
            if (AppState.appVersion.getISFORCEUPGRADE() == 1) {
                exitApp();// 强制更新的，直接退出应用
            } else {
                uiHandler.sendEmptyMessage(TYPE_CANCEL);
            }
        }
    }

}
