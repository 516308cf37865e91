/*
 * Holds a profit ranking under data: the current user's rank and score, the ranked entries and the
 * reward for each rank. Unlike most sibling models the field is lower-case data, and the getters
 * return the stored lists directly.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 盈利榜和奖励说明
 */
public class RankingModel extends ABaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /** 我的名次和盈利 */
        private String myRank;
        /**
         * myScore, like myRank, is a String, so comparing or sorting by it needs parsing first.
         */
        private String myScore;
        private List<RankListBean> rankList;
        private List<JlListBean> jlList;

        public String getMyRank() {
            return myRank;
        }

        public String getMyScore() {
            return myScore;
        }

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public List<JlListBean> getJlList() {
            return jlList;
        }

        public static class RankListBean {

            /**
             * rank is an int here but a String in JlListBean, so matching an entry to its reward
             * means converting, for example rank 3 against "3".
             */
            private int rank;
            private String img;
            private String lvImg;
            private String name;
            private String winRate;
            private String score;

            public int getRank() {
                return rank;
            }

            public String getImg() {
                return img;
            }

            public String getLvImg() {
                return lvImg;
            }

            public String getName() {
                return name;
            }

            public String getWinRate() {
                return winRate;
            }

            public String getScore() {
                return score;
            }
        }

        /**
         * 名次 and its reward.
         */
        public static class JlListBean {

            private String rank;
            private String jl;

            public String getRank() {
                return rank;
            }

            public String getJl() {
                return jl;
            }
        }
    }
}
