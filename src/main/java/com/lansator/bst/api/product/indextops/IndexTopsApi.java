/*
 * Loads the statistic menu from ApiUrls.appBase through IndexTopsService, with no request
 * parameters, and hands the Observable to ApiClient.request for delivery to the callback.
 */
package com.lansator.bst.api.product.indextops;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.DataIndexTopsModel;

import io.reactivex.Observable;

/**
 * 介绍: 指数Api
 */

public class IndexTopsApi {

    public static void loadStatisticMenu(Context context, ApiCallback<DataIndexTopsModel> callback) {
        // Unlike the sibling product APIs, this targets appBase rather than apiSiteBase or
        // vipBase.
        Observable<DataIndexTopsModel> call = ApiClient
                .createService(context, ApiUrls.appBase, new ApiParamConfig(), IndexTopsService.class)
                .getStatisticMenu();
        ApiClient.request(context, call, callback);
    }
}
