/*
 * Declares the view and presenter pair for the discovery page. The view receives index results
 * with a success flag and message, receives ad lists, and exposes a Context. The presenter adds
 * refresh and cancelRequest to the execute it inherits from ComponentCallback.
 */
package com.lansator.bst.biz.discovery;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface DiscoveryContract {
    interface DiscoveryView extends ComponentRegistrar<DiscoveryPresenter> {
        void showIndex(boolean isSuccess, String msg, List data);
        void showAdvertise(List<AdvertiseItem> list);
        Context getContext();

    }

    interface DiscoveryPresenter extends ComponentCallback {
        void cancelRequest();
        void refresh();
    }

}
