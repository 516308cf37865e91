/*
 * Declares the contract between the newbie park list screen and its presenter. The presenter takes
 * commands to load, page, change parameters and cancel. It reports back through the view's two
 * result callbacks, which carry the raw response and, for the list, the page number that response
 * belongs to.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;

import java.util.List;
import java.util.Map;

public interface NewbieParkContract {

    interface  NewbieParkPresenter extends ComponentCallback{

        void cancelRequests();

        void reload();

        void loadNextPage();

        void updateParams(Map<String, Object> params);
    }

    interface NewbieParkView extends ComponentRegistrar<NewbieParkPresenter> {
        Context getContext();

        void onParkListLoaded(ApiRequestResponse2<NewbieParkListInfo> response, int pageIndex);

        void onFilterLoaded(ApiRequestResponse2<List<HomeFilterType>> response);
    }
}
