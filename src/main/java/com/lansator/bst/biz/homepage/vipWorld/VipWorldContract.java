/*
 * Pairs the view and presenter interfaces of the VIP world list with shared constants. The view
 * receives index info, ads, list results and loading state. The presenter loads, pages and claims
 * coupons. VipWorldFragment implements the view side and registers through ComponentRegistrar.
 */
package com.lansator.bst.biz.homepage.vipWorld;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface VipWorldContract {

    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    public static final int MODE_THIRD = 2;

    String KEY_TYPE = "type";
    String KEY_TITLE = "title";

    public interface VipWorldView extends ComponentRegistrar<VipWorldPresenter>{
        void showIndexInfo(VipWorldIndexInfo indexInfo);
        void showAdvertise(List<AdvertiseItem> data);
        /**
         * VipWorldFragment reads isRefresh as a success flag: true replaces the rows with data,
         * and false shows msg with the error state.
         */
        void showList(boolean isRefresh, String msg, List<Object> data);
        void showLoading();
        void hideLoading();
        Context getContext();
    }

    interface VipWorldPresenter extends ComponentCallback {
        void loadData();
        void loadMore();
        /**
         * VipWorldFragment calls this only for coupons whose isGet() is false.
         */
        void claimCoupon(CouponListItem item);
    }
}
