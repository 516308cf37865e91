/*
 * Declares the GET for the expert product list, taking member id, product type, match type and
 * sort order as separate string query parameters.
 */
package com.lansator.bst.api.product.b.expertlist;

import com.lansator.sportsapp.model.ExpertListModle;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The path in its annotation starts with a slash, so Retrofit resolves it from the host root.
 */
public interface ExpertListService {
    /**
     * @param memberId 用户id
     * @param productType 分类
     * @param matchType 比赛类型
     * @param orderType 排序
     */
    @GET("/product/FindProductListV5")
    Observable<ExpertListModle> getExpertList(@Query("memberId") String memberId,
                                     @Query("productType") String productType,
                                     @Query("matchType") String matchType,
                                     @Query("orderType") String orderType);
}
