/*
 * Wraps five backend requests for the VIP area. Each method creates a fresh API object for the
 * given context, starts the fetch, and turns the response into one callback call with a success
 * flag, the error message and the data. One request uses VIPAreaApi and four use
 * RaidersServiceApi. The class holds no state, so one instance can serve repeated calls.
 */
package com.lansator.bst.biz.product.newVip;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.api.raiders.RaidersServiceApi;
import com.lansator.bst.model.product.NewVipInfo;
import com.lansator.bst.model.raiders.RaidersModel;
import com.lansator.bst.model.vip.EveryDayDiscountModel;
import com.lansator.bst.model.vip.HotProductModel;
import com.lansator.sportsapp.model.ABaseModel;

/**
 * VIP 数据加载管理器
 */

public class VipDataRepository {
    /**
     * 获取Vip信息
     */
    public void loadVipInfo(Context context, final VipCallbacks.VipInfoCallback callback) {
        // A new API object is made per call; nothing is kept between requests.
        VIPAreaApi vipAreaApi = new VIPAreaApi(context);

        vipAreaApi.fetchNewVip(new ApiCallback<NewVipInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<NewVipInfo> response) {
                String msg = response.getErrorMessage();
                // Success needs both no exception and non-null data. A response with an exception
                // still passes its data along, flagged false, and the error message is forwarded
                // in every case.
                boolean success = !response.hasException() && response.getData() != null;
                callback.onResult(success, msg, response.getData());
            }
        });
    }

    /**
     * Same mapping as loadVipInfo, for the raiders model.
     */
    public void loadRaiders(Context context, final VipCallbacks.RaidersCallback callback) {
        RaidersServiceApi raidersServiceApi = new RaidersServiceApi(context);
        raidersServiceApi.fetchRaiders(new ApiCallback<RaidersModel>() {
            @Override
            public void onResult(ApiRequestResponse2<RaidersModel> response) {
                String msg = response.getErrorMessage();
                boolean success = !response.hasException() && response.getData() != null;
                callback.onResult(success, msg, response.getData());
            }
        });
    }

    /**
     * 加载每日特惠
     */
    public void loadEveryDayDiscount(Context context, final VipCallbacks.EveryDayDiscountCallback callback) {
        // Same mapping, for the daily discount model.
        RaidersServiceApi raidersServiceApi = new RaidersServiceApi(context);
        raidersServiceApi.fetchEveryDayDiscount(new ApiCallback<EveryDayDiscountModel>() {
            @Override
            public void onResult(ApiRequestResponse2<EveryDayDiscountModel> response) {
                String msg = response.getErrorMessage();
                boolean success = !response.hasException() && response.getData() != null;
                callback.onResult(success, msg, response.getData());
            }
        });
    }

    /**
     * 金牌爆品的接口
     */
    public void loadHotProduct(Context context, final VipCallbacks.HotProductCallback callback) {
        // Same mapping, for the hot product model.
        RaidersServiceApi raidersServiceApi = new RaidersServiceApi(context);
        raidersServiceApi.fetchHotProducts(new ApiCallback<HotProductModel>() {
            @Override
            public void onResult(ApiRequestResponse2<HotProductModel> response) {
                String msg = response.getErrorMessage();
                boolean success = !response.hasException() && response.getData() != null;
                callback.onResult(success, msg, response.getData());
            }
        });
    }

    /**
     * 购买的接口
     */
    public void requestRaidersAction(Context context, String pack_id, String payByBalance, final VipCallbacks.BaseResultCallback callback) {
        // pack_id and payByBalance are passed to buyProduct as given; the base model result is
        // mapped the same way as the loads.
        RaidersServiceApi raidersServiceApi = new RaidersServiceApi(context);
        raidersServiceApi.buyProduct(pack_id, payByBalance, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                String msg = response.getErrorMessage();
                boolean success = !response.hasException() && response.getData() != null;
                callback.onResult(success, msg, response.getData());
            }
        });
    }
}
