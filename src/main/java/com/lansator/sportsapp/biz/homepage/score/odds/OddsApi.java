/*
 * Creates an OddsService through ApiClient against ApiUrls.appBase and hands the resulting
 * Observable to ApiClient.request, which reports the outcome through the given ApiCallback. Each
 * call builds a fresh service and parameter config, and nothing is cached between calls.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.OddsMode;
import com.lansator.sportsapp.model.OddsNewMode;

import io.reactivex.Observable;

/**
 * PackageName : com.lansator.sportsapp.biz.homepage.score.odds
 */
public class OddsApi {
    /**
     * Requests the full company list with no date filter and returns the older OddsMode model,
     * unlike fetchOddsByDate, which returns OddsNewMode.
     */
    public static void fetchOdds(Context context, ApiCallback<OddsMode> callback) {
        OddsService sv = ApiClient.createService(context, ApiUrls.appBase,
                new ApiParamConfig(),
                OddsService.class);
        Observable<OddsMode> ob = sv.getAllOddsCompanies();
        ApiClient.request(context, ob, callback);
    }

    public static void fetchOddsByDate(Context context, String date, ApiCallback<OddsNewMode> callback) {
        OddsService sv = ApiClient.createService(context, ApiUrls.appBase,
                new ApiParamConfig(),
                OddsService.class);
        Observable<OddsNewMode> ob = sv.getOddsCompanyList(date);
        ApiClient.request(context, ob, callback);
    }
}
