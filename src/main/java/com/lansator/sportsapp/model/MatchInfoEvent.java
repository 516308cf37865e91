/*
 * Holds one match event: a type id kept as a String, an integer time, a detail string and a long
 * team id, each with a plain getter and setter.
 */
package com.lansator.sportsapp.model;

public class MatchInfoEvent {
    private String FEVENTTYPEID;
    private int FEVENTTIME;
    private String FEVENTDETAIL;
    /**
     * FTEAMRID is a long here, while TeamEntity in MatchInfoShowTeam stores FTEAMRID as an int.
     * Comparing the two widens the int, but copying this value into that field needs a cast that
     * wraps anything above the int range.
     */
    private long FTEAMRID;

    public String getFEVENTTYPEID() {
        return FEVENTTYPEID;
    }

    public void setFEVENTTYPEID(String FEVENTTYPEID) {
        this.FEVENTTYPEID = FEVENTTYPEID;
    }

    public int getFEVENTTIME() {
        return FEVENTTIME;
    }

    public void setFEVENTTIME(int FEVENTTIME) {
        this.FEVENTTIME = FEVENTTIME;
    }

    public String getFEVENTDETAIL() {
        return FEVENTDETAIL;
    }

    public void setFEVENTDETAIL(String FEVENTDETAIL) {
        this.FEVENTDETAIL = FEVENTDETAIL;
    }

    public long getFTEAMRID() {
        return FTEAMRID;
    }

    public void setFTEAMRID(long FTEAMRID) {
        this.FTEAMRID = FTEAMRID;
    }
}
