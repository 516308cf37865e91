/*
 * Holds one page of a schedule-score response: a status code, one date with its list of
 * MatchScoresItem entries, and a flag for whether another page exists.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;

public class ScheduleScoreModel {

    /**
     * Unlike MatchScoreInfo and the other response models here, this class does not extend
     * ABaseModel and declares its own code.
     */
    private int code;
    private DataBean Data;
    private boolean IsHasNextPage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Returns IsHasNextPage; a missing key reads as false.
     */
    public boolean isIsHasNextPage() {
        return IsHasNextPage;
    }

    public void setIsHasNextPage(boolean IsHasNextPage) {
        this.IsHasNextPage = IsHasNextPage;
    }

    public static class DataBean {
        private String date;
        private List<MatchScoresItem> matchList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<MatchScoresItem> getMatchList() {
            return matchList;
        }

        public void setMatchList(List<MatchScoresItem> matchList) {
            this.matchList = matchList;
        }
    }
}
