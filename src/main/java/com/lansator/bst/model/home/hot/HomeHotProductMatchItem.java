/*
 * A Gson-mapped match entry for hot products, holding teams, icons, time, status and score as
 * strings. getLeagueColor turns the color_2 string into a colour int and falls back to the
 * text_color_3 resource. getColor returns the same string unparsed.
 */
package com.lansator.bst.model.home.hot;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

/**
 * Description :推荐页热门商品集合信息
 */

public class HomeHotProductMatchItem {

    @SerializedName("match_id")
    private String matchId;
    @SerializedName("league")
    private String league;
    @SerializedName("h_name")
    private String hName;
    @SerializedName("a_name")
    private String aName;
    @SerializedName("h_icon")
    private String hIcon;
    @SerializedName("a_icon")
    private String aIcon;
    @SerializedName("match_time")
    private String matchTime;
    /**
     * num is a string, so counting or sorting by it needs parsing.
     */
    @SerializedName("num")
    private String num;
    /**
     * status is a string code, so compare it with equals against "0" to "3".
     */
    @SerializedName("status")
    private String status;// 0未开赛 1进行中 2已完赛 3推迟
    @SerializedName("score")
    private String score;
    /**
     * color_2 has no SerializedName, so Gson fills it only from a JSON key literally named
     * color_2.
     */
    private String color_2;

    public String getMatchId() {
        return matchId;
    }

    public String getLeague() {
        return league;
    }

    public String getHName() {
        return hName;
    }

    public String getAName() {
        return aName;
    }

    public String getHIcon() {
        return hIcon;
    }

    public String getAIcon() {
        return aIcon;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getStatus() {
        return status;
    }

    public String getScore() {
        return score;
    }

    public String getNum() {
        return num;
    }

    public String getColor() {
        return color_2;
    }


    /**
     * The Context must be valid, because the fallback colour is resolved from resources before
     * parsing.
     */
    public int getLeagueColor(Context context) {
        // ContextCompat.getColor resolves the resource the same way on old and new API levels.
        int color = ContextCompat.getColor(context, R.color.text_color_3);

        // color_2 parsed as a color, falling back to the default text color
        return SpanUtil.parseColor(color_2, color);
    }


}
