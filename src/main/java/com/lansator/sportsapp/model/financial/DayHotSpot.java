/*
 * One day of hot spots as parsed: a weekday label, an analysis text, a comma-separated product id
 * string, and lists of recommended experts and matches. The getters return the stored values
 * directly, without splitting or copying them. Callers therefore split productIds themselves and
 * must handle null lists.
 */
package com.lansator.sportsapp.model.financial;

import java.util.List;

/**
 * 一天的热点: 比赛分析, 推荐专家和比赛; productIds are the day's products, comma separated.
 */
public class DayHotSpot {

    private String dayOfWeek;
    private String matchAnalysis;
    /**
     * Kept as one string; a caller that splits "3,7" on commas gets the ids 3 and 7.
     */
    private String productIds;
    private List<ExpertListEntity> expertList;
    private List<MatchListEntity> matchList;

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public String getMatchAnalysis() {
        return matchAnalysis;
    }

    public String getProductIds() {
        return productIds;
    }

    public List<ExpertListEntity> getExpertList() {
        return expertList;
    }

    public List<MatchListEntity> getMatchList() {
        return matchList;
    }

    /**
     * One recommended expert: id, display name and image.
     */
    public static class ExpertListEntity {

        private String expertId;
        private String expertName;
        private String expertImg;

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getExpertImg() {
            return expertImg;
        }
    }

    public static class MatchListEntity {

        private String matchTime;
        private String league;
        /**
         * The matchup as one text, not split into teams.
         */
        private String matchAgainst;

        public String getMatchTime() {
            return matchTime;
        }

        public String getLeague() {
            return league;
        }

        public String getMatchAgainst() {
            return matchAgainst;
        }
    }
}
