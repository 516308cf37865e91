/*
 * Retrofit interface for the match-guessing endpoints, with paths resolved against whatever base
 * URL the caller builds it with. The reads are plain GETs without parameters. placeBet posts its
 * map as form-encoded fields, while followBet sends score and webId as query parameters on a GET.
 */
package com.lansator.bst.api.ballGuess;

import com.lansator.bst.model.ballking.BkAccountV;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ballKing.BallRollNews;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MatchGuessService {
    @GET("niu/GetBetScoreV6")
    Observable<MatchGuessBetScore> getBetScore();

    @GET("niu/GetRollNews")
    Observable<BallRollNews> getRollNews();

    @GET("niu/GetAccountV")
    Observable<BkAccountV> getAccount();


    @FormUrlEncoded
    @POST("Webservice/BetV6")
    Observable<ABaseModel> placeBet(@FieldMap Map<String, Object> params);

    @GET("Webservice/FollowTjBet")
    Observable<ABaseModel> followBet(@Query("score") int score, @Query("webId") String webId);
}
