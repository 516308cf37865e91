/*
 * Wraps the recommendation-detail, follow-bet and expert-follow requests of AnalysisService, using
 * the createService and subscribe helpers inherited from BaseServerApi with the context given to
 * the constructor. Each call builds a new service, so the methods share no state of their own.
 * Detail and follow-bet go to ApiUrls.vipBase with an ApiSignConfig, while the follow action goes
 * to ApiUrls.apiSiteBase with an AnalysisModels instance as the config.
 */
package com.lansator.bst.api.product.analysis;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 介绍: 推荐详情相关接口
 */

public class AnalysisServerApi extends BaseServerApi {

    public AnalysisServerApi(Context context) {
        super(context);
    }

    public void getTjDetail(Map<String, String> params, ApiCallback<TjDetailInfo> callback) {
        AnalysisService service = createService(ApiUrls.vipBase, new ApiSignConfig(), AnalysisService.class);
        Observable<TjDetailInfo> observable = service.getTjDetail(params);
        subscribe(observable, callback);
    }

    /**
     * @param type   请求动作
     * @param offNo  专家id
     */
    public void setAttention(String type, String offNo, ApiCallback<AnalysisModels.AttentionResult> callback) {
        String apiUrl = ApiUrls.apiSiteBase;
        Observable<AnalysisModels.AttentionResult> observable =
                createService(apiUrl, new AnalysisModels(), AnalysisService.class).setAttention(type, offNo);
        subscribe(observable, callback);
    }

    /**
     * 跟买依据推荐
     */
    public void getTjFollowBet(String matchId, ApiCallback<TjFollowBetInfo> callback) {
        AnalysisService service = createService(ApiUrls.vipBase, new ApiSignConfig(), AnalysisService.class);
        Observable<TjFollowBetInfo> observable = service.getTjFollowBet(matchId);
        subscribe(observable, callback);
    }
}
