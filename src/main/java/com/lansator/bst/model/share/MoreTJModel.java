/*
 * One entry in the more-tips section: name, description, icon and url strings, exposed through
 * getters only.
 */
package com.lansator.bst.model.share;

/**
 * 更多推介的入口
 */
public class MoreTJModel {

    private String name;
    private String desc;
    private String icon;
    private String url;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
