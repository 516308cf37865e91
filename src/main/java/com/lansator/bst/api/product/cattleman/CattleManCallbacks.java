package com.lansator.bst.api.product.cattleman;

import com.lansator.sportsapp.model.CattleManModel;

/**
 * 牛人回调
 */
public interface CattleManCallbacks {
    /**
     *数据获取回调
     */
    interface Callback{
        /**
         * 数据获取结果
         * @param result true表示数据获取成功，false表示获取失败
         * @param model 当result为true时，model一定非空
         */
        void onResult(boolean result, CattleManModel model);
    }
}
