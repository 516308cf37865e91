/*
 * Holds one page of match odds results: a flag for whether another page follows, purchase info,
 * and a list of matches, each with its own list of odds rows from several sources. Values sit in
 * plain fields behind getters and setters with no logic, so whatever is stored is returned as is,
 * nulls included. Every match and odds value is a String, scores too, so callers parse numbers
 * themselves. The sample shows many odds fields as empty strings, which a numeric parse rejects.
 */
package com.lansator.sportsapp.model.matchOdds;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;

import java.util.List;

public class MatchOdds extends ABaseModel {


    /**
     * hasNext : false
     * Data : [{"fleaguename":"美体育","fstartdateStr":"08-01 02:00","fstyle":"1","fplaytype":"0","fmatchrid":"1","fteamhname":"迈阿密","fteamaname":"科罗拉多","hscore":"0","ascore":"2","oddslist":[]}]
     */

    private boolean hasNext;
    /**
     * Purchase state for this result set; it stays null unless setBuyInfo is called or the payload
     * supplies it.
     */
    private DataActuaryBuyInfo buyInfo;
    /**
     * Spelled with a capital D like the Data key in the sample. It may be null, and getData hands
     * back this same list, so edits made through the returned list change this object.
     */
    private List<DataBean> Data;

    public DataActuaryBuyInfo getBuyInfo() {
        return buyInfo;
    }

    public void setBuyInfo(DataActuaryBuyInfo buyInfo) {
        this.buyInfo = buyInfo;
    }

    /**
     * hasNext is a primitive, so it reads false when never set, the same as an explicit false; a
     * pager cannot tell "last page" from "not supplied".
     */
    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One match row. It is a static nested class, so it can be built without an outer MatchOdds
     * instance.
     */
    public static class DataBean {
        /**
         * fleaguename : 美体育
         * fstartdateStr : 08-01 02:00
         * fstyle : 1
         * fplaytype : 0
         * fmatchrid : 1
         * fteamhname : 迈阿密
         * fteamaname : 科罗拉多
         * hscore : 0
         * ascore : 2
         * oddslist : []
         */

        private String fleaguename;
        private String fstartdateStr;
        private String fstyle;
        private String fplaytype;
        private String fmatchrid;
        private String fteamhname;
        private String fteamaname;
        /**
         * Scores are text, such as "0" and "2" in the sample. Compared as strings, "10" sorts
         * before "9", so parse them to int before comparing or summing, and expect
         * Integer.parseInt to throw on null or empty text.
         */
        private String hscore;
        private String ascore;
        /**
         * nf is text rather than a boolean, so the caller decides which values count as true.
         */
        private String nf;//能否诊断
        /**
         * Primitive, so it reads false when the payload omits it.
         */
        private boolean hasTJ;//有无推荐

        public boolean isHasTJ() {
            return hasTJ;
        }

        public void setHasTJ(boolean hasTJ) {
            this.hasTJ = hasTJ;
        }

        public String getNf() {
            return nf;
        }

        public void setNf(String nf) {
            this.nf = nf;
        }

        /**
         * Declared below the nf and hasTJ accessors but an ordinary field otherwise; it may be
         * null, and the sample shows it as an empty array.
         */
        private List<OddslistBean> oddslist;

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

        public List<OddslistBean> getOddslist() {
            return oddslist;
        }

        public void setOddslist(List<OddslistBean> oddslist) {
            this.oddslist = oddslist;
        }

        /**
         * One odds row from a single source, identified by name. Every field is a String and the
         * sample leaves many empty, so check for empty text before parsing. Prefixed and
         * unprefixed fields of the same stem (fhp and hp, fcp and cp, fap and ap, fvt and vt) are
         * separate values with separate accessors.
         */
        public static class OddslistBean {

            /**
             * aasc :
             * ap :
             * casc :
             * id :
             * name : Bet365体育
             * fhp : -0/0.5
             * fcp : 1.95
             * fap : 1.92
             * hasc :
             * hp : 13.5/14
             * cp : 1.95
             * fvt :
             * vt :
             */

            private String aasc;
            private String ap;
            private String casc;
            private String id;
            private String name;
            /**
             * fhp holds text such as "-0/0.5" in the sample, two numbers joined by a slash, so
             * Double.parseDouble on the whole string throws NumberFormatException; split on the
             * slash first.
             */
            private String fhp;
            /**
             * Holds text like "1.95"; Double.parseDouble reads it, but an empty string throws.
             */
            private String fcp;
            private String fap;
            private String hasc;
            /**
             * hp is also a slash pair, "13.5/14" in the sample, and needs the same split before
             * parsing.
             */
            private String hp;
            private String cp;
            private String fvt;
            private String vt;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getHasc() {
                return hasc;
            }

            public void setHasc(String hasc) {
                this.hasc = hasc;
            }

            public String getCasc() {
                return casc;
            }

            public void setCasc(String casc) {
                this.casc = casc;
            }

            public String getAasc() {
                return aasc;
            }

            public void setAasc(String aasc) {
                this.aasc = aasc;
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
