/*
 * Two static requests for expert rankings: loadExpertTop fetches the lottery top list from
 * ApiUrls.vipBase, and loadExperts fetches the current member's expert product list from
 * ApiUrls.apiSiteBase; both hand the Observable to ApiClient.request.
 */
package com.lansator.bst.api.product.experttop;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.ExpertListModle;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

/**
 * 介绍: 产品
 */

public class ExpertTopApi {
    public static void loadExpertTop(Context context, ApiCallback<ExpertListTopModel> callback) {
        // The product type sent here is the fixed string 3.
        Observable<ExpertListTopModel> call = ApiClient
                .createService(context, ApiUrls.vipBase, new ApiParamConfig(), ExpertTopService.class)
                .getLotteryTop("3");
        ApiClient.request(context, call, callback);
    }

    public static void loadExperts(Context context,int type,int matchType, ApiCallback<ExpertListModle> callback) {
        // Arguments go out as memberId, the fixed product type 3, matchType, then type, so the
        // order differs from the parameter list of loadExperts itself.
        Observable<ExpertListModle> call = ApiClient
                .createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), ExpertTopService.class)
                .getExpertProducts(UserManager.getInstance().getUser(context).getMemberId(),"3",matchType,type);
        ApiClient.request(context, call, callback);
    }



}
