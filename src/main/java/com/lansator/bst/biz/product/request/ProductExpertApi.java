/*
 * Three request methods that each call a PromotionApi endpoint and reduce the response to a
 * success flag, an error message and data for the matching ProductExpertCallbacks listener. Unlike
 * ActuaryHistoryApi, none of them checks the response code.
 */
package com.lansator.bst.biz.product.request;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.promotion.PromotionApi;
import com.lansator.bst.model.product.expert.GoldExpertModel;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.score.ExpertPromotionIndexModel;

/**
 * 名家专栏接口模块
 */
public class ProductExpertApi {

    /**
     * 加载名家预测
     */
    public void fetchExpertPromotion(Context context, String id, final ProductExpertCallbacks.ExpertPromotionCallback callback) {
        PromotionApi.getExpertPromotionIndex(context, id, new ApiCallback<ExpertPromotionIndexModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ExpertPromotionIndexModel> response) {
                // Success means no exception and non-null data. The error message and data are
                // forwarded whatever the outcome.
                boolean result = !response.hasException() && response.getData() != null;
                callback.onResult(result, response.getErrorMessage(), response.getData());
            }
        });
    }

    /**
     * 加载金牌分析
     */
    public void fetchGoldExpert(Context context, String id, final ProductExpertCallbacks.GoldExpertCallback callback) {
        PromotionApi.getGoldExperts(context, id, new ApiCallback<GoldExpertModel>() {
            @Override
            public void onResult(ApiRequestResponse2<GoldExpertModel> response) {
                // This uses the same success rule as fetchExpertPromotion.
                boolean result = !response.hasException() && response.getData() != null;
                callback.onResult(result, response.getErrorMessage(), response.getData());
            }
        });
    }

    /**
     * 加载牛人榜
     */
    public void fetchCattleMan(Context context, String id, String uid, final ProductExpertCallbacks.CattleManCallback callback) {
        PromotionApi.getCattleMen(context, id, uid, new ApiCallback<CattleManModel>() {
            @Override
            public void onResult(ApiRequestResponse2<CattleManModel> response) {
                // Only an exception marks failure here, so a successful result can still carry
                // null data.
                boolean result = !response.hasException();
                callback.onResult(result, response.getErrorMessage(), response.getData());
            }
        });
    }

}
