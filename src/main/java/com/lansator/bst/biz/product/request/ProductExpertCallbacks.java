/*
 * Declares the three result callbacks used by ProductExpertApi. Each receives a success flag, the
 * response's error message and the response data.
 */
package com.lansator.bst.biz.product.request;

import com.lansator.bst.model.product.expert.GoldExpertModel;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.score.ExpertPromotionIndexModel;

/**
 * 产品专栏接口回调
 */
public interface ProductExpertCallbacks {

    /**
     * 加载专家预测回调
     */
    interface ExpertPromotionCallback{
        /**
         * success is true only with non-null data, so data can be null only when success is false.
         */
        void onResult(boolean success, String message, ExpertPromotionIndexModel data);
    }

    /**
     * 加载金牌专家回调
     */
    interface GoldExpertCallback{
        /**
         * data follows the same rule as ExpertPromotionCallback.
         */
        void onResult(boolean success, String message, GoldExpertModel data);
    }

    /**
     * 加载牛人榜单回调
     */
    interface CattleManCallback{
        /**
         * Because fetchCattleMan checks only for an exception, success here can arrive together
         * with null data.
         */
        void onResult(boolean success, String message, CattleManModel data);
    }
}
