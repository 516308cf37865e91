/*
 * Holds one page of the handicap odds-change response. ChangeHandicapOdds wraps a DataBeanX
 * envelope that matches BigOdds.DataBeanX field for field. Each DataBean row in it carries match
 * strings, four HaBean objects (hMax, hMin, aMax, aMin) and a list of PanListBean entries. Unlike
 * in BigOdds, none of the nested types is Parcelable. Most accessors return stored values
 * unchanged; the exceptions are DataBean.getFmatchrid and PanListBean's score getters, which pass
 * values through NumberUtil, and PanListBean's getDate and getNowTime, which split the time string
 * on spaces.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * Adds only the Data envelope to whatever ABaseModel provides.
 */
public class ChangeHandicapOdds extends ABaseModel {

    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    /**
     * Has the same fields and defaults as BigOdds.DataBeanX: flags false, and price, both purchase
     * objects and the row list null until set.
     */
    public static class DataBeanX {
        private boolean hasNext;
        private boolean hasData;
        private String price;
        private boolean isBuy;
        private DataActuaryBuyInfo buyInfo;
        private DataActuaryBuyInfo buyAll;

        /**
         * The two purchase-info objects are stored and returned independently.
         */
        public DataActuaryBuyInfo getBuyAll() {
            return buyAll;
        }

        public void setBuyAll(DataActuaryBuyInfo buyAll) {
            this.buyAll = buyAll;
        }

        public DataActuaryBuyInfo getBuyInfo() {
            return buyInfo;
        }

        public void setBuyInfo(DataActuaryBuyInfo buyInfo) {
            this.buyInfo = buyInfo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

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
         * Null until set. getData returns this same list object, so edits made through it change
         * the envelope.
         */
        private List<DataBean> data;

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A single row. Compared with BigOdds.DataBean it lacks matchTime, halfTime, hRange,
         * aRange and casc, and it adds the four HaBean fields.
         */
        public static class DataBean {

            private String fmatchrid;
            private String fleaguename;
            private String fteamhname;
            private String fteamaname;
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

            /**
             * The four HaBean fields are separate objects, each null until its own setter runs.
             * Nothing here keeps them consistent with one another or with panList.
             */
            private HaBean hMax;

            private HaBean hMin;

            private HaBean aMax;

            private HaBean aMin;

            private List<PanListBean> panList;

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

            /**
             * The isRun accessors are named isRun and setRun here, while PanListBean below and
             * BigOdds use isIsRun and setIsRun for a field of the same name. Code that works with
             * both classes must use the matching pair.
             */
            public boolean isRun() {
                return isRun;
            }

            public void setRun(boolean run) {
                isRun = run;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Returns NumberUtil.formatMatchId applied to the stored raw value, so getter and
             * setter are not symmetric. Setting an id and reading it back gives the formatted
             * form, and each read reformats the raw value.
             */
            public String getFmatchrid() {
                return NumberUtil.formatMatchId(fmatchrid);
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

            /**
             * The score getters in this row return the raw strings. PanListBean's score getters
             * instead pass scores through NumberUtil.formatScore.
             */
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

            public boolean isHasPush() {
                return hasPush;
            }

            public void setHasPush(boolean hasPush) {
                this.hasPush = hasPush;
            }

            /**
             * The accessor names keep the lower-case second letter, as in gethMax, sethMin and the
             * rest.
             */
            public HaBean gethMax() {
                return hMax;
            }

            public void sethMax(HaBean hMax) {
                this.hMax = hMax;
            }

            public HaBean gethMin() {
                return hMin;
            }

            public void sethMin(HaBean hMin) {
                this.hMin = hMin;
            }

            public HaBean getaMax() {
                return aMax;
            }

            public void setaMax(HaBean aMax) {
                this.aMax = aMax;
            }

            public HaBean getaMin() {
                return aMin;
            }

            public void setaMin(HaBean aMin) {
                this.aMin = aMin;
            }

            public List<PanListBean> getPanList() {
                return panList;
            }

            public void setPanList(List<PanListBean> panList) {
                this.panList = panList;
            }

            /**
             * Three strings and three doubles with plain accessors. The doubles read as 0.0 when
             * never set, and nothing derives them from the strings.
             */
            public static class HaBean {
                private String hp;
                private String cp;
                private String ap;
                private double _h;
                private double _c;
                private double _a;

                public String getHp() {
                    return hp;
                }

                public void setHp(String hp) {
                    this.hp = hp;
                }

                public String getCp() {
                    return cp;
                }

                public void setCp(String cp) {
                    this.cp = cp;
                }

                public String getAp() {
                    return ap;
                }

                public void setAp(String ap) {
                    this.ap = ap;
                }

                public double get_h() {
                    return _h;
                }

                public void set_h(double _h) {
                    this._h = _h;
                }

                public double get_c() {
                    return _c;
                }

                public void set_c(double _c) {
                    this._c = _c;
                }

                public double get_a() {
                    return _a;
                }

                public void set_a(double _a) {
                    this._a = _a;
                }
            }

            /**
             * An entry in a row's panList: max, min and now strings for both sides, plus scores, a
             * run flag, a status, and a time string that the last two methods split.
             */
            public static class PanListBean {
                private String aMin;
                private String pan;
                private String hMax;
                private String aNow;
                private String aasc;
                private String hasc;
                private boolean isRun;
                private String hMin;
                private String hscore;
                private String ascore;
                private String pStatus;
                /**
                 * The hasc and aasc accessors sit between field declarations; the fields below
                 * still belong to this class.
                 */
                public String getHasc() {
                    return hasc;
                }

                public void setHasc(String hasc) {
                    this.hasc = hasc;
                }

                public String getAasc() {
                    return aasc;
                }

                public void setAasc(String aasc) {
                    this.aasc = aasc;
                }

                private String hNow;
                private String aMax;
                private String time;
                private String name;
                private String _p;
                private String _t;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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

                public String getHMax() {
                    return hMax;
                }

                public void setHMax(String hMax) {
                    this.hMax = hMax;
                }

                public String getAMax() {
                    return aMax;
                }

                public void setAMax(String aMax) {
                    this.aMax = aMax;
                }

                public String getHMin() {
                    return hMin;
                }

                public void setHMin(String hMin) {
                    this.hMin = hMin;
                }

                public String getAMin() {
                    return aMin;
                }

                public void setAMin(String aMin) {
                    this.aMin = aMin;
                }

                public String getHNow() {
                    return hNow;
                }

                public void setHNow(String hNow) {
                    this.hNow = hNow;
                }

                public String getANow() {
                    return aNow;
                }

                public void setANow(String aNow) {
                    this.aNow = aNow;
                }

                public boolean isIsRun() {
                    return isRun;
                }

                public void setIsRun(boolean isRun) {
                    this.isRun = isRun;
                }

                /**
                 * Stores the raw score but returns NumberUtil.formatScore of it on each read, so a
                 * value set here can come back in a different form.
                 */
                public String getHscore() {
                    return NumberUtil.formatScore(hscore);
                }

                public void setHscore(String hscore) {
                    this.hscore = hscore;
                }

                public String getAscore() {
                    return NumberUtil.formatScore(ascore);
                }

                public void setAscore(String ascore) {
                    this.ascore = ascore;
                }

                public String getPStatus() {
                    return pStatus;
                }

                /**
                 * Writes into pStatus even though the parameter is named status; getPStatus reads
                 * the same field.
                 */
                public void setPStatus(String status) {
                    this.pStatus = status;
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

                /**
                 * Returns the part of time before its first space when time is non-empty and
                 * contains a space, otherwise an empty string. For example, "d 12:30" gives "d",
                 * and "12:30" alone gives "".
                 */
                public String getDate() {
                    return !TextUtils.isEmpty(getTime()) && getTime().contains(" ") ? getTime().split(" ")[0] : "";
                }

                /**
                 * Returns the second space-separated part of time under the same check; for
                 * example, "d 12:30" gives "12:30". With more spaces, as in "a b c", only "b" is
                 * returned. With a leading space, as in " x", this method gives "x" while getDate
                 * gives "".
                 */
                public String getNowTime() {
                    return !TextUtils.isEmpty(getTime()) && getTime().contains(" ") ? getTime().split(" ")[1] : "";
                }
            }

        }
    }
}
