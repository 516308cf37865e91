/*
 * Holds two lists of LeagueTableCompareData rows, one full and one for the Round6 comparison.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class LeagueTableCompareDetails {

    private List<LeagueTableCompareData> LeagueTableCompares;

    private List<LeagueTableCompareData> Round6LeagueTableCompares;

    /**
     * A null field is replaced by a new empty list that is stored, so repeated calls return the
     * same instance and additions persist. Setting null resets it to a fresh empty list on the
     * next get.
     */
    public List<LeagueTableCompareData> getLeagueTableCompares() {
        if (LeagueTableCompares == null){
            LeagueTableCompares = new ArrayList<>();
        }
        return LeagueTableCompares;
    }

    public void setLeagueTableCompares(List<LeagueTableCompareData> leagueTableCompares) {
        LeagueTableCompares = leagueTableCompares;
    }

    public List<LeagueTableCompareData> getRound6LeagueTableCompares() {
        if (Round6LeagueTableCompares == null){
            Round6LeagueTableCompares = new ArrayList<>();
        }
        return Round6LeagueTableCompares;
    }

    public void setRound6LeagueTableCompares(List<LeagueTableCompareData> round6LeagueTableCompares) {
        Round6LeagueTableCompares = round6LeagueTableCompares;
    }

}
