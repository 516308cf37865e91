/*
 * Holds one odds company with an id and a name, plus a selected flag that can change after
 * loading.
 */
package com.lansator.sportsapp.model;

/**
 * 一个赔率公司; selected marks the one the user picked.
 */
public class OddsItemNew {

    private int id;
    private String name;
    /**
     * setSelected changes only this item, so keeping a single choice across a list is up to the
     * caller.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
