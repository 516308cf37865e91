/*
 * Retrofit declarations for the news, column, comment, praise and reward endpoints used by
 * ColumnDetailApi, each returning an RxJava Observable of the parsed body. Most are GET requests
 * whose path already fixes the action through c and a query parameters, with Retrofit appending
 * the annotated @Query values after them. rewardNewsRaw is the only form-encoded POST.
 */
package com.lansator.bst.api.homepage.column;

import com.lansator.bst.model.home.column.BallNewsInfo;
import com.lansator.bst.model.home.column.BallNewsTabInfo;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.column.HomeNewsListInfo;
import com.lansator.bst.model.home.column.NewsCommentList;
import com.lansator.bst.model.home.hot.HotNewsCommentDetailInfo;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentList;
import com.lansator.sportsapp.model.home.TjListItem;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods ending in Raw and those returning String leave the reply for the caller to parse; the
 * others map it onto the named model.
 */
public interface ColumnDetailService {

    /**
     * 主资讯
     *
     * @param newsId id
     * @return
     */
    @GET("news.php?c=news&a=getNewsDetail")
    Observable<ColumnDetailInfo> getNewsDetail(@Query("id") String newsId);

    /**
     * 点赞资讯
     *
     * @param sourceId 主资讯id
     * @param type     点赞资讯（1）或黑哨(2)
     * @return 返回的是json
     */
    @GET("news.php?c=news&a=addNewsPraise")
    Observable<String> addNewsPraiseRaw(@Query("sourceId") String sourceId, @Query("type") String type);

    /**
     * The last argument is named num on the wire even though ColumnDetailApi passes a value it
     * calls type.
     */
    @GET("news.php?c=news&a=getThemeMoreNews")
    Observable<ColumnListInfo> getThemeMoreNewsPage(@Query("themeId") String themeId, @Query("lastId") String lastId,@Query("expertId") String expertId,@Query("num") int num);
    /**
     * 添加评论
     *
     * @param memberName
     * @param newsId     主资讯id
     * @param message    评论内容
     * @param avatar     头像
     * @param parentId   父评论id
     * @return
     */

    @GET("news.php?c=news&a=addNewsComment")
    Observable<String> addNewsCommentRaw(@Query("memberName") String memberName, @Query("news_id") String newsId, @Query("message") String message, @Query("avatar") String avatar, @Query("parent_id") String parentId);

    /**
     * 获取评论列表
     *
     * @param newsId
     * @param lastId
     * @return
     */

    @GET("news.php?c=news&a=getNewsCommentList")
    Observable<NewsCommentList> getNewsCommentListRaw(@Query("news_id") String newsId, @Query("lastId") String lastId);

    /**
     * 请求打赏的赏金和订阅产品列表
     *
     * @param newsId   主资讯id
     * @param expertId 专家id
     * @return
     */


    @GET("api/activity/getRewardQuotaAndProducts")
    Observable<ColumnDetailProductInfo> getRewardQuotaAndProducts(@Query("newsId") String newsId, @Query("expertId") String expertId);

    /*
      执行打赏
     */
    @FormUrlEncoded
    @POST("api/activity/reward")
    Observable<String> rewardNewsRaw(@Field("newsId") String newsId, @Field("quotaId") String quotaId);


    /**
     * Shares its endpoint with getBojingNewsListRaw; only the declared response type differs.
     */
    @GET("news.php?c=news&a=getBojingNews")
    Observable<BallNewsInfo> getBojingNewsRaw(@Query("type") String type, @Query("lastId") String lastId);

    /**
     * Same request as getBojingNewsRaw, decoded into ColumnListInfo.
     */
    @GET("news.php?c=news&a=getBojingNews")
    Observable<ColumnListInfo> getBojingNewsListRaw(@Query("type") String type, @Query("lastId") String lastId);

    @GET("news.php?c=news&a=getBojingTab")
    Observable<List<BallNewsTabInfo>> getBojingTabsRaw();

    /**
     * The expertId argument is sent under the query key "key".
     */
    @GET("news.php?c=news&a=getAllNews")
    Observable<ColumnListInfo> getAllNewsRaw(@Query("key") String expertId, @Query("lastId") String lastId);

    /**
     * The leading slash makes Retrofit resolve this path against the host root instead of
     * appending it to any path in the base URL.
     */
    @GET("/news.php?c=news&a=getWorldCupNews")
    Observable<ColumnListInfo> getWorldCupNewsRaw(@Query("category") String category, @Query("lastId") String lastId);

    /**
     * A Webservice path rather than news.php, so it is only meaningful against the base URL
     * ColumnDetailApi pairs it with, ApiUrls.vipBase.
     */
    @GET("api/Webservice/getExpertRelationTj")
    Observable<List<TjListItem>> getExpertRelationTjsRaw(@Query("expertId") String expertId,@Query("newsId") String newsId);

    /**
     * The num parameter carries the type value ColumnDetailApi.getThemeNews receives.
     */
    @GET("news.php?c=news&a=getThemeNews")
    Observable<HomeNewsListInfo> getThemeNewsPage(@Query("lastId") String lastId,@Query("num") int num);

    @GET("news.php?c=news&a=getHotSearch")
    Observable<List<String>> getHotSearchRaw();

    /**
     * Uses news_id for the news and lastId as the paging cursor, matching getNewsCommentListRaw's
     * parameter names.
     */
    @GET("news.php?c=news&a=getNewsComments")
    Observable<HotNewsDetailCommentList> getNewsCommentsRaw(@Query("news_id") String id, @Query("lastId") String lastId);

    @GET("news.php?c=news&a=getNewsCommentDetail")
    Observable<HotNewsCommentDetailInfo> getNewsCommentDetailRaw(@Query("id") String commentId);
}
