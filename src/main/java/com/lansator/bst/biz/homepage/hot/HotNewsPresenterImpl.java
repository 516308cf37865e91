/*
 * Drives hot news paging for the view. It requests pages by a cursor id, flattens each page's
 * groups into list rows with spacers, and fetches ads after a first page. The cursor lastId is
 * empty for the first page. refresh and execute reset it, and each successful response moves it
 * forward. Results are always delivered through view.showResult, with refresh derived from whether
 * the cursor was empty.
 */
package com.lansator.bst.biz.homepage.hot;

import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.news.NewsListApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.hot.HomeHotIndexInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 热词逻辑实现
 */

public class HotNewsPresenterImpl implements HotNewsContract.HotNewsPresenter {
    /**
     * Created in the constructor from the view's Context, so the view must return a Context at
     * construction time.
     */
    private NewsListApi api;

    private HotNewsContract.HotNewsView view;

    /** id */
    private String lastId = "";

    public HotNewsPresenterImpl(HotNewsContract.HotNewsView view) {
        this.view = view;
        api = new NewsListApi(view.getContext());
    }

    @Override
    public void cancel() {
        // Disposes every pending request of the news API. Callbacks for those requests then do not
        // reach the view.
        api.disposeAll();
    }

    @Override
    public void refresh() {
        lastId = "";
        requestNews();
    }

    @Override
    public void loadMore() {
        requestNews();
    }

    @Override
    public void execute() {
        lastId = "";
        requestNews();
    }

    private void requestNews() {
        // Both success and failure read lastId before it is reassigned. The result's refresh flag
        // therefore describes the page that was just requested.
        api.loadHotIndex(lastId, new ApiCallback<HomeHotIndexInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeHotIndexInfo> result) {
                if (result.hasException()) {
                    view.showResult(new HotNewsContract.HotNewsData(false, result.getErrorMessage(), Collections.<Object>emptyList(),
                            TextUtils.isEmpty(lastId), false));
                } else {
                    HomeHotIndexInfo data = result.getData();

                    buildItems(data);
                    // Ads are requested only after a first-page success. Load-more pages never
                    // trigger them.
                    if (TextUtils.isEmpty(lastId)) {
                        loadAds();
                    }

                    // Advanced last, after buildItems and the ad check have used the old value.
                    lastId = data.getLastId();
                }
            }
        });
    }

    /**
     * 整理数据
     */
    private void buildItems(HomeHotIndexInfo data) {
        List<HomeHotIndexInfo.ListEntity> list = data.getList();

        List<Object> items = new ArrayList<>();
        for (HomeHotIndexInfo.ListEntity listEntity : list) {
            // Groups with no news are dropped completely, spacer included.
            if (listEntity.getNews().isEmpty()) continue;

            // Display type "3" adds the group as one row. Any other type adds the group row only
            // when it has a title image, then adds each news entry as its own row.
            if (TextUtils.equals(listEntity.getDisplayType(), "3")) {
                items.add(listEntity);
            } else {// 一条图片 + 多条新闻
                if (!TextUtils.isEmpty(listEntity.getTitleImg())) {// 有图片时
                    items.add(listEntity);
                }
                items.addAll(listEntity.getNews());
            }

            // Each kept group ends with an 8dp spacer row, converted to pixels using the view's
            // Context.
            items.add(new SpaceItemDelegate.SpaceItem(AbViewUtil.dip2px(view.getContext(), 8), 0));
        }

        view.showResult(new HotNewsContract.HotNewsData(true, "", items, TextUtils.isEmpty(lastId), data.isHasNext()));
    }

    /**
     * 加载广告
     */
    private void loadAds() {
        CommonApi.getAdvertise(view.getContext(), null, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> result) {
                // A failed ad request is ignored, and the list stays without ads.
                if (!result.hasException()) {
                    view.showAds(result.getData());
                }
            }
        });
    }
}
