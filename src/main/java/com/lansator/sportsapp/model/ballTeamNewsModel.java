/*
 * Holds a page of team news items plus hasNext, which sits beside Data at the top level rather
 * than inside it.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 球队动态
 */
public class ballTeamNewsModel extends ABaseModel {

    private boolean hasNext;
    private List<NewsItem> Data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<NewsItem> getData() {
        return Data;
    }
}
