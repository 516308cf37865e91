/*
 * Builds the query for one page of member recommendations on a match and sends it through
 * CattleManService, with ApiClient.request reporting to the callback.
 */
package com.lansator.bst.api.product.cattleman;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.CattleManModel;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 牛人api
 */
public class CattleManApi {
    public void loadCattleMan(RxFragment fragment, String matchId, int pageIndex, int isFree, ApiCallback<CattleManModel> callback) {
        // The service is created from the fragment's activity, while the request itself is given
        // the fragment.
        Observable<CattleManModel> call = ApiClient.createService(fragment.getActivity(), ApiUrls.apiSiteBase, new ApiParamConfig(), CattleManService.class)
                .getMemberCattleMan(getParams(matchId, pageIndex, isFree));
        ApiClient.request(fragment, call, callback);
    }

    /**
     * Page size is always the string 20; for example matchId 88, page 2, free 1 yields the query
     * values matchId=88, pageIndex=2, pageSize=20, free=1.
     */
    private Map<String, Object> getParams(String matchId, int pageIndex, int isFree) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", "20");
        params.put("free", isFree);
        return params;
    }
}
