/*
 * Declares one GET, with a host-root path, returning MatchScoresModel for a memberId query
 * parameter.
 */
package com.lansator.bst.api.product.b.matchscores;

import com.lansator.sportsapp.model.MatchScoresModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MatchScoresService {
    @GET("/Index/GetMyTjScore")
    Observable<MatchScoresModel> getScores(@Query("memberId") String memberId);
}
