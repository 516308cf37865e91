/*
 * Retrofit interface for the joint-buy endpoints, each returning an RxJava Observable of the
 * parsed response model. The paths have no leading slash, so they resolve under the path of the
 * base URL supplied when the service is created.
 */
package com.lansator.bst.api.scheme;

import com.lansator.bst.model.scheme.SchemeBuyLogModel;
import com.lansator.bst.model.scheme.SchemeDetailModel;
import com.lansator.bst.model.scheme.SchemeExpert;
import com.lansator.bst.model.scheme.SchemeListInfo;
import com.lansator.sportsapp.model.ABaseModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SchemeService {
    @GET("joint/getExperts")
    Observable<List<SchemeExpert>> getExperts();

    /**
     * The nearby and by-expert listings share this path and differ only in the query parameters
     * sent. Retrofit renders the doubles as text, so a longitude of 116.5 becomes lng=116.5.
     */
    @GET("joint/getSchemeList")
    Observable<SchemeListInfo> getSchemeListNearby(@Query("orderType") String orderType,
                                          @Query("order") String order,
                                          @Query("lng") double longitude,
                                          @Query("lat") double latitude,
                                          @Query("pageIndex") int page,
                                          @Query("pageSize") int pageSize);

    @GET("joint/getSchemeList")
    Observable<SchemeListInfo> getSchemeListByExpert(@Query("expertId") String expertId,
                                            @Query("pageIndex") int page,
                                            @Query("pageSize") int pageSize);

    @GET("joint/getSchemeDetail")
    Observable<SchemeDetailModel> getSchemeDetail(@Query("schemeId") String schemeId);

    @FormUrlEncoded
    @POST("joint/jointBuy")
    Observable<ABaseModel> jointBuy(@Field("schemeId") String memberId,
                           @Field("num") String buyNum,
                           @Field("nickname") String nickname);

    @GET("joint/getSchemeBuyLog")
    Observable<SchemeBuyLogModel> getSchemeBuyLog(@Query("schemeId") String schemeId,
                                         @Query("type") String type,
                                         @Query("pageIndex") int pageIndex,
                                         @Query("pageSize") String pageSize);

    /**
     * Both paging values are sent as strings, so the caller decides their exact text.
     */
    @GET("joint/getMyBuyLog")
    Observable<SchemeBuyLogModel> getMyBuyLog(@Query("pageIndex") String pageIndex,
                                     @Query("pageSize") String pageSize);
}
