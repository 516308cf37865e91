/*
 * Holds league filter data as two lists: category titles and leagues. Each league carries a typeId
 * string and each title a string id; this class does not group leagues under titles itself. Only
 * LeagueBean is Parcelable and implements Id, so leagues, not titles, can be passed on and marked
 * selected. Both lists start as null until filled.
 */
package com.lansator.sportsapp.model.matchOdds;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 联赛筛选: 分类标题和联赛列表
 */
public class OddsLeague extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private List<TitleBean> title;
        private List<LeagueBean> league;

        public List<TitleBean> getTitle() {
            return title;
        }

        public List<LeagueBean> getLeague() {
            return league;
        }

        public static class TitleBean {

            /**
             * String-typed, like LeagueBean.typeId, whereas LeagueBean.id is an int.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Unlike the handicap and company items, it has no setId, so its id cannot be changed
         * after it is read.
         */
        public static class LeagueBean implements Id, Parcelable {

            private int id;
            private String name;
            private String typeId;
            private String color;
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTypeId() {
                return typeId;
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

            public LeagueBean() {
            }

            /**
             * The field order id, name, typeId, color, select must mirror writeToParcel exactly.
             * Because typeId sits between name and color, a new field has to be placed at the same
             * position in both methods.
             */
            protected LeagueBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
                typeId = in.readString();
                color = in.readString();
                // A non-zero byte reads back as true, so only the 1 or 0 written below is
                // expected.
                select = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeString(typeId);
                dest.writeString(color);
                dest.writeByte((byte) (select ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Required for unparcelling; createFromParcel delegates to the protected constructor
             * so the read order lives in one place.
             */
            public static final Creator<LeagueBean> CREATOR = new Creator<LeagueBean>() {
                @Override
                public LeagueBean createFromParcel(Parcel in) {
                    return new LeagueBean(in);
                }

                @Override
                public LeagueBean[] newArray(int size) {
                    return new LeagueBean[size];
                }
            };
        }
    }
}
