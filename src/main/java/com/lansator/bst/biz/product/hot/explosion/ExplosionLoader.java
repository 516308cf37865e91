/*
 * Adapts the raw API response to ExplosionContract.ResultCallback. Success means the response has
 * no exception, and the error message and data are passed on unchanged in both cases.
 */
package com.lansator.bst.biz.product.hot.explosion;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.model.product.expert.ExplosionModel;

public class ExplosionLoader {

    public void loadExplosion(Context context, int type, final ExplosionContract.ResultCallback callback) {
        ExplosionRequest.requestExplosion(context, type, new ApiCallback<ExplosionModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ExplosionModel> result) {
                callback.onResult(!result.hasException(), result.getErrorMessage(), result.getData());
            }
        });
    }

}
