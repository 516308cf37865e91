/*
 * Carries the user's plus status and a savings summary. isPlus reduces the raw status string to a
 * boolean, while CalculatorEntity holds the start time, the totals and a list of per-item savings.
 * Only the outer class has setters; the nested entities expose getters only.
 */
package com.lansator.bst.model.home.plus;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class VipPlusCalculatorInfo {

    /**
     * 是否开通plus
     */
    @SerializedName("is_plus")
    private String isPlus;

    @SerializedName("calculator")
    private CalculatorEntity calculator;

    public String getIsPlus() {
        return isPlus;
    }

    /**
     * Only the exact string "1" counts as plus; null, "0" or "true" all give false.
     */
    public boolean isPlus(){
        return "1".equals(isPlus);
    }

    public void setIsPlus(String isPlus) {
        this.isPlus = isPlus;
    }

    public CalculatorEntity getCalculator() {
        return calculator;
    }

    public void setCalculator(CalculatorEntity calculator) {
        this.calculator = calculator;
    }

    /**
     * Total consumption and total savings stay as unparsed strings, and so does the start time,
     * which is kept exactly as received.
     */
    public static class CalculatorEntity {
        /**
         * 开始时间
         */
        @SerializedName("start_time")
        private String startTime;
        /**
         * 共消费
         */
        @SerializedName("consume")
        private String consume;
        /**
         * 共节省
         */
        @SerializedName("save")
        private String save;
        /**
         * 节省明细
         */
        @SerializedName("save_item")
        private List<SaveItemEntity> saveItem;

        public String getStartTime() {
            return startTime;
        }

        public String getConsume() {
            return consume;
        }

        public String getSave() {
            return save;
        }

        /**
         * Never returns null: an absent list becomes an empty, immutable list, so callers must not
         * add to it.
         */
        public List<SaveItemEntity> getSaveItem() {
            return saveItem == null ? Collections.emptyList() : saveItem;
        }
    }

    /**
     * One savings line. The title and money are plain strings, and money is not parsed into a
     * number here.
     */
    public static class SaveItemEntity {

        private String title;
        private String money;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }
    }
}
