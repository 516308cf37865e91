// Stand-in for the JPush SDK's BasicPushNotificationBuilder: the notification style the app sets (no push ever arrives).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
