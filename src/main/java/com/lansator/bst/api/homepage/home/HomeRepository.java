/*
 * Wraps HomeApi and the shared CommonApi advertise call, turning each ApiRequestResponse2 into a
 * success flag plus payload and passing them to the matching HomeCallbacks listener. The tab, news
 * and new-product loaders drop the result when the fragment's view is gone, while the hot-match,
 * advertise, tab-list, filter and return-reward loaders always call back. Success rules differ by
 * method: the three top-tab loaders also require a non-empty list, the news loaders report
 * emptiness separately, and the last five check only for an exception. buildItems flattens loaded
 * news sections into one mixed list of spacer, header, banner and news items.
 */
package com.lansator.bst.api.homepage.home;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.model.home.homepage.HomeNewProduct;
import com.lansator.bst.model.home.homepage.HomeTabList;
import com.lansator.bst.model.home.homepage.HomeTopTab;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.ReturnRewardInfo;
import com.lansator.sportsapp.util.ScreenUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeRepository {

    /**
     * Built once in the constructor from the given Context and shared by every loader except
     * loadAdvertises.
     */
    private HomeApi api;

    public HomeRepository(Context context){
        api = new HomeApi(context);
    }

    /**
     * Success needs no exception, response code 0 and a non-null, non-empty list; for example,
     * code 0 with an empty list reports false.
     */
    public void loadTopTabs(final RxFragment fragment, final HomeCallbacks.TopTabListCallback callback){
        api.getTopTabs(fragment, new ApiCallback<List<HomeTopTab>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<HomeTopTab>> response) {
                List<HomeTopTab> data = response.getData();
                boolean isSuccess = !(response.hasException() || response.getCode() != 0 || data == null || data.isEmpty());

                // A null view means the fragment's UI is gone, so the callback is skipped entirely
                // and the caller gets no notice at all, not even a failure.
                if (fragment.getView() != null){
                    callback.onResult(isSuccess, data);
                }
            }
        });
    }

    /**
     * This overload is chosen by callback type: a TabListCallback routes to loadTabs and the
     * home-tabs request rather than getTopTabs, so it gets loadTabs' exception-only success rule
     * and no view check.
     */
    public void loadTopTabs(final RxFragment fragment, final HomeCallbacks.TabListCallback callback){
        loadTabs(fragment, callback);
    }

    /**
     * Same success rule and view check as loadTopTabs, applied to the getLiveTabs request.
     */
    public void loadExpertTabs(final RxFragment fragment, final HomeCallbacks.TopTabListCallback callback){
        api.getLiveTabs(fragment, new ApiCallback<List<HomeTopTab>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<HomeTopTab>> response) {
                List<HomeTopTab> data = response.getData();
                boolean isSuccess = !(response.hasException() || response.getCode() != 0 || data == null || data.isEmpty());

                if (fragment.getView() != null){
                    callback.onResult(isSuccess, data);
                }
            }
        });

    }

    /**
     * Same success rule and view check as loadTopTabs, applied to the getRecommendTabs request.
     */
    public void loadIndexTabs(final RxFragment fragment, final HomeCallbacks.TopTabListCallback callback){
        api.getRecommendTabs(fragment, new ApiCallback<List<HomeTopTab>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<HomeTopTab>> response) {
                List<HomeTopTab> data = response.getData();
                boolean isSuccess = !(response.hasException() || response.getCode() != 0 || data == null || data.isEmpty());

                if (fragment.getView() != null){
                    callback.onResult(isSuccess, data);
                }
            }
        });
    }

    /**
     * Loads a numbered page. A successful response with a null or empty list is still success, and
     * only hasData tells the caller there was nothing to show.
     */
    public void loadNewsPage(final RxFragment fragment, int page, final HomeCallbacks.NewsListCallback callback){
        api.getHomePageNews(fragment, page, new ApiCallback<List<HomePageBean.DataBean<HomePageBean.NewsBean>>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<HomePageBean.DataBean<HomePageBean.NewsBean>>> response) {
                List<HomePageBean.DataBean<HomePageBean.NewsBean>> data = response.getData();
                boolean isSuccess = !(response.hasException() || response.getCode() != 0);
                boolean hasData = response.getData() != null && !response.getData().isEmpty();
                if (fragment.getView() != null){
                    callback.onResult(isSuccess, hasData,data);
                }
            }
        });
    }

    /**
     * Pages by the id of the last item already shown instead of by page number, with the same
     * success and hasData rules as loadNewsPage.
     */
    public void loadNewsMore(final RxFragment fragment, String lastId, final HomeCallbacks.NewsListCallback callback){
        api.getNewsPageByLastId(fragment, lastId, new ApiCallback<List<HomePageBean.DataBean<HomePageBean.NewsBean>>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<HomePageBean.DataBean<HomePageBean.NewsBean>>> response) {
                List<HomePageBean.DataBean<HomePageBean.NewsBean>> data = response.getData();
                boolean isSuccess = !(response.hasException() || response.getCode() != 0);
                boolean hasData = response.getData() != null && !response.getData().isEmpty();
                if (fragment.getView() != null){
                    callback.onResult(isSuccess, hasData,data);
                }
            }
        });
    }

    /**
     * Only exceptions and the response code are checked, so success can be true while data is
     * null.
     */
    public void loadNewProduct(final RxFragment fragment, final HomeCallbacks.NewProductCallback callback){
        api.getNewProduct(fragment, new ApiCallback<HomeNewProduct>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeNewProduct> response) {
                HomeNewProduct data = response.getData();
                boolean isSuccess = !(response.hasException() || response.getCode() != 0);
                if (fragment.getView() != null){
                    callback.onResult(isSuccess,data);
                }
            }
        });
    }

    /**
     * Sections are emitted in order. A section with news first gets a 10dp spacer rounded to whole
     * pixels, then the section itself as a header if its name is non-empty, then its news items.
     * Example: one named section with two plain news items yields spacer, section, news, news; a
     * named section with an empty list yields only the section. Passing a null list throws a
     * NullPointerException at the loop.
     */
    public List<Object> buildItems(Context context, List<HomePageBean.DataBean<HomePageBean.NewsBean>> list){
        List<Object> mItems = new ArrayList<>();

        for (HomePageBean.DataBean<HomePageBean.NewsBean> dataBean : list) {

            List<HomePageBean.NewsBean> newsList = dataBean.getList();
            if (newsList!=null&&!newsList.isEmpty()){
                //间距处理
                int marginTop = Math.round(ScreenUtil.dp2px(context, 10.0F));

                SpaceItemDelegate.SpaceItem space = new SpaceItemDelegate.SpaceItem(marginTop, 0);
                mItems.add(space);
            }

            //增加数据标题
            if (!TextUtils.isEmpty(dataBean.getName()))
                mItems.add(dataBean);

            if (newsList!=null&&!newsList.isEmpty()){
                for (HomePageBean.NewsBean newsBean : newsList) {
                    // A type 5 item is not added itself. Its banners are wrapped in a new DataBean
                    // with typeId 1 and margin enabled, and that wrapper is added only if the
                    // banner list is non-empty, so an empty type 5 item contributes nothing.
                    if (newsBean.getType() == 5) {
                        List<HomePageBean.BannerBean> banners =newsBean.getBanners();
                        //banner 包装到新的实体中
                        HomePageBean.DataBean<HomePageBean.BannerBean> bannerBean = new HomePageBean.DataBean<>();
                        bannerBean.setTypeId(1);
                        bannerBean.setList(banners);
                        bannerBean.setHasMargin(true);
                        if (banners != null && !banners.isEmpty())
                            mItems.add(bannerBean);
                    } else {
                        mItems.add(newsBean);
                    }
                }
            }
        }

        return mItems;
    }

    /**
     * Takes no fragment, so there is no lifecycle binding and no view check. Success ignores the
     * response code, so a non-zero code without an exception is still reported as success.
     */
    public void loadHotMatches(final HomeCallbacks.HotMatchCallback callback){
        api.getHotMatches(new ApiCallback<HomeHotMatchList>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeHotMatchList> response) {
                boolean isSuccess = !response.hasException();
                callback.onResult(isSuccess,response.getData());
            }
        });
    }

    /**
     * Goes through the shared CommonApi call with the fragment's context and lifecycle instead of
     * HomeApi. Success depends only on whether an exception occurred.
     */
    public void loadAdvertises(final RxFragment fragment, final HomeCallbacks.AdvertiseCallback callback){
        CommonApi.getAdvertise(fragment.getContext(),fragment, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                boolean success = !response.hasException();
                callback.onResult(success,response.getData());
            }
        });
    }

    /**
     * Calls back even after the fragment's view is gone, and data may be null while success is
     * true.
     */
    public void loadTabs(final RxFragment fragment, final HomeCallbacks.TabListCallback callback){
        api.getHomeTabs(fragment, new ApiCallback<HomeTabList>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeTabList> response) {
                boolean success = !response.hasException();
                callback.onResult(success,response.getData());
            }
        });
    }

    /**
     * type is captured in the closure and returned to the callback unchanged alongside the result.
     */
    public void loadFilterTypes(final RxFragment fragment, final String type, final HomeCallbacks.FilterTypeCallback callback){
        api.getFilterTypes(fragment, type, new ApiCallback<List<HomeFilterType>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<HomeFilterType>> response) {
                boolean success = !response.hasException();
                callback.onResult(success,type,response.getData());
            }
        });
    }

    /**
     * Like loadHotMatches, takes no fragment. The response's error message is forwarded on every
     * result, successful or not.
     */
    public void loadReturnReward(final HomeCallbacks.ReturnRewardCallback callback){
        api.getReturnReward(new ApiCallback<ReturnRewardInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ReturnRewardInfo> response) {
                boolean success = !response.hasException();
                callback.onResult(success,response.getErrorMessage(),response.getData());
            }
        });
    }
}
