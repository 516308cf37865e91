/*
 * Loads the league list for a date and turns ApiClient's response wrapper into the three arguments
 * of LeagueListCallback.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.model.home.match.NewFilterLeague;

public class LeagueFilterPresenter {

    public void loadLeagues(Context context, String date, final LeagueListCallback callback) {
        LeagueFilterApi.fetchLeagues(context, date, new ApiCallback<NewFilterLeague>() {

            @Override
            public void onResult(ApiRequestResponse2<NewFilterLeague> response) {
                String msg = response.getErrorMessage();
                // Success means only that no exception was recorded; the data can still be null,
                // which NewLeagueFilterActivity treats as a failure.
                boolean isSuccess = !response.hasException();
                callback.onLeagueListLoaded(isSuccess, msg, response.getData());
            }
        });

    }
}
