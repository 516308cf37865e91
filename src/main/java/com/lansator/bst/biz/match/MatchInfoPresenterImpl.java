/*
 * Drives the match detail screen. The constructor registers the presenter with the view, and
 * execute starts two independent requests, the match score and the tab list, each of whose
 * callbacks hands either data or an error message to the view. changeAttention and supportTeam
 * each wrap one request between showLoadingDialog and dismissLoadingDialog. Every request goes
 * through the one HomeMatchApi, whose disposeAll is called from detach.
 */
package com.lansator.bst.biz.match;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.model.home.match.TeamSupportResult;
import com.lansator.sportsapp.model.score.MatchScoreInfo;

/**
 * 赛事详情：赛事信息、页签、关注和球队支持
 */
public class MatchInfoPresenterImpl implements MatchInfoContract.MatchInfoPresenter {

    /** the attention type of a match */
    private static final String ATTENTION_TYPE_MATCH = "3";

    private final MatchInfoContract.MatchInfoView view;
    private final String matchId;
    private final String tabId;
    private final boolean simple;
    private final boolean free;
    private final HomeMatchApi matchApi;

    public MatchInfoPresenterImpl(MatchInfoContract.MatchInfoView view, String matchId, String tabId,
                                  boolean simple, boolean free) {
        this.view = view;
        this.matchId = matchId;
        this.tabId = tabId;
        this.simple = simple;
        this.free = free;
        // The api is built from the view's context, so the view must already be able to supply one
        // when the presenter is constructed.
        this.matchApi = new HomeMatchApi(view.getContext());
        // Done last, so the view receives a presenter whose fields are all set.
        view.setPresenter(this);
    }

    @Override
    public void execute() {
        loadData();
    }

    @Override
    public void loadData() {
        loadMatchInfo();
        // The flags are sent as "1" or "0" strings; simple=true and free=false sends "1", "0".
        // This request and loadMatchInfo run side by side with no order between their answers, and
        // each reports its own failure through onMatchInfoFailed, so the view can get that call
        // twice in one load.
        matchApi.getMatchTabs(tabId, simple ? "1" : "0", free ? "1" : "0", new ApiCallback<MatchInfoTab>() {
            @Override
            public void onResult(ApiRequestResponse2<MatchInfoTab> response) {
                // A response without an exception but with null data is handled as a failure as
                // well.
                if (response.hasException() || response.getData() == null) {
                    view.onMatchInfoFailed(response.getErrorMessage());
                } else {
                    view.onMatchInfoTab(response.getData());
                }
            }
        });
    }

    @Override
    public void loadMatchInfo() {
        matchApi.getMatchScore(matchId, new ApiCallback<MatchScoreInfo.DataEntity>() {
            @Override
            public void onResult(ApiRequestResponse2<MatchScoreInfo.DataEntity> response) {
                if (response.hasException() || response.getData() == null) {
                    view.onMatchInfoFailed(response.getErrorMessage());
                } else {
                    view.onMatchInfoLoaded(response.getData());
                }
            }
        });
    }

    /**
     * Uses the matchId passed in, not the one given to the constructor. The view gets the
     * requested state and whether the call raised no exception; the response data is never read,
     * so an empty body still counts as success.
     */
    @Override
    public void changeAttention(final boolean attention, String matchId) {
        view.showLoadingDialog();
        matchApi.setAttention(attention, ATTENTION_TYPE_MATCH, matchId, new ApiCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<AttentionResultInfo> response) {
                // The dialog is closed before the result is reported, on success and failure
                // alike.
                view.dismissLoadingDialog();
                view.onAttentionResult(attention, !response.hasException(), response.getErrorMessage());
            }
        });
    }

    @Override
    public void supportTeam(String matchId, String teamId) {
        view.showLoadingDialog();
        matchApi.supportTeam(matchId, teamId, new ApiCallback<TeamSupportResult>() {
            @Override
            public void onResult(ApiRequestResponse2<TeamSupportResult> response) {
                view.dismissLoadingDialog();
                // Unlike changeAttention, success here also needs non-null data; data and error
                // message are passed on in every case, so the view may receive null data on
                // failure.
                boolean success = !response.hasException() && response.getData() != null;
                view.onTeamSupportResult(success, response.getData(), response.getErrorMessage());
            }
        });
    }

    @Override
    public void detach() {
        matchApi.disposeAll();
    }
}
