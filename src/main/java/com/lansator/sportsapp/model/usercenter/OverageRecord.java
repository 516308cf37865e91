/*
 * Holds a balance statement. Data carries the coupons, overage and principal amounts as strings, a
 * refund flag and a list of LogBean entries, each with a date and a payInfo string. Only LogBean
 * is Parcelable, so single entries or lists of them can go into a Bundle, but the outer record and
 * DataBean cannot.
 */
package com.lansator.sportsapp.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * Function:余额流水
 */
public class OverageRecord extends ABaseModel {

    /**
     * Null until set, and getData returns it as it is, so callers must null-check before reading
     * any DataBean field.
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
         * The amounts are kept as strings, so any arithmetic needs a parse first. For example,
         * Double.parseDouble("3.50") gives 3.5, while a null string or a non-numeric string
         * throws.
         */
        private String coupons;
        private String overage;
        private String principal;
        /**
         * refund has no setter here, so it stays false unless something writes the field directly.
         */
        private boolean refund;

        /**
         * The list reference is stored and returned without copying, so changes made through the
         * list from getLog show up in this DataBean.
         */
        private List<LogBean> log;

        public String getOverage() {
            return overage;
        }

        public void setOverage(String overage) {
            this.overage = overage;
        }

        public String getPrincipal() {
            return principal;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public String getCoupons() {
            return coupons;
        }

        public void setCoupons(String coupons) {
            this.coupons = coupons;
        }

        public boolean isRefund() {
            return refund;
        }

        public List<LogBean> getLog() {
            return log;
        }

        public void setLog(List<LogBean> log) {
            this.log = log;
        }

        public static class LogBean implements Parcelable {
            private String date;
            private String payInfo;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getPayInfo() {
                return payInfo;
            }

            public void setPayInfo(String payInfo) {
                this.payInfo = payInfo;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must match the read order in LogBean(Parcel): date first, then
                // payInfo. Swapping the order on one side swaps the two values. Null strings are
                // carried through as null.
                dest.writeString(this.date);
                dest.writeString(this.payInfo);
            }

            public LogBean() {
            }

            protected LogBean(Parcel in) {
                this.date = in.readString();
                this.payInfo = in.readString();
            }

            /**
             * Used to rebuild LogBean instances from a parcel, for example by
             * Parcel.createTypedArrayList with this CREATOR. newArray only sizes the array and
             * leaves every slot null.
             */
            public static final Creator<LogBean> CREATOR = new Creator<LogBean>() {
                @Override
                public LogBean createFromParcel(Parcel source) {
                    return new LogBean(source);
                }

                @Override
                public LogBean[] newArray(int size) {
                    return new LogBean[size];
                }
            };
        }
    }
}
