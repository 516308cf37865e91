/*
 * Groups two row types under DataBean: ListBean for one analysed match, with its teams, colours,
 * tip strings and home-side rates, and MoreListBean for a recommended product. The outer class
 * declares no fields and only scopes these nested types. Every value is read through a getter, and
 * nothing here is computed.
 */
package com.lansator.bst.model.freeArea;

/**
 * 免费专区的精算分析比赛和推荐产品
 */
public class FindFreeAnalysisMatchListModel {

    /**
     * Declares no fields of its own; it only holds the two nested types.
     */
    public static class DataBean {

        /**
         * hWin and hNoLose are percentages; hColor and aColor are #RRGGBB.
         */
        public static class ListBean {

            private String matchId;
            private String startTime;
            private String league;
            private String hTeam;
            private String aTeam;
            private String hColor;
            private String aColor;
            /**
             * big, half and single are kept as display strings, and nothing here parses them.
             */
            private String big;
            private String half;
            private String single;
            /**
             * Float fields default to 0.0 when absent, so a missing rate reads as 0 percent rather
             * than as unknown.
             */
            private float hWin;
            private float hNoLose;
            /**
             * Defaults to false when absent.
             */
            private boolean hasAnalysisTj;

            public String getMatchId() {
                return matchId;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getLeague() {
                return league;
            }

            /**
             * The getter names capitalise the one-letter prefix, so getHTeam reads hTeam. Keep
             * this pairing when renaming a field.
             */
            public String getHTeam() {
                return hTeam;
            }

            public String getATeam() {
                return aTeam;
            }

            public String getHColor() {
                return hColor;
            }

            public String getAColor() {
                return aColor;
            }

            public String getBig() {
                return big;
            }

            public String getHalf() {
                return half;
            }

            public String getSingle() {
                return single;
            }

            public float getHWin() {
                return hWin;
            }

            public float getHNoLose() {
                return hNoLose;
            }

            public boolean isHasAnalysisTj() {
                return hasAnalysisTj;
            }
        }

        public static class MoreListBean {

            private String name;
            private String img;
            private String desc;
            /**
             * A field named isGold gives the doubled getter name isIsGold.
             */
            private boolean isGold;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getDesc() {
                return desc;
            }

            public boolean isIsGold() {
                return isGold;
            }
        }
    }
}
