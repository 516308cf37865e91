/*
 * Holds two result callbacks, one delivering an ExpertListTopModel and one an ExpertListModle,
 * each with a message string.
 */
package com.lansator.bst.biz.product.lottery;

import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.ExpertListModle;

/**
 * Callbacks of LotteryProductApi: the first argument tells whether data arrived.
 */
public final class LotteryListener {

    /**
     * Private, so the class only serves as a namespace.
     */
    private LotteryListener() {
    }

    public interface TopDataCallback {
        void onTopDataLoaded(boolean success, String message, ExpertListTopModel result);
    }

    public interface MatchListCallback {
        void onMatchListLoaded(boolean success, String message, ExpertListModle result);
    }
}
