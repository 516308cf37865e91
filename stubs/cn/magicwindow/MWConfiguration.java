// Stand-in for the MagicWindow deep-link SDK's MWConfiguration: the settings the app makes.
package cn.magicwindow;

import android.content.Context;

public class MWConfiguration {

    public MWConfiguration(Context context) {
    }

    public MWConfiguration setLogEnable(boolean enabled) {
        return this;
    }
}
