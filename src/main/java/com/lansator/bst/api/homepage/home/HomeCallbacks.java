/*
 * Declares the single-method listeners through which HomeRepository hands home-page results back
 * to its callers. Every listener receives a success flag first and the payload after it. Depending
 * on the loader, the payload can be null or empty even when the flag is true.
 */
package com.lansator.bst.api.homepage.home;

import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.model.home.homepage.HomeNewProduct;
import com.lansator.bst.model.home.homepage.HomeTabList;
import com.lansator.bst.model.home.homepage.HomeTopTab;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.ReturnRewardInfo;

import java.util.List;

public interface HomeCallbacks {

    /**
     * errorMsg is the response's error message, and the repository passes it whether or not the
     * call succeeded.
     */
    interface ReturnRewardCallback{
        void onResult(boolean success, String errorMsg, ReturnRewardInfo returnRewardInfo);
    }

    /**
     * 筛选条件列表回调
     */
    interface FilterTypeCallback {
        /**
         * type echoes the filter type the request was made with, so one listener shared by several
         * requests can match each result to its request.
         */
        void onResult(boolean success, String type, List<HomeFilterType> list);
    }

    /**
     * 支持的标签列表
     */
    interface TabListCallback{
        void onResult(boolean success, HomeTabList tabList);
    }

    /**
     * 广告共用回调
     */
    interface AdvertiseListCallback {
        void onResult(boolean success, List<AdvertiseItem> list);
    }

    /**
     * 广告回调
     */
    interface AdvertiseCallback {
        void onResult(boolean success, List<AdvertiseItem> list);
    }

    /**
     * 热门赛事回调
     */
    interface HotMatchCallback{
        void onResult(boolean success, HomeHotMatchList mLists);
    }

    /**
     * 新品回调
     */
    interface NewProductCallback{
        void onResult(boolean success, HomeNewProduct product);
    }

    /**
     * 资讯列表 数据回调
     */
    interface NewsListCallback{
        /**
         * success reflects only exceptions and the response code, while hasData is false for a
         * null or empty list, so a successful empty page arrives as success true, hasData false.
         */
        void onResult(boolean success,boolean hasData,List<HomePageBean.DataBean<HomePageBean.NewsBean>> list);
    }

    /**
     * 顶部标签 数据回调
     */
    interface TopTabListCallback {
        /**
         * The repository sets success false for a null or empty list, so list is non-empty
         * whenever success is true.
         */
        void onResult(boolean success,List<HomeTopTab> list);
    }
}
