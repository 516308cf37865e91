/*
 * Loads team-against product lists for a match from a Fragment. It creates the TeamAgainstApi
 * service with the fragment's activity as context, passes the call and callback to
 * ApiClient.request together with the fragment, and returns that same Observable to the caller.
 */
package com.lansator.bst.api.product.teamagainst;

import android.support.v4.app.Fragment;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.teamAgainst.TeamAgainstModel;

import io.reactivex.Observable;

public class TeamAgainstRequest {
    public static Observable<TeamAgainstModel> loadTeamAgainstProducts(Fragment fragment, String matchId, int free, ApiCallback<TeamAgainstModel> callback) {
        Observable<TeamAgainstModel> observable = ApiClient.createService(fragment.getActivity(), ApiUrls.apiSiteBase, new ApiParamConfig(), TeamAgainstApi.class).getTeamAgainstProducts(free, matchId);
        ApiClient.request(fragment, observable, callback);
        return observable;
    }
}
