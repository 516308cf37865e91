/*
 * Mutable bean pairing a bet info id, a count stored as text and a match id with a list of
 * TjListInfoModel entries, and BetListModel holds one. tjCount is set separately, and nothing here
 * keeps it equal to the list size.
 */
package com.lansator.sportsapp.model.realtime;

import java.util.List;

public class TjListModel {
    /**
     * Fields are package-private, so classes in this package can set them without going through
     * the setters.
     */
    String betInfoId;
    String tjCount;
    List<TjListInfoModel> tjList;
    String matchId;

    public String getTjCount() {
        return tjCount;
    }

    public void setTjCount(String tjCount) {
        this.tjCount = tjCount;
    }

    public String getBetInfoId() {
        return betInfoId;
    }

    public void setBetInfoId(String betInfoId) {
        this.betInfoId = betInfoId;
    }

    public List<TjListInfoModel> getTjList() {
        return tjList;
    }

    public void setTjList(List<TjListInfoModel> tjList) {
        this.tjList = tjList;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
