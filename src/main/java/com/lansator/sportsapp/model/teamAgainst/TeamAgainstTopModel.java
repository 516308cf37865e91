/*
 * Carries one result whose Data is a single DataEntity, together with a code, an error message and
 * a has-next flag. DataEntity stores one match record: ids, names and images for two sides, date
 * and start-time fields, a score and status string, eighteen odds strings, vote and support
 * strings, three history counts and league fields. Each accessor reads or writes exactly one
 * field. Several id, name and image fields have two accessor spellings that reach the same field.
 * Nothing is parsed or derived, and unset fields read 0, false or null.
 */
package com.lansator.sportsapp.model.teamAgainst;

import java.util.Date;

/**
 * 往绩Model
 */


public class TeamAgainstTopModel {

    /**
     * Unlike TeamAgainstModel, this result has only code and errMsg, with no Status or Msg. Code
     * reads 0 and errMsg null until set.
     */
    private int code;
    private String errMsg;

    /**
     * A single DataEntity rather than a list. It is stored and returned by reference and stays
     * null until setData runs, so check it before reading fields.
     */
    private DataEntity Data;
    /**
     * Lower-case here, but still exposed as isHasNext and setHasNext. It defaults to false.
     */
    private boolean hasNext;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Static nested and distinct from TeamAgainstModel.DataEntity despite the same simple name.
     * Code that uses both must qualify which one it means.
     */
    public static class DataEntity {
        private int matchId;
        /**
         * matchDate is a String and matchStartTime a Date, set independently. Neither is derived
         * from the other, so they can disagree if only one is set.
         */
        private String matchDate;
        /**
         * getMatchStartTime returns the stored Date itself. Date is mutable, so calling setTime on
         * the returned object changes this record too.
         */
        private Date matchStartTime;
        /**
         * The h and a prefixes mark the two sides. Their id, name and image fields each have two
         * accessor spellings, as the methods below show.
         */
        private int hTeamId;
        private String hTeamName;
        private String hTeamImg;
        private int aTeamId;
        private String aTeamName;
        private String aTeamImg;
        /**
         * The score is kept as an opaque string. Splitting it into numbers is left to callers.
         */
        private String matchScore;
        private String status;
        /**
         * Eighteen odds strings in three suffix groups. Each group holds first and now values for
         * H, A and Concede. They are stored as strings with no conversion, so comparing first and
         * now values requires parsing by the caller.
         */
        private String firstHOdds_an;
        private String firstAOdds_an;
        private String firstConcede_an;
        private String nowHOdds_an;
        private String nowAOdds_an;
        private String nowConcede_an;
        private String firstHOdds_ou;
        private String firstAOdds_ou;
        private String firstConcede_ou;
        private String nowHOdds_ou;
        private String nowAOdds_ou;
        private String nowConcede_ou;
        private String firstHOdds_ep;
        private String firstAOdds_ep;
        private String firstConcede_ep;
        private String nowHOdds_ep;
        private String nowAOdds_ep;
        private String nowConcede_ep;
        /**
         * allVote is not computed from hTeamVote and aTeamVote, and the support strings are not
         * derived from the votes. All five are stored as given.
         */
        private String allVote;
        private String hTeamVote;
        private String hTeamSupport;
        private String aTeamVote;
        private String aTeamSupport;
        /**
         * Three independent int counts. Their total is not stored, so a caller needing it must add
         * historyHWin, historyDraw and historyAWin itself.
         */
        private int historyHWin;
        private int historyDraw;
        private int historyAWin;
        private int leagueId;
        private String leagueName;

        /**
         * Vote and support fields have only this lower-case-second-letter accessor form, such as
         * getaTeamSupport. Id, name and image fields also have the capitalised form.
         */
        public String getaTeamSupport() {
            return aTeamSupport;
        }

        public void setaTeamSupport(String aTeamSupport) {
            this.aTeamSupport = aTeamSupport;
        }

        /**
         * gethTeamId and getHTeamId further down read the same hTeamId field, and their setters
         * write it. So sethTeamId(7) followed by getHTeamId() returns 7.
         */
        public int gethTeamId() {
            return hTeamId;
        }

        public void sethTeamId(int hTeamId) {
            this.hTeamId = hTeamId;
        }

        public String gethTeamName() {
            return hTeamName;
        }

        public void sethTeamName(String hTeamName) {
            this.hTeamName = hTeamName;
        }

        public String gethTeamImg() {
            return hTeamImg;
        }

        public void sethTeamImg(String hTeamImg) {
            this.hTeamImg = hTeamImg;
        }

        public int getaTeamId() {
            return aTeamId;
        }

        public void setaTeamId(int aTeamId) {
            this.aTeamId = aTeamId;
        }

        public String getaTeamName() {
            return aTeamName;
        }

        public void setaTeamName(String aTeamName) {
            this.aTeamName = aTeamName;
        }

        public String getaTeamImg() {
            return aTeamImg;
        }

        public void setaTeamImg(String aTeamImg) {
            this.aTeamImg = aTeamImg;
        }

        public String gethTeamVote() {
            return hTeamVote;
        }

        public void sethTeamVote(String hTeamVote) {
            this.hTeamVote = hTeamVote;
        }

        public String getaTeamVote() {
            return aTeamVote;
        }

        public void setaTeamVote(String aTeamVote) {
            this.aTeamVote = aTeamVote;
        }

        public String getAllVote() {
            return allVote;
        }

        public void setAllVote(String allVote) {
            this.allVote = allVote;
        }

        public String gethTeamSupport() {
            return hTeamSupport;
        }

        public void sethTeamSupport(String hTeamSupport) {
            this.hTeamSupport = hTeamSupport;
        }

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public void setMatchDate(String matchDate) {
            this.matchDate = matchDate;
        }

        public Date getMatchStartTime() {
            return matchStartTime;
        }

        public void setMatchStartTime(Date matchStartTime) {
            this.matchStartTime = matchStartTime;
        }

        /**
         * Second spelling of the hTeamId accessors. Callers may use either spelling, so if the
         * field is renamed, both pairs must keep pointing at it.
         */
        public int getHTeamId() {
            return hTeamId;
        }

        public void setHTeamId(int hTeamId) {
            this.hTeamId = hTeamId;
        }

        public String getHTeamName() {
            return hTeamName;
        }

        public void setHTeamName(String hTeamName) {
            this.hTeamName = hTeamName;
        }

        public String getHTeamImg() {
            return hTeamImg;
        }

        public void setHTeamImg(String hTeamImg) {
            this.hTeamImg = hTeamImg;
        }

        /**
         * Same field as getaTeamId and setaTeamId above. A write through either spelling is seen
         * by both getters.
         */
        public int getATeamId() {
            return aTeamId;
        }

        public void setATeamId(int aTeamId) {
            this.aTeamId = aTeamId;
        }

        public String getATeamName() {
            return aTeamName;
        }

        public void setATeamName(String aTeamName) {
            this.aTeamName = aTeamName;
        }

        public String getATeamImg() {
            return aTeamImg;
        }

        public void setATeamImg(String aTeamImg) {
            this.aTeamImg = aTeamImg;
        }

        public String getMatchScore() {
            return matchScore;
        }

        public void setMatchScore(String matchScore) {
            this.matchScore = matchScore;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        /**
         * Here status is a String, whereas TeamAgainstModel keeps an int Status. Values are not
         * converted between them.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the odds text exactly as stored, or null if never set.
         */
        public String getFirstHOdds_an() {
            return firstHOdds_an;
        }

        public void setFirstHOdds_an(String firstHOdds_an) {
            this.firstHOdds_an = firstHOdds_an;
        }

        public String getFirstAOdds_an() {
            return firstAOdds_an;
        }

        public void setFirstAOdds_an(String firstAOdds_an) {
            this.firstAOdds_an = firstAOdds_an;
        }

        public String getFirstConcede_an() {
            return firstConcede_an;
        }

        public void setFirstConcede_an(String firstConcede_an) {
            this.firstConcede_an = firstConcede_an;
        }

        public String getNowHOdds_an() {
            return nowHOdds_an;
        }

        public void setNowHOdds_an(String nowHOdds_an) {
            this.nowHOdds_an = nowHOdds_an;
        }

        public String getNowAOdds_an() {
            return nowAOdds_an;
        }

        public void setNowAOdds_an(String nowAOdds_an) {
            this.nowAOdds_an = nowAOdds_an;
        }

        public String getNowConcede_an() {
            return nowConcede_an;
        }

        public void setNowConcede_an(String nowConcede_an) {
            this.nowConcede_an = nowConcede_an;
        }

        public String getFirstHOdds_ou() {
            return firstHOdds_ou;
        }

        public void setFirstHOdds_ou(String firstHOdds_ou) {
            this.firstHOdds_ou = firstHOdds_ou;
        }

        public String getFirstAOdds_ou() {
            return firstAOdds_ou;
        }

        public void setFirstAOdds_ou(String firstAOdds_ou) {
            this.firstAOdds_ou = firstAOdds_ou;
        }

        public String getFirstConcede_ou() {
            return firstConcede_ou;
        }

        public void setFirstConcede_ou(String firstConcede_ou) {
            this.firstConcede_ou = firstConcede_ou;
        }

        public String getNowHOdds_ou() {
            return nowHOdds_ou;
        }

        public void setNowHOdds_ou(String nowHOdds_ou) {
            this.nowHOdds_ou = nowHOdds_ou;
        }

        public String getNowAOdds_ou() {
            return nowAOdds_ou;
        }

        public void setNowAOdds_ou(String nowAOdds_ou) {
            this.nowAOdds_ou = nowAOdds_ou;
        }

        public String getNowConcede_ou() {
            return nowConcede_ou;
        }

        public void setNowConcede_ou(String nowConcede_ou) {
            this.nowConcede_ou = nowConcede_ou;
        }

        public String getFirstHOdds_ep() {
            return firstHOdds_ep;
        }

        public void setFirstHOdds_ep(String firstHOdds_ep) {
            this.firstHOdds_ep = firstHOdds_ep;
        }

        public String getFirstAOdds_ep() {
            return firstAOdds_ep;
        }

        public void setFirstAOdds_ep(String firstAOdds_ep) {
            this.firstAOdds_ep = firstAOdds_ep;
        }

        public String getFirstConcede_ep() {
            return firstConcede_ep;
        }

        public void setFirstConcede_ep(String firstConcede_ep) {
            this.firstConcede_ep = firstConcede_ep;
        }

        public String getNowHOdds_ep() {
            return nowHOdds_ep;
        }

        public void setNowHOdds_ep(String nowHOdds_ep) {
            this.nowHOdds_ep = nowHOdds_ep;
        }

        public String getNowAOdds_ep() {
            return nowAOdds_ep;
        }

        public void setNowAOdds_ep(String nowAOdds_ep) {
            this.nowAOdds_ep = nowAOdds_ep;
        }

        public String getNowConcede_ep() {
            return nowConcede_ep;
        }

        public void setNowConcede_ep(String nowConcede_ep) {
            this.nowConcede_ep = nowConcede_ep;
        }

        /**
         * Returns 0 until set. The three history counts are never checked against each other or
         * against the match score.
         */
        public int getHistoryHWin() {
            return historyHWin;
        }

        public void setHistoryHWin(int historyHWin) {
            this.historyHWin = historyHWin;
        }

        public int getHistoryDraw() {
            return historyDraw;
        }

        public void setHistoryDraw(int historyDraw) {
            this.historyDraw = historyDraw;
        }

        public int getHistoryAWin() {
            return historyAWin;
        }

        public void setHistoryAWin(int historyAWin) {
            this.historyAWin = historyAWin;
        }
    }
}
