/*
 * Holds a follow-bet block parsed from JSON, where @SerializedName maps snake_case keys such as
 * is_show and bolo_val onto the fields. Most members are plain getters. getInfoText builds the
 * display text from info and boloVal, and getMatchId returns an empty list in place of a missing
 * value.
 */
package com.lansator.sportsapp.model.product.tjDetail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Collections;
import java.util.List;

public class TjFollowBetInfo {
    @SerializedName("is_show")
    private boolean isShow;

    //居中显示的信息
    private String info;

    private String icon;

    //是否跟投
    @SerializedName("is_bet")
    private boolean isBet;

    //最佳区间
    @SerializedName("bolo_val")
    private String boloVal;

    //最佳区间的赔率
    private String odds;

    @SerializedName("can_bet")
    private boolean canBet;

    @SerializedName("match_id")
    private List<String> matchId;

    public boolean isBet() {
        return isBet;
    }

    public String getBoloVal() {
        return boloVal;
    }

    public String getIcon() {
        return icon;
    }

    public String getInfo() {
        return info;
    }

    public String getOdds() {
        return odds;
    }

    public boolean isShow() {
        return isShow;
    }

    private static final String PLACEHOLDER = "bolo_val";

    /**
     * Replaces every occurrence of the literal "bolo_val" in info with boloVal and passes the
     * result to SpanUtil.highlight along with the main_color resource. For example, info "range
     * bolo_val" and boloVal "2.5" give "range 2.5". If either value is null or empty, or info
     * lacks the placeholder, info is returned unchanged, which may be null.
     */
    public CharSequence getInfoText(Context context) {
        //这时需要文本高亮
        if (!TextUtils.isEmpty(boloVal) && !TextUtils.isEmpty(info) && info.contains(PLACEHOLDER)) {
            return SpanUtil.highlight(info.replace(PLACEHOLDER, boloVal), new int[]{ContextCompat.getColor(context,
                    R.color.main_color)});
        } else {
            return info;
        }
    }

    public boolean isCanBet() {
        return canBet;
    }

    public List<String> getMatchId() {
        // A missing match_id gives Collections.emptyList(), so callers can iterate without a null
        // check. That empty list is immutable, so adding to it throws.
        return matchId == null ? Collections.emptyList() : matchId;
    }
}
