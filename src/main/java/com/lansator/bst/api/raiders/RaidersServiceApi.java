/*
 * Wraps RaidersApiService calls. The guide and daily-discount requests read the current user for
 * query values, the hot-product request sends none, and purchases build a form map that one shared
 * method posts. All requests go to vipBase; reads use ApiSignConfig and the purchase uses
 * ApiParamConfig.
 */
package com.lansator.bst.api.raiders;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.raiders.RaidersModel;
import com.lansator.bst.model.vip.EveryDayDiscountModel;
import com.lansator.bst.model.vip.HotProductModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import java.util.Map;

public class RaidersServiceApi extends BaseServerApi {

    /**
     * Kept in addition to the context passed to super; the fetch methods use it to look up the
     * user.
     */
    Context context;

    public RaidersServiceApi(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 获取攻略
     */
    public void fetchRaiders(ApiCallback<RaidersModel> callback) {
        // The memberId query parameter is filled from getUserId, not from a member-id getter.
        User user = UserManager.getInstance().getUser(context);
        subscribe(createService(ApiUrls.vipBase, new ApiSignConfig(), RaidersApiService.class).getSalesRaiders(user.getUserId(), user.getMemberName()), callback);
    }

    /**
     * 获取每日疯抢
     */
    public void fetchEveryDayDiscount(ApiCallback<EveryDayDiscountModel> callback) {
        User user = UserManager.getInstance().getUser(context);
        // Only the member name is sent for the daily list.
        subscribe(createService(ApiUrls.vipBase, new ApiSignConfig(), RaidersApiService.class).getPreferentialGroup(user.getMemberName()), callback);
    }

    /**
     * 获取热门商品
     */
    public void fetchHotProducts(ApiCallback<HotProductModel> callback) {
        subscribe(createService(ApiUrls.vipBase, new ApiSignConfig(), RaidersApiService.class).getPreferentialActivity(), callback);
    }

    /**
     * Posts the product with kind "3"; buyProduct2 is the same except that it sends kind "4".
     */
    public void buyProduct(String productId, String num, ApiCallback<ABaseModel> callback) {
        Map<String, String> param = new ParamMap<>();
        param.put("productId", productId);
        param.put("num", num);
        param.put("kind", "3");
        buyProduct(param, callback);
    }

    public void buyProduct2(String productId, String num, ApiCallback<ABaseModel> callback) {
        Map<String, String> param = new ParamMap<>();
        param.put("productId", productId);
        param.put("num", num);
        param.put("kind", "4");
        buyProduct(param, callback);
    }

    /**
     * Both helpers end here, and a caller may also pass a complete map directly.
     */
    public void buyProduct(Map<String, String> param, ApiCallback<ABaseModel> callback) {

        subscribe(createService(ApiUrls.vipBase, new ApiParamConfig(), RaidersApiService.class).buyProduct(param), callback);
    }
}
