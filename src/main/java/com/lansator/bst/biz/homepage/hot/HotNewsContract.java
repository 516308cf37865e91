/*
 * Defines the two roles of the hot news list, a view and a presenter, and the result object passed
 * between them. The presenter builds a HotNewsData after each page request and hands it to
 * showResult. Ads go through showAds. The view exposes its Context so the presenter can create API
 * clients and convert dip sizes.
 */
package com.lansator.bst.biz.homepage.hot;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

/**
 * 热词契约
 */

public interface HotNewsContract {
    int SECOND_VALUE = 1;
    int FIRST_VALUE = 2;

    interface HotNewsView extends ComponentRegistrar<HotNewsPresenter> {

        void showResult(HotNewsData data);

        void showAds(List<AdvertiseItem> ads);

        Context getContext();
    }

    interface HotNewsPresenter extends ComponentCallback {
        void cancel();

        void refresh();

        void loadMore();
    }

    /**
     * Built by the presenter once per request outcome. refresh is true when the request was for
     * the first page, which tells the view to replace its items rather than append. On failure,
     * items is an empty list and hasNext is false.
     */
    class HotNewsData {
        /** 是否成功 */
        boolean success;
        /** 消息 */
        String message;
        /** 项 */
        List<Object> items;
        /** 是否刷新 */
        boolean refresh;
        /** 是否有下一页 */
        boolean hasNext;

        public HotNewsData(boolean success, String message, List<Object> items, boolean refresh, boolean hasNext) {
            this.success = success;
            this.message = message;
            this.items = items;
            this.refresh = refresh;
            this.hasNext = hasNext;
        }
    }
}
