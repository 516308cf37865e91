/*
 * Fetches pack-win data for a product through AccountApi and reduces the response to the three
 * arguments of PackWinCallback.
 */
package com.lansator.bst.biz.product.win;

import android.support.v7.app.AppCompatActivity;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.account.AccountApi;
import com.lansator.sportsapp.model.product.PackWinModel;

public class PackWinLoader {
    public void fetchPackWin(AppCompatActivity context, String productId, final PackWinCallback callback) {
        AccountApi.getPackWin(context, productId, new ApiCallback<PackWinModel>() {
            @Override
            public void onResult(ApiRequestResponse2<PackWinModel> response) {
                String e = response.getErrorMessage();
                // Success needs code 0, no exception and non-null data. The error message and data
                // are passed on even on failure, so callers should check the flag first.
                boolean success = response.getCode() == 0 && (!response.hasException() && response.getData() != null);
                callback.onResult(success, e, response.getData());
            }
        });
    }
}
