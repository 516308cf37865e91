/*
 * Declares the three per-match promotion queries used by PromotionApi as Retrofit GET calls that
 * return Observables.
 */
package com.lansator.bst.api.product.promotion;

import com.lansator.bst.model.product.expert.GoldExpertModel;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.score.ExpertPromotionIndexModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The two paths with a leading slash resolve from the host root of whatever base URL the service
 * was built with. api/product/getProductByMatch resolves under the base path, and PromotionApi
 * builds that call on vipBase.
 */
public interface PromotionService {

    /**
     * 获取某场赛事推荐的 组合和指数Api
     *
     * @param matchId 赛事id
     */
    @GET("/product/GetProductAndQAByMatchId")
    Observable<ExpertPromotionIndexModel> getPromotionIndexByMatch(@Query("matchId") String matchId);

    /**
     * 获取某场赛事的金牌推荐 ApiCallback
     *
     * @param matchId    赛事id
     * @param memberName 用户名称
     */
    @GET("api/product/getProductByMatch")
    Observable<GoldExpertModel> getGoldExpertByMatch(@Query("matchId") String matchId,
                                            @Query("memberName") String memberName);

    /**
     * 获取某场赛事的牛人推荐 Api
     *
     * @param matchId
     * @param pageIndex
     * @param pageSize
     */
    @GET("/product/GetMemberTjByMatchId")
    Observable<CattleManModel> getCattleManByMatch(@Query("matchId") String matchId,
                                          @Query("pageIndex") String pageIndex,
                                          @Query("pageSize") String pageSize);

}
