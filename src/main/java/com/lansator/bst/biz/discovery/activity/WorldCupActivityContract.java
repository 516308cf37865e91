/*
 * Pairs the activity list view with its presenter. The presenter pages through activities with
 * refresh and loadMore, and the view receives each page's raw response and any ad list. execute
 * comes from ComponentCallback and setPresenter from ComponentRegistrar.
 */
package com.lansator.bst.biz.discovery.activity;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.worldCup.WorldCupActivityInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface WorldCupActivityContract {
    interface WorldCupActivityView extends ComponentRegistrar<WorldCupActivityPresenter>
    {
        /**
         * page is the page number that was requested. The raw response is passed on, so the view
         * itself handles both errors and data.
         */
        void showActivities(int page, ApiRequestResponse2<WorldCupActivityInfo> response);
        void showAdvertise(List<AdvertiseItem> data);
        Context getContext();
    }

    interface WorldCupActivityPresenter extends ComponentCallback
    {
        void refresh();
        void loadMore();
        void cancelRequest();
    }
}
