/*
 * Holds tab data: an int id, a name, a url and a default flag.
 */
package com.lansator.bst.model.home.homepage;

/**
 * 首页 / 推介页的顶部标签; a tab with a url shows that page, otherwise its id picks the screen.
 */
public class HomeTopTab {

    private int id;
    private String name;
    private String url;
    /**
     * Defaults to false when absent. The getter is isDefault, not isIsDefault.
     */
    private boolean isDefault;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
