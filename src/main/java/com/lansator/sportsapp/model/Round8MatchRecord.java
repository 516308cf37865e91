/*
 * Holds two lists: Round8MatchData rows and FutureMatchData entries.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class Round8MatchRecord {
    private List<Round8MatchData> Round8Matches;
    private List<FutureMatchData> FutureMatches;

    /**
     * Both getters create and store an empty list when the field is null, so callers never receive
     * null and entries they add persist. A null passed to either setter is replaced on the next
     * read.
     */
    public List<Round8MatchData> getRound8Matches() {
        if (Round8Matches == null)
            Round8Matches = new ArrayList<Round8MatchData>();
        return Round8Matches;
    }

    public void setRound8Matches(List<Round8MatchData> value) {
        this.Round8Matches = value;
    }


    public List<FutureMatchData> getFutureMatches() {
        if (FutureMatches == null)
            FutureMatches = new ArrayList<FutureMatchData>();
        return FutureMatches;
    }

    public void setFutureMatches(List<FutureMatchData> value) {
        this.FutureMatches = value;
    }
}
