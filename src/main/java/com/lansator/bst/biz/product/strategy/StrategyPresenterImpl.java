/*
 * Loads strategy info when executed by calling StrategyApi with the view's lifecycle provider. It
 * then sends the response either to showError or to showStrategy.
 */
package com.lansator.bst.biz.product.strategy;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.strategy.StrategyApi;
import com.lansator.bst.model.product.StrategyInfo;

public class StrategyPresenterImpl implements StrategyContract.StrategyPresenter {
    private StrategyContract.StrategyView view;

    public StrategyPresenterImpl(StrategyContract.StrategyView view) {
        this.view = view;
    }

    @Override
    public void execute() {
        loadData();
    }

    @Override
    public void loadData() {
        StrategyApi.getStrategyInfo(view.getLifecycleProvider(), new ApiCallback<StrategyInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<StrategyInfo> response) {
                // The exception check comes first so showStrategy is only given data from a
                // response without an exception.
                if (response.hasException()) {
                    view.showError();
                    return;
                }
                view.showStrategy(response.getData());
            }
        });
    }
}
