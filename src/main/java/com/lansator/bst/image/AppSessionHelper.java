/*
 * Applies the signed-in user's state after login. It registers the JPush alias and tags, saves the
 * user's joined action id and may open a web page for the user's activity.
 */
package com.lansator.bst.image;

import android.content.Context;
import android.content.Intent;

import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.BstActivity;

/**
 * 处理session转化
 */

public class AppSessionHelper {

    public static void initSession(Context context){
        //设置JPush alias
        LoginChecker.setJPushAlias(String.valueOf(AppState.getCurrentUserId()), context);
        //设置JPush tag
        if (AppState.currentUser != null && !AbStrUtil.isEmpty(AppState.currentUser.getPushGroup())) {
            // The tag is "1|" followed by the push group, so a group "vip" gives "1|vip". The tag
            // is skipped when the group is empty.
            LoginChecker.setJPushTags("1|" + AppState.currentUser.getPushGroup(), context);
        }

        if (AppState.currentUser != null) {
            PreferenceStore.getInstance(context).putInt("actionid", AppState.currentUser.getJoinedActionId());
            // The id 0 is passed on to LoginChecker.shouldShowActivity, which takes part in
            // deciding whether the page opens.
            openActivityPage(context,AppState.currentUser.getWebAction(),0);
        }
    }

    /**
     * 打开活动
     * @param bstActivity bstActivity
     */
    public static void openActivityPage(Context context, BstActivity bstActivity, int id){
        if (bstActivity != null && bstActivity.getActionId() != 0
                && LoginChecker.shouldShowActivity(context, bstActivity, id)) {
            Intent intent = new Intent( context, MyWebViewActivity.class);
            intent.putExtra("url", bstActivity.getLoginedUrl());
            intent.putExtra("title", "体验展示");
            // This flag is needed because context may not be an Activity, and Android refuses
            // startActivity from such a context without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
