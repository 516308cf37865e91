/*
 * One item in a user-center drop-down: its text is fixed, while its selection state and target
 * index can change.
 */
package com.lansator.sportsapp.model.usercenter;

/**
 * 个人中心下拉菜单的一项; state marks the chosen one, menuIndex the list it opens (1..4).
 */
public class NewUserCenterPopModel {

    private String text;
    private boolean state;
    private int menuIndex;

    /**
     * Leaves state false and menuIndex at 0; menuIndex stays 0 until setMenuIndex is called.
     */
    public NewUserCenterPopModel(String text) {
        this.text = text;
    }

    public NewUserCenterPopModel(String text, boolean state) {
        this.text = text;
        this.state = state;
    }

    public String getText() {
        return text;
    }

    public boolean isState() {
        return state;
    }

    /**
     * Mutable so one list of items can move the selection: set the chosen item to true and all the
     * others to false.
     */
    public void setState(boolean state) {
        this.state = state;
    }

    public int getMenuIndex() {
        return menuIndex;
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }
}
