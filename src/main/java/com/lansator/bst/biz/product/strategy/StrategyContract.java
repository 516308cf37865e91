/*
 * Pairs the strategy screen's view with its presenter: the presenter loads data, and the view
 * renders the result or an error and supplies the RxFragment lifecycle that requests are bound to.
 */
package com.lansator.bst.biz.product.strategy;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.product.StrategyInfo;

public class StrategyContract {
    interface StrategyView extends ComponentRegistrar<StrategyPresenter> {

        void showStrategy(StrategyInfo data);

        void showError();

        com.trello.rxlifecycle2.components.support.RxFragment getLifecycleProvider();
    }
    interface StrategyPresenter extends ComponentCallback {
        void loadData();
    }
}
