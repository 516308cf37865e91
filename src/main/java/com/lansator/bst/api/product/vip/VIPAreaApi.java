/*
 * Wraps VipApiService calls for the VIP area, VIP index, gold offers, user park, product lists,
 * user report and Plus pages. Each method creates a service for a base URL and a request config,
 * then passes the Observable with the callback to subscribe. The area and index requests add the
 * member name only for a logged-in user, while fetchUserPark always reads it from the stored user.
 */
package com.lansator.bst.api.product.vip;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.ApiHeaders;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.home.plus.VipPlusApplyInfo;
import com.lansator.bst.model.home.plus.VipPlusCalculatorInfo;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bst.model.product.NewVipInfo;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bst.model.product.vip.GoldHotSaleList;
import com.lansator.bst.model.product.vip.VipProductListInfo;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo;
import com.lansator.bst.model.vip.ProductUserParkInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.service.UserManager;

import java.util.HashMap;
import java.util.Map;

public class VIPAreaApi extends BaseServerApi {

    public VIPAreaApi(Context context) {
        super(context);
    }

    /**
     * An anonymous user gets an empty query map, so the request carries no memberName parameter.
     */
    public void fetchVipArea(ApiCallback<VipAreaInfo> callback) {
        Map<String, String> map = new HashMap<>();
        if (LoginChecker.isLoggedIn()) {
            map.put("memberName", UserManager.getInstance().getUser(getContext()).getMemberName());
        }
        subscribe(createService(ApiUrls.vipBase, new ApiHeaderConfig(), VipApiService.class).getVipAreaV703(map), callback);
    }

    /**
     * The arguments are positional: pwId fills the form field type, type fills goldType, and no is
     * always "1". The call goes to apiSiteBase with ApiHeaders.
     */
    public void receiveGoldNo(String pwId, String type, ApiCallback<String> callback) {
        subscribe(createService(ApiUrls.apiSiteBase, new ApiHeaders(), VipApiService.class).receiveGoldNo(pwId, type, "1"), callback);
    }

    /**
     * Builds the same login-dependent memberName map as fetchVipArea and sends it to the VIP index
     * endpoint.
     */
    public void fetchNewVip(ApiCallback<NewVipInfo> callback) {
        Map<String, String> param = new HashMap<>();
        if (LoginChecker.isLoggedIn()) {
            param.put("memberName", UserManager.getInstance().getUser(getContext()).getMemberName());
        }
        subscribe(createService(ApiUrls.vipBase, new ApiHeaderConfig(), VipApiService.class).getVipIndex(param), callback);
    }

    public void fetchGoldHotSales(ApiCallback<GoldHotSaleList> callback) {
        // Uses ApiHeaderConfig like the area and index calls, and sends no parameters.
        subscribe(createService(ApiUrls.vipBase, new ApiHeaderConfig(), VipApiService.class).getGoldRaiders(), callback);
    }

    /**
     * Unlike fetchVipArea, this reads the member name without a login check.
     */
    public void fetchUserPark(String type,ApiCallback<ProductUserParkInfo> callback) {
        String memberName = UserManager.getInstance().getUser(getContext()).getMemberName();
        subscribe(createService(ApiUrls.vipBase, new ApiHeaderConfig(), VipApiService.class).getUserPark(type,memberName), callback);
    }

    /**
     * productsUrl becomes the last path segment, so "list" with pwType 2 requests
     * /api/vip/list?type=2.
     */
    public void fetchVipProducts(String productsUrl, int pwType, ApiCallback<VipProductListInfo> callback) {
        subscribe(createService(ApiUrls.vipBase, new ApiSignConfig(), VipApiService.class).getVipProducts(productsUrl, pwType), callback);
    }

    /**
     * 获取用户战绩
     */
    public void fetchUserReport(ApiCallback<VipWorldUserReportInfo> callback) {
        // This request and the Plus requests below take no arguments and use ApiSignConfig on
        // vipBase.
        subscribe(createService(ApiUrls.vipBase, new ApiSignConfig(), VipApiService.class).getUserReport(), callback);
    }

    /**
     * 获取Plus首页信息
     */
    public void fetchPlusIndex(ApiCallback<VipPlusIndexInfo> callback) {
        subscribe(createService(ApiUrls.vipBase, new ApiSignConfig(), VipApiService.class).getPlusIndex(), callback);
    }

    public void fetchPlusApply(ApiCallback<VipPlusApplyInfo> callback) {
        subscribe(createService(ApiUrls.vipBase, new ApiSignConfig(), VipApiService.class).getPlusApply(), callback);
    }

    /**
     * 获取Plus计算器信息
     */
    public void fetchPlusCalculator(ApiCallback<VipPlusCalculatorInfo> callback) {
        subscribe(createService(ApiUrls.vipBase, new ApiSignConfig(), VipApiService.class).getPlusCalculator(), callback);
    }
}
