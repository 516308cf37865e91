/*
 * Holds an analysis response: Message, Code and a DataEntity with history data for the ha pairing
 * and for each of the h and a teams, plus each team's future match list.
 * BaseHistoryMatchDataEntity bundles three lists of BaseHistoryMatchListItemDataEntity with three
 * count fields. Each item is one match, whose Time text is built from its MatchTime Date. Most
 * list getters substitute a new, unstored empty list for null. The nested history objects and the
 * a history list are returned as stored and can be null.
 */
package com.lansator.sportsapp.model;

import android.text.format.DateFormat;

import com.ab.util.AbStrUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchAnalysisDetailsModel {

    private String Message;
    /**
     * Code is 0 and Data is null until set; getData does no null substitution, so callers check it
     * before reading the lists.
     */
    private int Code;
    private DataEntity Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity data) {
        Data = data;
    }

    public static class DataEntity {
        private BaseHistoryMatchDataEntity haHistoryMatchData;
        private BaseHistoryMatchDataEntity hTeamHistoryMatchData;
        private BaseHistoryMatchDataEntity aTeamHistoryMatchData;
        private List<BaseHistoryMatchListItemDataEntity> hTeamFutureMatchData;
        private List<BaseHistoryMatchListItemDataEntity> aTeamFutureMatchData;

        /**
         * The three history objects are returned as stored and may be null; only the list getters
         * in this class substitute empty lists.
         */
        public BaseHistoryMatchDataEntity getHaHistoryMatchData() {
            return haHistoryMatchData;
        }

        public void setHaHistoryMatchData(BaseHistoryMatchDataEntity haHistoryMatchData) {
            this.haHistoryMatchData = haHistoryMatchData;
        }

        public BaseHistoryMatchDataEntity gethTeamHistoryMatchData() {
            return hTeamHistoryMatchData;
        }

        public void sethTeamHistoryMatchData(BaseHistoryMatchDataEntity hTeamHistoryMatchData) {
            this.hTeamHistoryMatchData = hTeamHistoryMatchData;
        }

        public BaseHistoryMatchDataEntity getaTeamHistoryMatchData() {
            return aTeamHistoryMatchData;
        }

        public void setaTeamHistoryMatchData(BaseHistoryMatchDataEntity aTeamHistoryMatchData) {
            this.aTeamHistoryMatchData = aTeamHistoryMatchData;
        }

        /**
         * A null list yields a fresh empty ArrayList on each call that isn't kept, so additions to
         * it are lost; a list that was set is returned itself.
         */
        public List<BaseHistoryMatchListItemDataEntity> gethTeamFutureMatchData() {
            return hTeamFutureMatchData == null ? new ArrayList<>()
                    : hTeamFutureMatchData;
        }

        public void sethTeamFutureMatchData(List<BaseHistoryMatchListItemDataEntity> hTeamFutureMatchData) {
            this.hTeamFutureMatchData = hTeamFutureMatchData;
        }

        public List<BaseHistoryMatchListItemDataEntity> getaTeamFutureMatchData() {
            return aTeamFutureMatchData == null ? new ArrayList<>()
                    : aTeamFutureMatchData;
        }

        public void setaTeamFutureMatchData(List<BaseHistoryMatchListItemDataEntity> aTeamFutureMatchData) {
            this.aTeamFutureMatchData = aTeamFutureMatchData;
        }
    }

    public static class BaseHistoryMatchDataEntity {
        private List<BaseHistoryMatchListItemDataEntity> hMatchHistoryList;
        private List<BaseHistoryMatchListItemDataEntity> aMatchHistoryList;
        private List<BaseHistoryMatchListItemDataEntity> haMatchHistoryList;

        /**
         * The three counts are stored as given and not computed from any list, so they may differ
         * from the list sizes.
         */
        private int hWinCnt;
        private int aWinCnt;
        private int dWinCnt;

        public int gethWinCnt() {
            return hWinCnt;
        }

        public void sethWinCnt(int hWinCnt) {
            this.hWinCnt = hWinCnt;
        }

        public int getaWinCnt() {
            return aWinCnt;
        }

        public void setaWinCnt(int aWinCnt) {
            this.aWinCnt = aWinCnt;
        }

        public int getdWinCnt() {
            return dWinCnt;
        }

        public void setdWinCnt(int dWinCnt) {
            this.dWinCnt = dWinCnt;
        }

        public List<BaseHistoryMatchListItemDataEntity> getHaMatchHistoryList() {
            return haMatchHistoryList == null ? new ArrayList<>()
                    : haMatchHistoryList;
        }

        public void setHaMatchHistoryList(List<BaseHistoryMatchListItemDataEntity> haMatchHistoryList) {
            this.haMatchHistoryList = haMatchHistoryList;
        }

        public List<BaseHistoryMatchListItemDataEntity> gethMatchHistoryList() {
            return hMatchHistoryList == null ? new ArrayList<>()
                    : hMatchHistoryList;
        }

        public void sethMatchHistoryList(List<BaseHistoryMatchListItemDataEntity> hMatchHistoryList) {
            this.hMatchHistoryList = hMatchHistoryList;
        }

        /**
         * Unlike its two siblings, this returns the stored reference, which is null until set, so
         * callers need their own null check.
         */
        public List<BaseHistoryMatchListItemDataEntity> getaMatchHistoryList() {
            return aMatchHistoryList;
        }

        public void setaMatchHistoryList(List<BaseHistoryMatchListItemDataEntity> aMatchHistoryList) {
            this.aMatchHistoryList = aMatchHistoryList;
        }
    }

    public static class BaseHistoryMatchListItemDataEntity {
        private int MatchRId;
        /**
         * MatchTime and Time can both be set. Time is the yyyy-MM-dd text, either set directly or
         * derived from MatchTime by setMatchTime or getTime.
         */
        private Date MatchTime;
        private String Time;
        private int LeagueRId;
        private String LeagueName;
        private int HTeamRId;
        private int ATeamRId;
        private String HTeamName;
        private String ATeamName;
        private String StatusName;
        private String Result;
        private boolean IsHTeamMatch;
        private String HScore;
        private String AScore;

        /**
         * When AbStrUtil.isEmpty reports Time empty and MatchTime is present, this formats
         * MatchTime as a four-digit year, two-digit month and two-digit day joined by hyphens. The
         * result is cached in Time, so later calls skip formatting. With no MatchTime it returns
         * Time unchanged, which may be null or empty. The time of day is dropped, so two matches
         * on one day give equal Time.
         */
        public String getTime() {
            if (AbStrUtil.isEmpty(Time)) {
                if (MatchTime != null)
                    Time = DateFormat.format("yyyy-MM-dd", MatchTime).toString();
            }
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public int getMatchRId() {
            return MatchRId;
        }

        public void setMatchRId(int matchRId) {
            MatchRId = matchRId;
        }

        public Date getMatchTime() {
            return MatchTime;
        }

        /**
         * A non-null date always overwrites Time, so a Time set earlier by setTime is lost unless
         * setTime is called after this. A null date leaves the old Time in place, and getTime
         * keeps returning it.
         */
        public void setMatchTime(Date matchTime) {
            MatchTime = matchTime;
            if (MatchTime != null)
                Time = DateFormat.format("yyyy-MM-dd", MatchTime).toString();
        }

        public int getLeagueRId() {
            return LeagueRId;
        }

        public void setLeagueRId(int leagueRId) {
            LeagueRId = leagueRId;
        }

        public String getLeagueName() {
            return LeagueName;
        }

        public void setLeagueName(String leagueName) {
            LeagueName = leagueName;
        }

        public int getHTeamRId() {
            return HTeamRId;
        }

        public void setHTeamRId(int HTeamRId) {
            this.HTeamRId = HTeamRId;
        }

        public int getATeamRId() {
            return ATeamRId;
        }

        public void setATeamRId(int ATeamRId) {
            this.ATeamRId = ATeamRId;
        }

        public String getHTeamName() {
            return HTeamName;
        }

        public void setHTeamName(String HTeamName) {
            this.HTeamName = HTeamName;
        }

        public String getATeamName() {
            return ATeamName;
        }

        public void setATeamName(String ATeamName) {
            this.ATeamName = ATeamName;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String result) {
            Result = result;
        }

        public boolean isHTeamMatch() {
            return IsHTeamMatch;
        }

        public void setIsHTeamMatch(boolean HTeamMatch) {
            IsHTeamMatch = HTeamMatch;
        }

        /**
         * HScore and AScore are returned raw, possibly null or empty, with no "0" substitute like
         * MatchActuaryModel's score getters.
         */
        public String getHScore() {
            return this.HScore;
        }

        public void setHScore(String hScore) {
            this.HScore = hScore;
        }

        public String getAScore() {
            return this.AScore;
        }

        public void setAScore(String Score) {
            this.AScore = Score;
        }
    }
}
