/*
 * Loads refund info and submits a signed refund request through RefundApi, wrapping each call in
 * the view's loading dialog. execute starts the info fetch. submitRefund builds the parameters and
 * a signature over them, then reports the outcome through onRefundResult.
 */
package com.lansator.bst.biz.refund;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.refund.RefundApi;
import com.lansator.bst.model.account.RefundInfo;
import com.lansator.bst.model.account.RefundResult;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.HashMap;
import java.util.Map;

public class RefundPresenterImpl implements RefundContract.RefundPresenter {
    private RefundContract.RefundView view;

    private RefundApi api;

    public RefundPresenterImpl(RefundContract.RefundView view) {
        this.view = view;
        // The view must already return a Context here, since the API is built in the constructor.
        api = new RefundApi(view.getContext());
    }

    @Override
    public void execute() {
        requestRefundInfo();
    }

    private void requestRefundInfo() {
        view.showLoading();
        api.getRefundInfo(new ApiCallback<RefundInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<RefundInfo> response) {
                view.hideLoading();
                // Only hasException marks failure; otherwise getData goes to the view as it is,
                // even if null.
                if (response.hasException()) {
                    view.showError(response.getErrorMessage());
                } else {
                    view.showRefundInfo(response.getData());
                }
            }
        });
    }

    @Override
    public void submitRefund(String account, String trueName, String money, String reason, String desc) {
        // Unix seconds, sent as the timestamp and included in the signed string.
        String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        // Concatenates prefix, member id, money, account, name, reason, description, timestamp and
        // suffix with no separators; the member id is signed but not sent as a parameter.
        String source = "YOUR_SIGN_PREFIX" + UserManager.getInstance().getUser(view.getContext()).getMemberId() + money + account + trueName + reason + desc + currentTime + "YOUR_SIGN_SUFFIX";
        String sign = SpanUtil.encrypt(source);
        Map<String, String> params = new HashMap<>();
        params.put("money", money);
        params.put("account", account);
        params.put("truename", trueName);
        params.put("reason", reason);
        params.put("desc", desc);
        params.put("timestamp", currentTime);
        params.put("sign", sign);
        // Each outcome first calls hideLoading in the callback.
        view.showLoading();
        api.refund(params, new ApiCallback<RefundResult>() {
            @Override
            public void onResult(ApiRequestResponse2<RefundResult> response) {
                view.hideLoading();
                if (response.hasException()) {
                    view.onRefundResult(false, response.getErrorMessage());
                } else {
                    view.onRefundResult(true, "提交成功");
                }
            }
        });
    }
}
