/*
 * Groups the callbacks for the expert news list. The view receives its presenter through
 * ComponentRegistrar and gets results back through onExpertListLoaded, whose flag separates a
 * refresh from a load-more page. ExpertSelectListener carries the expert that was tapped.
 */
package com.lansator.bst.biz.homepage.newsInfo.expert;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.column.ColumnListInfo;

public interface ExpertContract {
    interface ExpertListPresenter extends ComponentCallback {

        void showMessage(String message);

        void loadMore();
        void refresh();

        void cancelRequest();
    }

    interface ExpertListView extends ComponentRegistrar<ExpertListPresenter>{
        void onExpertListLoaded(boolean refresh, ApiRequestResponse2<ColumnListInfo> result);

        void hideLoading();
        Context getContext();
    }

    interface ExpertSelectListener {

        void onExpertSelected(ColumnListInfo.ExpertEntity expert);
    }
}
