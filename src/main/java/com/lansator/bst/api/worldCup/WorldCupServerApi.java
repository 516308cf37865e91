/*
 * Fetches World Cup data for the app. Each public method builds a WorldCupApi service for one base
 * URL, calls one endpoint and hands the Observable to the inherited subscribe, which reports to
 * the given ApiCallback. No service is kept between calls, so a new one is created for every
 * request. The base URL differs from endpoint to endpoint, so a new method must name the host its
 * path lives on.
 */
package com.lansator.bst.api.worldCup;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiHeaders;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.worldCup.WorldCupActivityInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleTag;
import com.lansator.bst.model.worldCup.WorldCupDataShooterItem;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.bst.model.worldCup.WorldCupStrategyHeader;
import com.lansator.bst.model.worldCup.WorldCupTabList;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;
import com.lansator.bst.model.worldCup.WorldCupTeamInfo;
import com.lansator.sportsapp.core.ApiUrls;

import io.reactivex.Observable;

import java.util.List;

public class WorldCupServerApi extends BaseServerApi {
    /**
     * No base URL is set here, because each method passes its own to createService.
     */
    public WorldCupServerApi(Context context) {
        super(context);
    }

    /**
     * 获取分组
     * @param callback callback
     */
    public void getGroupMatches(final ApiCallback<List<WorldCupTeamGroupItem>> callback){
        // Only this request is built with ApiHeaders, while every other method here passes a new
        // ApiSignConfig, so createService receives a different configuration for this one call.
        WorldCupApi api = createService(ApiUrls.appBase,new ApiHeaders(),WorldCupApi.class);
        Observable<List<WorldCupTeamGroupItem>> observable = api.getGroupMatch();
        subscribe(observable,callback);
    }

    /**
     * 球员射手版
     * @param callback callback
     */
    public void getShooterRank(String leagueId, final ApiCallback<List<WorldCupDataShooterItem>> callback){
        // leagueId is sent as the leagueId query parameter, and Retrofit leaves the parameter out
        // entirely when the value is null.
        WorldCupApi api = createService(ApiUrls.appBase,new ApiSignConfig(),WorldCupApi.class);
        Observable<List<WorldCupDataShooterItem>> observable = api.getShooterRank(leagueId);
        subscribe(observable,callback);
    }

    /**
     * 赛程标签
     * @param callback callback
     */
    public void getScheduleTags(final ApiCallback<List<WorldCupDataScheduleTag>> callback){
        WorldCupApi api = createService(ApiUrls.appBase,new ApiSignConfig(),WorldCupApi.class);
        Observable<List<WorldCupDataScheduleTag>> observable = api.getGroupMatchScheduleTag();
        subscribe(observable,callback);
    }

    /**
     * 赛程
     * @param tag tag
     * @param callback callback
     */
    public void getSchedule(String tag, final ApiCallback<WorldCupDataScheduleInfo> callback){
        WorldCupApi api = createService(ApiUrls.appBase,new ApiSignConfig(),WorldCupApi.class);
        Observable<WorldCupDataScheduleInfo> observable = api.getGroupMatchSchedule(tag);
        subscribe(observable,callback);
    }

    /**
     * 世界杯首页
     * @param callback callback
     */
    public void getIndex(final ApiCallback<WorldCupIndexInfo> callback){
        // The index path in WorldCupApi starts with "/". Retrofit therefore resolves it from the
        // host root, and any path in boleBase is dropped.
        WorldCupApi api = createService(ApiUrls.boleBase,new ApiSignConfig(),WorldCupApi.class);
        Observable<WorldCupIndexInfo> observable = api.getWorldCupIndex();
        subscribe(observable,callback);
    }

    /**
     * 活动列表
     * @param callback callback
     */
    public void getActivity(String id, int page, final ApiCallback<WorldCupActivityInfo> callback){
        // This method takes id before page, but WorldCupApi.getActivityList takes page first. The
        // query names p and id decide where each value goes, so swapping these two arguments would
        // send the id as p.
        WorldCupApi api = createService(ApiUrls.liveApiBase,new ApiSignConfig(),WorldCupApi.class);
        Observable<WorldCupActivityInfo> observable = api.getActivityList(page, id);
        subscribe(observable,callback);
    }


    /**
     * 获取世界杯球队详情
     * @param callback callback
     */
    public void getTeamInfo(String id , final ApiCallback<WorldCupTeamInfo> callback) {
        // The team id goes out as the id query parameter on appBase.
        WorldCupApi api = createService(ApiUrls.appBase, new ApiSignConfig(), WorldCupApi.class);
        Observable<WorldCupTeamInfo> observable = api.getWorldCupTeamInfo(id);
        subscribe(observable, callback);
    }

    /**
     * 世界杯攻略头信息
     * @param callback callback
     */
    public void getStrategyHeader(final ApiCallback<WorldCupStrategyHeader> callback) {
        // The strategy header and the tab list both come from vipBase. The other match data
        // comes from appBase.
        WorldCupApi api = createService(ApiUrls.vipBase, new ApiSignConfig(), WorldCupApi.class);
        Observable<WorldCupStrategyHeader> observable = api.getWorldCupTop();
        subscribe(observable, callback);
    }

    /**
     * 获取tab标签
     * @param callback callback
     */
    public void getTabList(final ApiCallback<WorldCupTabList> callback) {
        WorldCupApi api = createService(ApiUrls.vipBase, new ApiSignConfig(), WorldCupApi.class);
        Observable<WorldCupTabList> observable = api.getAsiaTab();
        subscribe(observable, callback);
    }
}
