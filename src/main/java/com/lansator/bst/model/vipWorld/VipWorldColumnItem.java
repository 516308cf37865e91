/*
 * One column entry in the member world: an id, title, icon and url, all strings and readable only
 * through getters.
 */
package com.lansator.bst.model.vipWorld;

/**
 * 会员世界的一个栏目入口; a url opens that page, otherwise the id picks the screen.
 */
public class VipWorldColumnItem {

    private String id;
    private String title;
    private String icon;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
