/*
 * Loads the page data for one type and flattens it into the row list that the fragment's adapter
 * shows. execute fetches the user park info. On success, buildList turns its AI section,
 * recommendation groups and hot-product groups into titles, items and spacers, passes the list to
 * showData, and only then requests ads for the view to insert on top. loadProduct sends a buy
 * request and hands the raw response and the bean back to showProductResult. refresh disposes the
 * requests of both API objects.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.api.raiders.RaidersServiceApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.vip.HotProductBean;
import com.lansator.bst.model.vip.HotProductList;
import com.lansator.bst.model.vip.ProductUserParkInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:新人区-主持类
 */
public class NewbiePresenter implements NewbieContract.NewbiePresenter {

    private NewbieContract.NewbieView view;
    /**
     * Sent unchanged with every fetchUserPark request.
     */
    private String type;

    private VIPAreaApi vipAreaApi;
    private RaidersServiceApi raidersApi;

    public NewbiePresenter(NewbieContract.NewbieView view, String type) {
        this.view = view;
        this.type = type;

        // Built from the view's context, so the presenter must be created once the fragment has a
        // context, as in onCreate.
        vipAreaApi = new VIPAreaApi(view.getContext());
        raidersApi = new RaidersServiceApi(view.getContext());
    }

    @Override
    public void execute() {
        requestUserPark();
    }

    /**
     * 加载主页面
     */
    private void requestUserPark() {
        vipAreaApi.fetchUserPark( type, new ApiCallback<ProductUserParkInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductUserParkInfo> response) {
                // On failure the error path runs and ads are not requested.
                if (response.hasException()) {
                    view.showToast(response.getErrorMessage());
                    return;
                }

                ProductUserParkInfo info = response.getData();
                buildList(info); // 整体布局

                // Requested after buildList so that showAdvertises inserts into the list just
                // shown rather than one about to be replaced.
                loadAdvertise();
            }
        });
    }

    /**
     * 构建所有列表
     *
     * @param info
     */
    private void buildList(ProductUserParkInfo info) {
        int grayLine = ContextCompat.getColor(view.getContext(), R.color.gray_line); // 灰色分割线颜色

        List<Object> result = new ArrayList<>(); // 结果列表

        // 1.AI推介
        List<ProductUserParkInfo.TjEntity> tjEntities = info.getTj();
        ProductUserParkInfo.AiEntity aiEntity = info.getAi();
        // The AI block is added only when the entity exists and its list is not empty.
        if (aiEntity != null && aiEntity.getList().size() > 0) {
            // 1.1 分割项
            HomePageBean.DataBean aiTitle = new HomePageBean.DataBean();
            aiTitle.setIcon(aiEntity.getIcon());
            aiTitle.setList(aiEntity.getList());
            aiTitle.setTypeId(23);
            result.add(aiTitle);
        }

        // This 10dp spacer is added even when there is no AI block.
        int mVerticalSpace = AbViewUtil.dip2px(view.getContext(), 10);
        result.add(new SpaceItemDelegate.SpaceItem(mVerticalSpace, 0));

        // 2.精彩推介
        for (ProductUserParkInfo.TjEntity temp : tjEntities) {
            List<TjListItem> tjList = temp.getTjs();
            if (tjList.size() == 0) continue; // 等于空不显示
            // 2.1 分割项
            ProductUserParkInfo.TjTitle titleTemp = new ProductUserParkInfo.TjTitle();
            titleTemp.setTitle(temp.getTitle());
            titleTemp.setIcon(temp.getIcon());
            titleTemp.setDesc(temp.getDesc());
            result.add(titleTemp);

            for (TjListItem item : tjList) {
                result.add(item);
                result.add(new SpaceItemDelegate.SpaceItem(1, grayLine));
            }

            result.add(new SpaceItemDelegate.SpaceItem(mVerticalSpace, 0));
        }

        // 3.每日爆品
        List<HotProductList> listHot = info.getCount();
        // Each non-empty group adds a ProductTitle followed directly by its products, with no
        // dividers between them.
        for (HotProductList item : listHot) {
            ArrayList<HotProductBean> products = item.getProduct();
            if (products.size() == 0) continue;

            ProductUserParkInfo.ProductTitle productTitle = new ProductUserParkInfo.ProductTitle();
            productTitle.setIcon(item.getIcon());
            productTitle.setTitle(item.getTitle());

            // Passes the pay URL to the view's showError, which stores it for result code 30002.
            if (!TextUtils.isEmpty(item.getPayUrl())) {
                view.showError(item.getPayUrl());
            }

            result.add(productTitle); // 每日爆品标题
            result.addAll(products); // 每日爆品
        }
        // A 20dp spacer always ends the list, so buildList never passes an empty list to showData.
        result.add(new SpaceItemDelegate.SpaceItem(AbViewUtil.dip2px(view.getContext(), 20), 0));

        view.showData(result);
    }

    @Override
    public void refresh() {
        // Despite its name, this starts no load; it only disposes both API objects' requests.
        vipAreaApi.disposeAll();
        raidersApi.disposeAll();
    }

    @Override
    public void loadProduct(final HotProductBean bean) {
        // bean is final so the callback can return it with the response; the fragment needs its id
        // and price for the next step.
        raidersApi.buyProduct(bean.getProduct_id(), bean.getCount(), new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                view.showProductResult(response, bean);
            }
        });
    }

    /**
     * 請求廣告
     */
    private void loadAdvertise() {
        CommonApi.getAdvertise(view.getContext(), null, "", new ApiCallback<List<AdvertiseItem>>() {

            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {

                // Ad failures are ignored, and the page stays without ads.
                if (!response.hasException()) {
                    List<AdvertiseItem> list = response.getData();

                    view.showAdvertises(list);
                }
            }
        });
    }

}
