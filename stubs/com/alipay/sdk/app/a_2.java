// Stand-in for the Alipay SDK's sign-in task (obfuscated a_2): no Alipay here, so every authorisation comes back cancelled (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class a_2 {

    public a_2(Activity activity) {
    }

    /** Authorises with the given info string; the result's keys are resultStatus, memo and result. */
    public Map<String, String> a(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", PayTask.CANCELLED);
        result.put("memo", PayTask.CANCELLED_MEMO);
        result.put("result", "");
        return result;
    }
}
