/*
 * Carries the outcome of a grab attempt. The outer result wraps a DataEntity holding the amount
 * won, three link fields, a status string that matches the STATUS_* constants, and a list of
 * RecordEntity rows. Both nested types implement Parcelable and each writes and reads its fields
 * in one fixed order; DataEntity nests its records through RecordEntity.CREATOR. getData() and
 * getRecord() return fresh empty objects instead of null.
 */
package com.lansator.sportsapp.model.dklive;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DkGrabRedResult extends ABaseModel {

    private DataEntity data;

    /**
     * Compare these with equals against DataEntity.getStatus(), which returns the raw string.
     */
    public static final String STATUS_END          = "0";
    public static final String STATUS_HAS_SUCCESS  = "1";
    public static final String STATUS_HAS_FAILURE  = "2";
    public static final String STATUS_CAN_GRAB     = "3";
    public static final String STATUS_NOT_TEAM     = "4";

    /**
     * The fallback DataEntity is created on each call and not stored, so changes made to it do not
     * reach this result.
     */
    public DataEntity getData() {
        return data == null ? new DataEntity() : data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }


    public static class DataEntity implements Parcelable{

        private double money;    //中多少钱
        private String    bagUrl;
        private String    freeUrl ;
        private String    freeImg ;
        private ArrayList<RecordEntity> record;
        private String status;

        public String getStatus() {
            return status;
        }

        /**
         * Formats with at least one integer digit, no grouping and up to six fraction digits,
         * dropping trailing zeros. DecimalFormat rounds half-even and uses the default locale's
         * separator. Examples: 5.0 gives "5", 0.25 gives "0.25", and 1.23456789 gives "1.234568".
         */
        public String getMoney() {
            return new DecimalFormat("###########0.######").format(money);
        }

        /**
         * Widens the int to a double, just as the double overload below would store it.
         */
        public void setMoney(int money) {
            this.money =  money;
        }

        /**
         * Never returns null; the fallback list is new on each call and is not stored.
         */
        public ArrayList<RecordEntity> getRecord() {
            return record == null ? new ArrayList<RecordEntity>() : record;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getBagUrl() {
            return bagUrl;
        }

        public void setBagUrl(String bagUrl) {
            this.bagUrl = bagUrl;
        }

        public String getFreeUrl() {
            return freeUrl;
        }

        public void setFreeUrl(String freeUrl) {
            this.freeUrl = freeUrl;
        }

        public String getFreeImg() {
            return freeImg;
        }

        public void setFreeImg(String freeImg) {
            this.freeImg = freeImg;
        }

        public void setRecord(ArrayList<RecordEntity> record) {
            this.record = record;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here must match the Parcel constructor exactly, because Parcel reads by
         * position; reordering one side shifts every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.money);
            dest.writeString(this.bagUrl);
            dest.writeString(this.freeUrl);
            dest.writeString(this.freeImg);
            // writeTypedList writes a length first (-1 for null), which createTypedArrayList reads
            // back, so a null record list comes back as null.
            dest.writeTypedList(this.record);
            dest.writeString(this.status);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.money = in.readDouble();
            this.bagUrl = in.readString();
            this.freeUrl = in.readString();
            this.freeImg = in.readString();
            this.record = in.createTypedArrayList(RecordEntity.CREATOR);
            this.status = in.readString();
        }

        /**
         * Parcel readers use this to rebuild the type, including GrabRedPackageExtra when it reads
         * freeRecommend.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }

    public static class RecordEntity implements Parcelable {

        /**
         * These fields start as empty strings, but reading from a Parcel sets them to null when
         * null was written.
         */
        private String goals = "";
        private String num    = "";
        private String totals = "";

        public String getGoals() {
            return goals;
        }

        public String getNum() {
            return num;
        }

        public String getTotals() {
            return totals;
        }

        public void setGoals(String goals) {
            this.goals = goals;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setTotals(String totals) {
            this.totals = totals;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the three strings in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.goals);
            dest.writeString(this.num);
            dest.writeString(this.totals);
        }

        public RecordEntity() {
        }

        protected RecordEntity(Parcel in) {
            this.goals = in.readString();
            this.num = in.readString();
            this.totals = in.readString();
        }

        public static final Creator<RecordEntity> CREATOR = new Creator<RecordEntity>() {
            @Override
            public RecordEntity createFromParcel(Parcel source) {
                return new RecordEntity(source);
            }

            @Override
            public RecordEntity[] newArray(int size) {
                return new RecordEntity[size];
            }
        };
    }

}
