/*
 * Turns the raw ApiRequestResponse2 from CattleManApi into a success flag plus model for a
 * CattleManCallbacks.Callback.
 */
package com.lansator.bst.api.product.cattleman;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.sportsapp.model.CattleManModel;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 牛人presenter
 */
public class CattleManPresenter {

    private CattleManApi api;

    public CattleManPresenter() {
        this.api = new CattleManApi();
    }

    public void fetchCattleMan(RxFragment fragment, String matchId, int page, int free, CattleManCallbacks.Callback callback) {
        api.loadCattleMan(fragment, matchId, page, free, new ApiCallback<CattleManModel>() {
            @Override
            public void onResult(ApiRequestResponse2<CattleManModel> response) {
                CattleManModel model = response.getData();
                // Success needs all three: no exception, code 0 and a non-null model; for example
                // code 0 with null data still reports false, and the model is passed along either
                // way.
                boolean hasError = response.hasException() || response.getCode() != 0 || model == null;
                // If the fragment has no view when the response arrives, the callback is never
                // invoked.
                if( fragment.getView() != null ) {
                    callback.onResult(!hasError, model);
                }
            }
        });
    }
}
