/*
 * Gives screens one method per home and match endpoint. Each method builds a fresh
 * HomeMatchService, or in one case HomeService, for a chosen base URL and request config, then
 * hands the resulting Observable and the callback to the inherited subscribe. The base URL picks
 * which server host answers. The config object (ApiHeaderConfig, ApiSignConfig, ApiHeaders or
 * AnalysisModels) decides how the request is prepared. No state is kept between calls, so methods
 * may be called in any order.
 */
package com.lansator.bst.api.home;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.ApiHeaders;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.api.homepage.home.HomeService;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.home.ai.AIListInfo;
import com.lansator.bst.model.home.ai.ProductAIInfo;
import com.lansator.bst.model.home.homepage.HomeAllTabInfo;
import com.lansator.bst.model.home.hot.HomeHotProductMatchList;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchCalendar;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.bst.model.home.match.MatchHotExpertList;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.model.home.match.MatchSettingInfo;
import com.lansator.bst.model.home.match.MatchTagFilterInfo;
import com.lansator.bst.model.home.match.TeamSupportResult;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.score.MatchScoreInfo;

import java.util.List;
import java.util.Map;

public class HomeMatchApi extends BaseServerApi {
    public static final String TYPE_FIRST = "1", TYPE_SECOND = "2";

    public HomeMatchApi(Context context) {
        super(context);
    }

    /**
     * Asks the VIP host for the match calendar using the plain header config. Like every method
     * here, it creates a new service instance on each call.
     */
    public void getMatchCalendar(ApiCallback<HomeMatchCalendar> callback) {
        HomeMatchService service = createService(ApiUrls.vipBase, new ApiHeaderConfig(), HomeMatchService.class);
        subscribe(service.getMatchCalendar(),callback);
    }

    /**
     * Sends the caller's map unchanged as query parameters to the app host.
     */
    public void getMatchList(Map<String, String> params, ApiCallback<HomeMatchListInfo> callback) {
        HomeMatchService service = createService(ApiUrls.appBase, new ApiHeaderConfig(), HomeMatchService.class);
        subscribe(service.getMatchList(params),callback);
    }

    /**
     * All three arguments become the query parameters tabId, simple and type on the VIP host.
     */
    public void getMatchTabs(String tabId, String simple,
                             String type, ApiCallback<MatchInfoTab> callback) {
        HomeMatchService service = createService(ApiUrls.vipBase, new ApiHeaderConfig(), HomeMatchService.class);
        subscribe(service.getMatchTabs(tabId, simple, type),callback);
    }

    /**
     * Fetches one match's score entry by id from the app host.
     */
    public void getMatchScore(String matchId, ApiCallback<MatchScoreInfo.DataEntity> callback) {
        HomeMatchService service = createService(ApiUrls.appBase, new ApiHeaderConfig(), HomeMatchService.class);
        subscribe(service.getMatchById(matchId),callback);
    }

    /**
     * The flag picks the path segment. True posts to attention/Attention.mvc and false posts to
     * attention/delAttention.mvc, with type and ids sent as form fields in both cases.
     */
    public void setAttention(boolean isAttend,String type,String ids, ApiCallback<AttentionResultInfo> callback){
        String str;
        if(isAttend){
            str = "Attention";
        }else{
            str = "delAttention";
        }
        HomeMatchService service = createService(ApiUrls.appBase, new ApiHeaderConfig(), HomeMatchService.class);
        subscribe(service.setAttention(str, type, ids),callback);
    }

    /**
     * Posts all six values as form fields to the VIP host, using the signing config instead of the
     * plain header config.
     */
    public void followExpert(String expertId, String type, String matchId,String matchTime,String leagueId,String kind, ApiCallback<AttentionResultInfo> callback){
        HomeMatchService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeMatchService.class);
        subscribe(service.followExpert(expertId, type, matchId,matchTime,leagueId,kind),callback);
    }

    /**
     * Sends the league id and match id as query parameters to the VIP host.
     */
    public void getHotExperts(String leagueId, String matchId, ApiCallback<MatchHotExpertList> callback){
        HomeMatchService service = createService(ApiUrls.vipBase, new ApiHeaderConfig(), HomeMatchService.class);
        subscribe(service.getHotExperts(leagueId, matchId),callback);
    }

    /**
     * Uses the app host with the signing config; the date becomes the only query parameter.
     */
    public void getSearchTags(String date, ApiCallback<MatchTagFilterInfo> callback){
        HomeMatchService service = createService(ApiUrls.appBase, new ApiSignConfig(), HomeMatchService.class);
        subscribe(service.getSearchTags(date),callback);
    }

    /**
     * Posts matchId and teamId as form fields to the app host under the signing config.
     */
    public void supportTeam(String matchId, String teamId, ApiCallback<TeamSupportResult> callback){
        HomeMatchService service = createService(ApiUrls.appBase, new ApiSignConfig(), HomeMatchService.class);
        subscribe(service.supportTeam(matchId,teamId),callback);
    }
    /**
     * The only method here that combines the site base URL with ApiHeaders instead of one of the
     * other configs.
     */
    public void getMatchSetting(ApiCallback<MatchSettingInfo> callback) {
        HomeMatchService service = createService(ApiUrls.apiSiteBase, new ApiHeaders(), HomeMatchService.class);
        subscribe(service.getMatchSetting(), callback);
    }

    /**
     * 提交用户信息
     *
     * @param type   功能类别
     * @param status 状态
     */
    public void setUserInfo(String type, String status, ApiCallback<AnalysisModels.AttentionResult> callback) {
        // An AnalysisModels instance serves as the request config, and the reply is parsed into
        // its nested AttentionResult type.
        HomeMatchService service = createService(ApiUrls.apiSiteBase, new AnalysisModels(), HomeMatchService.class);
        subscribe(service.setUserInfo(type, status), callback);
    }

    /**
     * The service method has an empty relative path, so this query goes to the app host's base URL
     * itself, with the map as its parameters.
     */
    public void getMatchListAlt(Map<String, String> params, ApiCallback<HomeMatchListInfo> callback) {
        HomeMatchService service = createService(ApiUrls.appBase, new ApiHeaderConfig(), HomeMatchService.class);
        subscribe(service.getMatchListAlt(params), callback);
    }

    /**
     * Signed VIP request whose reply is a bare list, not a wrapper object.
     */
    public void getTjList(String matchId, String type, ApiCallback<List<TjListItem>> callback) {
        HomeMatchService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeMatchService.class);
        subscribe(service.getTjList(matchId, type),callback);
    }

    /**
     * The only method that builds HomeService rather than HomeMatchService; it still uses the VIP
     * host and the signing config.
     */
    public void getAllTabs(ApiCallback<HomeAllTabInfo> callback) {
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getAllTabs(), callback);
    }

    /**
     * Unlike the other map-based calls, this map holds Object values, which are turned into query
     * strings when the request is built.
     */
    public void getAiList(Map<String, Object> params, ApiCallback<AIListInfo> callback) {
        HomeMatchService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeMatchService.class);
        subscribe(service.getAiList(params), callback);
    }


    /**
     * Signed VIP request with no parameters.
     */
    public void getAiProducts(ApiCallback<ProductAIInfo> callback) {
        HomeMatchService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeMatchService.class);
        subscribe(service.getAiProducts(), callback);
    }

    /**
     * Signed VIP request with no parameters that returns the AI list filter options.
     */
    public void getAiFilters(ApiCallback<AIListFilterInfo> callback) {
        HomeMatchService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeMatchService.class);
        subscribe(service.getAiFilters(), callback);
    }

    /**
     * Signed VIP request that sends the caller's map as query parameters.
     */
    public void getAttentionMatches(Map<String, String> params,ApiCallback<HomeHotProductMatchList> callback) {
        HomeMatchService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeMatchService.class);
        subscribe(service.getAttentionMatches(params), callback);
    }
}
