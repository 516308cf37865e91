/*
 * Pairs a name with a value and a selected flag.
 */
package com.lansator.sportsapp.model;

public class Menu {
    private String Name;
    private String Value;
    /**
     * A boxed Boolean that starts as false, but the three-argument constructor or setIsSelected
     * can store null, and unboxing that null throws NullPointerException.
     */
    private Boolean isSelected = false;

    public Menu(String name, String value) {
        Name = name;
        Value = value;
    }

    public Menu(String name, String value, Boolean isSelected) {
        Name = name;
        Value = value;
        this.isSelected = isSelected;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }
}
