/*
 * Defines the contract between the scheme list presenter and its view: string codes for the filter
 * and sort choices, the operations the view may ask of the presenter, and the callbacks the
 * presenter uses to push loading state, experts and scheme pages to the view.
 */
package com.lansator.bst.biz.scheme.list;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.scheme.SchemeExpert;
import com.lansator.bst.model.scheme.SchemeListInfo;

import java.util.List;

/**
 * Description :方案列表
 */

public interface SchemeListContract {
    /**
     * Filter codes are strings, and setFilter passes them on unchanged to the scheme list request.
     */
    String FILTER_TYPE_ONE = "1";
    String FILTER_TYPE_TWO = "2";
    String FILTER_TYPE_THREE = "3";
    /**
     * Sort codes, passed the same way as the filter codes.
     */
    String SORT_TYPE_ONE = "1";
    String SORT_TYPE_TWO = "2";

    interface SchemeListPresenter extends ComponentCallback {
        void setFilter(String filterType, String sortType);

        void refresh();

        void loadMore();

        void loadExperts();

        void cancelRequests();
    }

    interface SchemeListView extends ComponentRegistrar<SchemeListPresenter> {
        Context getContext();

        void showLoading();

        void hideLoading();

        void showExperts(ApiRequestResponse2<List<SchemeExpert>> response);

        /**
         * pageIndex is the page this response belongs to, and 1 marks a first page after a refresh
         * or a filter change.
         */
        void showSchemes(ApiRequestResponse2<SchemeListInfo> response, int pageIndex);
    }
}
