/*
 * Pairs view and presenter for the inexpensive-product screen. The presenter loads, refreshes,
 * pages or cancels requests and reports back through the view's loading, data, error and empty
 * states.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.product.star.ProductStarInfo;

public interface ProductInexpensiveContract {
    interface View extends ComponentRegistrar<Presenter> {

        void showLoading();

        void showData(ApiRequestResponse2<ProductStarInfo> result);

        void showError();

        void showEmpty();

        Context getContext();
    }

    interface Presenter extends ComponentCallback {

        void loadData();

        void refresh();

        void loadMore();

        void cancelRequest();
    }
}
