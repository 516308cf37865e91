/*
 * Fetches the gold hot-sale data through VIPAreaApi and turns it into one flat list for the view.
 * execute and refresh both start the same fetch, and cancel disposes the API's pending work. On
 * failure the view gets only the error message. On success each group becomes an optional title
 * row, its products and a spacer, and showList receives that list along with the raw response, so
 * the view can read account fields from it.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.vip.GoldHotSaleList;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class HotSalePresenterImpl implements HotSaleContract.HotSalePresenter {
    private HotSaleContract.HotSaleView view;
    private VIPAreaApi api;

    public HotSalePresenterImpl(HotSaleContract.HotSaleView view) {
        this.view = view;
        // The API is built from the view's context, so the view must already return a context when
        // the presenter is constructed.
        api = new VIPAreaApi(view.getContext());
    }

    @Override
    public void execute() {
        refresh();
    }

    @Override
    public void refresh() {
        fetchHotSale();
    }

    @Override
    public void cancel() {
        api.disposeAll();
    }

    private  void fetchHotSale() {
        api.fetchGoldHotSales(new ApiCallback<GoldHotSaleList>() {
            @Override
            public void onResult(ApiRequestResponse2<GoldHotSaleList> response) {
                if (response.hasException()) {
                    view.showError(response.getErrorMessage());
                } else {
                    GoldHotSaleList data = response.getData();

                    List<Object> list = new ArrayList<>();

                    List<GoldHotSaleList.ListEntity> dataList = data.getList();
                    // Spacer height and color are computed once per response and shared by every
                    // spacer row.
                    int space = AbViewUtil.dip2px(view.getContext(), 12);
                    int color = ContextCompat.getColor(view.getContext(), R.color.normal_bg);
                    // Example: group A has an icon and 3 products, and group B has no icon and 2
                    // products. They give a title, 3 products, a spacer, 2 products and a spacer,
                    // 7 rows in all.
                    for (GoldHotSaleList.ListEntity listEntity : dataList) {
                        if(!TextUtils.isEmpty(listEntity.getIcon())) {
                            list.add(new HotSaleTitleDelegate.TitleItem(listEntity.getIcon()));
                        }

                        list.addAll(listEntity.getProduct());
                        list.add(new SpaceItemDelegate.SpaceItem(space,color));
                    }

                    view.showList(list,data);
                }
            }
        });
    }
}
