/*
 * Callback contract for loading the home statistics menu, reporting success, an error text and the
 * model.
 */
package com.lansator.bst.biz.indextops;

import com.lansator.sportsapp.model.DataIndexTopsModel;

public interface HomeDataCallbacks {

    /**
     * 加载数据的回调
     */
    interface OnHomeDataListener {

        void onHomeData(boolean success, String errInfo, DataIndexTopsModel dataIndexTopsModel);

    }
}
