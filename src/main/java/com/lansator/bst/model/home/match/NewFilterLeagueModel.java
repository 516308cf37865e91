/*
 * Describes one league offered by the league filter. id, name and typeId are only read, and
 * selected is the one field with a setter, so the selection state is the only thing callers
 * change.
 */
package com.lansator.bst.model.home.match;

/**
 * 联赛筛选的一个联赛; typeId lists the filter tags it belongs to.
 */
public class NewFilterLeagueModel {

    private int id;
    private String name;
    private String typeId;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypeId() {
        return typeId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
