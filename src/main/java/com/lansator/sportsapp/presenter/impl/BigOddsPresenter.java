/*
 * Loads one page of big-odds data. load copies the filter fields of a BigOddsReq into query
 * parameters and sends a GET tagged with the caller's tag. It then turns the reply into a status
 * code for the callback, passing the response along on every reply that arrives.
 */
package com.lansator.sportsapp.presenter.impl;

import android.content.Context;

import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.http.HttpCallback;
import com.lansator.sportsapp.http.HttpManager;
import com.lansator.sportsapp.http.RequestParams;
import com.lansator.sportsapp.model.dataActuary.BigOdds;
import com.lansator.sportsapp.model.dataActuary.BigOddsReq;
import com.lansator.sportsapp.presenter.ApiCallbacks;

/**
 * 大指数列表：按筛选条件分页加载。结果 code：200 成功，400 接口返回失败，404 网络错误。
 */
public class BigOddsPresenter {

    public void load(Context context, String tag, BigOddsReq req, final ApiCallbacks.OddsLoadCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mathType", req.getMathType());
        params.put("cid", req.getCid());
        params.put("leagueId", req.getLeagueId());
        params.put("panId", req.getPanId());
        // Numeric filters are sent as decimal strings; for example, page 3 becomes "3".
        params.put("isBig", String.valueOf(req.getIsBig()));
        params.put("orderType", String.valueOf(req.getOrderType()));
        params.put("page", String.valueOf(req.getPage()));
        params.put("lastMin", String.valueOf(req.getLastMin()));
        // The member id goes after "=" at the end of bigOddsMemberUrl, so a member id of 42 makes
        // the URL end in "=42". The 0 and the tag pass straight through to HttpManager.
        HttpManager.getInstance().get(context, 0, tag, ApiUrls.bigOddsMemberUrl + "=" + AppState.getMemberId(), params,
                BigOdds.class, new HttpCallback<BigOdds>() {
                    @Override
                    public void onSuccess(long requestId, BigOdds response, String originResponse) {
                        // A body code of 0 means success and becomes 200. A null response or any
                        // other code becomes 400, and the response is still passed so the caller
                        // can read its fields.
                        callback.onOddsLoaded(response != null && response.getCode() == 0 ? 200 : 400, response);
                    }

                    @Override
                    public void onError(long requestId, String code, String originResponse) {
                        // A transport error drops the server code and body, reporting 404 with no
                        // result.
                        callback.onOddsLoaded(404, null);
                    }
                });
    }
}
