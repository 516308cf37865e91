/*
 * Fetches refund information and submits refund requests to the vipBase host, passing each typed
 * response to the caller's callback. Each method builds its own RefundService with the same
 * signing config, so calls share no state.
 */
package com.lansator.bst.api.refund;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.account.RefundInfo;
import com.lansator.bst.model.account.RefundResult;
import com.lansator.sportsapp.core.ApiUrls;

import java.util.Map;

public class RefundApi extends BaseServerApi {
    public RefundApi(Context context) {
        super(context);
    }

    public void getRefundInfo(ApiCallback<RefundInfo> callback) {
        RefundService service = createService(ApiUrls.vipBase, new ApiSignConfig(), RefundService.class);

        subscribe(service.getRefundInfo(), callback);
    }

    /**
     * The map is sent unchanged as the refund form body, and each key becomes a form field name.
     */
    public void refund(Map<String, String> filedMap, ApiCallback<RefundResult> callback) {
        RefundService service = createService(ApiUrls.vipBase, new ApiSignConfig(), RefundService.class);

        subscribe(service.refund(filedMap), callback);
    }
}
