/*
 * Wraps two ExpertTopApi requests and turns each ApiRequestResponse2 into a callback carrying a
 * success flag, the error message and the data. In both methods the flag is true when the response
 * reports no exception or still carries data. So a failed request that has data counts as a
 * success, and a clean response may arrive with null data.
 */
package com.lansator.bst.biz.product.lottery;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.experttop.ExpertTopApi;
import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.ExpertListModle;

public class LotteryProductApi {

    /**
     * 获取顶部列表
     */
    public void fetchTopData(Context context, final LotteryListener.TopDataCallback callback){
        ExpertTopApi.loadExpertTop(context, new ApiCallback<ExpertListTopModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ExpertListTopModel> response) {
                String msg = response.getErrorMessage();
                boolean hasException =!response.hasException() || response.getData() != null;
                callback.onTopDataLoaded(hasException,msg, response.getData());
            }
        });
    }

    /**
     * 获取类型下的高手列表
     */
    public void fetchMatchList(Context context, int type, int position, final LotteryListener.MatchListCallback callback) {
        // type and position are forwarded unchanged to ExpertTopApi.loadExperts.
        ExpertTopApi.loadExperts(context, type, position, new ApiCallback<ExpertListModle>() {
            @Override
            public void onResult(ApiRequestResponse2<ExpertListModle> response) {
                String msg = response.getErrorMessage();
                boolean hasException =!response.hasException() || response.getData() != null;
                callback.onMatchListLoaded(hasException,msg, response.getData());
            }
        });
    }

}
