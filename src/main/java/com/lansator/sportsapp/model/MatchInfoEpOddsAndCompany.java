/*
 * Bundles a list of MatchInfoEpOdds rows with a list of MatchInfoAnOdds company entries.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class MatchInfoEpOddsAndCompany {
    private List<MatchInfoEpOdds> matchInfoEpOddsList;
    private List<MatchInfoAnOdds> matchInfoCompanyList;

    /**
     * Both getters create and store an empty ArrayList when their field is null, so items callers
     * add to the returned list stay in this object. Passing null to a setter clears the field, and
     * the next get builds a new empty list.
     */
    public List<MatchInfoAnOdds> getMatchInfoCompanyList() {
        if(matchInfoCompanyList == null){
            matchInfoCompanyList = new ArrayList<>();
        }
        return matchInfoCompanyList;
    }

    public void setMatchInfoCompanyList(List<MatchInfoAnOdds> matchInfoCompanyList) {
        this.matchInfoCompanyList = matchInfoCompanyList;
    }

    public List<MatchInfoEpOdds> getMatchInfoEpOddsList() {
        if(matchInfoEpOddsList == null){
            matchInfoEpOddsList = new ArrayList<>();
        }
        return matchInfoEpOddsList;
    }

    public void setMatchInfoEpOddsList(List<MatchInfoEpOdds> matchInfoEpOddsList) {
        this.matchInfoEpOddsList = matchInfoEpOddsList;
    }

}
