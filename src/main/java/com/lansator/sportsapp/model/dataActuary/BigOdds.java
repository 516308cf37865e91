/*
 * Holds one page of the big-odds response. The outer model carries a DataBeanX envelope, and the
 * envelope holds flags, a price, two DataActuaryBuyInfo objects and a list of DataBean rows; each
 * row holds league, team, score and status strings plus a list of PanListBean entries. Nothing
 * here computes with these values: every accessor only stores or returns what was set. DataBean
 * and PanListBean implement Parcelable, so a single row and its entries can go into an Android
 * Intent or Bundle and be rebuilt later; DataBeanX does not. Each Parcelable writes and reads its
 * fields in one fixed order, and both sides must keep that order.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds only the Data envelope to whatever ABaseModel provides.
 */
public class BigOdds extends ABaseModel {

    /**
     * Stays null unless setData has stored an envelope, so callers of getData must handle null.
     */
    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    /**
     * Envelope for one page of rows. A fresh instance has all flags false and all references null,
     * so it reports no next page, no data and not bought until its setters run.
     */
    public static class DataBeanX {
        private boolean hasNext;
        private boolean hasData;
        private String price;
        private boolean isBuy;
        /**
         * buyInfo and buyAll share the DataActuaryBuyInfo type but are stored and returned
         * independently; setting one never touches the other.
         */
        private DataActuaryBuyInfo buyInfo;
        private DataActuaryBuyInfo buyAll;

        public DataActuaryBuyInfo getBuyInfo() {
            return buyInfo;
        }

        public void setBuyInfo(DataActuaryBuyInfo buyInfo) {
            this.buyInfo = buyInfo;
        }

        public DataActuaryBuyInfo getBuyAll() {
            return buyAll;
        }

        public void setBuyAll(DataActuaryBuyInfo buyAll) {
            this.buyAll = buyAll;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * The boolean field isBuy gets the accessor pair isIsBuy and setIsBuy; isHasData and
         * isHasNext below follow the same is-plus-field naming.
         */
        public boolean isIsBuy() {
            return isBuy;
        }

        public void setIsBuy(boolean isBuy) {
            this.isBuy = isBuy;
        }

        public boolean isHasData() {
            return hasData;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        /**
         * The row list is declared among the accessors but belongs to this envelope. It is null
         * until set, so iterating it needs a null check as well as an empty check.
         */
        private List<DataBean> data;

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        /**
         * Returns the stored list itself, so any change a caller makes to it shows up in this
         * envelope.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A single row whose string fields are kept exactly as given, with no parsing. hasPush and
         * isRun are the only booleans and panList the only nested collection; Parcelable support
         * lets the row travel between components through the CREATOR below.
         */
        public static class DataBean implements Parcelable {

            private String fmatchrid;
            private String fleaguename;
            private String fteamhname;
            private String fteamaname;
            private String matchTime;
            private String halfTime;
            private String fstartdateStr;
            private String fstyle;
            private String fplaytype;
            private String hscore;
            private String ascore;
            private String status;
            private boolean hasPush;
            private String companyId;
            private String company;
            private boolean isRun;
            private String hRange;
            private String aRange;
            private String casc;
            /**
             * Null until set, but a row rebuilt from a Parcel always gets a non-null list.
             */
            private List<PanListBean> panList;

            public String getFmatchrid() {
                return fmatchrid;
            }

            public void setFmatchrid(String fmatchrid) {
                this.fmatchrid = fmatchrid;
            }

            public String getFleaguename() {
                return fleaguename;
            }

            public void setFleaguename(String fleaguename) {
                this.fleaguename = fleaguename;
            }

            public String getFteamhname() {
                return fteamhname;
            }

            public void setFteamhname(String fteamhname) {
                this.fteamhname = fteamhname;
            }

            public String getFteamaname() {
                return fteamaname;
            }

            public void setFteamaname(String fteamaname) {
                this.fteamaname = fteamaname;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public String getHalfTime() {
                return halfTime;
            }

            public void setHalfTime(String halfTime) {
                this.halfTime = halfTime;
            }

            public String getFstartdateStr() {
                return fstartdateStr;
            }

            public void setFstartdateStr(String fstartdateStr) {
                this.fstartdateStr = fstartdateStr;
            }

            public String getFstyle() {
                return fstyle;
            }

            public void setFstyle(String fstyle) {
                this.fstyle = fstyle;
            }

            public String getFplaytype() {
                return fplaytype;
            }

            public void setFplaytype(String fplaytype) {
                this.fplaytype = fplaytype;
            }

            public String getHscore() {
                return hscore;
            }

            public void setHscore(String hscore) {
                this.hscore = hscore;
            }

            public String getAscore() {
                return ascore;
            }

            public void setAscore(String ascore) {
                this.ascore = ascore;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isHasPush() {
                return hasPush;
            }

            public void setHasPush(boolean hasPush) {
                this.hasPush = hasPush;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public boolean isIsRun() {
                return isRun;
            }

            public void setIsRun(boolean isRun) {
                this.isRun = isRun;
            }

            public String getHRange() {
                return hRange;
            }

            public void setHRange(String hRange) {
                this.hRange = hRange;
            }

            public String getARange() {
                return aRange;
            }

            public void setARange(String aRange) {
                this.aRange = aRange;
            }

            public String getCasc() {
                return casc;
            }

            public void setCasc(String casc) {
                this.casc = casc;
            }

            public List<PanListBean> getPanList() {
                return panList;
            }

            public void setPanList(List<PanListBean> panList) {
                this.panList = panList;
            }

            /**
             * A return of 0 declares that the parcelled content carries no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.fmatchrid);
                dest.writeString(this.fleaguename);
                dest.writeString(this.fteamhname);
                dest.writeString(this.fteamaname);
                dest.writeString(this.matchTime);
                dest.writeString(this.halfTime);
                dest.writeString(this.fstartdateStr);
                dest.writeString(this.fstyle);
                dest.writeString(this.fplaytype);
                dest.writeString(this.hscore);
                dest.writeString(this.ascore);
                dest.writeString(this.status);
                dest.writeByte(this.hasPush ? (byte) 1 : (byte) 0);
                dest.writeString(this.companyId);
                dest.writeString(this.company);
                dest.writeByte(this.isRun ? (byte) 1 : (byte) 0);
                dest.writeString(this.hRange);
                dest.writeString(this.aRange);
                dest.writeString(this.casc);
                // writeList stores each PanListBean through the Parcel's generic value writer. For
                // a Parcelable element this also records its class, so the reader can find
                // PanListBean.CREATOR.
                dest.writeList(this.panList);
            }

            /**
             * Leaves every field at its default; the Parcel constructor below is the only other
             * way to build a row.
             */
            public DataBean() {
            }

            protected DataBean(Parcel in) {
                this.fmatchrid = in.readString();
                this.fleaguename = in.readString();
                this.fteamhname = in.readString();
                this.fteamaname = in.readString();
                this.matchTime = in.readString();
                this.halfTime = in.readString();
                this.fstartdateStr = in.readString();
                this.fstyle = in.readString();
                this.fplaytype = in.readString();
                this.hscore = in.readString();
                this.ascore = in.readString();
                this.status = in.readString();
                // Any byte other than 0 reads as true. A written 1 restores hasPush as true and a
                // written 0 as false.
                this.hasPush = in.readByte() != 0;
                this.companyId = in.readString();
                this.company = in.readString();
                this.isRun = in.readByte() != 0;
                this.hRange = in.readString();
                this.aRange = in.readString();
                this.casc = in.readString();
                // A fresh ArrayList is allocated before readList fills it, so the restored panList
                // is never null, even when the written list had no entries.
                this.panList = new ArrayList<PanListBean>();
                // PanListBean's class loader is passed so the Parcel can load that class while
                // rebuilding each element.
                in.readList(this.panList, PanListBean.class.getClassLoader());
            }

            /**
             * Android looks this field up by its exact name CREATOR when unparcelling a DataBean.
             * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
             * empty array of the requested size.
             */
            public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel source) {
                    return new DataBean(source);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };

            /**
             * An entry in a row's panList: eight strings with plain get and set accessors, plus
             * Parcelable support.
             */
            public static class PanListBean implements Parcelable {

                private String name;
                private String time;
                private String pan;
                private String hp;
                private String ap;
                private String _p;
                private String _t;
                private String status;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getPan() {
                    return pan;
                }

                public void setPan(String pan) {
                    this.pan = pan;
                }

                public String getHp() {
                    return hp;
                }

                public void setHp(String hp) {
                    this.hp = hp;
                }

                public String getAp() {
                    return ap;
                }

                public void setAp(String ap) {
                    this.ap = ap;
                }

                public String get_p() {
                    return _p;
                }

                public void set_p(String _p) {
                    this._p = _p;
                }

                public String get_t() {
                    return _t;
                }

                public void set_t(String _t) {
                    this._t = _t;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The Parcel order is name, status, time, pan, then the rest, which differs
                    // from the declaration order. The Parcel constructor reads in this same order,
                    // so the two must change together.
                    dest.writeString(this.name);
                    dest.writeString(this.status);
                    dest.writeString(this.time);
                    dest.writeString(this.pan);
                    dest.writeString(this.hp);
                    dest.writeString(this.ap);
                    dest.writeString(this._p);
                    dest.writeString(this._t);
                }

                public PanListBean() {
                }

                /**
                 * Mirrors writeToParcel field for field; any mismatch would shift every later
                 * string.
                 */
                protected PanListBean(Parcel in) {
                    this.name = in.readString();
                    this.status = in.readString();
                    this.time = in.readString();
                    this.pan = in.readString();
                    this.hp = in.readString();
                    this.ap = in.readString();
                    this._p = in.readString();
                    this._t = in.readString();
                }

                /**
                 * Follows the same CREATOR contract as DataBean: Android fixes the name, and
                 * DataBean's readList reaches it through PanListBean's class loader.
                 */
                public static final Parcelable.Creator<PanListBean> CREATOR = new Parcelable.Creator<PanListBean>() {
                    @Override
                    public PanListBean createFromParcel(Parcel source) {
                        return new PanListBean(source);
                    }

                    @Override
                    public PanListBean[] newArray(int size) {
                        return new PanListBean[size];
                    }
                };
            }
        }
    }
}
