/*
 * Defines the two sides of the free-product screen: a view that receives free info, list rows,
 * advertisements, errors, request results and loading-state changes, and a presenter that exposes
 * loadData, loadMore and onEmptyClick as its entry points.
 */
package com.lansator.bst.biz.product.free;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

/**
 * 契约接口
 */
public interface ProductFreeContract {
    interface ProductFreeView extends ComponentRegistrar<ProductFreePresenter> {
        void showFreeInfo(ProductFreeInfo.FreeEntity freeInfo);

        /**
         * Items are typed as Object, so one list can carry rows of differing classes.
         */
        void showList(List<Object> list);

        void showError(String error);

        void showResult(ApiRequestResponse2<String> res);

        void showAdvertise(List<AdvertiseItem> list);

        void showLoading();

        void hideLoading();

        Context getContext();
    }

    interface ProductFreePresenter extends ComponentCallback {
        void loadMore();

        void loadData();

        void onEmptyClick();
    }

}
