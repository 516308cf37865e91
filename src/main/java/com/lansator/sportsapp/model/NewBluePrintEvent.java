/*
 * Carries one int, the index of the loaded page; the sender fills it with setPosition and the
 * receiver reads getPosition.
 */
package com.lansator.sportsapp.model;

/**
 * Tells the recommend home page which child page has loaded, so it can fit the pager height.
 */
public class NewBluePrintEvent {

    /**
     * 0, the first page, if never set.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
