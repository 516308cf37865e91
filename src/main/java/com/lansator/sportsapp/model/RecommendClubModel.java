/*
 * Holds a ranked list of clubs, each with an id, grade, user name, head image, a win rate text,
 * total and win counts, product names and a score. Data is the list, and every field has only a
 * getter.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 推荐俱乐部排行
 */
public class RecommendClubModel extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    /**
     * grade is the club's V level (1..4).
     */
    public static class DataEntity {

        private int id;
        private int grade;
        private String userName;
        private String headImg;
        /**
         * Text that this class does not derive from winCount and total, so it is shown as sent.
         */
        private String winRate;
        private int total;
        private int winCount;
        /**
         * One String holds every product name; any splitting is left to the reader.
         */
        private String productNames;
        private int score;

        public int getId() {
            return id;
        }

        public int getGrade() {
            return grade;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getWinRate() {
            return winRate;
        }

        public int getTotal() {
            return total;
        }

        public int getWinCount() {
            return winCount;
        }

        public String getProductNames() {
            return productNames;
        }

        public int getScore() {
            return score;
        }
    }
}
