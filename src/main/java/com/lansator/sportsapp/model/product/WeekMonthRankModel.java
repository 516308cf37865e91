/*
 * Holds a win-rate ranking under Data: myRank describes the current user as a single object, and
 * rank is the list of ranked members. The user's own entry is a separate type, MyRankBean, rather
 * than a RankBean, so code showing both reads different fields; for instance, only RankBean has
 * memberId and tjCount.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 周 / 月胜率榜和我的排名
 */
public class WeekMonthRankModel extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private MyRankBean myRank;
        private List<RankBean> rank;

        public MyRankBean getMyRank() {
            return myRank;
        }

        public List<RankBean> getRank() {
            return rank;
        }

        public static class MyRankBean {

            private String img;
            private String name;
            /**
             * winRate is a String in both nested types, and rank here is a String too, so any
             * ordering by them needs parsing first.
             */
            private String rank;
            private String winRate;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getRank() {
                return rank;
            }

            public String getWinRate() {
                return winRate;
            }
        }

        /**
         * tjCount is the number of new tips.
         */
        public static class RankBean {

            /**
             * memberId identifies the ranked member as a String, and it is the only id in this
             * model, since MyRankBean carries none.
             */
            private String memberId;
            private String name;
            private String lvImg;
            private String winRate;
            private int winOnly;
            private int tjCount;
            private String winInfo;

            public String getMemberId() {
                return memberId;
            }

            public String getName() {
                return name;
            }

            public String getLvImg() {
                return lvImg;
            }

            public String getWinRate() {
                return winRate;
            }

            public int getWinOnly() {
                return winOnly;
            }

            public int getTjCount() {
                return tjCount;
            }

            public String getWinInfo() {
                return winInfo;
            }
        }
    }
}
