/*
 * Reads display size and package details from an Android Context for the SDK's reports. The two
 * screen methods query the default display's metrics and return either raw pixels or pixels
 * divided by density. The package methods look up this app's own PackageInfo and fall back to "-1"
 * when the lookup fails; getPackageSign reduces the first signing certificate to an uppercase MD5
 * hex string through md5Hex.
 */
package com.chuanglan.shanyan_sdk.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.chuanglan.shanyan_sdk.utils.AuthenticationLogUtils;

import java.security.MessageDigest;

/**
 * 设备工具类
 */
public class DeviceUtil {

    /**
     * 获取屏幕宽
     */
    public static int getScreenWidth(Context context, boolean isPx) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int ScreenWidth = dm.widthPixels;
        if (isPx) {
            return ScreenWidth;
        } else {
            // Converts pixels to dp by dividing by density and truncating: 1080 px at density 2.75
            // gives 392.7, returned as 392.
            int dp = (int) (ScreenWidth / dm.density);
            return dp;
        }
    }

    /**
     * 获取屏幕高
     */
    public static int getScreenHeight(Context context, boolean isDp) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int Height = dm.heightPixels;
        // The flag works the opposite way to getScreenWidth: false returns pixels and true returns
        // dp, so 2340 px at density 2.75 gives 850.
        if (!isDp) {
            return Height;
        } else {
            int dp = (int) (Height / dm.density);
            return dp;
        }
    }

    /**
     * 获取包名
     */
    public static String getPackageName(Context context) {
        String packageNAme = "-1";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Looks up the running app's own package; if this throws, packageInfo stays null and
            // the "-1" default is returned.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 64);
        } catch (PackageManager.NameNotFoundException e) {

        }
        if (packageInfo != null) {
            packageNAme = packageInfo.packageName;
        }
        return packageNAme;
    }

    /**
     * 获取签名的 MD5
     */
    public static String getPackageSign(Context context) {
        String resutlSign = "-1";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 64);
        } catch (PackageManager.NameNotFoundException e) {

        }
        if (packageInfo != null) {
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is hashed; a null or empty array leaves the "-1" result.
            if (signatures != null && signatures.length > 0) {
                byte[] signBytes = signatures[0].toByteArray();
                // md5Hex produces lowercase hex, so callers see the uppercase form, e.g. a digest
                // byte 0x0a ends up as "0A".
                resutlSign = md5Hex(signBytes).toUpperCase();
            }
        }
        AuthenticationLogUtils.e("mySyTest", "签名----->onSuccess:" + resutlSign);
        return resutlSign;
    }

    private static String md5Hex(byte[] data) {
        StringBuffer buffer = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(data);
            byte[] bytes = digest.digest();
            // Each digest byte is masked to 0..255 and written as two hex digits, with
            // single-digit values given a leading zero, so a 16-byte MD5 gives 32 characters. If
            // the MD5 lookup throws, the trace is printed and an empty string is returned.
            for (int i = 0; i < bytes.length; ++i) {
                if (Integer.toHexString(255 & bytes[i]).length() == 1) {
                    buffer.append("0");
                    buffer.append(Integer.toHexString(255 & bytes[i]));
                } else {
                    buffer.append(Integer.toHexString(255 & bytes[i]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * 检查是否有权限
     */
    public static boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission reports granted if either the calling process of an IPC or
        // this app holds the permission.
        boolean result = context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        return result;
    }
}
