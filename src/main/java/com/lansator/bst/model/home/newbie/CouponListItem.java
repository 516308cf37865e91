/*
 * Describes one coupon in a list: ids, display texts, usage terms and claim status, mostly as raw
 * strings. Boolean helpers compare grade and status with fixed codes. The title and description
 * are turned into colored CharSequences on first request and cached.
 */
package com.lansator.bst.model.home.newbie;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.util.SpanUtil;

/**
 * Describe：新人专区优惠券列表
 */

public class CouponListItem {
    @SerializedName("id")
    private String id;
    @SerializedName("ticket_id")
    private String ticketId;
    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    /**
     * Cache for getTitleSp. It is filled once and never reset, and title has no setter that could
     * make it stale.
     */
    private CharSequence titleSp;
    @SerializedName("desc")
    private String desc;
    private CharSequence descSp;

    private String range; // 使用范围 1:全部接单 ，2：VIP接单
    private String grade;
    @SerializedName("condition")
    private String condition; // 使用条件
    @SerializedName("valid")
    private String valid;
    private String amount;

    @SerializedName("percent")
    private String percent;

    @SerializedName("status")
    private String status; // 1:已领取 0：未领取

    public String getId() {
        return id;
    }

    /**
     * True only when grade is exactly "3"; null or any other value gives false.
     */
    public boolean isVip() {
        return "3".equals(grade);
    }

    public boolean isGet() {
        return "1".equals(status);
    }

    /**
     * Changing status flips isGet without a reload; for example, setStatus("1") makes isGet return
     * true.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getCondition() {
        return condition;
    }

    public String getRange() {
        return range;
    }

    public String getAmount() {
        return amount;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public CharSequence getTitleSp() {
        if (null == titleSp) {
            titleSp = SpanUtil.colorText(title, new String[]{"#d3322c"});
        }
        return titleSp;
    }

    public CharSequence getDescSp() {
        if (null == descSp) {
            // Built from desc on the first call only; later calls return the cached value.
            descSp = SpanUtil.colorText(desc, new String[]{"#d3322c"});
        }
        return descSp;
    }

    public String getDesc() {
        return desc;
    }

    public String getStatus() {
        return status;
    }

    public String getValid() {
        return valid;
    }

    public String getPercent() {
        return percent;
    }
}
