/*
 * Models an odds list response. A wrapper holds a DataBeanX with purchase and paging flags, a
 * price, two DataActuaryBuyInfo entries and a list of DataBean rows. Rows are Serializable and
 * store league, team, date and odds values mostly as strings, plus three int fields and an int
 * match id. Almost every accessor is a plain read or write. getFstyle is the exception: it returns
 * the stored colour string only when Android's Color.parseColor accepts it, and a grey default
 * otherwise.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.graphics.Color;
import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;

import java.io.Serializable;
import java.util.List;

public class MorningIndexModel extends ABaseModel {

    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    /**
     * The data list may be null or empty, and nothing here defaults it, so readers must check it
     * before iterating.
     */
    public static class DataBeanX {

        private boolean isBuy;
        private boolean hasData;
        private boolean hasNext;
        private String price;
        private List<DataBean> data;

        /**
         * buyAll and buyInfo are package-private, so code in this package can bypass the
         * accessors.
         */
        DataActuaryBuyInfo buyAll;
        DataActuaryBuyInfo buyInfo;

        public DataActuaryBuyInfo getBuyAll() {
            return buyAll;
        }

        public void setBuyAll(DataActuaryBuyInfo buyAll) {
            this.buyAll = buyAll;
        }

        /**
         * This accessor pair is named after dataActuaryBuyInfo rather than the field buyInfo. A
         * bean-based tool would see a property dataActuaryBuyInfo, while field-based binding still
         * uses buyInfo.
         */
        public DataActuaryBuyInfo getDataActuaryBuyInfo() {
            return buyInfo;
        }

        public void setDataActuaryBuyInfo(DataActuaryBuyInfo buyInfo) {
            this.buyInfo = buyInfo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * isIsBuy/setIsBuy follow the field name. ChangeHandicapSingleOdds exposes the same flag
         * as isBuy/setBuy instead.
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
         * Rows implement Serializable and every field is a String or an int, so a row can be
         * serialized whole, for example to pass it between Android components.
         */
        public static class DataBean implements Serializable {

            /**
             * hasc, casc and aasc are ints and read 0 when never set.
             */
            private int hasc;
            private int casc;
            private int aasc;
            /**
             * fmatchrid is an int here but a String in ChangeHandicapSingleOdds, so code moving
             * ids between the two models must convert.
             */
            private int fmatchrid;
            private String fleaguename;
            private String fteamhname;
            private String fteamaname;
            private String fstartdateStr;
            private String fstyle;
            private String fplaytype;
            /**
             * hp, cp, ap and vt and their f-prefixed counterparts are kept as raw strings; no
             * method here parses or compares them.
             */
            private String hp;
            private String cp;
            private String ap;
            private String vt;
            private String fhp;
            private String fcp;
            private String fap;
            private String fvt;

            /**
             * These four fields are package-private, unlike the rest, so same-package code may set
             * them without the setters.
             */
            String name;
            String fstartdateShortStr;

            String companyId;
            String vs;

            public String getFstartdateShortStr() {
                return fstartdateShortStr;
            }

            public void setFstartdateShortStr(String fstartdateShortStr) {
                this.fstartdateShortStr = fstartdateShortStr;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getVs() {
                return vs;
            }

            public void setVs(String vs) {
                this.vs = vs;
            }

            public int getHasc() {
                return hasc;
            }

            public void setHasc(int hasc) {
                this.hasc = hasc;
            }

            public int getCasc() {
                return casc;
            }

            public void setCasc(int casc) {
                this.casc = casc;
            }

            public int getAasc() {
                return aasc;
            }

            public void setAasc(int aasc) {
                this.aasc = aasc;
            }

            public int getFmatchrid() {
                return fmatchrid;
            }

            public void setFmatchrid(int fmatchrid) {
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

            /**
             * Returns a colour string that Color.parseColor accepts. Null or empty gives
             * "#666666". Otherwise the stored value is test-parsed, and if parsing throws, the
             * same grey is returned. Example: "#FF0000" comes back unchanged, while "12ab" falls
             * back to "#666666". The stored field itself is never corrected.
             */
            public String getFstyle() {
                String color = "#666666";
                if (TextUtils.isEmpty(fstyle)) {
                    return color;
                }

                try {
                    // The parsed int is discarded; the call serves only as a check. Catching
                    // Exception covers the IllegalArgumentException that parseColor throws for
                    // unknown formats.
                    Color.parseColor(fstyle);
                    return fstyle;
                } catch (Exception e) {
                    return color;
                }

            }

            /**
             * The setter stores any string, including one the getter will later replace with the
             * default.
             */
            public void setFstyle(String fstyle) {
                this.fstyle = fstyle;
            }

            public String getFplaytype() {
                return fplaytype;
            }

            public void setFplaytype(String fplaytype) {
                this.fplaytype = fplaytype;
            }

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

            public String getVt() {
                return vt;
            }

            public void setVt(String vt) {
                this.vt = vt;
            }

            public String getFhp() {
                return fhp;
            }

            public void setFhp(String fhp) {
                this.fhp = fhp;
            }

            public String getFcp() {
                return fcp;
            }

            public void setFcp(String fcp) {
                this.fcp = fcp;
            }

            public String getFap() {
                return fap;
            }

            public void setFap(String fap) {
                this.fap = fap;
            }

            public String getFvt() {
                return fvt;
            }

            public void setFvt(String fvt) {
                this.fvt = fvt;
            }
        }
    }
}
