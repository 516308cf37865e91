/*
 * Pairs the quick-win list screen with its presenter. The view receives list responses and
 * advertisement items, and it exposes a Context that the presenter uses to build its API client.
 */
package com.lansator.bst.biz.product.quick;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;

import java.util.List;

/**
 * 快赢套餐
 */

public interface QuickWinContract {
    interface QuickWinPresenter extends ComponentCallback {

        /**
         * Lets the view stop requests that are still in flight.
         */
        void cancel();
    }

    interface QuickWinView extends ComponentRegistrar<QuickWinPresenter> {

        void showQuickWinList(ApiRequestResponse2<QuickWinListInfo> response);

        void showAdvertises(List<AdvertiseItem> advertises);

        /**
         * The presenter calls this from its constructor, so a Context must be available at that
         * point.
         */
        Context getContext();
    }
}
