/*
 * Defines the contract between the carefree package list screen and its presenter: the view
 * exposes a context and shows packages and adverts.
 */
package com.lansator.bst.biz.product.carefree;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.product.CarefreePackageInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface CarefreeContract {

    interface CarefreeView extends ComponentRegistrar<CarefreePresenter> {

        Context getContext();

        /**
         * Receives the raw result, error or data, so the view decides what to show.
         */
        void showPackages(ApiRequestResponse2<CarefreePackageInfo> result);

        void showAdvertises(List<AdvertiseItem> list);
    }

    interface CarefreePresenter extends ComponentCallback {

        void release();
    }
}
