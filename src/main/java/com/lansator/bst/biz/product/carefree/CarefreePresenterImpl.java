/*
 * Loads the carefree packages and forwards each result to the view, then loads adverts only after
 * a successful, non-empty package list. The advert request is chained inside the package callback,
 * so adverts never arrive on their own. Adverts reach the view only when their request succeeds
 * and returns at least one item; otherwise they are dropped silently.
 */
package com.lansator.bst.biz.product.carefree;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.model.product.CarefreePackageInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public class CarefreePresenterImpl implements CarefreeContract.CarefreePresenter {

    private CarefreeContract.CarefreeView view;
    private ProductServerApi productApi;

    public CarefreePresenterImpl(CarefreeContract.CarefreeView view) {
        this.view = view;
        productApi = new ProductServerApi(this.view.getContext());
    }

    @Override
    public void execute() {
        loadPackages();
    }

    private void loadPackages() {
        productApi.getCarefreePackage(new ApiCallback<CarefreePackageInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<CarefreePackageInfo> result) {
                view.showPackages(result);
                // With an empty list the fragment shows its "no data" state, so no advert request
                // is made.
                if (!result.hasException() && result.getData().getList().size() > 0) {
                    loadAdvertises();
                }
            }
        });
    }

    private void loadAdvertises() {
        // Called with a null second argument and an empty string as its filter values.
        CommonApi.getAdvertise(view.getContext(), null, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> result) {
                if (!result.hasException()) {
                    List<AdvertiseItem> items = result.getData();
                    if (items.size() > 0) {
                        view.showAdvertises(items);
                    }
                }
            }
        });
    }

    @Override
    public void release() {
        // Only requests made through productApi are disposed here.
        productApi.disposeAll();
    }
}
