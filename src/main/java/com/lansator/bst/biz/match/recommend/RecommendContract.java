/*
 * Couples the recommendation list view, which shows a list result and supplies a Context, with a
 * presenter that adds release to ComponentCallback.
 */
package com.lansator.bst.biz.match.recommend;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public interface RecommendContract {

    interface RecommendView extends ComponentRegistrar<RecommendPresenter> {

        void showList(ApiRequestResponse2<List<TjListItem>> result);

        Context getContext();
    }

    interface RecommendPresenter extends ComponentCallback {

        void release();
    }
}
