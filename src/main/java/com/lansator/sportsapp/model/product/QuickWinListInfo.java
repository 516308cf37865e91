/*
 * Holds one parsed list of quick-win groups, each GroupItem carrying display text, pricing, win
 * figures and a purchase flag, read back through plain getters. Gson fills the fields:
 * @SerializedName maps snake_case JSON keys such as left_desc onto camelCase fields, and
 * unannotated fields match keys by their exact field name. Only type has a setter, so it is the
 * one value callers change after parsing.
 */
package com.lansator.sportsapp.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description 操盘手速赢列表信息
 */

public class QuickWinListInfo {
    /**
     * Kept as Strings, so any check against getKind(), itself a String, needs equals rather than
     * ==.
     */
    public static final String KIND_GOLDEN = "14";
    public static final String KIND_INEXPENSIVE = "15";

    /**
     * Stays null when the JSON has no group key; getGroup() passes it through unchanged instead of
     * substituting an empty list.
     */
    private List<GroupItem> group;

    public List<GroupItem> getGroup() {
        return group;
    }

    public static final class GroupItem {
        private String reason;
        private String kind;
        private String img;
        @SerializedName("left_desc")
        private String leftDesc;
        @SerializedName("count_desc")
        private String countDesc;
        private String summary;
        @SerializedName("group_id")
        private String groupId;
        private String title;
        private String desc;//描述
        private String icon;//道具图标
        /**
         * Prices, counts and rates all arrive as text, so parse them before any arithmetic; a
         * missing key leaves null, not zero.
         */
        private String price;//价格
        private String count;//数量
        @SerializedName("ori_price")
        private String oriPrice;
        @SerializedName("vip_price")
        private String vipPrice;//vip价格
        @SerializedName("win_rate")
        private String winRate;
        private String person;//购买人数
        @SerializedName("is_buy")
        private boolean isBuy;
        private String left;
        @SerializedName("count_day")
        private String countDay;
        @SerializedName("win_info")
        private String winInfo;
        private int type;//更新详情的方式

        public String getReason() {
            return reason;
        }

        public String getKind() {
            return kind;
        }

        public String getImg() {
            return img;
        }

        public String getLeftDesc() {
            return leftDesc;
        }

        public String getCountDesc() {
            return countDesc;
        }

        public String getSummary() {
            return summary;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getWinRate() {
            return winRate;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public String getLeft() {
            return left;
        }

        public String getCountDay() {
            return countDay;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getPerson() {
            return person;
        }
    }
}
