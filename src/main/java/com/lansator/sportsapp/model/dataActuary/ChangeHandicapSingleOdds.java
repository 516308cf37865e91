/*
 * Holds one match's handicap odds result as plain data. An outer wrapper carries a DataBeanX. That
 * DataBeanX adds paging and purchase flags, a price string and a DataActuaryBuyInfo around a
 * single DataBean. The DataBean stores names, start time, scores and status as raw strings, four
 * HaBean extremes, and a panList whose element type comes from ChangeHandicapOdds. No method
 * computes or checks anything: every accessor reads or writes one field. Any parsing, defaulting
 * or null handling is left to the code that uses these objects.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class ChangeHandicapSingleOdds extends ABaseModel {
    /**
     * The capitalized name is kept as is. Code that binds fields by name, such as a reflective
     * JSON mapper, would look for a key named Data, so renaming the field changes which key fills
     * it.
     */
    private DataBeanX Data;
    public DataBeanX getData() {
        return Data;
    }
    public void setData(DataBeanX Data) {
        this.Data = Data;
    }
    public static class DataBeanX {
        /**
         * hasData and hasNext are independent flags. Nothing here checks that data is non-null
         * when hasData is true, so readers must test data itself.
         */
        private boolean hasData;
        private boolean hasNext;
        /**
         * The getter isBuy() and setter setBuy() describe a bean property named buy, not isBuy. A
         * tool that pairs accessors by bean naming sees that name, while field-based binding still
         * uses isBuy.
         */
        private boolean isBuy;
        /**
         * A single DataBean is held here, unlike MorningIndexModel's DataBeanX, which holds a list
         * of rows.
         */
        private DataBean data;
        private String price;
        private DataActuaryBuyInfo buyInfo;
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
        public boolean isHasData() {
            return hasData;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public void setBuy(boolean buy) {
            isBuy = buy;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String status;
            private String fmatchrid;
            private String fleaguename;
            private String fteamhname;
            private String fteamaname;
            private String fstartdateStr;
            private String fstyle;
            private String fplaytype;
            /**
             * Scores are kept as strings exactly as received. Callers must parse them and handle
             * null or non-numeric values themselves.
             */
            private String hscore;
            private String ascore;
            private boolean hasPush;
            /**
             * hMax, hMin, aMax and aMin each hold a separate HaBean and may be null when never
             * set. Nothing here checks that a max lies above its min.
             */
            private DataBean.HaBean hMax;
            private DataBean.HaBean hMin;
            private DataBean.HaBean aMax;
            private DataBean.HaBean aMin;
            /**
             * Elements use ChangeHandicapOdds.DataBeanX.DataBean.PanListBean, so any change to
             * that nested class also changes what this list holds.
             */
            private List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> panList;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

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

            public boolean isHasPush() {
                return hasPush;
            }

            public void setHasPush(boolean hasPush) {
                this.hasPush = hasPush;
            }

            public DataBean.HaBean gethMax() {
                return hMax;
            }

            public void sethMax(DataBean.HaBean hMax) {
                this.hMax = hMax;
            }

            public DataBean.HaBean gethMin() {
                return hMin;
            }

            public void sethMin(DataBean.HaBean hMin) {
                this.hMin = hMin;
            }

            public DataBean.HaBean getaMax() {
                return aMax;
            }

            public void setaMax(DataBean.HaBean aMax) {
                this.aMax = aMax;
            }

            public DataBean.HaBean getaMin() {
                return aMin;
            }

            public void setaMin(DataBean.HaBean aMin) {
                this.aMin = aMin;
            }

            public List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> getPanList() {
                return panList;
            }

            public void setPanList(List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> panList) {
                this.panList = panList;
            }

            /**
             * HaBean pairs three strings, hp, cp and ap, with three doubles, _h, _c and _a. The
             * class derives neither set from the other, so both must be filled separately, and the
             * doubles read 0.0 when never set.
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
        }
    }
}
