/*
 * Holds table rows grouped per team: each DataBean has a team name, an image and a list of
 * ListBean rows with rank, counts, goals, score and rates. Every numeric-looking field is stored
 * as a raw String and passed through NumberUtil.formatNumber each time its getter runs, while name
 * and image fields come back unchanged. Setters never convert, so reading does not alter the
 * stored value. Nothing is cached or shared between rows.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class MatchJiFenInfo extends ABaseModel {


    /**
     * Returned by reference and null until setData runs.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * teamName and teamImg here are separate from the same-named fields in each ListBean;
         * nothing copies one to the other, so they can disagree.
         */
        private String teamName;
        private String teamImg;
        private List<ListBean> list;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamImg() {
            return teamImg;
        }

        public void setTeamImg(String teamImg) {
            this.teamImg = teamImg;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Sixteen getters convert and five return raw: rank, teamId, leagueId and the count, goal,
         * score, rate and average fields go through formatNumber, while name, teamName, teamImg,
         * leagueName and leagueImg do not.
         */
        public static class ListBean {
            private String rank;
            private String teamId;
            private String teamName;
            private String teamImg;
            private String leagueId;
            private String leagueName;
            private String leagueImg;
            private String matchCount;
            private String winCount;
            private String drawCount;
            private String lostCount;
            private String goal;
            private String fumble;
            private String goalDifferenc;
            private String score;
            private String winRate;
            private String drawRate;
            private String lostRate;
            private String avgGoal;
            private String avgFumble;
            /**
             * Returned without conversion and independent of teamName and leagueName.
             */
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRank() {
                // Conversion is redone on every call from the raw rank, so the stored string is
                // never changed by reading it.
                return NumberUtil.formatNumber(rank);
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            /**
             * Ids go through the same formatter as the statistics, and there is no raw getter, so
             * a caller that needs the exact id string it set must keep it elsewhere.
             */
            public String getTeamId() {
                return NumberUtil.formatNumber(teamId);
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getTeamImg() {
                return teamImg;
            }

            public void setTeamImg(String teamImg) {
                this.teamImg = teamImg;
            }

            public String getLeagueId() {
                return NumberUtil.formatNumber(leagueId);
            }

            public void setLeagueId(String leagueId) {
                this.leagueId = leagueId;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

            public String getLeagueImg() {
                return leagueImg;
            }

            public void setLeagueImg(String leagueImg) {
                this.leagueImg = leagueImg;
            }

            /**
             * matchCount, winCount, drawCount and lostCount are independent strings; no code here
             * checks that the last three add up to the first.
             */
            public String getMatchCount() {
                return NumberUtil.formatNumber(matchCount);
            }

            public void setMatchCount(String matchCount) {
                this.matchCount = matchCount;
            }

            public String getWinCount() {
                return NumberUtil.formatNumber(winCount);
            }

            public void setWinCount(String winCount) {
                this.winCount = winCount;
            }

            public String getDrawCount() {
                return NumberUtil.formatNumber(drawCount);
            }

            public void setDrawCount(String drawCount) {
                this.drawCount = drawCount;
            }

            public String getLostCount() {
                return NumberUtil.formatNumber(lostCount);
            }

            public void setLostCount(String lostCount) {
                this.lostCount = lostCount;
            }

            public String getGoal() {
                return NumberUtil.formatNumber(goal);
            }

            public void setGoal(String goal) {
                this.goal = goal;
            }

            public String getFumble() {
                return NumberUtil.formatNumber(fumble);
            }

            public void setFumble(String fumble) {
                this.fumble = fumble;
            }

            /**
             * Stored on its own, not computed from goal and fumble; changing either of those
             * leaves it as set.
             */
            public String getGoalDifferenc() {
                return NumberUtil.formatNumber(goalDifferenc);
            }

            public void setGoalDifferenc(String goalDifferenc) {
                this.goalDifferenc = goalDifferenc;
            }

            public String getScore() {
                return NumberUtil.formatNumber(score);
            }

            public void setScore(String score) {
                this.score = score;
            }

            /**
             * Rates are stored as given and not derived from the counts, so winRate stays as set
             * even if winCount or matchCount change.
             */
            public String getWinRate() {
                return NumberUtil.formatNumber(winRate);
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }

            public String getDrawRate() {
                return NumberUtil.formatNumber(drawRate);
            }

            public void setDrawRate(String drawRate) {
                this.drawRate = drawRate;
            }

            public String getLostRate() {
                return NumberUtil.formatNumber(lostRate);
            }

            public void setLostRate(String lostRate) {
                this.lostRate = lostRate;
            }

            public String getAvgGoal() {

                // Also stored rather than derived from goal and matchCount.
                return NumberUtil.formatNumber(avgGoal);
            }

            public void setAvgGoal(String avgGoal) {
                this.avgGoal = avgGoal;
            }

            public String getAvgFumble() {
                return NumberUtil.formatNumber(avgFumble);
            }

            public void setAvgFumble(String avgFumble) {
                this.avgFumble = avgFumble;
            }
        }
    }
}
