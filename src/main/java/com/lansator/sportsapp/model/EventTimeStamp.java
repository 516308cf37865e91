/*
 * Keeps two timestamp strings under short field names: t1 backs the match timestamp accessors and
 * t2 backs the odds timestamp accessors.
 */
package com.lansator.sportsapp.model;

public class EventTimeStamp {
    private String t1;
    private String t2;
    
    
    public String getMatchTimeStamp() {
        return t1;
    }
    public void setMatchTimeStamp(String matchTimeStamp) {
        this.t1 = matchTimeStamp;
    }
    public String getOddsTimeStamp() {
        return t2;
    }
    public void setOddsTimeStamp(String oddsTimeStamp) {
        this.t2 = oddsTimeStamp;
    }
}
