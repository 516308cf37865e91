/*
 * Groups the big-odds callbacks. PayResultListener adds nothing and only re-exports the core
 * listener under this package.
 */
package com.lansator.sportsapp.presenter;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.dataActuary.BigOdds;

/**
 * 大指数页的加载与购买回调
 */
public class ApiCallbacks {

    public interface OddsLoadCallback {
        void onOddsLoaded(int status, @Nullable BigOdds result);
    }

    public interface PayResultListener extends com.lansator.sportsapp.core.ApiCallbacks.PayResultListener {
    }
}
