/*
 * Holds one entry of a golden top list, parsed by Gson from icon, times, this_profit, win_info and
 * pure_win, plus a recommendation list under tjs. All numbers stay strings as sent, and getTjs
 * returns an immutable empty list when tjs is missing, so callers can loop without a null check.
 */
package com.lansator.bst.model.product.star;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class ProductGoldenTopList {


    @SerializedName("icon")
    private String icon;

    @SerializedName("times")
    private String times;

    @SerializedName("this_profit")
    private String thisProfit;

    @SerializedName("win_info")
    private String winInfo;

    @SerializedName("pure_win")
    private String pureWin;

    private List<TjListItem> tjs;

    public String getIcon() {
        return icon;
    }

    public String getTimes() {
        return times;
    }

    public String getThisProfit() {
        return thisProfit;
    }

    public String getWinInfo() {
        return winInfo;
    }

    public String getPureWin() {
        return pureWin;
    }

    public List<TjListItem> getTjs() {
        return tjs == null ? Collections.<TjListItem>emptyList() : tjs;
    }
}
