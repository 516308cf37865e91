/*
 * Holds one response whose Data block carries two flags and a count; the class adds only Data
 * accessors to what ABaseModel provides. The sample shows Data blank, so getData can return null
 * and callers should check it before reading.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * Describe:到店截图是否显示。
 */
public class GoldNoSetModel extends ABaseModel {

    /**
     * State : 1
     * Msg : 98
     * Data :
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * isConcern : false
         * concerns : 8726
         * isReceive : false
         */

        private boolean isConcern;
        /**
         * Primitive fields read false and 0 when absent, so an unset concerns cannot be told apart
         * from a real 0.
         */
        private int concerns;
        private boolean isReceive;

        public boolean isIsConcern() {
            return isConcern;
        }

        public void setIsConcern(boolean isConcern) {
            this.isConcern = isConcern;
        }

        public int getConcerns() {
            return concerns;
        }

        public void setConcerns(int concerns) {
            this.concerns = concerns;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }
    }
}
