/*
 * Event payload holding a match index together with a selected date and time string.
 */
package com.lansator.sportsapp.model.evbus;

public class MatchData {
    /**
     * The only constructor always overwrites this initial value, so it never survives
     * construction; passing null leaves time null.
     */
    private String time = "全部";
    private int MatchIndex;

    private String date;

    public MatchData(int matchIndex, String date, String time) {
        MatchIndex = matchIndex;
        this.date = date;
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMatchIndex() {
        return MatchIndex;
    }

    public void setMatchIndex(int matchIndex) {
        MatchIndex = matchIndex;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
