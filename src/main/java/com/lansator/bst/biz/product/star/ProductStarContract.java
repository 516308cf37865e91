/*
 * Defines how the star product screen's presenter and view talk: the presenter loads data and
 * toggles flags, and the view shows the list, a loading dialog, and in-place redraws.
 */
package com.lansator.bst.biz.product.star;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;

import java.util.List;

public interface ProductStarContract {

    interface ProductStarPresenter extends ComponentCallback {

        void release();

        void toggleRemind();

        void toggleReceive();

        void toggleAttention();
    }

    interface ProductStarView extends ComponentRegistrar<ProductStarPresenter> {

        /**
         * The fragment only uses list when success is true. On failure it shows its error layout
         * instead.
         */
        void showList(boolean success, String msg, List<Object> list);

        void showLoading();

        void hideLoading();

        Context getContext();

        void refreshAdapter();
    }

}
