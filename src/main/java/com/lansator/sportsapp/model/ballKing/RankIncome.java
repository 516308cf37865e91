/*
 * Models a paged income ranking. DataEntity holds the hasNext page flag and a list of ListEntity
 * rows with member id, rank, score, name, win count and result history. Unlike the other getters,
 * getWinLog does not return its field as stored; each call turns the comma-separated W/D/L codes
 * into HTML font spans.
 */
package com.lansator.sportsapp.model.ballKing;

import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

public class RankIncome extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private boolean hasNext;
        private List<ListEntity> list;

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public List<ListEntity> getList() {
            // There is no empty-list default here, so a missing list comes back as null.
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }


    }

    public static class ListEntity {

        private String memberId;
        private String rank;
        private String score;
        private String name;
        private String winCount;
        /**
         * Package-private, unlike the other fields, so same-package code can read or write it
         * without the accessors.
         */
        String sp;

        private String ls;
        private String winLog;
        private String winInfo;

        public String getSp() {
            return sp;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }

        /**
         * Builds the HTML fresh on every call from the raw value kept by setWinLog; nothing is
         * cached.
         */
        public String getWinLog() {

            return AddStringToHtml(winLog);
        }

        /**
         * Splits on commas and maps each exact code to a colored span with a leading space. For
         * example, "W,L,X" gives "<font color='#C40001'> W</font><font color='#089C00'> L</font>",
         * and X is dropped because no case matches it. Codes are case-sensitive and untrimmed, so
         * "W, D" loses " D". A null or empty log gives one blank span in the same color as D.
         */
        private String AddStringToHtml(String winLog) {
            StringBuffer sb = new StringBuffer();
            if (TextUtils.isEmpty(winLog)){
                sb.append("<font color='#004ACE'> </font>");
            }else {
                ArrayList<String> list = new ArrayList<>();
                String[] split = winLog.split(",");
                for (int i = 0; i < split.length; i++) {
                    list.add(split[i]);
                }
                for (String s : list) {
                    switch (s){
                        case "W":
                            sb.append("<font color='#C40001'> " +s+ "</font>");
                            break;
                        case "D":
                            sb.append("<font color='#004ACE'> " +s+ "</font>");
                            break;
                        case "L":
                            sb.append("<font color='#089C00'> " +s+ "</font>");
                            break;
                    }
                }
            }
            return sb.toString();

        }

        public void setWinLog(String winLog) {
            this.winLog = winLog;
        }

        public String getLs() {
            return ls;
        }

        public void setLs(String ls) {
            this.ls = ls;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public void setWinInfo(String winInfo) {
            this.winInfo = winInfo;
        }

        public String getWinCount() {
            return winCount;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }
}
