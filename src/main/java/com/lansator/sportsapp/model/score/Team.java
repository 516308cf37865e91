/*
 * Groups one side's players into goal, linebacker, midfield and forward lists, each with its own
 * count. Lists and counts are set independently through their setters, and nothing here derives a
 * count from its list.
 */
package com.lansator.sportsapp.model.score;

import java.util.List;

public class Team {

    private List<MatchLineUp.Player> goalList;
    private List<MatchLineUp.Player> forwardList;
    /**
     * linebackerList, midfieldList and the four counts have package access, so classes in this
     * package can read and write them without the accessors, while goalList and forwardList are
     * private.
     */
    List<MatchLineUp.Player> linebackerList;
    List<MatchLineUp.Player> midfieldList;

    /**
     * Counts default to 0 and are not tied to list sizes: setting goalList to a one-player list
     * leaves getGoalCount() at 0 until setGoalCount(1) is called.
     */
    int goalCount;
    int linebackerCount;
    int midfieldCount;
    int forwardCount;

    public int getGoalCount() {
        return goalCount;
    }

    public void setGoalCount(int goalCount) {
        this.goalCount = goalCount;
    }

    public int getLinebackerCount() {
        return linebackerCount;
    }

    public void setLinebackerCount(int linebackerCount) {
        this.linebackerCount = linebackerCount;
    }

    public int getMidfieldCount() {
        return midfieldCount;
    }

    public void setMidfieldCount(int midfieldCount) {
        this.midfieldCount = midfieldCount;
    }

    public int getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(int forwardCount) {
        this.forwardCount = forwardCount;
    }

    public List<MatchLineUp.Player> getGoalList() {
        return goalList;
    }

    public void setGoalList(List<MatchLineUp.Player> goalList) {
        this.goalList = goalList;
    }

    public List<MatchLineUp.Player> getForwardList() {
        return forwardList;
    }

    public void setForwardList(List<MatchLineUp.Player> forwardList) {
        this.forwardList = forwardList;
    }

    public List<MatchLineUp.Player> getMidfieldList() {
        return midfieldList;
    }

    public void setMidfieldList(List<MatchLineUp.Player> midfieldList) {
        this.midfieldList = midfieldList;
    }

    public List<MatchLineUp.Player> getLinebackerList() {
        return linebackerList;
    }

    public void setLinebackerList(List<MatchLineUp.Player> linebackerList) {
        this.linebackerList = linebackerList;
    }
}
