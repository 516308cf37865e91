// Stand-in for the Alipay SDK's PayTask: no Alipay here, so every payment comes back cancelled (resultStatus 6001), unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    static final String CANCELLED = "6001";
    static final String CANCELLED_MEMO = "用户中途取消";

    public PayTask(Activity activity) {
    }

    /** Blocks in the real SDK until the payment ends; here it ends at once, cancelled. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + CANCELLED + "};memo={" + CANCELLED_MEMO + "};result={}";
    }
}
