/*
 * Declares the Retrofit endpoints used by RaidersServiceApi for sales guides, the group and
 * activity preferential lists, and product purchase; each returns an RxJava Observable.
 */
package com.lansator.bst.api.raiders;

import com.lansator.bst.model.raiders.RaidersModel;
import com.lansator.bst.model.vip.EveryDayDiscountModel;
import com.lansator.bst.model.vip.HotProductModel;
import com.lansator.sportsapp.model.ABaseModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RaidersApiService {


    /**
     * 获取攻略
     */
    @GET("api/group/getSalesRaiders")
    Observable<RaidersModel> getSalesRaiders(@Query("memberId") String memberId, @Query("memberName") String memberName);

    /**
     * 获取每日疯抢
     */
    @GET("api/group/getPreferential")
    Observable<EveryDayDiscountModel> getPreferentialGroup(@Query("memberName") String memberName);

    /**
     * 获取热门商品
     */
    @GET("api/activity/getPreferential")
    Observable<HotProductModel> getPreferentialActivity();


    /**
     * Each map entry is posted as a form field; RaidersServiceApi sets productId, num and kind.
     */
    @FormUrlEncoded
    @POST("api/activity/buyProduct")
    Observable<ABaseModel> buyProduct(@FieldMap Map<String, String> param);

}
