/*
 * Loads home data through IndexTopsApi.loadStatisticMenu and turns the response into success,
 * error text and model for the listener.
 */
package com.lansator.bst.biz.indextops;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.indextops.IndexTopsApi;
import com.lansator.sportsapp.model.DataIndexTopsModel;

public class HomeDataPresenter {

    /**
     * 加载数据请求
     *
     * @param context  上下文引用
     * @param listener 回调
     */
    public void loadHomeData(Context context, final HomeDataCallbacks.OnHomeDataListener listener) {
        IndexTopsApi.loadStatisticMenu(context, new ApiCallback<DataIndexTopsModel>() {

            @Override
            public void onResult(ApiRequestResponse2<DataIndexTopsModel> response) {
                String errInfo = response.getErrorMessage();
                boolean success = !response.hasException();
                // A response with no exception but null data still counts as failure, so success
                // true always comes with a non-null model. errInfo is passed unchanged in every
                // case.
                if (response.getData() == null) {
                    success = false;
                }

                listener.onHomeData(success, errInfo, response.getData());
            }
        });
    }
}
