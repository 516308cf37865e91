/*
 * Pairs a view and a presenter for the newbie content page: the presenter fetches a header and a
 * list, and hands each response back through the matching view callback. A response may carry an
 * exception instead of data, so each callback has to check it first.
 */
package com.lansator.bst.biz.homepage.newbie.content;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.model.home.newbie.NewbieParkListData;

public interface NewbieContentContract {

    interface View extends ComponentRegistrar<Presenter>{
        //加载头
        void onHeaderLoaded(ApiRequestResponse2<NewbieParkHeader> response);
        //加载列表
        void onListLoaded(ApiRequestResponse2<NewbieParkListData> response);

        Context getContext();
    }

    interface Presenter extends ComponentCallback{
        //加载列表
        void loadList();

        void cancel();
    }
}
