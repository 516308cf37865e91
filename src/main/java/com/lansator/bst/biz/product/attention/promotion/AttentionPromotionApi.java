/*
 * Wraps the expert list request and passes a success flag, the error message and the response data
 * to an AttentionPromotionCallback.
 */
package com.lansator.bst.biz.product.attention.promotion;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.b.expertlist.ExpertListApi;
import com.lansator.sportsapp.model.ExpertListModle;

public class AttentionPromotionApi {

    public void requestExpertList(Context context, final AttentionPromotionCallback callback) {
        ExpertListApi.loadExpertList(context,new ApiCallback<ExpertListModle>() {
            @Override
            public void onResult(ApiRequestResponse2<ExpertListModle> response) {

                String msg = response.getErrorMessage();// 错误消息
                // True unless there is an exception and no data, so an exception that still
                // carries data is reported as success.
                boolean result = !response.hasException() || response.getData() != null;


                callback.onExpertListLoaded(result,msg, response.getData());
            }
        });
    }

}
