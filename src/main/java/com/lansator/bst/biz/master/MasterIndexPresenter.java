/*
 * Declares both sides of the master index screen. The view receives the presenter through
 * setPresenter and has index and banner results pushed to it; the callback side is what the view
 * calls to load or pull-to-refresh.
 */
package com.lansator.bst.biz.master;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

/**
 * 达人预测首页
 */
public interface MasterIndexPresenter {

    interface MasterIndexViewListener {
        void setPresenter(MasterIndexCallback presenter);

        Context getContext();

        /** every index response, failed ones included */
        void onIndexLoaded(ApiRequestResponse2<MasterIndexInfo> data);

        /** the banner advertisements, empty when there are none */
        void onBannerLoaded(List<AdvertiseItem> data);
    }

    interface MasterIndexCallback {
        void loadData();

        /** 下拉刷新 */
        void refreshData();
    }
}
