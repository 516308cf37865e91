/*
 * Requests the expert product list for the current member with fixed filter values and hands the
 * Observable to ApiClient.request.
 */
package com.lansator.bst.api.product.b.expertlist;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ExpertListModle;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

public class ExpertListApi {
    public static void loadExpertList(Context context, ApiCallback<ExpertListModle> callback) {
        // The fixed arguments map to productType 4, matchType 0 and orderType 0, following the
        // service's parameter order.
        Observable<ExpertListModle> call = ApiClient
                .createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), ExpertListService.class)
                .getExpertList(UserManager.getInstance().getUser(context).getMemberId(),"4","0","0");
        ApiClient.request(context, call, callback);
    }
}
