/*
 * Pairs the list screen with its presenter: the view receives the built list through showList and
 * supplies a Context, and the presenter adds refresh and cancel to what ComponentCallback
 * provides.
 */
package com.lansator.bst.biz.product.free.pin;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;

import java.util.List;

public interface PinContract {
    interface PinView extends ComponentRegistrar<PinPresenter> {

        void showList(boolean success, String msg, List<Object> items);

        Context getContext();
    }

    interface PinPresenter extends ComponentCallback {

        void refresh();

        void cancel();
    }
}
