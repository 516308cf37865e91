/*
 * Pairs a score-center view, which supplies a Context and is typed to ScoreCenterPresenter through
 * ComponentRegistrar, with a presenter that exposes loadData.
 */
package com.lansator.bst.biz.home.user.score;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;

/**
 * 积分中心契约
 */

public interface ScoreCenterContract {

    interface ScoreCenterView extends ComponentRegistrar<ScoreCenterPresenter> {

        Context getContext();

    }

    interface ScoreCenterPresenter extends ComponentCallback {

        void loadData();

    }

}
