/*
 * Adapts OddsApi's ApiCallback responses into the simpler OddsCallbacks shape, so callers receive
 * a success flag, a message and a model instead of an ApiRequestResponse2. The class holds no
 * state, and each response delivered by ApiClient produces one callback call.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.sportsapp.model.OddsMode;
import com.lansator.sportsapp.model.OddsNewMode;

/**
 * PackageName : com.lansator.sportsapp.biz.homepage.score.odds
 */
public class OddsLoader {

    public void loadOdds(Context context, final OddsCallbacks.OddsCallback callback) {
        OddsApi.fetchOdds(context, new ApiCallback<OddsMode>() {
            @Override
            public void onResult(ApiRequestResponse2<OddsMode> response) {
                String msg = response.getErrorMessage();
                // Success only means no exception was recorded, so the data may still be null,
                // which is why the activity's onOddsLoaded checks it. The error message is passed
                // along even on success.
                boolean success = !response.hasException();
                callback.onOddsLoaded(success, msg, response.getData());
            }
        });
    }

    public void loadOddsByDate(Context context, String date, final OddsCallbacks.OddsNewCallback callback) {
        OddsApi.fetchOddsByDate(context, date, new ApiCallback<OddsNewMode>() {
            @Override
            public void onResult(ApiRequestResponse2<OddsNewMode> response) {
                String msg = response.getErrorMessage();
                boolean success = !response.hasException();
                callback.onOddsLoaded(success, msg, response.getData());
            }
        });
    }
}
