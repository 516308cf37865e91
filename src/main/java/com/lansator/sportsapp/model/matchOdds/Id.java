package com.lansator.sportsapp.model.matchOdds;

/**
 * A filter item that is sent to the server by its numeric id (league, odds company, handicap).
 */
public interface Id {

    int getId();
}
