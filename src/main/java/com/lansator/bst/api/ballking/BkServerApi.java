/*
 * Issues the home-page and sign-task requests through BaseServerApi, building a new
 * BallKingService for each call. The two home calls use ApiUrls.apiSiteBase with ApiHeaders and
 * return the same model type from different paths. checkSignTask instead targets ApiUrls.vipBase
 * with ApiSignConfig, so the same interface is bound to a different host and config depending on
 * the method.
 */
package com.lansator.bst.api.ballking;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiHeaders;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

public class BkServerApi extends BaseServerApi {


    public BkServerApi(Context context) {
        super(context);
    }

    public void getHome(ApiCallback<BallKingHome.DataBean> callback) {
        BallKingService service = createService(ApiUrls.apiSiteBase, new ApiHeaders(), BallKingService.class);
        subscribe(service.getHomeData(), callback);
    }

    public void getHomeV85(ApiCallback<BallKingHome.DataBean> callback){
        BallKingService service = createService(ApiUrls.apiSiteBase, new ApiHeaders(), BallKingService.class);
        subscribe(service.getHomeDataV85(), callback);
    }

    public void checkSignTask(ApiCallback<String> callback){
        subscribe(createService(ApiUrls.vipBase,new ApiSignConfig(),
                BallKingService.class).checkTodaySignTask(),callback);
    }
}
