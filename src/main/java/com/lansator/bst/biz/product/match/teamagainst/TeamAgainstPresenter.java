/*
 * Loads head-to-head products for one id and free state and hands the outcome to the view. execute
 * and refresh send the same request, bound to the view's lifecycle provider.
 */
package com.lansator.bst.biz.product.match.teamagainst;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.teamagainst.TeamAgainstRequest;
import com.lansator.sportsapp.model.teamAgainst.TeamAgainstModel;

public class TeamAgainstPresenter implements TeamAgainstContract.Presenter{
    private String paramsId;
    private TeamAgainstContract.View view;
    private int freeState;

    public TeamAgainstPresenter(String paramsId, TeamAgainstContract.View view,int freeState) {
        this.paramsId = paramsId;
        this.view = view;
        this.freeState = freeState;
    }

    @Override
    public void execute() {
        requestData(freeState);
    }

    @Override
    public void refresh() {
        requestData(this.freeState);
    }

    /**
     * A response with an exception shows the view's error state. Otherwise the response data goes
     * to showAgainst, which handles nonzero codes and null data itself.
     */
    private void requestData(int free) {
        TeamAgainstRequest.loadTeamAgainstProducts(view.getLifecycleProvider(), paramsId,free, new ApiCallback<TeamAgainstModel>() {
            @Override
            public void onResult(ApiRequestResponse2<TeamAgainstModel> response) {
                if (response.hasException()) {
                    view.showError();
                    return;
                }
                view.showAgainst(response.getData());
            }
        });
    }

}
