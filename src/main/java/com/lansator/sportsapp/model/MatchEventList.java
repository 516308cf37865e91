/*
 * Wraps a TimeStamp string and a list of MatchEventItem objects, and getEvents fills in an empty
 * list on first access.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class MatchEventList {
    private String TimeStamp;
    private List<MatchEventItem> Events;

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String TimeStamp) {
        this.TimeStamp = TimeStamp;
    }

    /**
     * Unlike MatchDetailRateModel.getData, the empty list is stored in Events, so later calls
     * return the same list and items added to it are kept.
     */
    public List<MatchEventItem> getEvents() {
        if(Events == null){
            Events = new ArrayList<>();
        }
        return Events;
    }

    public void setEvents(List<MatchEventItem> Events) {
        this.Events = Events;
    }
}
