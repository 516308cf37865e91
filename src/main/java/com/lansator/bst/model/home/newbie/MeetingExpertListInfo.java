/*
 * Carries one page of experts for a meeting list: a banner, the expert entries and a paging flag.
 * Each ExpertEntity holds profile, win-record, price and latest-item fields as strings, with
 * helpers that turn the paging string and the latest count into booleans. List getters return an
 * immutable empty list in place of null. Attention is the only field a caller can change.
 */
package com.lansator.bst.model.home.newbie;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.Collections;
import java.util.List;

/**
 * Describe： 新版见面会实体
 */

public class MeetingExpertListInfo {

    private String banner;// banner 图
    private List<ExpertEntity> list;
    private String hasNext; // 是否有下一页

    public String getBanner() {
        return banner;
    }

    /**
     * TextUtils.equals handles null, so a missing hasNext means no more pages. Only the exact
     * string "1" gives true.
     */
    public boolean hasMore() {
        return TextUtils.equals("1", hasNext);
    }

    public static class ExpertEntity {
        @SerializedName("expert_id")
        private String expertId;        //解说id
        @SerializedName("expert_name")
        private String expertName;      //昵称
        @SerializedName("head")
        private String head;            //头像
        @SerializedName("summary")
        private String summary;         // 简介
        @SerializedName("win_title")
        private String winTitle;        //胜负胜率
        @SerializedName("win_week")
        private String winWeek;         // 周收益(要带+/-号)
        /**
         * Each trend entry is a string, kept in the order received; getWinTrend returns an
         * immutable empty list when the key is absent.
         */
        @SerializedName("win_trend")
        private List<String> winTrend;  // 近期走势
        @SerializedName("vip_price")
        private String vipPrice;        // vip解说单价
        @SerializedName("original_price")
        private String originalPrice;   // 非vip解说单价
        @SerializedName("attention")
        private boolean attention;      // 关注状态
        @SerializedName("new_count")
        private String newCount;        // 最新方案数，大于0才显示
        @SerializedName("new_match")
        private String newMatch;        // 最新推荐赛事
        @SerializedName("new_match_time")
        private String newMatchTime;    // 最新推荐赛事时间
        @SerializedName("new_price")
        private String newPrice;        // 最新一条单价
        @SerializedName("new_other")
        private String newOther;        // 第一条follow_count统计

        @SerializedName("new_read")
        private boolean newRead;        // 最新方案是否已读
        @SerializedName("new_msg_id")
        private String newMsgId;        // 最新方案

        public String getNewOther() {
            return newOther;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getHead() {
            return head;
        }

        public String getSummary() {
            return summary;
        }

        public String getWinTitle() {
            return winTitle;
        }

        public String getWinWeek() {
            return winWeek;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getNewMatch() {
            return newMatch;
        }

        public String getNewMatchTime() {
            return newMatchTime;
        }

        public boolean isNewRead() {
            return newRead;
        }

        public String getNewMsgId() {
            return newMsgId;
        }

        /**
         * Parses newCount with NumberUtil.parseInt and checks that the result is above zero, which
         * matches the rule on the field that new items show only for counts greater than 0. For
         * example, "2" gives true and "0" gives false.
         */
        public boolean hasNew() {
            return NumberUtil.parseInt(newCount) > 0;
        }

        public boolean isAttention() {
            return attention;
        }

        /**
         * The only setter in ExpertEntity, so a follow state can be changed in the loaded list
         * without fetching it again.
         */
        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public List<String> getWinTrend() {
            return null == winTrend ? Collections.<String>emptyList() : winTrend;
        }
    }

    public List<ExpertEntity> getList() {
        // Returns Collections.emptyList() when the field is null; that list is immutable, so
        // adding to it throws.
        return null == list ? Collections.<ExpertEntity>emptyList() : list;
    }
}
