/*
 * Red-packet record list under the common result's Data field. Each entry holds its date and time,
 * the gift, a description and an icon, all as text.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 红包记录
 */
public class RedRecordModel extends ABaseModel {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * Date and time arrive as separate strings and are not parsed here.
         */
        private String date;
        private String time;
        private String gift;
        private String desc;
        private String icon;

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getGift() {
            return gift;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }
    }
}
