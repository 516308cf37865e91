/*
 * Holds one reference-info list entry as parsed from JSON, with match, league and team data kept
 * as raw strings. The snake_case JSON keys are mapped to camelCase fields through SerializedName.
 * The status string comes with named codes for unread, read and expired. A style field, not tied
 * to any JSON key, starts as the default layout and can be changed through setStyle to select a
 * layout.
 */
package com.lansator.bst.model.home.ai;

import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * 参考情报列表 item
 */

public class AIListItem {
    //未读
    public static final String STATUS_UNREAD = "0";
    //已读
    public static final String STATUS_READ = "1";
    //过期
    public static final String STATUS_EXPIRE = "2";

    /**
     * 项样式 普通item
     */
    public static final int STYLE_DEFAULT = -1;
    /**
     * 项样式 免费item
     */
    public static final int STYLE_FREE = 1;

    /**
     * 布局样式
     */
    private int style = STYLE_DEFAULT;

    /**
     * SerializedName binds each JSON key, such as match_id, to its camelCase field; renaming the
     * Java field leaves parsing intact, but changing the annotation's string breaks it.
     */
    @SerializedName("match_id")
    private String matchId;

    @SerializedName("match_time")
    private String matchTime;

    @SerializedName("league")
    private String league;

    @SerializedName("h_team")
    private String hTeam;

    @SerializedName("h_icon")
    private String hIcon;

    @SerializedName("a_team")
    private String aTeam;

    @SerializedName("a_icon")
    private String aIcon;

    /**
     * Kept as a string, so compare it with equals against STATUS_UNREAD ("0"), STATUS_READ ("1")
     * or STATUS_EXPIRE ("2"), never with ==.
     */
    private String status;

    private String type;

    private String price;

    private String color;


    public int getStyle() {
        return style;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getLeague() {
        return league;
    }

    public String getHTeam() {
        return hTeam;
    }

    public String getHIcon() {
        return hIcon;
    }

    public String getATeam() {
        return aTeam;
    }

    public String getAIcon() {
        return aIcon;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    /**
     * style is the only field here with a setter; after no-arg construction it holds STYLE_DEFAULT
     * (-1), and passing STYLE_FREE (1) switches the entry to the free-item layout.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    public String getType() {
        return type;
    }

    public String getColor() {
        return color;
    }

}
