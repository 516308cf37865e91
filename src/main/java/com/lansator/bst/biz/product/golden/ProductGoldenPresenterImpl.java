/*
 * Loads the 金顶 star info and toggles its remind and receive flags for a view. A successful load is
 * kept in a field so that the toggles know the product id and current state. Each toggle shows the
 * loading dialog, sends the group id with an action type, hides the dialog when the reply arrives,
 * and flips the flag and redraws the icon only on success, showing the error message otherwise.
 */
package com.lansator.bst.biz.product.golden;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.Map;

public class ProductGoldenPresenterImpl implements ProductGoldenContract.ProductGoldenPresenter {

    private ProductGoldenContract.ProductGoldenView view;
    private ProductServerApi serverApi;

    /**
     * The last successfully loaded info. While it is null, both toggles do nothing.
     */
    private ProductStarInfo starInfo;

    public ProductGoldenPresenterImpl(ProductGoldenContract.ProductGoldenView view) {
        this.view = view;
        // The view must already return a usable context when the presenter is constructed.
        this.serverApi = new ProductServerApi(view.getContext());
    }

    @Override
    public void cancelRequests() {
        // Disposes every request this presenter's api instance has started.
        serverApi.disposeAll();
    }

    @Override
    public void toggleRemind() {
        if (starInfo == null) return;
        Map<String, String> params = new ParamMap<>();
        // The type is "2" when the flag is currently set and "1" when it is not, so the request
        // carries the action that flips it.
        String type = starInfo.isIsRemind() ? "2" : "1";
        params.put("groupId", starInfo.getId());
        params.put("type", type);
        view.showLoadingDialog();
        serverApi.getPromotionList(params, new ApiCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiRequestResponse2<PromotionDetailModel> response) {
                // The dialog is hidden before either branch, so it closes on failure too.
                view.hideLoadingDialog();
                if (response.hasException()) {
                    ToastUtil.with(view.getContext()).show(response.getErrorMessage());
                } else {
                    starInfo.setRemind(!starInfo.isIsRemind());
                    view.showRemindState();
                }
            }
        });
    }

    @Override
    public void toggleReceive() {
        if (starInfo == null) return;
        Map<String, String> params = new ParamMap<>();
        // Same type rule as toggleRemind, based on the receive flag.
        String type = starInfo.isIsReceive() ? "2" : "1";
        params.put("groupId", starInfo.getId());
        params.put("type", type);
        view.showLoadingDialog();
        serverApi.getPromotionDetail(params, new ApiCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiRequestResponse2<PromotionDetailModel> response) {
                view.hideLoadingDialog();
                if (response.hasException()) {
                    ToastUtil.with(view.getContext()).show(response.getErrorMessage());
                } else {
                    starInfo.setReceive(!starInfo.isIsReceive());
                    view.showReceiveState();
                }
            }
        });
    }

    @Override
    public void execute() {
        loadStarInfo();
    }

    private void loadStarInfo() {
        serverApi.getStarInfo(new ApiCallback<ProductStarInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductStarInfo> response) {
                // A failed load keeps the previous info, so the toggles keep working on the old
                // state. The response is always passed on so the view can show the error page.
                if (!response.hasException()) {
                    starInfo = response.getData();
                }
                view.showStarInfo(response);
            }
        });
    }
}
