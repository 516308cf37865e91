/*
 * Describes one item in a time-limited recommendation list, read from the JSON keys named by
 * @SerializedName. Every field is a string or a list of strings and has only a getter, so an item
 * does not change after it is built. Codes such as status, isCp and grade are returned raw.
 * getFilter returns an immutable empty list when the filter key is missing.
 */
package com.lansator.bst.model.home.newbie;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Describe：限时推荐列表
 */

public class NewbieParkItem {
    /**
     * Key names mix camelCase (expertId, headImg) and snake_case (product_id, match_id). Each
     * field must keep its exact key, or Gson leaves it null.
     */
    @SerializedName("id")
    private String id;                // 注单id
    @SerializedName("title")
    private String title;             // 方案名
    @SerializedName("expertDesc")
    private String expertDesc;        // 专家描述（周榜冠军等）
    @SerializedName("expertInfo")
    private String expertInfo;        // 召回方案文字描述
    @SerializedName("product_id")
    private String productId;         // 产品ID
    @SerializedName("name")
    private String name;              //  方案名称
    @SerializedName("expertId")
    private String expertId;          // 专家id
    @SerializedName("expertName")
    private String expertName;        // 专家名称
    @SerializedName("headImg")
    private String headImg;           // 专家头像
    @SerializedName("price")
    private String price;             // 价格
    /**
     * otherInfo, tag and worldCup have no stated format and pass through their getters unchanged.
     */
    @SerializedName("otherInfo")
    private String otherInfo;
    /**
     * Kept as a string, so comparisons against the codes listed here must use text such as "7",
     * not ints.
     */
    @SerializedName("status")
    private String status;            // 状态：0未参赛，1已过期，2未中，3红不退，4红串，5半红半黑，6活，7红
    @SerializedName("original_price")
    private String originalPrice;     // 日常价格
    @SerializedName("hotIcon")
    private String hotIcon;           //爆角标
    @SerializedName("huiIcon")
    private String huiIcon;           //回角标
    @SerializedName("refundIcon")
    private String refundIcon;        //退角标
    @SerializedName("grade")
    private String grade;             // 购买权限
    /**
     * There is no boolean helper for this flag; callers compare the string with "1" themselves.
     */
    @SerializedName("isCp")
    private String isCp;              // 是否是串关(0表示非串关，1表示串关)
    @SerializedName("match_id")
    private String matchId;           // 比赛id
    @SerializedName("tag")
    private String tag;
    @SerializedName("rank")
    private String rank;              // 等级
    @SerializedName("world_cup")
    private String worldCup;
    /**
     * winInfo carries the combined text, while winWeekTitle and winWeek carry its two parts as
     * separate fields.
     */
    @SerializedName("win_info")
    private String winInfo;           // 周榜 + 金额 例如：周收1307元
    @SerializedName("win_week_title")
    private String winWeekTitle;            // 返回：周榜
    @SerializedName("win_week")
    private String winWeek;         // 返回：周收1307元
    @SerializedName("profit_score")
    private String profitScore;       // 例如：收益率：+18.3%
    /**
     * Ids arrive as strings, so matching them against numeric ids needs a string comparison or a
     * parse.
     */
    @SerializedName("filter")
    private List<String> filter;    // 过滤标签的列表id，例如：["12","23","16","28"]



    public String getId() {
        return id;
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

    public String getPrice() {
        return price;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getHotIcon() {
        return hotIcon;
    }

    public String getHuiIcon() {
        return huiIcon;
    }

    public String getRefundIcon() {
        return refundIcon;
    }

    public String getIsCp() {
        return isCp;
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

    public String getWorldCup() {
        return worldCup;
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

    /**
     * Returns Collections.emptyList() when the key was absent, so callers can iterate directly but
     * cannot add.
     */
    public List<String> getFilter() {
        return null == filter ? Collections.<String>emptyList() : filter;
    }
}
