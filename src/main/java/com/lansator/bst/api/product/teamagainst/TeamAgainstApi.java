/*
 * Declares one GET endpoint reached by two methods: one sends both the free flag and matchId, and
 * the other sends only matchId.
 */
package com.lansator.bst.api.product.teamagainst;

import com.lansator.sportsapp.model.teamAgainst.TeamAgainstModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 球队交锋
 */

public interface TeamAgainstApi {

    @GET("Webservice/GetTjProductListForMatch")
    Observable<TeamAgainstModel> getTeamAgainstProducts(@Query("free") int isFree, @Query("matchId") String matchId);

    @GET("Webservice/GetTjProductListForMatch")
    Observable<TeamAgainstModel> getTeamAgainstProductsByMatch(@Query("matchId") String matchId);
}
