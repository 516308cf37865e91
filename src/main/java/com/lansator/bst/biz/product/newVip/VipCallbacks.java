/*
 * Groups the one-method callbacks that VipDataRepository calls when a request finishes. Each gets
 * a success flag, the response's error message and the typed payload, which can be null when
 * success is false.
 */
package com.lansator.bst.biz.product.newVip;

import com.lansator.bst.model.product.NewVipInfo;
import com.lansator.bst.model.raiders.RaidersModel;
import com.lansator.bst.model.vip.EveryDayDiscountModel;
import com.lansator.bst.model.vip.HotProductModel;
import com.lansator.sportsapp.model.ABaseModel;

/**
 * VIP 回调
 */

public interface VipCallbacks {
    /**
     * vip 信息回调
     */
    interface VipInfoCallback {
        void onResult(boolean success, String msg, NewVipInfo vipInfo);
    }

    /**
     * 每日特惠信息回调
     */
    interface EveryDayDiscountCallback {
        void onResult(boolean success, String msg, EveryDayDiscountModel discountModel);
    }

    /**
     * 金牌爆品信息回调
     */
    interface HotProductCallback {
        void onResult(boolean success, String msg, HotProductModel productModel);
    }

    // 抢购返回的数据
    interface BaseResultCallback {
        /**
         * Result of a purchase request; the payload is the base response model.
         */
        void onResult(boolean success, String msg, ABaseModel pack_id);
    }

    // 金牌界面的数据
    interface RaidersCallback {
        void onResult(boolean success, String msg, RaidersModel raidersModel);
    }

}
