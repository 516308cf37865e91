/*
 * Retrofit interface for the score GET requests, each returning an RxJava Observable of the parsed
 * model.
 */
package com.lansator.sportsapp.biz.homepage.score;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ChatMatchMolde;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.score.ScheduleScoreModel;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ScoreService {
    @GET
    io.reactivex.Observable<MatchScoresModel> fetchMatchScores(@Url String action, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex, @Query("leagueId") String leagueId, @Query("isBig") String isBig, @Query("Cid") String Cid, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * A path starting with a slash is resolved from the host root of the base URL, and any path on
     * the base is dropped.
     */
    @GET("/match/GetMatchListV6Schedule.mvc")
    io.reactivex.Observable<ScheduleScoreModel> fetchSchedule(@Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex, @Query("leagueId") String leagueId, @Query("isBig") String isBig, @Query("Cid") String Cid, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET
    io.reactivex.Observable<ABaseModel> fetchMemberData(@Url String action, @Query("typeid") String typeid, @Query("memberId") String memberId, @Query("linkIds") String linkIds);

    @GET
    io.reactivex.Observable<ChatMatchMolde> fetchChatMatch(@Url String action);
}
