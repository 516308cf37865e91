/*
 * Retrofit description of two GET endpoints whose arguments become query parameters. Paths that
 * start with a slash resolve from the host root of the base URL, replacing any path the base URL
 * carries.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import com.lansator.bst.model.home.match.NewFilterLeague;
import com.lansator.sportsapp.model.FilterLeague;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LeagueFilterService {

    @GET("/match/GetLeaguesByMatchDate.mvc")
    Observable<List<FilterLeague>> getLeaguesByDate(@Query("date") String date, @Query("searchType") String searchType);

    @GET("/match/GetLeagueListV8.mvc")
    Observable<NewFilterLeague> getLeagueList(@Query("date") String date);

}
