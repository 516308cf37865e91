/*
 * Defines the contract between the purchase-center view and its presenter. The presenter takes
 * user actions: buying a chosen field, toggling attention on the expert, and releasing on
 * teardown. The view receives the detail response, attention results and loading show/hide, and
 * supplies its Context.
 */
package com.lansator.bst.biz.product.buyCenter;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.sportsapp.model.product.ProductFieldListItem;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;

/**
 * 款项购买中心
 */

public interface ProductBuyCenterContract {
    interface Presenter extends ComponentCallback{
        /**
         * 购买产品下的款项
         */
        void buyField(ProductFieldListItem field);

        void release();

        void toggleAttention();
    }

    interface View extends ComponentRegistrar<Presenter>{
        void showDetail(ApiRequestResponse2<TjDetailInfo> response);

        void onAttentionChanged(boolean isAttention, String message);

        void showLoading();

        void hideLoading();

        Context getContext();
    }
}
