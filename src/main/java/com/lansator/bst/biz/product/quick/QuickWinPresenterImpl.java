/*
 * Loads quick-win history through ProductServerApi and hands every response, success or failure,
 * to the view. The client is built once from the view's Context and can be released with cancel.
 */
package com.lansator.bst.biz.product.quick;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.sportsapp.model.product.QuickWinListInfo;

/**
 * <p>
 * 快赢套餐
 */

public class QuickWinPresenterImpl implements QuickWinContract.QuickWinPresenter {
    private QuickWinContract.QuickWinView view;
    private ProductServerApi api;

    /**
     * view.getContext is called here, so the view needs a Context at construction time.
     */
    public QuickWinPresenterImpl(QuickWinContract.QuickWinView view) {
        this.view = view;
        api = new ProductServerApi(view.getContext());
    }

    /**
     * Disposes every request that was started through this client.
     */
    @Override
    public void cancel() {
        api.disposeAll();
    }

    @Override
    public void execute() {
        requestQuickWins();
    }

    private void onLoaded() {
    }

    /**
     * The view is called first whether or not the response failed, so it can leave the refreshing
     * state. onLoaded runs only when no exception is reported.
     */
    private void requestQuickWins() {
        api.getQuickWinHistory(new ApiCallback<QuickWinListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<QuickWinListInfo> response) {
                QuickWinPresenterImpl.this.view.showQuickWinList(response);
                if (!response.hasException()) {
                    onLoaded();
                }
            }
        });
    }
}
