/*
 * Wraps one DataBean in an ABaseModel subclass. The bean holds an int serialCount and a list of
 * ListBean entries, each with needDay and nowDay counts, two text fields and two receive flags.
 * Nothing here compares nowDay with needDay or derives canReceive; both flags keep whatever value
 * was set. getList returns null until setList runs.
 */
package com.lansator.bst.model.sign;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class SerialSignInModel extends ABaseModel {

    /**
     * Data starts null and getData returns it unguarded, so callers check it before reading
     * serialCount or list.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int serialCount;
        private List<ListBean> list;

        public int getSerialCount() {
            return serialCount;
        }

        public void setSerialCount(int serialCount) {
            this.serialCount = serialCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            /**
             * needDay and nowDay are independent ints; for example nowDay 5 with needDay 3 is
             * stored as-is, with no clamping.
             */
            private int needDay;
            private int nowDay;
            private String desc;
            private String info;
            private boolean canReceive;
            /**
             * The accessors for this field are isIsReceive and setIsReceive, with the prefix
             * doubled; callers must use those exact names.
             */
            private boolean isReceive;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getNeedDay() {
                return needDay;
            }

            public void setNeedDay(int needDay) {
                this.needDay = needDay;
            }

            public int getNowDay() {
                return nowDay;
            }

            public void setNowDay(int nowDay) {
                this.nowDay = nowDay;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public boolean isCanReceive() {
                return canReceive;
            }

            public void setCanReceive(boolean canReceive) {
                this.canReceive = canReceive;
            }

            public boolean isIsReceive() {
                return isReceive;
            }

            public void setIsReceive(boolean isReceive) {
                this.isReceive = isReceive;
            }
        }
    }
}
