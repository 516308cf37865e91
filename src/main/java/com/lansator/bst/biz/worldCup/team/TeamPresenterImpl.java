/*
 * Fetches the team groups for a TeamContract.TeamView through WorldCupServerApi and hands each
 * response, success or error, straight to view.showTeamGroups without filtering. The api is built
 * once from the view's Context, and cancel() disposes all of its outstanding requests.
 */
package com.lansator.bst.biz.worldCup.team;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;

import java.util.List;

public class TeamPresenterImpl implements TeamContract.TeamPresenter {

    private TeamContract.TeamView view;
    private WorldCupServerApi api;

    public TeamPresenterImpl(TeamContract.TeamView view) {
        this.view = view;
        this.api = new WorldCupServerApi(view.getContext());
    }

    @Override
    public void cancel() {
        this.api.disposeAll();
    }

    @Override
    public void execute() {
        loadTeams();
    }

    private void loadTeams() {
        api.getGroupMatches(new ApiCallback<List<WorldCupTeamGroupItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<WorldCupTeamGroupItem>> response) {
                view.showTeamGroups(response);
            }
        });
    }
}
