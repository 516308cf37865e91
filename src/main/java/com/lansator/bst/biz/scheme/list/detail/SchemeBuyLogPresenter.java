/*
 * Forwards subscription log requests, for one scheme or for the current user, to SchemeServerApi.
 * relay turns each response into exactly one SchemeBuyLogContract.Callback call.
 */
package com.lansator.bst.biz.scheme.list.detail;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.scheme.SchemeServerApi;
import com.lansator.bst.model.scheme.SchemeBuyLogModel;

/**
 * Loads the subscriptions of one scheme, or the user's own subscriptions, page by page.
 */
public class SchemeBuyLogPresenter {

    private final SchemeServerApi schemeApi;

    public SchemeBuyLogPresenter(Context context) {
        schemeApi = new SchemeServerApi(context);
    }

    /** 方案的认购记录 */
    public void loadBuyLog(String schemeId, String schemeType, int pageIndex, String pageSize,
                           SchemeBuyLogContract.Callback callback) {
        schemeApi.getSchemeBuyLog(schemeId, schemeType, pageIndex, pageSize, relay(callback));
    }

    /** 我的认购 */
    public void loadUserBuyLog(String pageIndex, String pageSize, SchemeBuyLogContract.Callback callback) {
        schemeApi.getMyBuyLog(pageIndex, pageSize, relay(callback));
    }

    /**
     * success is the negation of hasException. The error message and the data are forwarded
     * unchanged whether or not the request failed, so the callback must check success itself
     * before trusting either.
     */
    private static ApiCallback<SchemeBuyLogModel> relay(final SchemeBuyLogContract.Callback callback) {
        return new ApiCallback<SchemeBuyLogModel>() {
            @Override
            public void onResult(ApiRequestResponse2<SchemeBuyLogModel> response) {
                callback.onBuyLogResult(!response.hasException(), response.getErrorMessage(), response.getData());
            }
        };
    }
}
