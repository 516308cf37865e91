/*
 * Holds only the selected index, which defaults to 0, the first tab.
 */
package com.lansator.bst.model.home.user;

/**
 * 个人页的标签栏; selected is the index of the current tab.
 */
public class UserTabModel {

    private int selected;

    public int getSelected() {
        return selected;
    }
}
