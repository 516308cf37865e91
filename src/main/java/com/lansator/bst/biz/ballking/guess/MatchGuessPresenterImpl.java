/*
 * Presenter that drives the match guess view through MatchGuessApi, which is built from the view's
 * context. execute fetches grouped launch data and flattens it into one list for showMatchList, or
 * passes the error text to showMessage. placeBet shows the loading dialog, sends the bet, hides
 * the loading dialog, hands the response to the view and posts a sendPlaySuccess event on the
 * default EventBus. detach disposes the API's requests.
 */
package com.lansator.bst.biz.ballking.guess;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ballGuess.MatchGuessApi;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchGuessPresenterImpl implements MatchGuessContract.MatchGuessPresenter{

    private MatchGuessContract.MatchGuessView view;
    private MatchGuessApi api;

    public MatchGuessPresenterImpl(MatchGuessContract.MatchGuessView view) {
        this.view = view;
        this.api = new MatchGuessApi(view.getContext());
    }

    @Override
    public void execute() {
        fetchMatches();
    }

    private void fetchMatches() {
        api.getLaunchList("-1", new ApiCallback<List<LaunchBstModel>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<LaunchBstModel>> response) {
                if (response.hasException()) {
                    view.showMessage(response.getErrorMessage());
                } else {
                    List<LaunchBstModel> data = response.getData();
                    view.showMatchList(flattenMatches(data));
                }
            }
        });
    }

    /**
     * Within each group, live entries come first, then regular ones, each tagged with view type 5
     * and the group's date and number; groups A (1 live, 2 regular) and B (1 regular) give A-live,
     * A-1, A-2, B-1. Entries are changed in place, and only live entries get setLive(true).
     */
    private List<LaunchBstModel.MatchListEntity> flattenMatches(List<LaunchBstModel> data) {
        List<LaunchBstModel.MatchListEntity> result = new ArrayList<>();
        for (LaunchBstModel d : data) {
            List<LaunchBstModel.MatchListEntity> lives = d.getLiveList();
            for (LaunchBstModel.MatchListEntity live : lives) {
                live.setViewType(5);
                live.setMatchDate(d.getMatchDate());
                live.setNumber(d.getNumber());
                live.setLive(true);
                result.add(live);
            }

            List<LaunchBstModel.MatchListEntity> matches = d.getMatchList();
            for (LaunchBstModel.MatchListEntity m: matches) {
                m.setViewType(5);
                m.setMatchDate(d.getMatchDate());
                m.setNumber(d.getNumber());
                result.add(m);
            }
        }

        return result;
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public void placeBet(MatchDataInfo info, int betScore, String betSum) {
        view.showLoading();
        api.placeBet(info.getType(), betScore, info.getDetail(), betSum ,new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                // The loading dialog is hidden before the result is shown, on success and on error
                // alike.
                view.hideLoading();
                view.showBetResult(response);
                // The event is posted after every response, whether or not the response carries an
                // exception.
                EventBus.getDefault().post(new sendPlaySuccess());
            }
        });
    }
}
