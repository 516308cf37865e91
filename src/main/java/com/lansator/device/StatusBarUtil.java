/*
 * Switches status-bar icons and text between dark and light by dispatching on the code from
 * RomUtil.getRomType. MIUI and Flyme windows are changed through reflection on vendor fields and
 * methods, while Marshmallow and later use the standard decor-view flag. A device classed as OTHER
 * gets no change. Both vendor helpers swallow reflection failures, and setLightStatusBar ignores
 * their boolean results, so a missing vendor API leaves the bar untouched.
 */
package com.lansator.device;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 功能：  改变状态栏颜色
 */
public class StatusBarUtil {
    /**
     * 设置状态栏文字颜色
     */
    public static void setLightStatusBar(Activity activity, boolean isLight) {
        // Cases 1, 2 and 3 are the RomType values MIUI, FLYME and MARSHMALLOW.
        switch (RomUtil.getRomType()) {
            case 1: {
                setMiuiLightStatusBar(activity, isLight);
                break;
            }
            case 2: {
                setMeizuLightStatusBar(activity, isLight);
                break;
            }
            case 3: {
                setAndroidLightStatusBar(activity, isLight);
                break;
            }
            default:
                break;
        }
    }

    /**
     * miui的浅色分支的实现代码
     */
    private static boolean setMiuiLightStatusBar(Activity activity, boolean isLight) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The flag is a static field, so the object passed to getInt is ignored.
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), isLight ? darkModeFlag : 0, darkModeFlag);//只需要将第一个参数修改为0即可实现去除黑色字体的需求
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 通过反射修改魅族状态栏图标标志位控制图标颜色
     *
     * @param activity
     * @param light    true时状态栏图标变为深色
     *                 false时清除深色图标标志
     * @return 成功返回true, 失败返回false
     */
    private static boolean setMeizuLightStatusBar(Activity activity, boolean light) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The dark-icon bit is read as a static field, hence getInt(null). The flag word
                // itself is read per instance from lp.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Sets or clears only the dark-icon bit and keeps the other bits. For example,
                // value 0b0100 with bit 0b0001 becomes 0b0101 when light and stays 0b0100
                // otherwise.
                if (light) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writing the modified attributes back asks the window to apply the new flag
                // value.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    //android 6.0以上的方案
    private static void setAndroidLightStatusBar(Activity activity, boolean isLight) {
        // setSystemUiVisibility replaces the whole visibility mask with the single flag given. In
        // either branch, any other system UI flags set earlier on this decor view are replaced.
        View decorView = activity.getWindow().getDecorView();
        if(isLight){
            //设置状态栏深色字体
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//android6.0以后可以对状态栏文字颜色和图标进行修改
        }else {
            //清除标志，恢复状态栏浅色字体
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
