/*
 * Pairs a cart view that can supply its Context with a presenter whose loadCart the view calls to
 * load the cart.
 */
package com.lansator.bst.biz.cart;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;

public interface ShopCartContract {
    interface ShopCartView extends ComponentRegistrar<ShopCartPresenter> {
        Context getContext();
    }

    interface ShopCartPresenter extends ComponentCallback {
        void loadCart();
    }
}
