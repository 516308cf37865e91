/*
 * Pairs the pay screen's view with its presenter. The view supplies a Context and shows load
 * results, messages and the two payment launches. The presenter takes coupon choices and pay
 * requests and is stopped on teardown.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.product.PayInfoModel;
import com.tencent.mm.sdk.modelpay.PayReq;

public interface PayContract {
    /**
     * PayPresenterImpl reads the activity type from its params map under this same key.
     */
    String ACT_TYPE = "actType";

    interface PayView extends ComponentRegistrar<PayPresenter> {
        Context getContext();

        void onPayInfoLoaded(ApiRequestResponse2<PayInfoModel> response);

        void showMessage(String message);

        void startWeChatPay(PayReq request);

        public void startAliPay(String orderInfo);
    }

    interface PayPresenter extends ComponentCallback {
        void setTicketId(String ticketId);

        void pay(String payType, String amount);

        void stop();
    }
}
