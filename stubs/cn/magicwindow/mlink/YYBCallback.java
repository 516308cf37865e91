// Stand-in for the MagicWindow deep-link SDK's YYBCallback: the result of the app-store link check.
package cn.magicwindow.mlink;

import android.content.Context;

public interface YYBCallback {

    void onFailed(Context context);

    void onSuccess();
}
