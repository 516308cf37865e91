/*
 * Opens the player-info and team-detail screens, each by packing string IDs into an explicit
 * Intent and starting it from the given Context.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.content.Intent;

import com.lansator.sportsapp.biz.homepage.data.PlayerInfoActivity;
import com.lansator.sportsapp.biz.homepage.data.ballTeamDetailActivity;

public class ActivityLauncher {
    public static void startPlayerInfo(Context context, String teamId, String playerId) {
        Intent intent = new Intent(context, PlayerInfoActivity.class);
        intent.putExtra("param_team_id", teamId);
        intent.putExtra("param_player_id", playerId);
        context.startActivity(intent);
    }

    public static void startTeamDetail(Context context, String teamId) {
        Intent intent = new Intent(context, ballTeamDetailActivity.class);
        // The team ID goes under "team_id" here but under "param_team_id" in startPlayerInfo, so
        // each screen must read its own key.
        intent.putExtra("team_id", teamId);
        context.startActivity(intent);
    }
}
