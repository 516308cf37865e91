/*
 * Holds a list of time filter items. Their id is a String, so unlike the other filter beans they
 * do not implement Id. Items are Parcelable and keep a mutable select flag, which is written last
 * as a single byte.
 */
package com.lansator.sportsapp.model.matchOdds;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 时间筛选列表
 */
public class OddsTime extends ABaseModel {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Parcelable {

        /**
         * A String rather than an int, which is why this bean cannot satisfy Id's int getId().
         */
        private String id;
        private String name;
        private String color;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public DataBean() {
        }

        /**
         * Reads id with readString because writeToParcel writes it as a string. Reading it with
         * readInt would misalign every field after it.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            color = in.readString();
            select = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(color);
            dest.writeByte((byte) (select ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by Parcelable for unmarshalling. newArray allocates an array whose slots start
         * as null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
