/*
 * Retrofit declarations for the recommendation detail, follow-bet and expert-follow calls; all
 * paths are relative, so they are resolved under whatever base URL createService is given.
 */
package com.lansator.bst.api.product.analysis;

import com.lansator.bst.api.AnalysisModels;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 介绍: 推荐详情相关接口
 */

public interface AnalysisService {

    /**
     * Every entry of the params map is added as a query parameter, so the caller decides the full
     * query.
     */
    @GET("api/Product/getTjDetail")
    Observable<TjDetailInfo> getTjDetail(@QueryMap Map<String, String> params);

    /**
     * @param type  请求动作
     * @param offNo 专家id
     */
    @FormUrlEncoded
    @POST("Expert/SetAttention")
    Observable<AnalysisModels.AttentionResult> setAttention(@Field("type") String type, @Field("expertId") String offNo);

    /**
     * 跟买依据推荐
     */
    @GET("api/Product/getTjFollowBet")
    Observable<TjFollowBetInfo> getTjFollowBet(@Query("webId") String webId);
}
