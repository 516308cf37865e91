/*
 * Wraps the score endpoints as static calls. Each method builds a ScoreService through ApiClient
 * with a new ApiParamConfig, asks it for an Observable and hands that Observable, with the
 * caller's callback, to ApiClient.request, which runs it and reports the result. No state is kept
 * between calls, so the methods can be used in any order.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ChatMatchMolde;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.score.ScheduleScoreModel;

/**
 * Every call builds a fresh service. Match, schedule and member calls use appBase; the chat call
 * uses liveApiBase.
 */
public class ScoreApi {
    /**
     * url is passed through as the request path, so the caller picks the endpoint. The page size
     * is fixed at "20", and the other filters go out unchanged as query parameters.
     */
    public static void getMatchScores(Context context, String url, String pageIndex, String leagueId, String isBig, String cid, String startDate, String endDate, ApiCallback<MatchScoresModel> apiCallback) {
        ApiParamConfig config = new ApiParamConfig();
        ScoreService service = ApiClient.createService(context, ApiUrls.appBase, config, ScoreService.class);
        final io.reactivex.Observable<MatchScoresModel> request = service.fetchMatchScores(url, "20", pageIndex, leagueId, isBig, cid, startDate, endDate);
        ApiClient.request(context, request, apiCallback);
    }


    /**
     * Same shape as getMatchScores, but the path is fixed in ScoreService, so no url argument is
     * taken.
     */
    public static void getSchedule(Context context, String pageIndex, String leagueId, String isBig, String cid, String startDate, String endDate, ApiCallback<ScheduleScoreModel> apiCallback) {
        ApiParamConfig config = new ApiParamConfig();
        ScoreService service = ApiClient.createService(context, ApiUrls.appBase, config, ScoreService.class);
        final io.reactivex.Observable<ScheduleScoreModel> request = service.fetchSchedule("20", pageIndex, leagueId, isBig, cid, startDate, endDate);
        ApiClient.request(context, request, apiCallback);
    }

    public static void getMemberData(Context context, String url, String linkIds, ApiCallback<ABaseModel> apiCallback) {
        ApiParamConfig config = new ApiParamConfig();
        ScoreService service = ApiClient.createService(context, ApiUrls.appBase, config, ScoreService.class);
        // memberId is read from AppState when the call is made, so the request carries whoever is
        // signed in at that moment; typeid is fixed at "3".
        final io.reactivex.Observable<ABaseModel> request = service.fetchMemberData(url, "3", AppState.getCurrentUserId(), linkIds);
        ApiClient.request(context, request, apiCallback);
    }

    public static void getChatMatch(Context context, String action, ApiCallback<ChatMatchMolde> apiCallback) {
        ApiParamConfig config = new ApiParamConfig();
        ScoreService service = ApiClient.createService(context, ApiUrls.liveApiBase, config, ScoreService.class);
        final io.reactivex.Observable<ChatMatchMolde> request = service.fetchChatMatch(action);
        ApiClient.request(context, request, apiCallback);
    }
}
