/*
 * Retrofit declarations for the lottery top list and the expert product list; getLotteryTop uses a
 * relative path under the base URL, while the other two use host-root paths.
 */
package com.lansator.bst.api.product.experttop;

import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.ExpertListModle;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpertTopService {

    @GET("api/lottery/getLotteryTop")
    Observable<ExpertListTopModel> getLotteryTop(@Query("productType") String productType);

    /**
     * Returns the same ExpertListTopModel type as getLotteryTop but from a different, host-root
     * path.
     */
    @GET("/product/GetCpSearchDropdownListHCT")
    Observable<ExpertListTopModel> getExpertTop(@Query("productType") String productType);

    /**
     *
     * @param memberId 用户id
     * @param productType 3 固定值
     * @param matchType 比赛类型
     */
    @GET("/product/FindProductListV5")
    Observable<ExpertListModle> getExpertProducts(@Query("memberId") String memberId,
                                               @Query("productType") String productType,
                                               @Query("matchType") int matchType,
                                               @Query("productType") int type);
}
