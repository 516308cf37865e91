/*
 * One member privilege: id, title, icon, description and url strings, readable through getters.
 */
package com.lansator.bst.model.vipWorld;

/**
 * 会员特权; desc is shown in a popup, id "8" is the customer service.
 */
public class VipWorldPrivilegeItem {

    /**
     * A string, so a check for "8" compares text with equals rather than a number.
     */
    private String id;
    private String title;
    private String icon;
    private String desc;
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

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
