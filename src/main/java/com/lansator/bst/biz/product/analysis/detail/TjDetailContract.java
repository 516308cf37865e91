/*
 * Defines how a detail screen and its presenter talk to each other. The presenter sends follow,
 * bet, refresh, prize and bargain requests. The view gets the raw API responses, or a success flag
 * with a message, and shows and hides loading around those requests. ShareCallback is a separate
 * pair of callbacks that show share data or share text.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;

public interface TjDetailContract {
    interface View extends ComponentRegistrar<Presenter> {
        void showDetail(ApiRequestResponse2<TjDetailInfo> respone);

        void showFollowBet(ApiRequestResponse2<TjFollowBetInfo> response);

        void showResult(boolean isSuccess, String msg);

        void showLoading();

        void hideLoading();

        Context getContext();

        void showGuessResult(boolean isSuccess, String msg);

        void showPrizeInfo(ApiRequestResponse2<PayAfterPrizeInfo> respone);
    }

    interface Presenter extends ComponentCallback {
        /**
         * 关注或取消关注
         *
         * @param isFollow 状态
         * @param expertId 专家id
         */
        void follow(boolean isFollow, String expertId);

        /**
         * 投注
         */
        void submitGuess(int type);

        /**
         * 刷新
         */
        void refresh();

        /**
         * Call this when the screen goes away. The implementation disposes its API clients and
         * unregisters from the event bus here.
         */
        void release();

        void loadPrizeInfo();

        void checkBargain();
    }

    interface ShareCallback {
        void showShare(TjDetailInfo.ShareEntity shareInfo);

        void showShareText(String text);
    }
}
