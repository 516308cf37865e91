/*
 * Wraps the two actuary endpoints behind callback-style methods. Each call builds an
 * ActuaryService from ApiUrls.apiSiteBase, a fresh ApiParamConfig and the interface class, then
 * hands the returned Observable and the caller's callback to the inherited subscribe. Nothing is
 * kept between calls except the Context given to the constructor.
 */
package com.lansator.bst.api.homepage.actuary;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.model.product.ActuaryNumberModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ActuaryAnalysisModel;

import java.util.Map;

public class ActuaryServerApi extends BaseServerApi {
    public ActuaryServerApi(Context context) {
        super(context);
    }

    /**
     * 获取精算师赛事数量
     *
     * @param apiCallback 回调
     */
    public void getActuaryNumber(ApiCallback<ActuaryNumberModel> apiCallback) {
        ActuaryService service = createService(ApiUrls.apiSiteBase, new ApiParamConfig(), ActuaryService.class);
        subscribe(service.getActuaryNumberCount(), apiCallback);

    }

    /**
     * 精算师接口
     *
     * @param params      参数集合
     * @param apiCallback 回调
     */
    public void getActuaryAnalysis(Map<String, Object> params, ApiCallback<ActuaryAnalysisModel> apiCallback) {
        // The caller's map is handed to findAnalysisMatches unchanged, so its keys must already be
        // the query parameter names the endpoint expects.
        ActuaryService service = createService(ApiUrls.apiSiteBase, new ApiParamConfig(), ActuaryService.class);
        subscribe(service.findAnalysisMatches(params), apiCallback);
    }
}
