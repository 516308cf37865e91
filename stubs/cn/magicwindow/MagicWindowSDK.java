// Stand-in for the MagicWindow deep-link SDK's MagicWindowSDK: nothing to start.
package cn.magicwindow;

public class MagicWindowSDK {

    public static void initSDK(MWConfiguration configuration) {
    }
}
