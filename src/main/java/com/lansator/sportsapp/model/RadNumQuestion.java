/*
 * Holds a Gold count, a Status string and a list of Question objects, which getOptions and
 * setOptions expose.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class RadNumQuestion {
    private int Gold;
    private String Status;
    private List<Question> List;

    public int getGold() {
        return Gold;
    }

    public void setGold(int value) {
        this.Gold = value;
    }

    public String getStatus() {
        return Status;
    }

    public List<Question> getOptions() {
        return List;
    }

    /**
     * Replaces null with a new empty list before storing it. getOptions still returns null if
     * setOptions was never called.
     */
    public void setOptions(List<Question> list) {
        if (list == null) {
            list = new ArrayList<Question>();
        }
        List = list;
    }

    public void setStatus(String value) {
        this.Status = value;
    }
}
