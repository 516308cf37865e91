// Stand-in for the MagicWindow deep-link SDK's MLinkAPIFactory: gives the link router.
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {

    public static MLink createAPI(Context context) {
        return MLink.getInstance(context);
    }
}
