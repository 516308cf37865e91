/*
 * Retrofit declaration of the free-area endpoints used by FreeAreaApi: each method maps to one
 * HTTP call and returns an RxJava Observable of the parsed model. The host a path resolves against
 * depends on the base URL that FreeAreaApi chooses. Paths starting with a slash replace the base
 * URL's path, while the others are appended to it. The three /news.php methods are told apart only
 * by their c and a query values.
 */
package com.lansator.bst.api.d;

import com.lansator.bst.model.freeArea.FindFreeAnalysisMatchListModel;
import com.lansator.bst.model.freeArea.FreeAreaNewsModel;
import com.lansator.bst.model.freeArea.FreeBallUserHomeModel;
import com.lansator.bst.model.freeArea.FreeListModel;
import com.lansator.bst.model.freeArea.FreeProductListModel;
import com.lansator.bst.model.freeArea.FreeTjListModel;
import com.lansator.bst.model.freeArea.NewFreeModel;
import com.lansator.bst.model.freeArea.RdqjlistModel;
import com.lansator.bst.model.share.FreeInfoModel;
import com.lansator.bst.model.share.ShareBackModel;
import com.lansator.sportsapp.model.ABaseModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two form posts name their Java parameters differently from the field on the wire: postShareBack
 * sends productId as type, and fetchFreeTj sends homeAway as type.
 */
public interface FreeAreaService {

    /**
     * Called with c=News and a=getFreezoneNews by loadFreeAreaNews.
     */
    @GET("/news.php")
    Observable<FreeAreaNewsModel> fetchNews(@Query("c") String name, @Query("a") String action);

    /**
     * num carries the page size as text. Retrofit leaves off any query parameter whose value is
     * null, so a null lastId or getMore is simply absent from the URL.
     */
    @GET("/news.php")
    Observable<FreeBallUserHomeModel> fetchExpertNews(@Query("c") String name, @Query("a") String action, @Query("id") String id, @Query("lastId") String lastId, @Query("num") String num, @Query("get_more") String getMore);

    /**
     * Shares the news.php path with the two methods above; only the action value differs.
     */
    @GET("/news.php")
    Observable<RdqjlistModel> fetchRdqjList(@Query("c") String name, @Query("a") String action);

    /**
     * 获取分析页面赛事列表
     *
     * @param type 类型
     * @return model
     */
    @GET("/match/FindFreeAnalysisMatchList")
    Observable<FindFreeAnalysisMatchListModel> fetchAnalysisMatchList(@Query("type") int type);

    /**
     * 获取赛前水位、赛事预测
     *
     * @param matchId 赛事id
     * @return model
     */
    @GET("/match/GetFreeTj")
    Observable<ABaseModel> fetchMatchTj(@Query("matchId") String matchId);

    /**
     * 获取免费专家推荐列表
     *
     * @return model
     */
    @GET("api/Webservice/getFreeTjListV8")
    Observable<FreeTjListModel> fetchFreeTjList();

    /**
     * 获取免费专家推荐产品列表
     *
     * @return model
     */
    @GET("api/Webservice/getFreeTjProductListV8")
    Observable<FreeProductListModel> fetchFreeProductList();

    /**
     * 获取免费专家推荐列表
     *
     * @return model
     */
    @GET("/api/product/getFrees")
    Observable<FreeListModel> fetchFreeList();

    /**
     * 获取免费专家推荐信息
     *
     * @return model
     */
    @GET("/api/product/getFreeInfo")
    Observable<FreeInfoModel> fetchFreeInfo();

    /**
     * 分享找回专家
     *
     * @param productId 产品id
     * @param timeStamp 时间
     * @param sign      签名信息
     * @return model
     */
    @FormUrlEncoded
    @POST("/api/invite/shareBack")
    Observable<ShareBackModel> postShareBack(@Field("type") int productId,
                                    @Field("timestamp") String timeStamp,
                                    @Field("sign") String sign);

    /**
     * 新的免费主页
     *
     * @param pageIndex 分页
     * @return model
     */
    @GET("news.php/news/getFreeNews")
    Observable<NewFreeModel> fetchNewFree(@Query("pageIndex") int pageIndex,
                                 @Query("pageSize") String pageSize);

    /**
     * 比分转播-免费推荐数据
     */
    @FormUrlEncoded
    @POST("api/webservice/getFreeTj")
    Observable<ABaseModel> fetchFreeTj(@Field("type") int homeAway);
}
