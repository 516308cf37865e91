/*
 * Static helpers for reading package, device, network and SIM state and for showing, hiding or
 * detecting the soft keyboard. Most methods are independent calls on system services.
 * getVersionName and getVersionCode share getPackageInfo, and isKeyboardShowing builds on
 * getKeyboardHeight.
 */
package com.lansator.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.facebook.stetho.common.LogUtil;

import java.util.List;
import java.util.UUID;

/**
 * System Utils
 *
 */
public class SystemUtils
{

    /**
     * Looks up this app's own package, with flags 0, and returns null if the lookup throws
     * NameNotFoundException.
     */
    public static PackageInfo getPackageInfo(Context context)
    {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;

        try
        {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException ex)
        {
            ex.printStackTrace();
        }

        return pi;
    }

    /**
     * 判断是否使用Wifi来连接网络
     * <pre>
     * {@code
     * <uses-permission android:name="android.permission.INTERNET"/>
     * <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"/>
     * }
     * </pre>
     *
     * @param context {@link Context}
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isWifiConnected(Context context)
    {
        // A null context or no active network both give false.
        if (context != null)
        {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    public static void hideKeyboard(Context mContext)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager)
        {
            // The context must be an Activity because it is cast to one here. The token comes from
            // the decor view, not the focused view.
            inputMethodManager.hideSoftInputFromWindow(((Activity) mContext).getWindow()
                    .getDecorView().getWindowToken(), 0);
        }

    }

    /**
     * 隐藏键盘
     *
     * @param activity
     */
    public static void hideKeyboard(Activity activity)
    {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Does nothing unless the input method manager reports it is active.
        if (imm != null && imm.isActive())
        {
            //强制隐藏键盘
            if (activity.getCurrentFocus() == null)
            {
                // Falls back to the decor view's token when no view has focus, and otherwise uses
                // the focused view's window token.
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),
                        0);
            }
            else
            {
                imm
                        .hideSoftInputFromWindow(activity.getCurrentFocus()
                                .getWindowToken(), 0);
            }
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view 软键盘绑定的view
     */
    public static void hideKeyboard(View view)
    {
        IBinder token = view.getWindowToken();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // A view that is not attached to a window has no token, so nothing is hidden.
        if (token != null && inputMethodManager != null)
        {
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示键盘
     *
     * @param view 获取焦点的view
     */
    public static void showKeyboard(View view)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * @param view
     * @param delay, millis second
     */
    public static void showKeyboardDelayed(final View view, int delay)
    {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread. delay is in milliseconds.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                showKeyboard(view);
            }
        }, delay);
    }

    /**
     * 判断某一个类是否存在任务栈里面
     *
     * <p>需添加权限 {@code <uses-permission android:name="android.permission.GET_TASKS"/>}</p>
     *
     * @param context {@link Context}
     * @param cls     指定类的任意
     * @return {@code true}: 在栈内<br>{@code false}: 不在栈内
     */
    @Deprecated
    public static boolean isActivityRunning(Context context, Class<?> cls)
    {
        ComponentName component = new Intent(context, cls)
                .resolveActivity(context.getPackageManager());
        if (component != null)
        {
            ActivityManager am = (ActivityManager) context.getSystemService(
                    Context.ACTIVITY_SERVICE);
            // Examines only the base activity of at most 10 running tasks. Newer platform versions
            // return only the caller's own tasks from getRunningTasks.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo aTaskInfo : taskInfo)
            {
                if (aTaskInfo.baseActivity.equals(component))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getDeviceId(Context context)
    {
        int perm = ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.READ_PHONE_STATE);

        // Without READ_PHONE_STATE permission the result is "", not an exception.
        if (perm != PackageManager.PERMISSION_GRANTED)
        {
            return "";
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null)
            return "";

        String tmDevice, tmSerial, androidId;
        // Concatenating with "" turns a null return into the string "null", so hashCode never sees
        // null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The Android ID hash forms the most significant 64 bits. The device ID hash, shifted left
        // by 32, is ORed with the SIM serial hash to form the least significant bits. The same
        // three values therefore always yield the same UUID string.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    public static String getVersionName(Context context)
    {
        PackageInfo pi = getPackageInfo(context);

        if (pi != null)
        {
            return pi.versionName;
        }

        // "" is returned when package info is unavailable.
        return "";
    }

    public static int getVersionCode(Context context)
    {
        PackageInfo pi = getPackageInfo(context);
        if (pi != null)
        {
            return pi.versionCode;
        }

        // 0 is returned when package info is unavailable.
        return 0;
    }

    public static boolean isKeyboardShowing(View rationLayout)
    {
        DisplayMetrics dm = rationLayout.getResources().getDisplayMetrics();
        //比较Root吧点高度和显示高度
        int keyheight = getKeyboardHeight(rationLayout);
        LogUtil.d("chat", keyheight + "");
        // The threshold is 100 dp in pixels. With density 3.0 the keyboard counts as showing only
        // when the height gap exceeds 300 px.
        return keyheight > 100 * dm.density;
    }

    public static int getKeyboardHeight(View rootView)
    {
        Rect r = new Rect();
        //获取当前界面可视部分
        rootView.getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = rootView.getBottom();
        //此处就是用来获取键盘高度的，
        // 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
        int softKeyboardHeight = screenHeight - r.bottom;
        // The bottom of the root view minus the bottom of the visible frame. With a bottom of 2000
        // and a visible bottom of 1200 this gives 800.
        return softKeyboardHeight;
    }

    public static boolean hasSim(Context context)
    {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        if (telephonyManager == null)
        {
            return false;
        }
        // Only an absent or unknown SIM gives false. Every other state, such as a locked or
        // PIN-required SIM, counts as present.
        switch (telephonyManager.getSimState())
        {
            case TelephonyManager.SIM_STATE_ABSENT://没有SIM卡时
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return false;
        }
        return true;
    }


}
