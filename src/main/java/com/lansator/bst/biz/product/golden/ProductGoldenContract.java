/*
 * Declares the view and presenter pair for the 金顶 screen. The presenter loads star info, toggles
 * the remind and receive flags and can cancel its requests. The view shows the loaded response,
 * redraws the two flag icons and shows a loading dialog while a toggle request runs.
 */
package com.lansator.bst.biz.product.golden;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.product.star.ProductStarInfo;

/**
 * Description 金顶Contract
 */
public interface ProductGoldenContract {
    interface ProductGoldenView extends ComponentRegistrar<ProductGoldenPresenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        /**
         * 设置推送提醒图标
         */
        void showRemindState();

        /**
         * 设置接收图标
         */
        void showReceiveState();

        void showStarInfo(ApiRequestResponse2<ProductStarInfo> response);

        Context getContext();
    }

    interface ProductGoldenPresenter extends ComponentCallback {
        void toggleRemind();

        void toggleReceive();


        void cancelRequests();
    }
}
