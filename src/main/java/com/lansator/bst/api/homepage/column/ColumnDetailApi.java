/*
 * Callback-style access to column, news, comment, praise and reward endpoints, all declared in
 * ColumnDetailService. Each public method builds a fresh service from a base URL, a config object
 * and the interface class, then hands the chosen Observable and callback to the inherited
 * subscribe. Most calls use ApiUrls.boleBase with ApiSignConfig. getRewardProducts and
 * getExpertRelationTjs use ApiUrls.vipBase, and rewardNews pairs vipBase with ApiHeaderConfig
 * instead. No fields are kept; the only shared input is the Context from the constructor, which
 * addNewsComment uses to look up the current user.
 */
package com.lansator.bst.api.homepage.column;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.home.column.BallNewsInfo;
import com.lansator.bst.model.home.column.BallNewsTabInfo;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.column.HomeNewsListInfo;
import com.lansator.bst.model.home.column.NewsCommentList;
import com.lansator.bst.model.home.hot.HotNewsCommentDetailInfo;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentList;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class ColumnDetailApi extends BaseServerApi {


    public ColumnDetailApi(Context context) {
        super(context);
    }

    /**
     * 获取专栏详情
     *
     * @param newsId
     * @param apiCallback
     */
    public void getColumnDetail(String newsId, ApiCallback<ColumnDetailInfo> apiCallback) {
        // newsId is sent as the "id" query parameter of getNewsDetail.
        ColumnDetailService service = createService(ApiUrls.boleBase, new ApiSignConfig(), ColumnDetailService.class);
        Observable<ColumnDetailInfo> observable = service.getNewsDetail(newsId);
        subscribe(observable, apiCallback);
    }

    /**
     * 点赞新闻/黑哨
     *
     * @param sourceId    新闻id or 黑哨id
     * @param type        类型 1-新闻点赞 2-黑哨点赞
     * @param apiCallback 回调
     */
    public void addNewsPraise(String sourceId, String type, ApiCallback<String> apiCallback) {
        // The type string is forwarded as-is, so any value other than the documented "1" or "2"
        // reaches the server unchanged.
        ColumnDetailService service = createService(ApiUrls.boleBase, new ApiSignConfig(), ColumnDetailService.class);
        subscribe(service.addNewsPraiseRaw(sourceId, type), apiCallback);
    }

    /**
     * Fixes the type to "1", the news-praise value in addNewsPraise's parameter notes.
     */
    public void praiseNews(String sourceId, ApiCallback<String> apiCallback) {
        addNewsPraise(sourceId, "1", apiCallback);
    }

    /**
     * Fixes the type to "2", the 黑哨 praise value in addNewsPraise's parameter notes.
     */
    public void praiseNewsTypeTwo(String sourceId, ApiCallback<String> apiCallback) {
        addNewsPraise(sourceId, "2", apiCallback);
    }

    /**
     * 添加新闻评论
     *
     * @param newsId      新闻id
     * @param message     评论内容
     * @param parentId    被回复的评论id
     * @param apiCallback 回调
     */
    public void addNewsComment(String newsId, String message, String parentId, ApiCallback<String> apiCallback) {
        // The author name and avatar are not taken from the caller; they are read from the user
        // object UserManager returns for this API's Context at the moment of the call.
        User user = UserManager.getInstance().getUser(getContext());
        String memberName = user.getNickName();
        String avatar = user.getIcon();
        ColumnDetailService service = createService(ApiUrls.boleBase, new ApiSignConfig(), ColumnDetailService.class);
        // The request sends memberName, news_id, message, avatar and parent_id as GET query
        // parameters, in that order of arguments.
        subscribe(service.addNewsCommentRaw(memberName, newsId, message, avatar, parentId), apiCallback);
    }

    /**
     * 获取新闻/黑哨评论
     *
     * @param newsId      新闻id
     * @param lastId      最后一条记录的id
     * @param apiCallback 回调
     */
    public void getNewsComments(String newsId, String lastId, ApiCallback<NewsCommentList> apiCallback) {
        // Pages by lastId, the id of the last comment already loaded, rather than by page number.
        ColumnDetailService service = createService(ApiUrls.boleBase, new ApiSignConfig(), ColumnDetailService.class);
        subscribe(service.getNewsCommentListRaw(newsId, lastId), apiCallback);
    }

    /**
     * 获取赏金和商品列表
     *
     * @param newsId      新闻id
     * @param expertId    专家id
     * @param apiCallback 回调
     */
    public void getRewardProducts(String newsId, String expertId, ApiCallback<ColumnDetailProductInfo> apiCallback) {
        // Unlike the news calls, this one goes to ApiUrls.vipBase, where the reward quota and
        // product list are served.
        ColumnDetailService service = createService(ApiUrls.vipBase, new ApiSignConfig(), ColumnDetailService.class);
        subscribe(service.getRewardQuotaAndProducts(newsId, expertId), apiCallback);
    }

    /**
     * 打赏黑哨
     *
     * @param newsId      新闻id
     * @param quotaId     赏金
     * @param apiCallback 回调
     */
    public void rewardNews(String newsId, String quotaId, ApiCallback<String> apiCallback) {
        // This is the only method here that uses ApiHeaderConfig; newsId and quotaId travel as
        // form fields of a POST, not as query parameters.
        ColumnDetailService service = createService(ApiUrls.vipBase, new ApiHeaderConfig(), ColumnDetailService.class);
        subscribe(service.rewardNewsRaw(newsId, quotaId), apiCallback);
    }

    /**
     * @param type
     * @param lastId
     * @param apiCallback 回调
     */
    public void getBojingNews(String type, String lastId, ApiCallback<BallNewsInfo> apiCallback) {
        // Hits the same getBojingNews endpoint as getBojingNewsList but parses the reply as
        // BallNewsInfo.
        ColumnDetailService service = createService(ApiUrls.boleBase, new ApiSignConfig(), ColumnDetailService.class);
        subscribe(service.getBojingNewsRaw(type, lastId), apiCallback);
    }

    /**
     * Same endpoint and parameters as getBojingNews, parsed as ColumnListInfo for list screens.
     */
    public void getBojingNewsList(String type, String lastId, ApiCallback<ColumnListInfo> apiCallback) {
        ColumnDetailService service = createService(ApiUrls.boleBase, new ApiSignConfig(), ColumnDetailService.class);
        subscribe(service.getBojingNewsListRaw(type, lastId), apiCallback);
    }

    public void getBojingTabs(ApiCallback<List<BallNewsTabInfo>> apiCallback) {
        ColumnDetailService service = createService(ApiUrls.boleBase, new ApiSignConfig(), ColumnDetailService.class);
        subscribe(service.getBojingTabsRaw(), apiCallback);
    }

    /**
     * expertId is sent under the query name "key", not "expertId".
     */
    public void getAllNews(String expertId, String lastId, ApiCallback<ColumnListInfo> apiCallback) {
        ColumnDetailService service = createService(ApiUrls.boleBase, new ApiSignConfig(), ColumnDetailService.class);
        subscribe(service.getAllNewsRaw(expertId, lastId), apiCallback);
    }

    /**
     * The service path for this call starts with a slash, so Retrofit resolves it from the host
     * root of boleBase.
     */
    public void getWorldCupNews(String category, String lastId, ApiCallback<ColumnListInfo> apiCallback) {
        ColumnDetailService service = createService(ApiUrls.boleBase, new ApiSignConfig(), ColumnDetailService.class);
        subscribe(service.getWorldCupNewsRaw(category, lastId), apiCallback);
    }

    /**
     * Goes to ApiUrls.vipBase and yields a plain list of TjListItem rather than a wrapper model.
     */
    public void getExpertRelationTjs(String expertId,String newsId,ApiCallback<List<TjListItem>> apiCallback){
        ColumnDetailService service = createService(ApiUrls.vipBase,new ApiSignConfig(),ColumnDetailService.class);
        subscribe(service.getExpertRelationTjsRaw(expertId,newsId),apiCallback);
    }

    /**
     * The int type argument is sent as the "num" query parameter.
     */
    public void getThemeNews(String lastId,int type,ApiCallback<HomeNewsListInfo> apiCallback){
        ColumnDetailService service = createService(ApiUrls.boleBase,new ApiSignConfig(),ColumnDetailService.class);
        subscribe(service.getThemeNewsPage(lastId,type),apiCallback);
    }

    /**
     * As in getThemeNews, the type argument is sent as "num", after themeId, lastId and expertId.
     */
    public void getThemeMoreNews(String themeId,String lastId,String expertId,int type,ApiCallback<ColumnListInfo> apiCallback){
        ColumnDetailService service = createService(ApiUrls.boleBase,new ApiSignConfig(),ColumnDetailService.class);
        subscribe(service.getThemeMoreNewsPage(themeId,lastId,expertId,type),apiCallback);
    }

    public void getHotSearch(ApiCallback<List<String>> apiCallback){
        ColumnDetailService service = createService(ApiUrls.boleBase,new ApiSignConfig(),ColumnDetailService.class);
        subscribe(service.getHotSearchRaw(),apiCallback);
    }

    /**
     * Uses getNewsComments, a different endpoint from getNewsComments' own getNewsCommentList
     * call, and parses into HotNewsDetailCommentList.
     */
    public void getHotNewsComments(String newsId, String lastId,ApiCallback<HotNewsDetailCommentList> apiCallback){
        ColumnDetailService service = createService(ApiUrls.boleBase,new ApiSignConfig(),ColumnDetailService.class);
        subscribe(service.getNewsCommentsRaw(newsId,lastId),apiCallback);
    }

    public void getNewsCommentDetail(String commentId,ApiCallback<HotNewsCommentDetailInfo> apiCallback){
        ColumnDetailService service = createService(ApiUrls.boleBase,new ApiSignConfig(),ColumnDetailService.class);
        subscribe(service.getNewsCommentDetailRaw(commentId),apiCallback);
    }
}
