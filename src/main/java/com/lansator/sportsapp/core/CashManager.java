/*
 * Single shared entry point for tipping in a live or video room. After a login check it requests
 * the prop list, and when the response is usable it opens the prop popup for the current user and
 * media. Nothing opens when the login check fails, the activity is finishing, or the list is empty
 * or cannot be parsed.
 */
package com.lansator.sportsapp.core;

import android.app.Activity;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.model.PropModel;

/**
 * 直播间打赏：取道具列表后弹出道具选择框（显示余额、可去充值），送出后在聊天室发出打赏消息
 */
public class CashManager {

    private static final CashManager INSTANCE = new CashManager();

    public static CashManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param mediaId   直播或视频 id
     * @param mediaType 媒体类型（1 视频）
     * @param source    打开入口
     */
    public void open(final Activity activity, final String mediaId, int mediaType, int source) {
        // ensureLoggedIn returning false ends the call before any request is sent.
        if (!LoginChecker.ensureLoggedIn(activity)) {
            return;
        }
        new AbHttpUtil(activity).get(ApiUrls.propListUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                PropModel model = JsonHelper.fromJson(content, PropModel.class);
                // The response arrives asynchronously, so this check keeps a toast or popup from
                // being shown over an activity that is closing.
                if (activity.isFinishing()) {
                    return;
                }
                // JsonHelper returns null for bad JSON, so a parse failure is handled the same way
                // as an empty list.
                if (model == null || model.getData() == null || model.getData().isEmpty()) {
                    ToastUtil.showToast(activity, "暂无可用道具");
                    return;
                }
                PopupUtil.showUsePropsPopup(activity, model.getData(), AppState.getCurrentUserId(), mediaId, "");
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                ErrorToaster.showError(activity, error);
            }
        });
    }

    public void showCashDialog(Activity activity, String mediaId, int mediaType, int source) {
        open(activity, mediaId, mediaType, source);
    }
}
