/*
 * Refund screen contract. The view shows refund info, errors, loading state and the submit
 * outcome, and supplies a Context. The presenter is started through the inherited
 * ComponentCallback and submits the form fields.
 */
package com.lansator.bst.biz.refund;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.account.RefundInfo;

public interface RefundContract {
    interface RefundView extends ComponentRegistrar<RefundPresenter> {
        void showRefundInfo(RefundInfo info);

        void showError(String error);

        void onRefundResult(boolean success, String error);

        void showLoading();

        void hideLoading();

        Context getContext();
    }

    interface RefundPresenter extends ComponentCallback {
        void submitRefund(String account, String trueName, String money, String reason, String desc);
    }
}
