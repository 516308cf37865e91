/*
 * Holds the parsed response for a product detail screen. The outer object wraps one DataBean,
 * which carries flags, button texts, counters, share entries, recommended items, messages, the
 * nested ProductBean, group-buy tiers (GroupEntity with their GroupListItem options), price naming
 * entries (FieldEntity) and a bargain entry. Most list and object getters replace a null field
 * with an empty list or a fresh object, so callers can chain calls such as
 * getData().getProduct().getWin_trend() without null checks. getBargain, getPrizeImg and the plain
 * string getters are the exceptions and can return null. Several ProductBean getters derive
 * values, turning a "1" flag, a non-empty name or a minus sign into booleans.
 */
package com.lansator.bst.model.product;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewBstProductDetail extends ABaseModel {

    private DataBean Data;

    /**
     * Never returns null. When Data is missing, a new empty DataBean is returned but not stored,
     * so each call gets a different instance and values set on it are lost; call setData to keep
     * changes.
     */
    public DataBean getData() {
        return null == Data ? new DataBean() : Data;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    /**
     * Payload of the detail response. Boolean and int fields stay at false and 0 when their key is
     * absent, because nothing in this class gives them other defaults.
     */
    public static class DataBean {

        private boolean attention;

        private boolean is_bk;
        private boolean dis_info;
        private boolean isTopViewState;
        private ArrayList<TjListItem> tj;
        private boolean is_rebate;
        //分享
        private ArrayList<ShareMode> share;
        private ProductBean product;
        private ArrayList<BstProductInfoItem> messages;

        private String btn_title;

        private String btn_sub_title;

        private String btn_url;

        private String btn_url_title;

        /**
         * count_display, left_money and left_count are primitives, so a missing key reads as false
         * or 0 rather than null; a zero count cannot be told apart from an absent one.
         */
        private boolean count_display;
        private int left_money;
        private int left_count;
        private boolean receive;
        private boolean remind;


        private List<GroupEntity> group;//拼团

        private List<FieldEntity> field;//拼团价格命名

        private BargainEntity bargain;//砍价

        @SerializedName("prize_img")
        private String prizeImg;

        /**
         * Returns the parsed list or Collections.emptyList(). That empty list is immutable:
         * calling add on it throws UnsupportedOperationException, so callers that need to modify
         * the result must copy it first.
         */
        public List<GroupEntity> getGroup() {
            return group == null ? Collections.emptyList() : group;
        }

        /**
         * Same null handling as getGroup: an immutable empty list when field is absent.
         */
        public List<FieldEntity> getField() {
            return field == null ? Collections.emptyList() : field;
        }

        /**
         * No fallback here: returns null when the bargain key is absent, so callers must check
         * before use.
         */
        public BargainEntity getBargain() {
            return bargain;
        }

        /**
         * Returns null when prize_img is missing from the JSON.
         */
        public String getPrizeImg() {
            return prizeImg;
        }

        public void setTopViewState(boolean topViewState) {
            isTopViewState = topViewState;
        }

        public boolean isTopViewState() {
            return isTopViewState;
        }

        public boolean isIs_rebate() {
            return is_rebate;
        }

        /**
         * Returns a new empty ArrayList when tj is null. That list is mutable but not stored, so
         * adding to it does not change this bean; call setTj to keep items.
         */
        public ArrayList<TjListItem> getTj() {
            return tj == null ? new ArrayList<>() : tj;
        }

        public void setTj(ArrayList<TjListItem> tj) {
            this.tj = tj;
        }

        /**
         * Same rule as getTj: a fresh, unstored list when share is null.
         */
        public ArrayList<ShareMode> getShare() {
            return share == null ? new ArrayList<>() : share;
        }

        public void setShare(ArrayList<ShareMode> share) {
            this.share = share;
        }

        /**
         * Same rule as getTj: a fresh, unstored list when messages is null.
         */
        public ArrayList<BstProductInfoItem> getMessages() {
            return messages == null ? new ArrayList<>() : messages;
        }

        public void setMessages(ArrayList<BstProductInfoItem> messages) {
            this.messages = messages;
        }

        public boolean isAttention() {
            return attention;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public boolean is_bk() {
            return is_bk;
        }

        public void setIs_bk(boolean is_bk) {
            this.is_bk = is_bk;
        }

        public boolean isDis_info() {
            return dis_info;
        }

        public void setDis_info(boolean dis_info) {
            this.dis_info = dis_info;
        }

        public String getBtn_title() {
            return btn_title;
        }

        public void setBtn_title(String btn_title) {
            this.btn_title = btn_title;
        }

        public String getBtn_sub_title() {
            return btn_sub_title;
        }

        public void setBtn_sub_title(String btn_sub_title) {
            this.btn_sub_title = btn_sub_title;
        }

        public String getBtn_url() {
            return btn_url;
        }

        public void setBtn_url(String btn_url) {
            this.btn_url = btn_url;
        }

        public String getBtn_url_title() {
            return btn_url_title;
        }

        public void setBtn_url_title(String btn_url_title) {
            this.btn_url_title = btn_url_title;
        }

        public boolean isCount_display() {
            return count_display;
        }

        public void setCount_display(boolean count_display) {
            this.count_display = count_display;
        }

        public int getLeft_money() {
            return left_money;
        }

        public void setLeft_money(int left_money) {
            this.left_money = left_money;
        }

        public int getLeft_count() {
            return left_count;
        }

        public void setLeft_count(int left_count) {
            this.left_count = left_count;
        }

        public boolean isReceive() {
            return receive;
        }

        public void setReceive(boolean receive) {
            this.receive = receive;
        }

        public boolean isRemind() {
            return remind;
        }

        public void setRemind(boolean remind) {
            this.remind = remind;
        }

        /**
         * Like getData, a missing product yields a fresh, unstored ProductBean whose string fields
         * are null and whose cp_type is 0.
         */
        public ProductBean getProduct() {
            return null == product ? new ProductBean() : product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        /**
         * Product block. Almost every value, prices and profits included, is kept as a String
         * exactly as received, so any numeric use needs parsing at the call site.
         */
        public static class ProductBean {

            private String product_id;
            private String product_name;
            private String product_desc;
            private String necessary;
            private String product_type;
            private String product_typename;
            private String win_info;
            private String grade;
            private String grade_name;
            private String product_rank;
            private String win_month_title;
            private String win_twoweek_title;
            private String win_week_title;
            private String win_week;
            private String win_twoweek;
            private String win_month;
            private String platinum_price;
            private String vip_price;
            private String member_price;
            private String test_price;
            private String offer_price;
            private String newuser_price;
            private String tag;
            private String head_url;
            private String attention_count;
            private String thisweek_profit;
            private String oneweek_profit;
            private String lastweek_profit;
            private int cp_type;
            private List<String> win_trend;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_desc() {
                return product_desc;
            }

            public void setProduct_desc(String product_desc) {
                this.product_desc = product_desc;
            }

            public String getNecessary() {
                return necessary;
            }

            /**
             * True only for the exact text "1"; null, "0", " 1" or "true" all give false. Calling
             * equals on the literal keeps a null field from throwing.
             */
            public boolean IsNecessary() {
                return "1".equals(necessary);
            }

            public void setNecessary(String necessary) {
                this.necessary = necessary;
            }

            public String getProduct_type() {
                return product_type;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public String getProduct_typename() {
                return product_typename;
            }

            public void setProduct_typename(String product_typename) {
                this.product_typename = product_typename;
            }

            public String getWin_info() {
                return win_info;
            }

            public void setWin_info(String win_info) {
                this.win_info = win_info;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getGrade_name() {
                return grade_name;
            }

            /**
             * TextUtils.isEmpty treats both null and "" as empty, so this is true for any string
             * of length one or more, including a single space.
             */
            public boolean IsGrade_name() {
                return !TextUtils.isEmpty(grade_name);
            }


            public void setGrade_name(String grade_name) {
                this.grade_name = grade_name;
            }

            public String getProduct_rank() {
                return product_rank;
            }

            public void setProduct_rank(String product_rank) {
                this.product_rank = product_rank;
            }

            public String getWin_month_title() {
                return win_month_title;
            }

            public void setWin_month_title(String win_month_title) {
                this.win_month_title = win_month_title;
            }

            public String getWin_twoweek_title() {
                return win_twoweek_title;
            }

            public void setWin_twoweek_title(String win_twoweek_title) {
                this.win_twoweek_title = win_twoweek_title;
            }

            public String getWin_week_title() {
                return win_week_title;
            }

            public void setWin_week_title(String win_week_title) {
                this.win_week_title = win_week_title;
            }

            public String getWin_week() {
                return win_week;
            }

            public void setWin_week(String win_week) {
                this.win_week = win_week;
            }

            public String getWin_twoweek() {
                return win_twoweek;
            }

            public void setWin_twoweek(String win_twoweek) {
                this.win_twoweek = win_twoweek;
            }

            public String getWin_month() {
                return win_month;
            }

            public void setWin_month(String win_month) {
                this.win_month = win_month;
            }

            public String getPlatinum_price() {
                return platinum_price;
            }

            public void setPlatinum_price(String platinum_price) {
                this.platinum_price = platinum_price;
            }

            public String getVip_price() {
                return vip_price;
            }

            public void setVip_price(String vip_price) {
                this.vip_price = vip_price;
            }

            public String getMember_price() {
                return member_price;
            }

            public void setMember_price(String member_price) {
                this.member_price = member_price;
            }

            public String getTest_price() {
                return test_price;
            }

            public void setTest_price(String test_price) {
                this.test_price = test_price;
            }

            public String getOffer_price() {
                return offer_price;
            }

            public void setOffer_price(String offer_price) {
                this.offer_price = offer_price;
            }

            public String getNewuser_price() {
                return newuser_price;
            }

            public void setNewuser_price(String newuser_price) {
                this.newuser_price = newuser_price;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getAttention_count() {
                return attention_count;
            }

            public void setAttention_count(String attention_count) {
                this.attention_count = attention_count;
            }

            /**
             * A null or empty profit becomes "0" so callers always get displayable text; any other
             * text, even non-numeric, passes through unchanged.
             */
            public String getThisweek_profit() {
                return TextUtils.isEmpty(thisweek_profit) ? "0" : thisweek_profit;
            }

            /**
             * Looks for a minus sign anywhere in the text returned by getThisweek_profit. A
             * missing value reads as "0" and gives false; "-12.5" gives true and "12.5" gives
             * false.
             */
            public boolean IsThisweekSize() {
                return getThisweek_profit().contains("-");
            }

            public void setThisweek_profit(String thisweek_profit) {
                this.thisweek_profit = thisweek_profit;
            }

            /**
             * Unlike this week's and last week's profit, there is no "0" fallback: returns null
             * when absent.
             */
            public String getOneweek_profit() {
                return oneweek_profit;
            }

            public void setOneweek_profit(String oneweek_profit) {
                this.oneweek_profit = oneweek_profit;
            }

            /**
             * Same fallback as getThisweek_profit: null or "" becomes "0".
             */
            public String getLastweek_profit() {
                return TextUtils.isEmpty(lastweek_profit) ? "0" : lastweek_profit;
            }

            /**
             * Same rule as IsThisweekSize, applied to last week: "-3" gives true, and null becomes
             * "0" and gives false.
             */
            public boolean IsLastweekSize() {
                return getLastweek_profit().contains("-");
            }

            public void setLastweek_profit(String lastweek_profit) {
                this.lastweek_profit = lastweek_profit;
            }

            /**
             * Parsed as an int, unlike the other product fields, so it reads 0 when the key is
             * missing.
             */
            public int getCp_type() {
                return cp_type;
            }

            public void setCp_type(int cp_type) {
                this.cp_type = cp_type;
            }

            /**
             * Returns a fresh mutable list on each call when the trend is missing; it is not
             * stored back, so edits to it are lost.
             */
            public List<String> getWin_trend() {
                return win_trend == null ? new ArrayList<>() : win_trend;
            }

            public void setWin_trend(List<String> win_trend) {
                this.win_trend = win_trend;
            }
        }
    }

    /**
     * Tier with a display name and its options. isField is false unless the JSON sets it or
     * setField is called.
     */
    public static class GroupEntity {

        private String name;
        private List<GroupListItem> list;
        private boolean isField = false;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Immutable empty list when absent, with the same rule as DataBean.getGroup.
         */
        public List<GroupListItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        public boolean isField() {
            return isField;
        }

        public void setField(boolean field) {
            isField = field;
        }
    }

    public static class GroupListItem {//参与模式

        private String icon;
        private String title;
        /**
         * Declared as Object, so Gson may put a string, number, list or map here depending on the
         * JSON; callers must check its runtime type before casting.
         */
        private Object desc;
        private String price;
        private String count;
        @SerializedName("count_desc")
        private String countDesc;
        @SerializedName("ori_price")
        private String oriPrice;
        /**
         * No fallback: false when is_buy is absent.
         */
        @SerializedName("is_buy")
        private boolean isBuy;
        @SerializedName("group_id")
        private String groupId;
        @SerializedName("win_rate")
        private String winRate;
        private String left;
        @SerializedName("left_desc")
        private String leftDesc;
        private String heat;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public Object getDesc() {
            return desc;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }

        public String getCountDesc() {
            return countDesc;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getWinRate() {
            return winRate;
        }

        public String getLeft() {
            return left;
        }

        public String getLeftDesc() {
            return leftDesc;
        }

        public String getHeat() {
            return heat;
        }

    }

    /**
     * Pricing label entry with an id, a price and a count, all kept as Strings and readable only
     * through getters.
     */
    public static class FieldEntity {

        private String fid;
        private String price;
        private String num;

        public String getFid() {
            return fid;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }
    }
}
