/*
 * Builds a Retrofit service against the site base URL on every call and asks the server for a
 * match's comparison data. The parsed result is handed to the caller's callback through the shared
 * client's request helper.
 */
package com.lansator.bst.api.handicap;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;

import java.util.HashMap;
import java.util.Map;

public class ChangeHandicapApi {

    public void fetchCompare(Context context, String type, String matchId, ApiCallback<ChangeHandicapCompare> callback) {
        ChangeHandicapService service = ApiClient.createService(context, ApiUrls.apiSiteBase,
                new ApiParamConfig(), ChangeHandicapService.class);
        // The key names must match the server's query names exactly, because the service sends
        // this map unchanged as the query string.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("matchId", matchId);
        ApiClient.request(context, service.getChangeMatch(params), callback);
    }
}
