/*
 * Represents one row in a list of expert analyses. It covers expert identity, match, price, read
 * status, result and weekly win figures. Most fields come from JSON keys of the same name, and a
 * few come from snake_case keys through SerializedName. status holds one of the STATUS_* codes as
 * a string, and isHit turns the result text into a boolean. Apart from setId, fields are only
 * read.
 */
package com.lansator.bst.model.master;

import com.google.gson.annotations.SerializedName;

public class MasterAnalysisListItem {

    /**
     * These are the codes that status may hold. Match them with equals, since status is a String.
     * A value outside "0" to "4" matches none of these constants.
     */
    public static final String STATUS_UNREAD = "0";
    public static final String STATUS_READ = "1";
    public static final String STATUS_EXPIRE = "2";
    public static final String STATUS_CAN_READ = "3";
    public static final String STATUS_LIMIT_FREE = "4";


    private String id;

    private String expertName;

    private String headImg;

    private String title;

    private String expertInfo;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("match_id")
    private String matchId;

    private String expertDesc;

    private String expertId;

    private String match;

    private String grade;
    private String rank;
    private String name;

    private String tag;

    private String result;

    private String otherInfo;

    private String price;

    private String status;

    @SerializedName("profit_score")
    private String profitScore;

    @SerializedName("win_info")
    private String winInfo;

    /**
     * Writing value = here is the same as the single-argument form. No alternate keys are
     * declared, so only win_week_title is read.
     */
    @SerializedName(value = "win_week_title")
    private String winWeekTitle;

    @SerializedName(value = "win_week")
    private String winWeek;

    public String getId() {
        return id;
    }

    /**
     * The only setter in this class, which lets callers replace the id after parsing.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getExpertDesc() {
        return expertDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getExpertInfo() {
        return expertInfo;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getWinInfo() {
        return winInfo;
    }

    public String getWinWeekTitle() {
        return winWeekTitle;
    }

    public String getWinWeek() {
        return winWeek;
    }

    public String getProfitScore() {
        return profitScore;
    }

    public String getPrice() {
        return price;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getGrade() {
        return grade;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getTag() {
        return tag;
    }

    public String getRank() {
        return rank;
    }

    public String getMatch() {
        return match;
    }

    /**
     * 是否中奖
     */
    public boolean isHit() {
        // This is true only when result is exactly the string 赢. Any other text, or a missing
        // result, gives false. The literal comes first so a null result does not throw.
        return "赢".equals(result);
    }

    public String getResult() {
        return result;
    }
}
