/*
 * Defines the two sides of the hot-sale screen. The presenter loads or cancels data, and the view
 * receives either a flattened row list together with its source object or an error message.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.content.Context;

import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.model.product.vip.GoldHotSaleList;

import java.util.List;

public interface HotSaleContract {
    interface HotSalePresenter extends ComponentCallback{
        void refresh();

        void cancel();
    }

    interface HotSaleView extends ComponentRegistrar<HotSalePresenter> {

        void showList(List<Object> list,GoldHotSaleList vipLeagueList);

        void showError(String error);

        Context getContext();
    }
}
