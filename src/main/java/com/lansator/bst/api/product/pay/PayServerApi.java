/*
 * Wraps PayApiService calls for the payment flow. Each public method builds a service for one base
 * URL and one request config through createService, then hands the resulting Observable and the
 * caller's callback to subscribe from BaseServerApi. Only createOrder assembles its own
 * parameters: it reads the logged-in user and signs the order fields with a timestamp. The other
 * methods forward their arguments or a fixed value.
 */
package com.lansator.bst.api.product.pay;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.api.RawResponseParser;
import com.lansator.bst.api.ApiHeaders;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.product.DrawPrizeInfo;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.model.product.PayInfoModel;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bst.model.product.PrizeIconInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;
import java.util.Map;

public class PayServerApi extends BaseServerApi {

    public static final String PAY_CODE_10 = "10";

    public static final String PAY_CODE_9 = "9";

    public static final String PAY_CODE_8 = "8";

    public static final String PAY_CODE_14 = "14";

    public static final String PAY_CODE_5 = "5";

    public static final String PAY_CODE_4 = "4";

    public static final String PAY_CODE_2 = "2";

    public static final String PAY_CODE_1 = "1";

    public static final String PAY_CODE_0 = "0";

    public static final String PAY_CODE_13 = "13";

    public PayServerApi(Context context) {
        super(context);
    }


    /**
     * The caller supplies every query parameter; the request goes to vipBase with ApiSignConfig.
     */
    public void fetchPayInfo(Map<String, String> param, final ApiCallback<PayInfoModel> callback) {
        subscribe(createService(ApiUrls.vipBase, new ApiSignConfig(), PayApiService.class).getPayInfo(param), callback);
    }

    /**
     * Delegates with an empty actType, so the actType field is left out of the order form.
     */
    public void createOrder(String pwId, String tjIds, String price, final String payType, final ApiCallback<BaseModel> callback) {
        createOrder(pwId, tjIds, price, payType, "", callback);
    }

    /**
     * Delegates with an empty ticketId, which keeps ticketId out of the form.
     */
    public void createOrder(String pwId, String tjIds, String price, final String payType, String actType, final ApiCallback<BaseModel> callback) {
        createOrder(pwId, tjIds, price, payType, actType, "", callback);
    }

    public void createOrder(String pwId, String tjIds, String price, final String payType, String actType, String ticketId, final ApiCallback<BaseModel> callback) {
        User user = UserManager.getInstance().getUser(getContext());
        // Seconds since the epoch as text: integer division drops the milliseconds, so 5999 ms
        // gives "5".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The signature joins memberId, pwId, tjIds, price and timestamp in this fixed order
        // between two constant strings, so the values put into the map below must be the same ones
        // hashed here.
        String sign = SpanUtil.hash("YOUR_SIGN_PREFIX" + user.getMemberId() + pwId + tjIds + price + timestamp + "YOUR_SIGN_SUFFIX");
        Map<String, String> param = new ParamMap<>();
        // pwId is sent under the key payMethod and price under money.
        param.put("payMethod", pwId);
        param.put("tjIds", tjIds);
        param.put("money", price);
        param.put("timestamp", timestamp);
        param.put("sign", sign);
        param.put("payType", payType);
        // TextUtils.isEmpty is true for both null and "", so missing optional values are omitted
        // rather than sent as blank fields.
        if (!TextUtils.isEmpty(actType)) {
            param.put("actType", actType);
        }
        if (!TextUtils.isEmpty(ticketId)) {
            param.put("ticketId", ticketId);
        }
        subscribe(createService(ApiUrls.apiSiteBase, new ApiParamConfig(), PayApiService.class).orderCreate(param), callback);
    }

    /**
     * 获取支付后的优惠信息
     *
     * @param callback 获取结果回调
     */
    public void fetchPayAfterPrize(ApiCallback<PayAfterPrizeInfo> callback) {
        subscribe(createService(ApiUrls.vipBase, new ApiSignConfig(), PayApiService.class).getPayAfterPrize(), callback);
    }

    /**
     * 请求抽奖
     */
    public void fetchDrawPrize(ApiCallback<DrawPrizeInfo> callback) {
        // The draw type is always sent as "2"; callers cannot choose it.
        subscribe(createService(ApiUrls.vipBase, new ApiSignConfig(), PayApiService.class).drawPrize("2"), callback);
    }

    public void fetchPrizeIcon(String src, ApiCallback<PrizeIconInfo> callback) {
        subscribe(createService(ApiUrls.vipBase, new ApiSignConfig(), PayApiService.class).getPrizeIcon(src), callback);
    }

    /**
     * 获取支付方式
     */
    public void fetchPayMethods(ApiCallback<List<PayWayItem>> callback) {
        // Uses apiSiteBase with ApiHeaders, unlike the prize calls, which use vipBase with
        // ApiSignConfig.
        subscribe(createService(ApiUrls.apiSiteBase, new ApiHeaders(), PayApiService.class).getPayMethods(), callback);
    }


    public void buyLive(Map<String, String> param, ApiCallback<ABaseModel> callback) {
        // Builds the service with RawResponseParser instead of a sign or header config; the
        // caller's map is posted as form fields.
        subscribe(createService(ApiUrls.vipBase, new RawResponseParser(), PayApiService.class).buyLive(param), callback);
    }
}
