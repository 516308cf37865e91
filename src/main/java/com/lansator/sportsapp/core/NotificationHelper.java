/*
 * Builds notifications with NotificationCompat from the application context and hands them to the
 * system NotificationManager. Both public methods key on NOTIFICATION_ID, so cancelNotification
 * removes whatever showNotification last posted.
 */
package com.lansator.sportsapp.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.lansator.bstapplib.R;

/**
 * 比分提醒的状态栏通知：showNotification 以同一个 id 显示（后一条替换前一条），可带提示音；
 * 点击通知回到应用；cancelNotification 移除它
 */
public class NotificationHelper {

    private static final int NOTIFICATION_ID = 0x5c0e;

    private final Context context;
    private final NotificationManager manager;

    public NotificationHelper(Context context) {
        // Keeps the application context so the helper does not hold on to an Activity that was
        // passed in.
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showNotification(String text, boolean sound) {
        // If the system service was unavailable at construction, both methods do nothing.
        if (manager == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent the notification is posted with no tap action. Request code 0
        // with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its intent on each call.
        PendingIntent contentIntent = launch == null ? null
                : PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setTicker(text)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (sound) {
            // Only the sound default is requested here; no vibration or light defaults are set.
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancelNotification() {
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
