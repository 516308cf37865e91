// Stand-in for the MagicWindow deep-link SDK's MLinkCallback: a route's handler.
package cn.magicwindow.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface MLinkCallback {

    void execute(Map<String, String> paramsMap, Uri uri, Context context);
}
