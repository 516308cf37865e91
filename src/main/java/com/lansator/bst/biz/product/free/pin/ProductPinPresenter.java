/*
 * Loads the page data from ProductServerApi and turns it into the flat list the view shows.
 * execute and refresh start the same request. On success buildList puts a header and the limit
 * items first, then a header and the bargain items. On error the view gets an empty list with the
 * error message. cancel disposes the api's pending requests.
 */
package com.lansator.bst.biz.product.free.pin;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.model.product.pin.ProductPinCutItem;
import com.lansator.bst.model.product.pin.ProductPinIndexInfo;
import com.lansator.bst.model.product.pin.ProductPinLimitItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductPinPresenter implements PinContract.PinPresenter {

    private PinContract.PinView view;

    private ProductServerApi api;

    public ProductPinPresenter(PinContract.PinView view) {
        this.view = view;
        // The api is built from the view's context, so the view must already supply one when this
        // presenter is constructed.
        api = new ProductServerApi(view.getContext());
    }

    @Override
    public void cancel() {
        api.disposeAll();
    }

    @Override
    public void refresh() {
        loadIndex();
    }

    @Override
    public void execute() {
        loadIndex();
    }

    private void loadIndex() {
        api.getPinIndex(new ApiCallback<ProductPinIndexInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductPinIndexInfo> response) {
                if (!response.hasException()) {
                    buildList(response.getData());
                } else {
                    view.showList(false, response.getErrorMessage(), Collections.emptyList());
                }
            }
        });
    }

    private void buildList(ProductPinIndexInfo data) {
        List<Object> list = new ArrayList<>();

        List<ProductPinLimitItem> limit = data.getLimit();
        // An empty section is dropped together with its header: two limit items and no bargain
        // items give a list of three, the header plus the two items. If both sections are empty,
        // the view receives an empty list.
        if (!limit.isEmpty()) {
            list.add(new PinTitleDelegate.PinTitleItem("限时秒杀"));
            // 限时秒杀
            list.addAll(limit);
        }

        List<ProductPinCutItem> bargain = data.getBargain();
        if (!bargain.isEmpty()) {
            list.add(new CutTitleDelegate.CutTitleItem("砍价免费拿"));
            // 砍价
            list.addAll(bargain);
        }

        view.showList(true, "", list);
    }
}
