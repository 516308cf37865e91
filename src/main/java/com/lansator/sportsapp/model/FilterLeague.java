/*
 * Describes one league entry in a filter list: its Id, Name and Cid, plus an isSelected flag that
 * the setter toggles.
 */
package com.lansator.sportsapp.model;

public class FilterLeague {
    private int Id;
    private String Name;
    private int Cid;
    /**
     * Starts false until setIsSelected runs; the getter is named getIsSelected rather than
     * isSelected.
     */
    private boolean isSelected;

    public int getId() {
        return Id;
    }
    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }
    public void setName(String Name) {
        this.Name = Name;
    }

    public int getCid() {
        return Cid;
    }
    public void setCid(int Cid) {
        this.Cid = Cid;
    }

    public boolean getIsSelected() {
        return isSelected;
    }
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
