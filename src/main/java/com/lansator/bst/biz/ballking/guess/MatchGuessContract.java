/*
 * View–presenter contract for the match guess screen. The presenter loads matches and places bets,
 * and the view receives the results through showMatchList, showMessage and showBetResult.
 * showLoading and hideLoading bracket a bet request.
 */
package com.lansator.bst.biz.ballking.guess;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.List;

public interface MatchGuessContract {

    interface MatchGuessView extends ComponentRegistrar<MatchGuessPresenter> {
        void showMatchList(List<LaunchBstModel.MatchListEntity> matchList);

        void showBetResult(ApiRequestResponse2<ABaseModel> response);

        void showMessage(String message);

        void showLoading();

        void hideLoading();

        /**
         * The presenter implementation builds its API client from this context.
         */
        Context getContext();
    }

    interface MatchGuessPresenter extends ComponentCallback {
        void detach();

        /**
         * info supplies the bet type and detail string; betScore and betSum are sent alongside
         * them.
         */
        void placeBet(MatchDataInfo info, int betScore, String betSum);
    }

}
