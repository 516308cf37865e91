/*
 * Retrofit interface for the home data, guess-question and sign-task endpoints. Both guess calls
 * send their whole parameter map as query parameters on a GET, and getHomeData and getHomeDataV85
 * differ only in path while sharing one response type.
 */
package com.lansator.bst.api.ballking;

import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.model.ballking.GuessQuestionResult;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface BallKingService {

    @GET("niu/GetNiuIindexV84")
    Observable<BallKingHome.DataBean> getHomeData();

    @GET("niu/GetNiuIindexV85")
    Observable<BallKingHome.DataBean> getHomeDataV85();

    @GET("MatchGuess/GetMatchGuess")
    Observable<GuessQuestionResult> getGuessQuestion(@QueryMap Map<String, Object> parameters);

    @GET("MatchGuess/PostMatchGuess")
    Observable<AnalysisModels.AttentionResult> postGuess(@QueryMap Map<String, Object> parameters);

    @GET("api/user/checkTodaySignTask")
    Observable<String> checkTodaySignTask();
}
