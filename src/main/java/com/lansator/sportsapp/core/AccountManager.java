/*
 * Reports the logged-in user's balance for the current site and refreshes it from the server.
 * getAccountId reads AppState.currentUser, while refreshAccount sends a GET with the user id and
 * the user's crypto credential. On a successful response, the two balance fields are copied onto
 * that same User object, so later getAccountId calls return the new values. The callback tells the
 * caller whether the copy happened.
 */
package com.lansator.sportsapp.core;

import android.content.Context;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.model.User;

import org.json.JSONObject;

/**
 * 当前用户的账户余额：从用户信息取，需要时向服务端刷新
 */
public class AccountManager {

    public interface AccountCallback {
        void onSuccess();

        void onFailure();
    }

    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** 当前站点的账户余额，未登录为 "0" */
    public static String getAccountId() {
        User user = AppState.currentUser;
        if (user == null) {
            return "0";
        }
        // siteType 1 selects the sports balance; any other value selects the DFW balance.
        String account = AppConfig.siteType == 1 ? user.getSportsAccount() : user.getDfwAccount();
        // A null or empty balance becomes "0", so callers always get a non-null string.
        return account == null || account.isEmpty() ? "0" : account;
    }

    /** 重新取账户信息，更新当前用户的余额 */
    public void refreshAccount(Context context, final AccountCallback callback) {
        // The user is captured before the request. The response therefore updates the user who was
        // current when it was sent, even if AppState.currentUser changes before the reply arrives.
        final User user = AppState.currentUser;
        if (user == null) {
            // With no logged-in user, onFailure is called right away on the caller's thread and no
            // request is sent.
            callback.onFailure();
            return;
        }
        String url = ApiUrls.accountInfoUrl + "?memberId=" + AppState.getCurrentUserId() + "&cer=" + user.getCryptoCer();
        new AbHttpUtil(context).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                try {
                    JSONObject json = new JSONObject(content);
                    // Only a Status of exactly "1" is accepted. Any other status, a JSON parse
                    // error or a missing Data field leads to onFailure.
                    User latest = "1".equals(json.optString("Status")) ? JsonHelper.fromJson(json.getString("Data"), User.class) : null;
                    if (latest == null) {
                        callback.onFailure();
                        return;
                    }
                    // Only the sports and DFW balances are copied from the fresh User; all other
                    // fields of the current user stay as they were.
                    user.setSportsAccount(latest.getSportsAccount());
                    user.setDfwAccount(latest.getDfwAccount());
                    callback.onSuccess();
                } catch (Exception e) {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                callback.onFailure();
            }
        });
    }
}
