/*
 * Declares the Retrofit endpoints behind VIPAreaApi; each returns an RxJava Observable that
 * performs the HTTP call when subscribed. Most paths are relative to the base URL passed to
 * createService, while two start with a slash.
 */
package com.lansator.bst.api.product.vip;

import com.lansator.bst.model.home.plus.VipPlusApplyInfo;
import com.lansator.bst.model.home.plus.VipPlusCalculatorInfo;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bst.model.product.NewVipInfo;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bst.model.product.vip.GoldHotSaleList;
import com.lansator.bst.model.product.vip.VipProductListInfo;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo;
import com.lansator.bst.model.vip.ProductUserParkInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface VipApiService {
    @GET("api/product/getVipArea")
    Observable<VipAreaInfo> getVipArea();

    /**
     * Sends three form fields in the POST body, named type, goldType and no, in parameter order.
     */
    @FormUrlEncoded
    @POST("Product/ReceiveGoldNo")
    Observable<String> receiveGoldNo(@Field("type") String type, @Field("goldType") String goldType, @Field("no") String no);

    /**
     * Each map entry becomes a query parameter, so an empty map sends none.
     */
    @GET("api/product/getVipAreaV703")
    Observable<VipAreaInfo> getVipAreaV703(@QueryMap Map<String, String> param);

    @GET("api/group/getGoldRaiders")
    Observable<GoldHotSaleList> getGoldRaiders();

    @GET("api/webservice/getUserPark")
    Observable<ProductUserParkInfo> getUserPark(@Query("type") String type,@Query("memberName")String memberName);

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path in the
     * base URL.
     */
    @GET("/api/vip/getIndex")
    Observable<NewVipInfo> getVipIndex(@QueryMap Map<String, String> param);

    /**
     * pathType is substituted, URL-encoded, into the {pathType} segment, and type is added as a
     * query parameter.
     */
    @GET("/api/vip/{pathType}")
    Observable<VipProductListInfo> getVipProducts(@Path("pathType") String pathType, @Query("type") int type);

    @GET("api/vip/getUserReport")
    Observable<VipWorldUserReportInfo> getUserReport();

    /**
     * 获取Plus首页信息
     */
    @GET("api/plus/getIndex")
    Observable<VipPlusIndexInfo> getPlusIndex();

    /**
     * 获取Plus申请信息
     */
    @GET("api/plus/getApply")
    Observable<VipPlusApplyInfo> getPlusApply();

    /**
     * 获取Plus计算器信息
     */
    @GET("api/plus/getCalculator")
    Observable<VipPlusCalculatorInfo> getPlusCalculator();
}
