/*
 * Defines how the home-tab editing screen talks to its presenter. The presenter loads tabs through
 * its inherited callback and saves the user's choice, and the view shows tabs, loading state and
 * the save outcome.
 */
package com.lansator.bst.biz.homepage.home.tab;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.homepage.HomeAllTabInfo;

public interface HomeTabContract {
    interface HomeTabPresenter extends ComponentCallback {
        void detach();

        /**
         * Both arguments are comma-joined tab id strings, in display order, as built by the
         * fragment.
         */
        void saveTabs(String selectTabIds, String unSelectTabIds);
    }

    interface HomeTabView extends ComponentRegistrar<HomeTabPresenter> {
        Context getContext();

        void showTabs(ApiRequestResponse2<HomeAllTabInfo> response);

        /**
         * b is true when the save succeeded; result then carries the error text on failure.
         */
        void showResult(boolean b, String result);

        void showLoading();

        void hideLoading();
    }
}
