/*
 * Holds the purchase-result listener. Status and message come as separate arguments, and result
 * may be null.
 */
package com.lansator.sportsapp.pay;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;

/**
 * 精算分析购买结果的回调
 */
public class ApiCallbacks {

    public interface PayResultListener {
        void onPayResult(int status, String message, @Nullable DataActuaryBuyResult result);
    }
}
