/*
 * Loads the product list for a view. Filters accumulate in params, and each execute or refresh
 * sends one request with the current params. The response goes to the view's showList, or its
 * error message goes to showError. detach disposes the api's pending calls.
 */
package com.lansator.bst.biz.product.expert.list;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.model.product.ProductListTypeModel;

import java.util.HashMap;
import java.util.Map;

public class ExpertListPresenter2 implements ProductExpertContract.ProductExpertPresenter {
    private ProductExpertContract.ProductExpertView view;
    private ProductServerApi api;
    /**
     * Filters merge across setFilters calls; a key can be replaced but is never removed.
     */
    private Map<String,String> params;
    public ExpertListPresenter2(ProductExpertContract.ProductExpertView view) {
        this.view = view;
        api = new ProductServerApi(view.getContext());
        params = new HashMap<>();
    }
    private void requestList() {
        api.getProductListType(this.params, new ApiCallback<ProductListTypeModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductListTypeModel> response) {
                // Each response reaches exactly one of showError and showList.
                if (response.hasException()) {
                    view.showError(response.getErrorMessage());
                } else {
                    view.showList(response.getData());
                }
            }
        });
    }

    @Override
    public void execute() {
        requestList();
    }

    public void detach() {
        api.disposeAll();
    }

    @Override
    public void setFilters(Map<String, String> filters) {
        if (filters != null) {
            params.putAll(filters);
        }
    }

    @Override
    public void refresh() {
        requestList();
    }
}
