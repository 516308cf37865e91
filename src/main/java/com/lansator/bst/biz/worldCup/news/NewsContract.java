/*
 * Pairs a news list view with its presenter. The presenter fetches column pages and calls
 * showColumns with results or showContent on failure, and the view supplies the Context the
 * presenter's API needs.
 */
package com.lansator.bst.biz.worldCup.news;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsContract;
import com.lansator.bst.model.home.column.ColumnListInfo;

public interface NewsContract {

    interface View extends ComponentRegistrar<BallNewsContract.BallNewsPresenter> {

        void showContent();

        /**
         * When refresh is true the view clears its current items before appending info's list.
         */
        void showColumns(boolean refresh, ColumnListInfo info);

        Context getContext();
    }

    interface Presenter extends ComponentCallback {

        void refresh();

        void loadMore();

        void release();
    }
}
