/*
 * Maps one header tab's JSON object, holding a name, key and type under snake_case keys, onto
 * camelCase fields for reading.
 */
package com.lansator.bst.model.home.column;

import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * 足球版块 头部 tab 信息
 */

public class BallNewsTabInfo {
    @SerializedName("tab_name")
    private String tabName;
    @SerializedName("tab_key")
    private String tabKey;
    @SerializedName("tab_type")
    private String tabType;

    public String getTabName() {
        return tabName;
    }

    public String getTabKey() {
        return tabKey;
    }

    public String getTabType() {
        return tabType;
    }
}
