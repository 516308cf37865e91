/*
 * Connects the contract view to the network calls. execute and loadData start two independent
 * requests: advertisements through CommonApi and area info through VIPAreaApi. Each reports back
 * to the view from its callback. purchase shows the loading state, calls receiveGoldNo and reports
 * success or the error message. cancel calls disposeAll on areaApi.
 */
package com.lansator.bst.biz.product.vip;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public class VipAreaPresenter implements VipAreaContract.Presenter {

    public static final String TYPE_295 = "295";
    public static final String TYPE_296 = "296";
    private VipAreaContract.View view;
    private VIPAreaApi areaApi;

    public VipAreaPresenter(VipAreaContract.View view) {
        this.view = view;
        // Built from the view's context, so the view must be able to return a Context when the
        // presenter is constructed.
        this.areaApi = new VIPAreaApi(view.getContext());
    }

    @Override
    public void execute() {
        loadData();
    }

    @Override
    public void loadData() {
        // The two requests run independently, so their callbacks can reach the view in either
        // order.
        loadAdvertises();
        loadArea();
    }

    @Override
    public void cancel() {
        areaApi.disposeAll();
    }

    @Override
    public void purchase(String id, String name) {
        view.showLoading();
        areaApi.receiveGoldNo(id, name, new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> response) {
                // Loading is hidden before the branch, so it clears on both success and failure.
                view.hideLoading();
                if (response.hasException()) {
                    view.showPayResult(name, false, response.getErrorMessage());
                } else {
                    // On success an empty error message is passed along with the name.
                    view.showPayResult(name, true, "");
                }
            }
        });
    }

    private void loadArea() {
        areaApi.fetchVipArea(new ApiCallback<VipAreaInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<VipAreaInfo> response) {
                if (response.hasException()) {
                    view.showAreaError();
                } else {
                    view.showAreaInfo(response.getData());
                }
            }
        });
    }

    private void loadAdvertises() {
        CommonApi.getAdvertise(view.getContext(), null, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                // An advertisement failure is ignored, and the view gets no call at all.
                if (!response.hasException()) {
                    view.showAdvertises(response.getData());
                }
            }
        });
    }
}
