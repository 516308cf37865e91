/*
 * Defines the two sides of a screen built around VipAreaInfo. The presenter loads area data and
 * advertisements and runs purchases by id and name. The view shows the results, a loading state
 * and area errors.
 */
package com.lansator.bst.biz.product.vip;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface VipAreaContract {

    interface View extends ComponentRegistrar<Presenter> {

        void showAreaInfo(VipAreaInfo areaInfo);

        void showPayResult(String name, boolean isSuccess, String errorMessage);

        void showAdvertises(List<AdvertiseItem> advertises);

        void showAreaError();

        void showLoading();

        void hideLoading();

        /**
         * Supplies the Context that the presenter needs when it builds its API objects and starts
         * the advertisement request.
         */
        Context getContext();
    }

    interface Presenter extends ComponentCallback {

        void purchase(String id, String name);

        void loadData();

        void cancel();
    }
}
