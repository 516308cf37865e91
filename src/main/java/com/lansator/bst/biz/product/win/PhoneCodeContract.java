/*
 * Contract between a phone verification view and a presenter. The view only controls its send
 * button's text and enabled state. The presenter sends an SMS code and submits a phone number with
 * its code, and network results go straight to the caller's listener or callback.
 */
package com.lansator.bst.biz.product.win;

import com.ab.http.AbHttpResponseListener;
import com.lansator.api.ApiCallback;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.sportsapp.model.Update;

public interface PhoneCodeContract {
    interface PhoneCodeView extends ComponentRegistrar<PhoneCodePresenter> {
        void setButtonText(String text);

        void setButtonEnabled(boolean isSending);
    }

    interface PhoneCodePresenter extends ComponentCallback {
        void submitVerifyCode(String phone, String code, AbHttpResponseListener listener);

        void sendPhoneCode(String phone, ApiCallback<Update> callback);
    }
}
