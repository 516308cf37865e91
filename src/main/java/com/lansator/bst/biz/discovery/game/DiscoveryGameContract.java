/*
 * Pairs the game list screen with its presenter. The presenter loads pages and hands each result,
 * with its page number, back to the view through onDataLoaded.
 */
package com.lansator.bst.biz.discovery.game;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.discovery.DiscoveryGameListInfo;

public interface DiscoveryGameContract {
    interface View extends ComponentRegistrar<DiscoveryGameContract.Presenter>{

        //数据加载结束
        void onDataLoaded(int page, ApiRequestResponse2<DiscoveryGameListInfo> v2);

        //获取上下文
        Context getContext();

    }

    /**
     * Loading starts with execute, inherited from ComponentCallback. refresh restarts from the
     * first page, loadMore fetches the next page, and cancel stops pending requests.
     */
    interface Presenter extends ComponentCallback {

        void cancel();

        void refresh();

        void loadMore();
    }
}
