/*
 * Event payload describing a league filter choice. Each of the three constructors fills a
 * different subset of fields: index and matchIndex; number and leagueIds; or every field except
 * number. Fields a constructor skips keep Java defaults of 0 or null, and setters let any field
 * change afterwards.
 */
package com.lansator.sportsapp.model.evbus;

public class LeagueFilterData {

    /**
     * Package-private, unlike the other fields, and set by a constructor only in the (int, String)
     * form.
     */
    int number;

    private int index, matchIndex, lotteyType;
    private String leagueIds, areaIds;

    /**
     * Leaves leagueIds and areaIds null, and number and lotteyType 0.
     */
    public LeagueFilterData(int index, int matchIndex) {
        this.index = index;
        this.matchIndex = matchIndex;
    }

    public LeagueFilterData(int number, String leagueIds) {
        this.number = number;
        this.leagueIds = leagueIds;
    }

    public LeagueFilterData(int index, String leagueIds, String areaIds, int lotteyType, int matchIndex) {
        this.index = index;
        this.leagueIds = leagueIds;
        this.areaIds = areaIds;
        this.lotteyType = lotteyType;
        this.matchIndex = matchIndex;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLeagueIds() {
        return leagueIds;
    }

    public void setLeagueIds(String leagueIds) {
        this.leagueIds = leagueIds;
    }

    public String getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }

    public int getLotteyType() {
        return lotteyType;
    }

    public void setLotteyType(int lotteyType) {
        this.lotteyType = lotteyType;
    }

    public int getMatchIndex() {
        return matchIndex;
    }

    public void setMatchIndex(int matchIndex) {
        this.matchIndex = matchIndex;
    }


}
