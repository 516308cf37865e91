/*
 * Wraps the match scores request and passes its outcome to an AttentionProductCallback as a
 * success flag, the error message and the response data.
 */
package com.lansator.bst.biz.product.attention.product;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.b.matchscores.MatchScoresApi;
import com.lansator.sportsapp.model.MatchScoresModel;

public class AttentionProductApi {

    public void requestAttentionProducts(Context context, final AttentionProductCallback callback) {
        MatchScoresApi.loadScores(context,new ApiCallback<MatchScoresModel>() {
            @Override
            public void onResult(ApiRequestResponse2<MatchScoresModel> response) {

                String msg = response.getErrorMessage();
                // Counts as success unless there is an exception and no data, so an exception that
                // still returns data is reported as true.
                boolean result = !response.hasException() || response.getData() != null;

                callback.onProductsLoaded(result, msg, response.getData());
            }
        });
    }

}
