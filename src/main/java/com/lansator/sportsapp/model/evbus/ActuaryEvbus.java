/*
 * Event carrying the number of matches in the actuary list, fixed when it is posted.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 事件：精算列表的比赛数。
 */
public class ActuaryEvbus {

    private final int size;

    public ActuaryEvbus(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
