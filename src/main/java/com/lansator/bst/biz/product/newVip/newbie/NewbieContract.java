/*
 * Defines the view and presenter halves of a contract for the newbie screen. The view supplies a
 * Context and receives lists, errors, toasts, advertisements and a product response paired with a
 * HotProductBean. The presenter is registered with the view through ComponentRegistrar and exposes
 * refresh and loadProduct.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.vip.HotProductBean;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface NewbieContract {

    interface NewbieView extends ComponentRegistrar<NewbiePresenter> {

        Context getContext();

        void showData(List<Object> data);

        void showError(String msg);

        void showToast(String msg);

        void showAdvertises(List<AdvertiseItem> data);

        void showProductResult(ApiRequestResponse2<ABaseModel> response,HotProductBean bean);
    }

    interface NewbiePresenter extends ComponentCallback {

        void refresh();

        void loadProduct(HotProductBean bean);
    }
}
