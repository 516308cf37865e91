/*
 * Pairs a detail view that shows a loaded model or an error message with a presenter that loads by
 * match id and can refresh; the view type is a ComponentRegistrar of the presenter type.
 */
package com.lansator.bst.biz.dk.detailed;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.dkactvity.DKDetailedModel;

/**
 * 描述：大咖活动详情契约类
 */

public interface DKDetailContract {

    interface DetailView extends ComponentRegistrar<DetailPresenter> {
        void showDetail(DKDetailedModel detail);
        void showError(String message);
    }

    interface DetailPresenter extends ComponentCallback {
        void loadDetail(String matchId);
        void refresh();
    }
}
