/*
 * Declares the Retrofit endpoints for expert, free-pick, group, fission and recommendation data,
 * and each one returns an RxJava Observable of the parsed response model. GET methods carry their
 * arguments as query parameters through @Query or @QueryMap. @FormUrlEncoded POST methods send
 * theirs as form fields through @Field or @FieldMap. Paths without a leading slash resolve against
 * the path of the base URL the service is created with, while paths with one resolve against the
 * host root. The interface holds no state, so calls are independent and may be made in any order.
 */
package com.lansator.bst.api.product.expert;

import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.model.home.homepage.RecommendTjListInfo;
import com.lansator.bst.model.home.hot.HomeHotExpertItem;
import com.lansator.bst.model.product.CarefreePackageInfo;
import com.lansator.bst.model.product.DayActivityInfo;
import com.lansator.bst.model.product.HomeHotGroupInfo;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bst.model.product.ProductListInfo;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.product.basket.ProductBasketRankInfo;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.model.product.expert.SingleNewCount;
import com.lansator.bst.model.product.expert.rank.ExpertRankAttentionItem;
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bst.model.product.expert.rank.ExpertRankListItem;
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bst.model.product.pin.ProductBargainIndexInfo;
import com.lansator.bst.model.product.pin.ProductBarginResultInfo;
import com.lansator.bst.model.product.pin.ProductPinIndexInfo;
import com.lansator.bst.model.product.star.ProductGoldenTopHisList;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.model.product.star.ProductStarTab;
import com.lansator.bst.model.user.partner.PartnerShareTjList;
import com.lansator.sportsapp.model.ReferralResult;
import com.lansator.sportsapp.model.TabsModel;
import com.lansator.sportsapp.model.home.TjMergeListInfo;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.recommend.SingleListInfo;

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

/**
 * 专家产品
 */
public interface ExpertProductApi {
    /**
     * Takes no arguments and uses a different path from getExpertsAndTabsByType, though both
     * decode to ProductExpertModel.
     */
    @GET("Expert/GetExpertsAndTabs")
    Observable<ProductExpertModel> getExpertsAndTabs();

    /**
     * The int type is always sent, while Retrofit leaves a null sports string out of the query
     * entirely.
     */
    @GET("api/product/getExpertsAndTabs")
    Observable<ProductExpertModel> getExpertsAndTabsByType(@Query("type") int type,
                                                  @Query("sports") String sports);

    @GET("api/free/getList")
    Observable<ProductFreeInfo> getFreeList(@Query("type") String type);

    /**
     * Both values go out as query parameters; a null memberName or type is dropped from the URL
     * rather than sent as an empty value.
     */
    @GET("api/product/getSingleList")
    Observable<SingleListInfo.DataEntity> getSingleList(
            @Query("memberName") String memberName,
            @Query("type") String type
    );

    @GET("api/expert/getAttentionExpertAndTjList")
    Observable<List<ExpertRankAttentionItem>> getAttentionExpertAndTjList();

    /**
     * All three fields are Strings posted form-encoded in the request body, so any numeric value
     * has to be turned into text by the caller.
     */
    @FormUrlEncoded
    @POST("Product/SetSingleReceive")
    Observable<AnalysisModels.AttentionResult> setSingleReceive(
            @Field("type") String type,
            @Field("num") String num,
            @Field("kind") String kind
    );

    /**
     * The leading slash makes this path resolve from the host root, ignoring any path segment in
     * the base URL. Every map entry becomes a form field, and Retrofit rejects a null key or value
     * when the call is built.
     */
    @FormUrlEncoded
    @POST("/api/user/viewConfirm")
    Observable<ReferralResult> confirmView(@FieldMap Map<String, Object> params);

    // 获取专家新单Count
    @GET("Product/GetSingleNewCount")
    Observable<SingleNewCount> getSingleNewCount();


    /**
     * Takes the same type argument and decodes to the same model as getFreeList, but calls a
     * separate path.
     */
    @GET("api/free/getListV2")
    Observable<ProductFreeInfo> getFreeListV2(@Query("type") String type);

    @GET("api/expert/getExpertRank")
    Observable<List<ExpertRankListItem>> getExpertRank(@Query("kind") String kind,
                                              @Query("type") String type);

    /**
     * isTop is a String, not a boolean, and is sent exactly as given, like kind and num.
     */
    @GET("api/expert/getExpertList")
    Observable<List<ExpertRankExpertItem>> getExpertList(@Query("kind") String kind,
                                                @Query("num") String num,
                                                @Query("isTop") String isTop);

    /**
     * Every entry of params becomes a query parameter. Retrofit throws on a null key or value, so
     * absent filters must be left out of the map rather than mapped to null.
     */
    @GET("api/product/getProductListV9")
    Observable<ProductListTypeModel> getProductListV9(@QueryMap Map<String, String> params);


    @GET("activity/GetDayActivity")
    Observable<DayActivityInfo> getDayActivity();

    /**
     * The leading slash resolves this path from the host root, not from the base URL's path.
     */
    @GET("/api/product/getProductList")
    Observable<ProductListInfo> getProductList(@Query("type") String type);

    /**
     * Both ids are posted as form fields, and the reply is decoded to the bargain result model,
     * not the index model returned by getFissionIndex.
     */
    @FormUrlEncoded
    @POST("api/fission/bargain")
    Observable<ProductBarginResultInfo> bargainFission(
            @Field("shareId") String shareId,
            @Field("webId") String webId
    );

    @GET("api/expert/getHotProducts")
    Observable<ProductListTypeModel> getHotProducts(@QueryMap Map<String, String> params);


    @GET("api/product/getTjIndexTab")
    Observable<List<TabsModel.DataEntity>> getTjIndexTab();

    /**
     * Shares its path with getPinIndex. This variant adds the type query and decodes to
     * ProductBargainIndexInfo, so the two differ only in that argument and in the model used to
     * read the reply.
     */
    @GET("api/fission/getIndex")
    Observable<ProductBargainIndexInfo> getFissionIndex(@Query("type") String type);

    @GET("api/group/getStarGroupDetail")
    Observable<ProductStarInfo> getStarGroupDetail(@QueryMap Map<String, String> params);

    @GET("api/group/getCarefreePkg")
    Observable<CarefreePackageInfo> getCarefreePackage();

    /**
     * The Java parameter is named type but is posted under the field name extra_params, and the
     * reply is returned as a raw String rather than a model.
     */
    @FormUrlEncoded
    @POST("api/free/gainTicket")
    Observable<String> gainFreeTicket(@Field("extra_params") String type);

    /**
     * The leading slash resolves this path from the host root. It returns the same model as
     * remindTjGroup and attentionGroup.
     */
    @FormUrlEncoded
    @POST("/api/product/receiveTjGroup")
    Observable<PromotionDetailModel> receiveTjGroup(@FieldMap Map<String, String> params);

    @GET("api/webservice/getFreeTjV8")
    Observable<ProductFreeInfo> getFreeTjV8();

    /**
     * Like gainFreeTicket, it posts its argument as extra_params and returns the raw String body.
     */
    @FormUrlEncoded
    @POST("api/free/shareBack")
    Observable<String> shareBackFree(@Field("extra_params") String type);

    @FormUrlEncoded
    @POST("/api/product/remindTjGroup")
    Observable<PromotionDetailModel> remindTjGroup(@FieldMap Map<String, String> params);

    @GET("api/group/getHotGroup")
    Observable<HomeHotGroupInfo> getHotGroup(@Query("sports") String sport);

    @FormUrlEncoded
    @POST("api/group/attention")
    Observable<PromotionDetailModel> attentionGroup(@FieldMap Map<String, String> params);

    @GET("api/group/getUserGroup")
    Observable<QuickWinListInfo> getUserGroup();

    @GET("api/expert/getHotExperts")
    Observable<List<HomeHotExpertItem>> getHotExperts(@Query("sports") String sport);

    @GET("api/recommend/getTjList")
    Observable<RecommendTjListInfo> getTjList(@QueryMap Map<String, String> params);

    @GET("api/activity/getQuickWin")
    Observable<QuickWinListInfo> getQuickWin();

    /**
     * Sent as a GET with pids as one query value, so several ids have to be joined into that
     * single string before the call.
     */
    @GET("api/group/updateInexpensiveGroupSet")
    Observable<String> updateInexpensiveGroupSet(@Query("pids") String pids);

    @GET("api/product/getTjProductField")
    Observable<TjDetailInfo> getTjProductField(@QueryMap Map<String, String> params);

    /**
     * Sends no type parameter, unlike getFissionIndex on the same path.
     */
    @GET("api/fission/getIndex")
    Observable<ProductPinIndexInfo> getPinIndex();

    @GET("api/group/getMyReward")
    Observable<GoldenRewardInfo> getMyReward(@Query("type") String type);

    @GET("api/group/getStarGroupTab")
    Observable<List<ProductStarTab>> getStarGroupTab(@QueryMap Map<String, String> params);

    @GET("api/product/getBasketBallRank")
    Observable<ProductBasketRankInfo> getBasketBallRank();

    /**
     * The values are typed Object, so Retrofit converts each one to text before appending it as a
     * query parameter.
     */
    @GET("api/Partner/getMergeTjList")
    Observable<TjMergeListInfo> getMergeTjList(@QueryMap Map<String, Object> params);

    @GET("api/group/getGoldGroupDetail")
    Observable<ProductStarInfo> getGoldGroupDetail();

    @GET("api/group/getGoldGroupHisTimes")
    Observable<ProductGoldenTopHisList> getGoldGroupHisTimes();

    @GET("api/group/getInexpensiveGroupDetail")
    Observable<ProductStarInfo> getInexpensiveGroupDetail();

    @GET("api/tiro/getExplosive")
    Observable<ProductFreeInfo> getExplosive();

    @GET("api/share/getTjShare")
    Observable<PartnerShareTjList> getTjShare();
}
