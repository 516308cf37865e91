/*
 * Loads the star product info for a type and optional group, then flattens it into a list for the
 * view: the info itself, an 8dp spacer, then its tj items. The query parameters are built once in
 * the constructor and reused by every load. The last loaded info is kept in starInfo. Each toggle
 * reads a flag from it, sends groupId, kind and a type of "2" when the flag is on or "1" when off,
 * and on success flips that flag locally and asks the view to redraw instead of reloading.
 */
package com.lansator.bst.biz.product.star;

import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ProductStarPresenterImpl implements ProductStarContract.ProductStarPresenter {

    /**
     * Built once per presenter and sent unchanged by every loadStarInfo call.
     */
    private Map<String, String> params;
    private ProductStarContract.ProductStarView view;
    /**
     * The product type. Loads send it under "type", while toggles send it under "kind".
     */
    private String kind;
    private ProductServerApi api;
    /**
     * Null until the first successful load. Each later successful load replaces it, and toggles
     * mutate it in place.
     */
    private ProductStarInfo starInfo;


    public ProductStarPresenterImpl(ProductStarContract.ProductStarView view, String kind, String groupId) {
        this.view = view;
        this.kind = kind;
        params = new ParamMap<>();
        params.put("type", kind);
        // groupId is added only for a non-empty id, so type-only screens send just the "type"
        // parameter.
        if (!TextUtils.isEmpty(groupId)) {
            params.put("groupId", groupId);
        }
        api = new ProductServerApi(view.getContext());
    }

    @Override
    public void release() {
        // Disposes every pending request made through this API client.
        api.disposeAll();
    }

    @Override
    public void toggleRemind() {
        // Does nothing before any data has loaded.
        if (starInfo == null) return;
        Map<String, String> params = new ParamMap<>();
        // If remind is currently on, type is "2" and a successful response turns the flag off. If
        // it is off, type is "1" and the flag is turned on.
        String type = starInfo.isIsRemind() ? "2" : "1";
        params.put("groupId", starInfo.getId());
        params.put("kind", kind);
        params.put("type", type);
        view.showLoading();
        api.getPromotionList(params, new ApiCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiRequestResponse2<PromotionDetailModel> result) {
                view.hideLoading();
                if (result.hasException()) {
                    ToastUtil.getInstance(view.getContext()).show(result.getErrorMessage());
                    return;
                }
                // The response body is not read. Only the absence of an exception matters before
                // the flag flips.
                starInfo.setRemind(!starInfo.isIsRemind());
                view.refreshAdapter();
            }
        });

    }

    @Override
    public void toggleReceive() {
        if (starInfo == null) return;
        Map<String, String> params = new ParamMap<>();
        // The same "2" when on, "1" when off rule as the remind toggle, applied to the receive
        // flag.
        String type = starInfo.isIsReceive() ? "2" : "1";
        params.put("groupId", starInfo.getId());
        params.put("kind", kind);
        params.put("type", type);
        view.showLoading();
        api.getPromotionDetail(params, new ApiCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiRequestResponse2<PromotionDetailModel> result) {
                view.hideLoading();
                if (result.hasException()) {
                    ToastUtil.getInstance(view.getContext()).show(result.getErrorMessage());
                    return;
                }
                starInfo.setReceive(!starInfo.isIsReceive());
                view.refreshAdapter();
            }
        });
    }

    @Override
    public void toggleAttention() {
        Map<String, String> params = new ParamMap<>();
        // Reads starInfo with the same on-to-"2", off-to-"1" rule for the attention flag.
        String type = starInfo.isAttention() ? "2" : "1";
        params.put("groupId", starInfo.getId());
        params.put("kind", kind);
        params.put("type", type);
        view.showLoading();
        api.getPromotionRecord(params, new ApiCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiRequestResponse2<PromotionDetailModel> result) {
                view.hideLoading();
                if (result.hasException()) {
                    ToastUtil.getInstance(view.getContext()).show(result.getErrorMessage());
                    return;
                }
                // The flag flips only on success. On failure the error message is toasted and the
                // state stays unchanged.
                starInfo.setAttention(!starInfo.isAttention());
                view.refreshAdapter();
            }
        });


    }

    @Override
    public void execute() {
        // Called for the first load, for retry, for refresh and after purchases. Each call issues
        // a new request with the same params.
        loadStarInfo();
    }

    private void loadStarInfo() {

        api.getStarProducts(params, new ApiCallback<ProductStarInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductStarInfo> result) {
                if (result.hasException()) {
                    // On failure an empty list is passed. The view shows its error layout and
                    // keeps the previous items.
                    view.showList(false, result.getErrorMessage(), Collections.emptyList());
                } else {
                    // Stored before building the list so that later toggles act on the same object
                    // the adapter shows.
                    starInfo = result.getData();
                    List<Object> json = new ArrayList<>();
                    json.add(starInfo);
                    // dip2px converts 8dp into pixels for the current display. The spacer
                    // separates the header item from the items below it.
                    json.add(new SpaceItemDelegate.SpaceItem(AbViewUtil.dip2px(view.getContext(), 8), 0));
                    // The final order is the star info header, then the spacer, then every tj item
                    // in the order returned.
                    json.addAll(starInfo.getTj());
                    view.showList(true, "", json);
                }
            }
        });


    }
}
