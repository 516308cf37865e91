/*
 * Two static lookups used by the league filter: one yields a plain FilterLeague list for a date
 * and search type, the other a NewFilterLeague for a date. Nothing is kept between calls, and a
 * service instance is requested on every call.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiHeaders;
import com.lansator.bst.model.home.match.NewFilterLeague;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.FilterLeague;

import io.reactivex.Observable;

import java.util.List;

/**
 * Builds a LeagueFilterService on ApiUrls.appBase and passes the request to ApiClient, which
 * delivers the result to the callback.
 */
public class LeagueFilterApi {

    public static void fetchFilterLeagues(Context context, String date, String searchType, ApiCallback<List<FilterLeague>> callback) {
        // This lookup configures the service with ApiParamConfig, while fetchLeagues uses
        // ApiHeaders; date and searchType go out as query parameters.
        LeagueFilterService service = ApiClient.createService(context, ApiUrls.appBase, new ApiParamConfig(), LeagueFilterService.class);
        Observable<List<FilterLeague>> source = service.getLeaguesByDate(date, searchType);
        ApiClient.request(context, source, callback);
    }

    public static void fetchLeagues(Context context, String date, ApiCallback<NewFilterLeague> callback) {
        LeagueFilterService leagueFilterService = ApiClient.createService(context, ApiUrls.appBase, new ApiHeaders(), LeagueFilterService.class);
        // A Retrofit Observable sends nothing until it is subscribed, so building it here issues
        // no request by itself.
        Observable<NewFilterLeague> source = leagueFilterService.getLeagueList(date);
        ApiClient.request(context, source, callback);

    }
}
