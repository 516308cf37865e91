/*
 * Fetches the current user's analysis history through ActuaryHistoryService on ApiUrls.apiSiteBase
 * and passes the Observable to ApiClient.request, which reports to the callback.
 */
package com.lansator.bst.api.product.actuary;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.model.product.ActuaryNewHistoryModle;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

public class ActuaryHistoryApi {

    public static void loadHistory(Context context, ApiCallback<ActuaryNewHistoryModle> callback) {
        // The user's getUserId value, not getMemberId, is what goes out as the memberId query
        // parameter.
        Observable<ActuaryNewHistoryModle> call = ApiClient
                .createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), ActuaryHistoryService.class)
                .getHistory(UserManager.getInstance().getUser(context).getUserId());
        ApiClient.request(context, call, callback);
    }
}
