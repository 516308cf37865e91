/*
 * Holds a response whose Data block carries two counts, tjCount and playerCount, behind plain
 * accessors. Data stays null when absent, so check getData before reading the counts.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * Describe:Tab推荐。专家数
 */
public class PromotionTabModel extends ABaseModel {

    /**
     * State : 1
     * Msg : 972
     * Data : {"tjCount":78,"playerCount":6}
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
         * tjCount : 78
         * playerCount : 6
         */

        private int tjCount;
        /**
         * Both counts are primitive ints, so a missing key reads 0, the same as a true zero.
         */
        private int playerCount;

        public int getTjCount() {
            return tjCount;
        }

        public void setTjCount(int tjCount) {
            this.tjCount = tjCount;
        }

        public int getPlayerCount() {
            return playerCount;
        }

        public void setPlayerCount(int playerCount) {
            this.playerCount = playerCount;
        }
    }
}
