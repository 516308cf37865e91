/*
 * Holds head-to-head history in two ListBean groups, allList and haList, each with team names,
 * three outcome figures and a list of past matches. Setters store raw strings; the getters for
 * HWin, Draw, AWin, HScore and AScore pass the stored value through NumberUtil.formatNumber on
 * every call, with nothing cached. Names, times, league and match id come back unchanged.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class MatchAnalysisHis extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * allList and haList share the ListBean type but are independent objects; either may be
         * null until set.
         */
        private ListBean allList;
        private ListBean haList;

        public ListBean getAllList() {
            return allList;
        }

        public void setAllList(ListBean allList) {
            this.allList = allList;
        }

        public ListBean getHaList() {
            return haList;
        }

        public void setHaList(ListBean haList) {
            this.haList = haList;
        }

        public static class ListBean {
            private String Hname;
            private String Aname;
            private String HWin;
            private String Draw;
            private String AWin;
            private List<MatchListBean> MatchList;

            public String getHname() {
                return Hname;
            }

            public void setHname(String Hname) {
                this.Hname = Hname;
            }

            public String getAname() {
                return Aname;
            }

            public void setAname(String Aname) {
                this.Aname = Aname;
            }

            /**
             * The raw HWin string is kept as set and conversion happens on each read, so
             * setHWin(getHWin()) stores the original string only if formatNumber returns its input
             * unchanged.
             */
            public String getHWin() {
                return NumberUtil.formatNumber(HWin);
            }

            public void setHWin(String HWin) {
                this.HWin = HWin;
            }

            /**
             * Same read-time conversion as getHWin.
             */
            public String getDraw() {
                return NumberUtil.formatNumber(Draw);
            }

            public void setDraw(String Draw) {
                this.Draw = Draw;
            }

            public String getAWin() {
                return NumberUtil.formatNumber(AWin);
            }

            public void setAWin(String AWin) {
                this.AWin = AWin;
            }

            public List<MatchListBean> getMatchList() {
                return MatchList;
            }

            public void setMatchList(List<MatchListBean> MatchList) {
                this.MatchList = MatchList;
            }

            public static class MatchListBean {

                /**
                 * MatchID is a String returned unchanged, unlike the two score fields below.
                 */
                private String MatchID;
                private String MatchTime;
                private String LeagueName;
                /**
                 * These names belong to the past-match row and are separate from the enclosing
                 * ListBean's Hname and Aname.
                 */
                private String Hname;
                private String Aname;
                private String HScore;
                private String AScore;

                public String getMatchID() {
                    return MatchID;
                }

                public void setMatchID(String MatchID) {
                    this.MatchID = MatchID;
                }

                public String getMatchTime() {
                    return MatchTime;
                }

                public void setMatchTime(String MatchTime) {
                    this.MatchTime = MatchTime;
                }

                public String getLeagueName() {
                    return LeagueName;
                }

                public void setLeagueName(String LeagueName) {
                    this.LeagueName = LeagueName;
                }

                public String getHname() {
                    return Hname;
                }

                public void setHname(String Hname) {
                    this.Hname = Hname;
                }

                public String getAname() {
                    return Aname;
                }

                public void setAname(String Aname) {
                    this.Aname = Aname;
                }

                /**
                 * Home and away scores are converted separately on each read, so combining them
                 * into one score text is left to the caller.
                 */
                public String getHScore() {
                    return NumberUtil.formatNumber(HScore);
                }

                public void setHScore(String HScore) {
                    this.HScore = HScore;
                }

                public String getAScore() {
                    return NumberUtil.formatNumber(AScore);
                }

                public void setAScore(String AScore) {
                    this.AScore = AScore;
                }
            }
        }
    }
}
