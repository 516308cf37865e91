// Stand-in for the MagicWindow deep-link SDK's Session: records nothing, sends nothing.
package cn.magicwindow;

import android.content.Context;

public class Session {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
