/*
 * Presenter for the free recommendation screen. execute asks ProductServerApi for the detail of
 * productId. On success it flattens the response into one mixed list for the view and then
 * requests ads; on failure it passes the error message to the view. loadMore and onEmptyClick each
 * call a different API endpoint and rerun execute when that call succeeds.
 */
package com.lansator.bst.biz.product.free;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：免费推介presenter
 * <p>
 */
public class FreePresenter implements ProductFreeContract.ProductFreePresenter {

    private ProductFreeContract.ProductFreeView view;
    private ProductServerApi api;
    private String productId;

    public FreePresenter(ProductFreeContract.ProductFreeView view, String productId) {
        this.view = view;
        this.productId = productId;
        // The API object is built from the view's context, so the view must already supply a
        // context when the presenter is constructed.
        api = new ProductServerApi(view.getContext());
    }

    @Override
    public void execute() {
        loadFreeDetail();
    }

    private void loadFreeDetail() {
        api.getProductFreeDetail(productId, new ApiCallback<ProductFreeInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductFreeInfo> response) {
                if (response.hasException()) {
                    // On failure no ads are requested and the current list stays as it is.
                    view.showError(response.getErrorMessage());
                } else {
                    ProductFreeInfo info = response.getData();
                    buildList(info);

                    // Ads are requested only after the detail has succeeded and the list has been
                    // handed to the view.
                    loadAds();
                }
            }
        });
    }

    /**
     * The sections go in this fixed order: hot, free, notice, ai, tj. For example, a hot section
     * with two entries, a free section with an empty list, and no other sections gives [hot title,
     * hot1, hot2, free title, EmptyItem].
     */
    private void buildList(ProductFreeInfo info) {
        List<Object> list = new ArrayList<>();
        // 热门推介
        ProductFreeInfo.HotEntity hot = info.getHot();
        // The hot title is added only when the hot section has entries, and getList must not
        // return null.
        if (hot != null && !hot.getList().isEmpty()) {
            ProductFreeTitleItemDelegate.TitleItem titleItem = new ProductFreeTitleItemDelegate.TitleItem(hot.getIcon(), "", "", "", true);
            list.add(titleItem);
            list.addAll(hot.getList());
        }

        ProductFreeInfo.FreeEntity free = info.getFree();
        if (free != null) {
            // The boolean isSet is passed on as the string "1" or "0".
            ProductFreeTitleItemDelegate.TitleItem free2 = new ProductFreeTitleItemDelegate.TitleItem(free.getIcon(), free.getDesc(), free.isSet() ? "1" : "0", free.getMsg(), false);
            free2.setNotices(free.getNotice());
            list.add(free2);

            List<TjListItem> tjList = free.getList();
            // When the free list is empty, a single EmptyItem built from noIcon and noMsg stands
            // in for the entries. The list itself must be non-null.
            if (tjList.isEmpty()) {
                ProductFreeEmptyDelegate.EmptyItem emptyItem = new ProductFreeEmptyDelegate.EmptyItem(free.getNoIcon(), free.getNoMsg());
                list.add(emptyItem);
            } else {
                for (TjListItem aTjList : tjList) {
                    // Every free entry is switched to style 1 before it is added. This changes the
                    // model objects themselves.
                    aTjList.setStyle(1);
                }
                list.addAll(tjList);
            }
        }

        List<HomePageBean.ScrollRecommendProductBean> notice = info.getNotice();
        // getNotice must not return null. Any notices are wrapped in a DataBean with type id 8.
        if (!notice.isEmpty()) {
            HomePageBean.DataBean dataBean = new HomePageBean.DataBean();
            dataBean.setTypeId(8);
            dataBean.setList(notice);
            list.add(dataBean);
        }
        ProductFreeInfo.AiEntity ai = info.getAi();
        if (ai != null && ai.getList().size() > 0) {
            // An 8dp gap, converted to pixels for the current screen, goes before the ai block,
            // which is wrapped in a DataBean with type id 23.
            int space = AbViewUtil.dip2px(view.getContext(), 8);
            SpaceItemDelegate.SpaceItem space2 = new SpaceItemDelegate.SpaceItem(space, 0);
            list.add(space2);
            HomePageBean.DataBean ai2 = new HomePageBean.DataBean();
            ai2.setIcon(ai.getIcon());
            ai2.setList(ai.getList());
            ai2.setTypeId(23);
            list.add(ai2);
        }
        if (info.getTj() != null) {
            list.add(info.getTj());
        }

        view.showList(list);
        // The free section is also passed to the view separately, after the list is shown.
        if (free != null) {
            view.showFreeInfo(free);
        }
    }

    @Override
    public void loadData() {
        // Calls disposeAll on the API and starts no new request.
        api.disposeAll();
    }

    @Override
    public void loadMore() {
        view.showLoading();
        api.getProductStatus(new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> response) {
                // The loading indicator is hidden before the result is shown, whatever the
                // outcome.
                view.hideLoading();

                view.showResult(response);

                // Only a successful call reloads the whole screen through execute.
                if (!response.hasException())
                    execute();
            }
        });
    }

    @Override
    public void onEmptyClick() {
        //刷新接口
        api.getProductFlag(new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> response) {
                // Tapping the empty state reloads the screen only after this request succeeds. A
                // failure does nothing.
                if (!response.hasException())
                    execute();
            }
        });
    }

    private void loadAds() {
        CommonApi.getAdvertise(view.getContext(), null, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                // A failed ad request is ignored, and the list stays as it was.
                if (!response.hasException())
                    view.showAdvertise(response.getData());
            }
        });
    }
}
