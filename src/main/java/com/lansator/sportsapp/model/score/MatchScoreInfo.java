/*
 * Carries the score header of one match: team names, ids and images, full and half-time scores as
 * strings, status text, several feature flags and like counts. The only derived values come from
 * getShowStatus, which chooses between GameTime and Status, and from getHLike and getALike, which
 * turn the like strings into ints through NumberUtil. Field names are the JSON keys, so their
 * mixed capitalisation must stay as it is.
 */
package com.lansator.sportsapp.model.score;

import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtil;

public class MatchScoreInfo extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private int MatchID;
        private String MatchTime;
        private String LeagueName;
        private String Hname;
        private String Aname;
        private String hTeamId;
        private String aTeamId;
        private String HImg;
        private String Aimg;
        private String HScore;
        private String AScore;
        private String HHalfScore;
        private String AHalfScore;
        private String Status;
        private String GameTime;
        private boolean HasLive;
        /**
         * The explicit false equals the default, so hasTj() returns false when the key is missing.
         */
        private boolean HasTj = false;
        private boolean isAnalysis;
        private boolean HasKa;
        private String LiveUrl;
        private boolean isAttention;
        private boolean ShowScore;
        /**
         * jsInfo and ShowScore have getters only, so their values come solely from the payload.
         */
        private String jsInfo;

        public String getJsInfo() {
            return jsInfo;
        }

        public boolean isShowScore() {
            return ShowScore;
        }

        public int getMatchID() {
            return MatchID;
        }

        public void setMatchID(int MatchID) {
            this.MatchID = MatchID;
        }

        public String getMatchTime() {
            return MatchTime;
        }

        public void setMatchTime(String MatchTime) {
            this.MatchTime = MatchTime;
        }

        public String getHImg() {
            return HImg;
        }

        public void setHImg(String HImg) {
            this.HImg = HImg;
        }

        public String getHScore() {
            return HScore;
        }

        public void setHScore(String HScore) {
            this.HScore = HScore;
        }

        public String getHHalfScore() {
            return HHalfScore;
        }

        public void setHHalfScore(String HHalfScore) {
            this.HHalfScore = HHalfScore;
        }

        public String getAScore() {
            return AScore;
        }

        public void setAScore(String AScore) {
            this.AScore = AScore;
        }

        public String getAimg() {
            return Aimg;
        }

        public void setAimg(String Aimg) {
            this.Aimg = Aimg;
        }

        public String getAHalfScore() {
            return AHalfScore;
        }

        public void setAHalfScore(String AHalfScore) {
            this.AHalfScore = AHalfScore;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getGameTime() {
            return GameTime;
        }

        public void setGameTime(String GameTime) {
            this.GameTime = GameTime;
        }

        /**
         * Prefers GameTime and falls back to Status when GameTime is null or empty, since
         * TextUtils.isEmpty treats both alike. GameTime "" with Status "X" gives "X", and GameTime
         * "30" gives "30".
         */
        public String getShowStatus() {
            return TextUtils.isEmpty(GameTime) ? Status : GameTime;
        }

        public String getHname() {
            return Hname;
        }

        public String getAname() {
            return Aname;
        }

        public boolean hasLive() {
            return HasLive;
        }

        public String getLeagueName() {
            return LeagueName;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public String getLiveUrl() {
            return LiveUrl;
        }

        public boolean hasTj() {
            return HasTj;
        }

        /**
         * Backed by the field isAnalysis, which is read from a key of that name, not from
         * hasAnalysis.
         */
        public boolean hasAnalysis() {
            return isAnalysis;
        }

        public boolean isHasKa() {
            return HasKa;
        }

        /**
         * MatchID is an int while this and the team ids are kept as strings.
         */
        public String getLiveId() {
            return liveId;
        }

        private String liveId;

        public String gethLike() {
            return hLike;
        }

        public String getaLike() {
            return aLike;
        }

        private String hLike;
        private String aLike;

        /**
         * gethLike and getaLike return the raw strings, while these differently cased names parse
         * the same fields with NumberUtil.toInt. Java treats the two spellings as separate
         * methods, so renaming one to the other's case would clash on the return type. What empty
         * or non-numeric text yields depends on that helper.
         */
        public int getHLike() {
            return NumberUtil.toInt(hLike);
        }

        public int getALike() {
            return NumberUtil.toInt(aLike);
        }

        public String gethTeamId() {
            return hTeamId;
        }

        public String getaTeamId() {
            return aTeamId;
        }
    }
}
