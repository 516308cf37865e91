// Stand-in for the Umeng social SDK's WXCallbackActivity: the app only reads its name.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Has no body: the SDK's activity passes the WeChat intent it opens with to its WeChat handler,
 * and here nothing reads it.
 */
public class WXCallbackActivity extends Activity {
}
