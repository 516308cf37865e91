/*
 * Builds an ExplosionService for the ApiUrls.vipBase address with ApiParamConfig parameters, then
 * hands its Observable to ApiClient.request, which delivers the outcome to the callback. A new
 * service instance is created on each call.
 */
package com.lansator.bst.biz.product.hot.explosion;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.model.product.expert.ExplosionModel;
import com.lansator.sportsapp.core.ApiUrls;

import io.reactivex.Observable;

public class ExplosionRequest {

    public static void requestExplosion(Context context, int type, ApiCallback<ExplosionModel> callback) {
        ExplosionService apiService = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), ExplosionService.class);

        Observable<ExplosionModel> observable = apiService.getExplosion(type);

        ApiClient.request(context, observable, callback);
    }

}
