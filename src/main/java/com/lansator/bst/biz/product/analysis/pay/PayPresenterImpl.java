/*
 * Drives the pay screen: it loads price and coupon data, creates an order and hands the result to
 * the view to launch Alipay or WeChat Pay. The constructor reads tjId and actType from the
 * caller's params map, and that same map is sent with every pay-info request. setTicketId writes
 * the chosen coupon into the map and reloads. execute() starts the first load, pay() places the
 * order using the cached ticketId, and stop() disposes every pending request.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.model.product.PayInfoModel;
import com.lansator.sportsapp.model.BaseModel;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenterImpl implements PayContract.PayPresenter {
    private PayContract.PayView view;
    private PayServerApi serverApi;
    private Map<String, String> params;
    private PayInfoModel payInfo;
    private String ticketId;
    private String productId;
    private String tjId;
    private String actType;

    public PayPresenterImpl(PayContract.PayView view, Map<String, String> params) {
        this.view = view;
        this.params = params;
        productId = this.params.get("productId");
        tjId = this.params.get("tjId");
        actType = this.params.get("actType");
        serverApi = new PayServerApi(view.getContext());
    }

    @Override
    public void execute() {
        loadPayInfo();
    }

    private void loadPayInfo() {
        serverApi.fetchPayInfo(params, new ApiCallback<PayInfoModel>() {
            @Override
            public void onResult(ApiRequestResponse2<PayInfoModel> response) {
                // The view is told about every result, failures included, before the coupon is
                // read, so it handles errors itself.
                view.onPayInfoLoaded(response);

                if (!response.hasException()) {
                    payInfo = response.getData();
                    if (payInfo != null && payInfo.getCoupon() != null) {
                        // After a reload this replaces the ticketId set by setTicketId with the
                        // coupon the server returned; when the response has no coupon, the earlier
                        // value stays.
                        ticketId = payInfo.getCoupon().getTicketId();
                    }
                }
            }
        });
    }

    @Override
    public void stop() {
        serverApi.disposeAll();
    }

    @Override
    public void pay(final String payType, String money) {
        // ticketId is null here until setTicketId is called or a pay-info response with a coupon
        // arrives.
        serverApi.createOrder(payType, tjId, money, "5", actType, ticketId, new ApiCallback<BaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<BaseModel> response) {
                if (response.hasException()) {
                    view.showMessage(response.getErrorMessage());
                } else {
                    BaseModel model = response.getData();
                    String orderInfo = model.getData();
                    // An empty data string means no order was created, and the server's msg is
                    // shown instead.
                    if (TextUtils.isEmpty(orderInfo)) {
                        view.showMessage(model.getMsg());
                    } else {
                        handlePayResult(payType, orderInfo);
                    }
                }
            }
        });
    }

    @Override
    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
        params.put("ticketId", ticketId);
        loadPayInfo();
    }


    private void handlePayResult(String payType, String orderInfo) {
        final int payCode = PaymentTool.resolvePayType(payType);
        // resolvePayType maps the pay type string to a code. Code 17 passes the raw order string
        // to Alipay; any other code parses it as WeChat Pay JSON.
        if (payCode == 17) {
            view.startAliPay(orderInfo);
        } else {
            try {
                // getString throws JSONException when any key is missing, so no partial request is
                // sent and the retry message is shown instead.
                JSONObject json = new JSONObject(orderInfo);
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                req.extData = "app data";

                view.startWeChatPay(req);
            } catch (JSONException e) {
                e.printStackTrace();

                view.showMessage("创建订单失败, 请稍候重试");
            }
        }
    }

}
