/*
 * Fetches the group's ProductStarInfo through ProductServerApi and drives the view with the
 * results. loadStarInfo hands every result to the view and keeps the data only on success.
 * refresh, loadMore and cancelRequest act on that kept copy and return early until a load has
 * succeeded. Around each of these requests, view.showError opens the loading dialog and
 * view.showEmpty closes it when the callback runs.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.List;
import java.util.Map;

public class ProductInexpensivePresenter implements ProductInexpensiveContract.Presenter {
    private ProductInexpensiveContract.View view;
    private ProductServerApi api;
    /**
     * Last successful response; read by the three action methods for ids, flags and selections.
     */
    private ProductStarInfo starInfo;


    public ProductInexpensivePresenter(ProductInexpensiveContract.View view) {
        this.view = view;
        // The API is built from the view's context, so the presenter must be created when the view
        // can supply one.
        this.api = new ProductServerApi(view.getContext());
    }

    @Override
    public void loadData() {
        // Cancels the API's outstanding requests; the fragment calls this from onDestroyView.
        api.disposeAll();
    }

    private void loadStarInfo() {
        api.getStarInfoList(new ApiCallback<ProductStarInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductStarInfo> result) {
                // The view gets the result first even on error, so it can show its error state
                // while the cached data stays as it was.
                view.showData(result);
                if(!result.hasException()){
                    starInfo = result.getData();
                }
            }
        });
    }

    @Override
    public void refresh() {
        if(starInfo==null){
            return;
        }
        // Builds the comma-separated ids of selected products as the fragment does, e.g. "11,23",
        // and requires at least two.
        List<ProductListItem> productList = starInfo.getProductList();
        StringBuilder productIds = new StringBuilder();
        int selectNum = 0;
        for (ProductListItem item : productList) {
            if(item.isSelected()){
                productIds.append(item.getProductId()).append(",");
                selectNum++;
            }
        }
        String productIdText = productIds.toString();
        if(productIdText.endsWith(",")){
            productIdText = productIdText.substring(0, productIdText.length() - 1);
        }
        if (TextUtils.isEmpty(productIdText)||selectNum<2) {
            ToastUtil.with(view.getContext()).show("请选择两个产品");
            return;
        }
        view.showError();
        // On success the data is reloaded so the view shows the new selection; on error only the
        // message is shown.
        api.getStringResult(productIdText, new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> response) {
                view.showEmpty();
                if(response.hasException()){
                    ToastUtil.with(view.getContext()).show(response.getErrorMessage());
                    return;
                }
                loadStarInfo();

            }
        });

    }

    @Override
    public void loadMore() {
        if(starInfo==null){
            return;
        }
        Map<String, String> params = new ParamMap<>();
        // Sends "2" when a remind is already set and "1" when not, so each call flips the current
        // state.
        String type = starInfo.isIsRemind()?"2":"1";
        params.put("groupId", starInfo.getId());
        params.put("type", type);
        view.showError();
        api.getPromotionList(params, new ApiCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiRequestResponse2<PromotionDetailModel> response) {
                view.showEmpty();
                if (response.hasException()) {
                    ToastUtil.with(view.getContext()).show(response.getErrorMessage());
                    return;
                }
                // The local flag is flipped only after a successful call, and showLoading rebinds
                // the header to show it.
                starInfo.setRemind(!starInfo.isIsRemind());
                view.showLoading();
            }
        });
    }

    @Override
    public void cancelRequest() {
        if(starInfo==null){
            return;
        }
        Map<String, String> params = new ParamMap<>();
        // Same toggle as loadMore, but for the receive flag through getPromotionDetail.
        String type = starInfo.isIsReceive()?"2":"1";
        params.put("groupId", starInfo.getId());
        params.put("type", type);
        view.showError();
        api.getPromotionDetail(params, new ApiCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiRequestResponse2<PromotionDetailModel> response) {
                view.showEmpty();
                if (response.hasException()) {
                    ToastUtil.with(view.getContext()).show(response.getErrorMessage());
                    return;
                }
                starInfo.setReceive(!starInfo.isIsReceive());
                view.showLoading();
            }
        });
    }

    @Override
    public void execute() {
        loadStarInfo();
    }
}
