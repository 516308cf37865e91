/*
 * Fetches one check-in detail by id: builds a DkDetailService on liveApiBase with ApiParamConfig
 * and passes its Observable to ApiClient.request, using the activity as the Context for both
 * steps. No state is kept between calls.
 */
package com.lansator.bst.api.dkactivity.a;

import android.support.v7.app.AppCompatActivity;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.model.dkactvity.DKDetailedModel;
import com.lansator.sportsapp.core.ApiUrls;

public class DkDetailApi {

    /**
     * 获取打卡详情
     *
     * @param id  打卡id
     */
    public static void loadDkDetail( AppCompatActivity activity , String id, ApiCallback<DKDetailedModel> listener) {
        DkDetailService service = ApiClient.createService(activity, ApiUrls.liveApiBase, new ApiParamConfig(), DkDetailService.class);
        ApiClient.request(activity, service.getDkDetail(id), listener);
    }
}
