/*
 * Looks up an Android resource id by name and type within the calling app's package. It returns 0
 * both when no resource matches and when the lookup throws, so callers must treat 0 as not found.
 */
package com.sdk.base.framework.utils.resource;

import android.content.Context;

import com.sdk.base.framework.config.SdkConfig;
import com.sdk.base.framework.utils.log.LogUtils;

/**
 * 反射获取资源id
 */
public class ResourceUtil {
    private static final String TAG = "a";
    private static Boolean DEBUG = SdkConfig.isDebug;
    /**
     * 反射获取资源id
     *
     * @param context context
     * @param resType resType
     * @param resName resName
     *
     * @return int
     */
    public static int getResourceId(final Context context, final String resType, final
    String resName) {
        int resId = 0;
        // A null context throws here and is caught, which also gives 0.
        try {
            // getIdentifier searches the package from context.getPackageName() and returns 0
            // itself for an unknown name or type.
            resId = context.getResources().getIdentifier(resName, resType, context
                    .getPackageName());
        } catch (Exception e) {
            LogUtils.error(TAG, "获取" + resType + "《" + resName + "》" + "失败！" + "\n" +
                    e.toString(), DEBUG);
        }
        return resId;
    }
}
