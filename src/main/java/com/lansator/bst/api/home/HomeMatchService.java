/*
 * Declares the Retrofit endpoints behind the home and match API methods. Each returns an
 * Observable of the parsed reply, and the calling class picks the host. GET methods send query
 * parameters, while POST methods marked FormUrlEncoded send form fields.
 */
package com.lansator.bst.api.home;

import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.home.ai.AIListInfo;
import com.lansator.bst.model.home.ai.ProductAIInfo;
import com.lansator.bst.model.home.hot.HomeHotProductMatchList;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchCalendar;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.bst.model.home.match.MatchHotExpertList;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.model.home.match.MatchSettingInfo;
import com.lansator.bst.model.home.match.MatchTagFilterInfo;
import com.lansator.bst.model.home.match.TeamSupportResult;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.score.MatchScoreInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths are relative to whichever base URL the service was built with, so the same method reaches
 * different hosts depending on the caller.
 */
public interface HomeMatchService {

    /**
     * 获取首页的比赛赛历
     * @return
     */
    @GET(value = "api/index/getMatchCalendar")
    Observable<HomeMatchCalendar> getMatchCalendar();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @GET(value = "/match/GetMatchListV8.mvc")
    Observable<HomeMatchListInfo> getMatchList(@QueryMap Map<String, String> params);

    /**
     * 获取比赛选项卡
     *
     * @param tabId 选项卡ID
     */
    @GET(value = "api/index/getMatchTabs")
    Observable<MatchInfoTab> getMatchTabs(@Query("tabId") String tabId,
                                 @Query("simple") String simple,
                                 @Query("type") String type);

    /**
     * The path is sent exactly as written, including its letter case.
     */
    @GET(value = "MatCH/GetMatchById.mvc")
    Observable<MatchScoreInfo.DataEntity> getMatchById(@Query(value = "matchId") String matchId);

    /**
     * The form encoding is needed because the arguments are Field parameters; Retrofit rejects
     * Field parameters without it.
     */
    @FormUrlEncoded
    @POST(value = "api/match/followExpert")
    Observable<AttentionResultInfo> followExpert(@Field("expertId") String expertId,
                                        @Field("type") String type,
                                        @Field("matchId") String matchId,
                                        @Field("matchTime") String matchTime,
                                        @Field("leagueId") String leagueId,
                                        @Field("kind") String kind);

    /**
     * Both ids are sent as query parameters.
     */
    @GET(value = "api/index/getHotExperts")
    Observable<MatchHotExpertList> getHotExperts(@Query(value = "leagueId") String leagueId,
                              @Query(value = "matchId") String matchId);

    /**
     * 获取搜索标签
     */
    @GET(value = "match/FindSearchTag.mvc")
    Observable<MatchTagFilterInfo> getSearchTags(@Query(value = "date") String date);


    /**
     * matchId and teamId are posted as form fields.
     */
    @FormUrlEncoded
    @POST(value = "match/teamSupport.mvc")
    Observable<TeamSupportResult> supportTeam(@Field(value = "matchId") String matchId,
                                     @Field(value = "teamId") String teamId);


    /**
     * 取消/关注
     */
    @FormUrlEncoded
    @POST(value = "/attention/{handle}.mvc")
    Observable<AttentionResultInfo> setAttention(@Path("handle") String handle,
                                        @Field("type") String type,
                                        @Field("ids") String ids);

    /**
     * 获取比赛数据
     *
     * @param params
     * @return
     */
    @GET(value = "")
    Observable<HomeMatchListInfo> getMatchListAlt(@QueryMap Map<String, String> params);

    /**
     * 请求Ai方案
     * @return
     */
    @GET(value = "api/match/getAis")
    Observable<ProductAIInfo> getAiProducts();


    /**
     *   提交用户信息
     *
     * type 功能类别
     * status 状态
     */
    @FormUrlEncoded
    @POST(value = "UserCenter/SetInfo")
    Observable<AnalysisModels.AttentionResult> setUserInfo(@Field("type") String type,
                                                  @Field("status") String status);

    /**
     * 获取赛事设置数据
     * @return
     */
    @GET(value = "UserCenter/GetMatcSetInfo")
    Observable<MatchSettingInfo> getMatchSetting();

    /**
     * 获取Ai列表
     * @return
     */
    @GET(value = "api/match/getAiList")
    Observable<AIListInfo> getAiList(@QueryMap Map<String, Object> params);

    /**
     * 获取AI筛选信息
     * @return
     */
    @GET(value = "api/match/getAiSelect")
    Observable<AIListFilterInfo> getAiFilters();

    /**
     * The reply is parsed straight into a list of items.
     */
    @GET(value = "api/Webservice/getTjByMatchId")
    Observable<List<TjListItem>> getTjList(@Query(value = "matchId") String matchId, @Query(value = "type") String type);

    /**
     * Every entry of the map becomes a query parameter.
     */
    @GET(value = "api/match/getAttentionMatch")
    Observable<HomeHotProductMatchList> getAttentionMatches(@QueryMap Map<String, String> params);

}
