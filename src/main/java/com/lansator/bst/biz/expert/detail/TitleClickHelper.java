/*
 * Opens a group title's link through IntentUtils when one is present, and does nothing otherwise.
 */
package com.lansator.bst.biz.expert.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.lansator.sportsapp.util.IntentUtils;

/**
 * 专家详情分组标题上的链接：有地址时打开该地址
 */
public final class TitleClickHelper {

    private TitleClickHelper() {
    }

    public static void onTitleClick(Activity activity, String dataUrl, View view) {
        // A null or empty URL returns without starting anything.
        if (TextUtils.isEmpty(dataUrl)) {
            return;
        }
        IntentUtils.openUrl(activity, dataUrl);
    }
}
