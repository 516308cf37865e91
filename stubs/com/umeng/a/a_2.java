// Stand-in for the Umeng analytics SDK's channel config (obfuscated a_2): reads the UMENG_CHANNEL meta-data.
package com.umeng.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class a_2 {

    /** The channel named by the manifest's UMENG_CHANNEL meta-data, or "" when there is none. */
    public static String b(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
