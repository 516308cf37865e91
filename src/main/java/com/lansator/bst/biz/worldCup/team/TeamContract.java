/*
 * Defines the two-way contract for the team-groups screen: the view receives the group list
 * response and supplies a Context, while the presenter is started through its ComponentCallback
 * parent and can be cancelled.
 */
package com.lansator.bst.biz.worldCup.team;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;

import java.util.List;

public interface TeamContract {
    interface TeamView extends ComponentRegistrar<TeamPresenter> {
        void showTeamGroups(ApiRequestResponse2<List<WorldCupTeamGroupItem>> allItem);

        Context getContext();
    }

    interface TeamPresenter extends ComponentCallback {
        void cancel();
    }
}
