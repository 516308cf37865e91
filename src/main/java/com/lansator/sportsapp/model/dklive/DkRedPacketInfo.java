/*
 * Red-packet state of a live room, nested under the Data field of the common result model.
 * DataEntity says whether a packet exists and gives its id, two description lines, and the number
 * and total shown on the player. Apart from the flag, every value is kept as a string.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 直播间的红包信息; number and total are the people and the amount shown on the player.
 */
public class DkRedPacketInfo extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private String redId;
        /**
         * A real boolean here, unlike the "1"-string flags of the chat-room lists.
         */
        private boolean hasRed;
        private String redDesc1;
        private String redDesc2;
        private String number;
        private String total;

        public String getRedId() {
            return redId;
        }

        public boolean isHasRed() {
            return hasRed;
        }

        public String getRedDesc1() {
            return redDesc1;
        }

        public String getRedDesc2() {
            return redDesc2;
        }

        public String getNumber() {
            return number;
        }

        public String getTotal() {
            return total;
        }
    }
}
