package com.lansator.bst.biz.product.actuary;

import com.lansator.bst.model.product.ActuaryNewHistoryModle;

/**
 * Callbacks for loading the actuary analysis history.
 */
public interface ActuaryHistoryCallbacks {


    /**
     * 精算分析回调
     */
    interface ActuaryHistoryCallback {
        /**
         * @param success 是否成功
         * @param message 提示消息
         * @param data    数据
         */
        void onResult(boolean success, String message, ActuaryNewHistoryModle data);
    }
}
