/*
 * Reads and sets the music stream volume and the window and system screen brightness, switches a
 * window in and out of full screen, and converts pixels to dp and milliseconds to clock text. The
 * window helpers first unwrap the Context to its Activity through scanForActivity and do nothing,
 * or return 0, when none is found.
 */
package com.lansator.playVideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

/**
 * PlayerUtils
 * 系统系统亮度，音量的读取和设置
 */
public class PlayerUtils {

    public static int getVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getMaxVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setVolume(Context context, int volume) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Out-of-range input is clamped before it is set, e.g. with a maximum of 15, 20 becomes 15
        // and -3 becomes 0; FLAG_PLAY_SOUND plays the system feedback sound.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (volume > maxVolume)
            volume = maxVolume;
        else if (volume < 0)
            volume = 0;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * 获取系统亮度（0~255）
     */
    public static @IntRange(from = 0, to = 255)
    int getSystemBrightness(Context context) {
        int systemBrightness = 0;
        try {
            // The setting holds 0 to 255; when it is missing, 0 is returned.
            systemBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * 获取窗口亮度。如窗口亮度不存在，返回系统亮度（0~255）
     */
    public static @IntRange(from = 0, to = 255)
    int getScreenBrightness(Context context) {
        Activity activity = PlayerUtils.scanForActivity(context);
        if (activity == null)
            return 0;
        Window window = activity.getWindow();
        if (window == null)
            return 0;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        float brightness = layoutParams.screenBrightness;
        // A value outside 0..1, such as the negative default meaning no window override, falls
        // back to the system setting; otherwise 0.5 maps to (int) 127.5 = 127.
        if (brightness < 0 || brightness > 1) {
            return getSystemBrightness(context);
        } else {
            return (int) (brightness * 255);
        }
    }

    /**
     * 设置窗口亮度
     */
    public static void setScreenBrightness(Context context, @IntRange(from = 0, to = 255) int brightness) {
        Activity activity = PlayerUtils.scanForActivity(context);
        if (activity == null)
            return;
        Window window = activity.getWindow();
        if (window == null)
            return;
        // Values outside 0..255 are ignored; 255 maps to 1.0 and 0 to 0.0 in the window's 0..1
        // brightness.
        if (brightness >= 0 && brightness <= 255) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.screenBrightness = brightness * (1f / 255);
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 将值从px单位转换到dp单位
     */
    public static int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Divides by the display density and rounds, e.g. 45 px at density 2.0 gives round(22.5) =
        // 23 dp.
        return Math.round(px / scale);
    }

    /**
     * 获得包裹控件的Activity（例如，在XML中包含的引用控件，或动态添加的引用控件），没有返回null
     */

    public static @Nullable
    Activity scanForActivity(Context context) {
        if (context == null)
            return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Walks down the chain of wrapped base contexts until an Activity appears; a context
            // that is neither an Activity nor a wrapper ends the walk with null.
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 毫秒转化为时分秒，1小时以内格式为mm:ss 1小时以上格式为hh:mm:ss
     */
    public static String formatTime(long timeMs) {
        return formatTimeWithSign(false, timeMs);
    }

    /**
     * 毫秒转化为时分秒
     *
     * @param showSignForPositive 控制输出的字符串是否对于timeMs>0时，前面显示+号
     */
    public static String formatTimeWithSign(boolean showSignForPositive, long timeMs) {
        // Rounds to the nearest second on the absolute value and picks the sign separately, e.g.
        // -3725600 ms gives 3726 s, which is 1 h 2 min 6 s, printed as -01:02:06; 0 gets no sign.
        int totalSeconds = (int) (Math.abs(timeMs) / 1000);
        String positiveSign = (showSignForPositive ? "+" : "");
        String negativeSign = "-";
        String sign = (timeMs > 0 ? positiveSign : (timeMs != 0 ? negativeSign : ""));
        if (Math.abs(timeMs) % 1000 >= 500) // 大于半秒进一
            totalSeconds++;

        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;

        // The hour field appears only from one hour up, so 3599400 ms rounds to 3599 s and prints
        // as 59:59.
        if (hours > 0) {
            return String.format(Locale.CHINESE, "%s%02d:%02d:%02d", sign, hours, minutes, seconds);
        } else {
            return String.format(Locale.CHINESE, "%s%02d:%02d", sign, minutes, seconds);
        }
    }

    /**
     * 1、设置窗口全屏（fullScreen）或非全屏（!fullScreen）；
     * 2、隐藏ActionBar（Activity / 支持库中的AppCompatActivity）和状态栏，如果可能的话。
     */
    public static void setFullScreen(Context context, boolean fullScreen) {
        Activity activity = PlayerUtils.scanForActivity(context);
        if (activity == null)
            return;
        Window window = activity.getWindow();
        if (window == null)
            return;

        ActionBar supportActionBar = null;
        android.app.ActionBar appActionBar = null;
        // AppCompatActivity is checked first because it is itself a FragmentActivity; any other
        // Activity gets no action bar change.
        if (activity instanceof AppCompatActivity) {
            supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();
        } else if (activity instanceof FragmentActivity) {
            appActionBar = activity.getActionBar();
        }

        if (fullScreen) {
            if (supportActionBar != null)
                supportActionBar.hide();
            if (appActionBar != null)
                appActionBar.hide();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Below API 16 only the navigation bar is hidden through the decor view; the status
            // bar relies on FLAG_FULLSCREEN.
            int systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// 16
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 19
                // Immersive sticky lets the bars reappear briefly after a swipe from the edge and
                // hide again without the flags being dropped.
                systemUiVisibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        } else {
            if (supportActionBar != null)
                supportActionBar.show();
            if (appActionBar != null)
                appActionBar.show();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Leaving full screen clears every system UI flag on the decor view, not only those
            // set above.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
