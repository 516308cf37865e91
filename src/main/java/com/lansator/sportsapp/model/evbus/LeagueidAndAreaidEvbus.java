/*
 * Pairs a league id string and an area id string as an event; within this class, only the
 * constructor assigns them.
 */
package com.lansator.sportsapp.model.evbus;

public class LeagueidAndAreaidEvbus {

    String LeagueIds;
    String AreaIds;

    public LeagueidAndAreaidEvbus(String leagueIds, String areaIds) {
        LeagueIds = leagueIds;
        AreaIds = areaIds;
    }

    public String getLeagueIds() {
        return LeagueIds;
    }

    public String getAreaIds() {
        return AreaIds;
    }
}
