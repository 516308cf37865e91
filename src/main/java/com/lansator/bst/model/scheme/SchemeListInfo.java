/*
 * Models one page of scheme listings parsed by Gson: a hasNext flag and a list of ListEntity
 * entries, each bound to its JSON key by @SerializedName. Status code constants 1 to 4 let callers
 * compare getStatus values without string literals. getList replaces a missing list with an empty
 * one, so callers can iterate directly. Each ListEntity can also build a colored summary of
 * amount, per-share price and remaining shares, resolving colors from a Context on the first call
 * and caching the result on the entry.
 */
package com.lansator.bst.model.scheme;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Collections;
import java.util.List;

/**
 * 方案列表
 */
public class SchemeListInfo {

    /**
     * These are the same codes that SchemeDetailModel.getStatusText labels; codes 5 and 6 there
     * have no constant here.
     */
    public static final String STATUS_BUYING = "1";
    public static final String STATUS_FINISH = "2";
    public static final String STATUS_DRAW = "3";
    public static final String STATUS_CANCEL = "4";

    /**
     * Signals whether another page exists; it stays false when the key is missing, since a boolean
     * field defaults to false.
     */
    @SerializedName("hasNext")
    private boolean hasNext;
    @SerializedName("list")
    private List<ListEntity> list;

    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * Returns the shared immutable empty list for a missing key, so adding to the result is not
     * allowed; a present list comes back as the same reference.
     */
    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    /**
     * One listed scheme; numeric values such as amount, average, royalty rate and return rate are
     * kept as strings, so callers parse them before computing.
     */
    public static class ListEntity {

        @SerializedName("scheme_id")
        private String schemeId;
        @SerializedName("expert_id")
        private String expertId;
        @SerializedName("expert_name")
        private String expertName;
        @SerializedName("expert_head")
        private String expertHead;
        @SerializedName("expert_record")
        private String expertRecord;
        @SerializedName("expert_bonus")
        private String expertBonus;
        @SerializedName("type_name")
        private String typeName;
        @SerializedName("buy_deadline")
        private String buyDeadline;
        @SerializedName("strategy")
        private String strategy;
        @SerializedName("amount")
        private String amount;
        @SerializedName("scheme_num")
        private String schemeNum;
        @SerializedName("royalty_rate")
        private String royaltyRate;
        @SerializedName("min_guarantee")
        private String minGuarantee;
        @SerializedName("shop_id")
        private String shopId;
        @SerializedName("shop_name")
        private String shopName;
        @SerializedName("persons")
        private String persons;
        @SerializedName("subscribed")
        private String subscribed;
        @SerializedName("average")
        private String average;
        @SerializedName("total")
        private String total;
        /**
         * Read by getCountInfoTx as the third value in the summary.
         */
        @SerializedName("left")
        private String left;
        @SerializedName("return_rate")
        private String returnRate;
        @SerializedName("status")
        private String status;

        @SerializedName("is_hit")
        private String isHit;//是否命中

        private String bonus;//奖金

        /**
         * Cache for getCountInfoTx, null until its first call; no setter clears it.
         */
        private CharSequence countInfoTx;
        public String getSchemeId() {
            return schemeId;
        }

        public void setSchemeId(String schemeId) {
            this.schemeId = schemeId;
        }

        public String getExpertId() {
            return expertId;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public String getExpertHead() {
            return expertHead;
        }

        public void setExpertHead(String expertHead) {
            this.expertHead = expertHead;
        }

        public String getExpertRecord() {
            return expertRecord;
        }

        public void setExpertRecord(String expertRecord) {
            this.expertRecord = expertRecord;
        }

        public String getExpertBonus() {
            return expertBonus;
        }

        public void setExpertBonus(String expertBonus) {
            this.expertBonus = expertBonus;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getBuyDeadline() {
            return buyDeadline;
        }

        public void setBuyDeadline(String buyDeadline) {
            this.buyDeadline = buyDeadline;
        }

        public String getStrategy() {
            return strategy;
        }

        public void setStrategy(String strategy) {
            this.strategy = strategy;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSchemeNum() {
            return schemeNum;
        }

        public void setSchemeNum(String schemeNum) {
            this.schemeNum = schemeNum;
        }

        public String getRoyaltyRate() {
            return royaltyRate;
        }

        public void setRoyaltyRate(String royaltyRate) {
            this.royaltyRate = royaltyRate;
        }

        public String getMinGuarantee() {
            return minGuarantee;
        }

        public void setMinGuarantee(String minGuarantee) {
            this.minGuarantee = minGuarantee;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getPersons() {
            return persons;
        }

        public void setPersons(String persons) {
            this.persons = persons;
        }

        public String getAverage() {
            return average;
        }

        public void setAverage(String average) {
            this.average = average;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSubscribed() {
            return subscribed;
        }

        public void setSubscribed(String subscribed) {
            this.subscribed = subscribed;
        }

        public String getReturnRate() {
            return returnRate;
        }

        public void setReturnRate(String returnRate) {
            this.returnRate = returnRate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLeft() {
            return left;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public boolean isHit() {
            // Only the exact string "1" counts as a hit; null, "0" or any other value gives false.
            return "1".equals(isHit);
        }

        public String getBonus() {
            return bonus;
        }

        // Built once and cached for later calls
        public CharSequence getCountInfoTx(Context ctx) {
            // After the first call the cached text is returned even if setAmount, setAverage or
            // setLeft change the values later, and ctx is then ignored, so colors come from the
            // first caller's Context.
            if (countInfoTx == null) {
                // Null values print as "null"; for amount "100", average "10" and left "5" this
                // gives 总金额: [100][元] 每份: [10元] 剩余: [5份].
                String infoText = String.format("总金额: [%s][元] 每份: [%s元] 剩余: [%s份]", amount, average, left);
                // Both colors are resolved through ContextCompat from ctx's resources.
                int color1 = ContextCompat.getColor(ctx, R.color.scheme_red);
                int color2 = ContextCompat.getColor(ctx, R.color.text_color_2);
                // The format has four bracketed segments and four colors are passed, scheme_red
                // first and text_color_2 for the other three; SpanUtil.colorize decides how
                // segments and colors pair.
                countInfoTx = SpanUtil.colorize(infoText, new int[]{color1, color2, color2, color2});
            }
            return countInfoTx;
        }
    }

}
