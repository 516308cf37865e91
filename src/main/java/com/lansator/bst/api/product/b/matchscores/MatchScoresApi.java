/*
 * Fetches the current member's recommendation scores from ApiUrls.apiSiteBase through
 * MatchScoresService and hands the Observable to ApiClient.request for delivery to the callback.
 */
package com.lansator.bst.api.product.b.matchscores;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

public class MatchScoresApi {

    public static void loadScores(Context context, ApiCallback<MatchScoresModel> callback) {
        // The member id is read from UserManager at call time, so it is whichever user getUser
        // returns when loadScores runs.
        Observable<MatchScoresModel> call = ApiClient
                .createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), MatchScoresService.class)
                .getScores(UserManager.getInstance().getUser(context).getMemberId());
        ApiClient.request(context, call, callback);
    }
}
