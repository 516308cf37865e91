/*
 * Title row of an expert-online section. It is built with its name, icon and logo, which are not
 * changed afterwards.
 */
package com.lansator.sportsapp.model.dklive;

/**
 * 大咖在线分区的标题行
 */
public class DkOnlineTitle {

    private String name;
    private String icon;
    private String logo;

    public DkOnlineTitle(String name, String icon, String logo) {
        this.name = name;
        this.icon = icon;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
