/*
 * Models a player's statistics in three levels: the player's id, name, image and number, then
 * groups that each carry a competition name, then rows within a group giving season, league, team,
 * starts, substitute appearances, minutes, appearances, goals and cards. Every count is kept as a
 * string, so it must be parsed before any sum or comparison. List getters fall back to an
 * immutable empty list, and string fields start as "", so reading code needs no null checks for
 * values that were never assigned.
 */
package com.lansator.sportsapp.model.data;

import com.lansator.sportsapp.model.ABaseModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PlayerStatisticInfo extends ABaseModel implements Serializable {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class StatisticListEntity implements Serializable {
        /**
         * This is the only field in the file that can be changed after construction, through
         * setStatisticName; every other value is read-only once filled.
         */
        private String statisticName = "";
        private String season = "";            //赛季
        private String leagueId = "";          //联赛id
        private String leagueName = "";        //联赛名
        private String leagueImg = "";         //联赛图片
        private String teamId = "";            //球队id
        private String teamName = "";          //球队名
        private String teamImg = "";           //球队图片
        private String first = "";             //首发
        private String alternate = "";         //替补
        private String matchDuration = "";     //上场时间
        private String matchCount = "";        //出场次数
        private String goal = "";              //进球
        private String red = "";               //红牌
        private String yellow = "";            //黄牌

        public String getSeason() {
            return season;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getLeagueImg() {
            return leagueImg;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamImg() {
            return teamImg;
        }

        public String getFirst() {
            return first;
        }

        public String getAlternate() {
            return alternate;
        }

        public String getMatchDuration() {
            return matchDuration;
        }

        public String getMatchCount() {
            return matchCount;
        }

        public String getGoal() {
            return goal;
        }

        public String getRed() {
            return red;
        }

        public String getYellow() {
            return yellow;
        }

        public String getStatisticName() {
            return statisticName;
        }

        public void setStatisticName(String statisticName) {
            this.statisticName = statisticName;
        }
    }

    public static class StatisticInfoEntity implements Serializable {
        private String statisticName = "";      //赛事名
        private List<StatisticListEntity> statisticList;

        public String getStatisticName() {
            return statisticName;
        }

        public List<StatisticListEntity> getStatisticList() {
            // Null becomes Collections.emptyList(); adding to that result throws
            // UnsupportedOperationException.
            return statisticList == null ? Collections.emptyList() : statisticList;
        }

    }

    public static class DataEntity implements Serializable {
        private String playerId = "";           //球员id
        private String playerName = "";           //球员名字
        private String playerImg = "";            //球员图片
        /**
         * Unlike PlayerBasicInfo, the shirt number here is typed as a String.
         */
        private String no = "";                   //球衣号码
        private List<StatisticInfoEntity> statisticInfo;

        public String getPlayerId() {
            return playerId;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getPlayerImg() {
            return playerImg;
        }

        public String getNo() {
            return no;
        }

        public List<StatisticInfoEntity> getStatisticInfo() {
            // Same null fallback as getStatisticList: a missing list reads as empty and immutable,
            // so an empty result does not tell absent data from data sent empty.
            return statisticInfo == null ? Collections.emptyList() : statisticInfo;
        }
    }
}
