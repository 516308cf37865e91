/*
 * Declares the Retrofit endpoints for payment methods, order creation, post-payment prizes, prize
 * drawing, prize icons, payment info and live-room purchase. Each method returns an RxJava
 * Observable that performs the HTTP call when subscribed; PayServerApi binds each one to a base
 * URL and a request config.
 */
package com.lansator.bst.api.product.pay;

import com.lansator.bst.model.product.DrawPrizeInfo;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.model.product.PayInfoModel;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bst.model.product.PrizeIconInfo;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PayApiService {

    /**
     * 获取支付方式
     */
    @GET("Index/GetPayMethod")
    Observable<List<PayWayItem>> getPayMethods();

    /**
     * Each map entry is sent as one form-encoded field of the POST body; PayServerApi fills it
     * with the signed order fields.
     */
    @FormUrlEncoded
    @POST("Index/OrderCreate")
    Observable<BaseModel> orderCreate(@FieldMap Map<String, String> param);

    /**
     * 获取用户支付后的奖品信息
     */
    @GET("api/activity/getPayAfterPrize")
    Observable<PayAfterPrizeInfo> getPayAfterPrize();

    /**
     * 抽奖
     */
    @FormUrlEncoded
    @POST("api/activity/prize")
    Observable<DrawPrizeInfo> drawPrize(@Field("type") String type);

    /**
     * 查询图标信息
     */
    @GET("api/activity/getPrizeIcon")
    Observable<PrizeIconInfo> getPrizeIcon(@Query("src") String src);


    /**
     * Each map entry becomes one URL query parameter.
     */
    @GET("api/pay/getPayInfo")
    Observable<PayInfoModel> getPayInfo(@QueryMap Map<String, String> param);

    @FormUrlEncoded
    @POST("api/chatroom/buyLive")
    Observable<ABaseModel> buyLive(@FieldMap Map<String, String> param);
}
