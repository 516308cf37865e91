/*
 * Requests the actuary history and reduces the raw response to the callback's success flag, error
 * message and data.
 */
package com.lansator.bst.biz.product.actuary;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.model.product.ActuaryNewHistoryModle;

public class ActuaryHistoryApi {

    public void fetchActuaryHistory(Context context, final  ActuaryHistoryCallbacks.ActuaryHistoryCallback callback){
        com.lansator.bst.api.product.actuary.ActuaryHistoryApi.loadHistory(context, new ApiCallback<ActuaryNewHistoryModle>() {
            @Override
            public void onResult(ApiRequestResponse2<ActuaryNewHistoryModle> response) {
                String msg = response.getErrorMessage();
                // Success requires code 0, no exception and non-null data. The message and data
                // are passed through on failure too, so data can be null there.
                boolean result = response.getCode() == 0 && !response.hasException() && response.getData() != null;
                callback.onResult(result, msg, response.getData());
            }
        });
    }

}
