/*
 * Pairs a view that displays a pack-win model or an error with a presenter that loads the model by
 * product id and can cancel. The view registers its presenter.
 */
package com.lansator.bst.biz.product.win;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.sportsapp.model.product.PackWinModel;

public interface PackWinContract {
    interface PackWinView extends ComponentRegistrar<PackWinPresenter> {
        void showPackWin(PackWinModel model);

        void showError(String error);
    }

    interface PackWinPresenter extends ComponentCallback {
        void loadPackWin(String productId);

        void cancel();
    }
}
