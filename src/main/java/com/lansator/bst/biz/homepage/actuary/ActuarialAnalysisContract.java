/*
 * Defines the contract between the actuary analysis screen and its presenter. The presenter loads
 * filters, a count and pages of analysis data, and reports each result back through the view's
 * show methods, passing a success flag and a message rather than throwing.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.sportsapp.model.ActuaryAnalysisModel;

public interface ActuarialAnalysisContract {

    interface ActuarialView extends ComponentRegistrar<ActuarialPresenter> {

        void showFilters(ApiRequestResponse2<AIListFilterInfo> response);

        void showActuaryNumber(boolean success, String message, int num);

        Context getContext();

        /**
         * pageIndex is the page the reply belongs to, so the view can tell whether a result starts
         * a fresh list (1) or extends the current one.
         */
        void showList(int pageIndex, boolean success, String message, ActuaryAnalysisModel.DataBeanX data);

    }

    interface ActuarialPresenter extends ComponentCallback {

        void setDate(String date);

        void cancel();

        void setLeagueId(String leagueId);

        void refresh();

        void loadMore();

    }
}
