/*
 * Holds an icon and a tip string as read-only values, exposed through getters with no setters.
 */
package com.lansator.bst.model.account;

/**
 * Description :  绑定手机比分直播广告信息
 */
public class MobileBindTipInfo {
    private String icon;
    private String tip;

    public String getIcon() {
        return icon;
    }

    public String getTip() {
        return tip;
    }
}
