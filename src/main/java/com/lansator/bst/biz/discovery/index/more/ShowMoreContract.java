/*
 * Defines the contract between the category list view and its presenter. ListResult is the value
 * the presenter passes to showResult after each page request.
 */
package com.lansator.bst.biz.discovery.index.more;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;

import java.util.List;

public interface ShowMoreContract {

    interface ShowMorePresenter extends ComponentCallback {
        void cancelRequest();

        void refresh();

        void loadMore();
    }

    interface ShowMoreView extends ComponentRegistrar<ShowMorePresenter> {
        void showResult(ListResult result);

        Context getContext();
    }

    /**
     * In ShowMorePresenterImpl, isRefresh is true when the request ran with an empty cursor, which
     * means a first page. hasMore tells the view whether another page can be requested.
     */
    class ListResult {
        boolean isSuccess;
        String message;
        boolean isRefresh;
        boolean hasMore;
        List<Object> list;

        public ListResult(boolean isSuccess, String message, boolean isRefresh, boolean hasMore, List<Object> list) {
            this.isSuccess = isSuccess;
            this.message = message;
            this.isRefresh = isRefresh;
            this.hasMore = hasMore;
            this.list = list;
        }
    }

}
