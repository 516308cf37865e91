/*
 * Holds home and away support counts as strings. The lowercase-prefixed getters return the raw
 * text, and the uppercase ones parse it with NumberUtil.parseInt.
 */
package com.lansator.bst.model.home.match;

import com.lansator.sportsapp.util.NumberUtil;

public class TeamSupportResult {
    private String hLike;
    private String aLike;

    public String gethLike() {
        return hLike;
    }

    public String getaLike() {
        return aLike;
    }

    public int getHLike() {
        return NumberUtil.parseInt(hLike);
    }

    public int getALike() {
        return NumberUtil.parseInt(aLike);
    }
}
