/*
 * Carries a decoded reply made of a code, a message and a list of odds records per company, and
 * turns each record's game time into a display label. getShowTime reads GameTime and FCREATETIME,
 * picks one of three formats and caches the result in showTimeStr, so the label is built once per
 * record. getData returns a new empty list, which is not kept, when none was set.
 */
package com.lansator.sportsapp.model;

import android.text.TextUtils;

import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Describe:公司赔率Model
 */

public class CompanyOddsChangModel {

    /**
     * The direction codes are strings, so they match only string values, e.g. "1" and not the int
     * 1.
     */
    public static final String ODDS_UP = "1";
    public static final String ODDS_KEEP = "0";
    public static final String ODDS_DOWN = "-1";
    private String Message;
    private int Code;

    private List<DataEntity> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * A new empty list comes back when Data is null, and it is not stored, so items added to it
     * are lost.
     */
    public List<DataEntity> getData() {
        if (Data == null) {
            return new ArrayList<>();
        }
        return Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private int Id;
        private int FLEAGUEID;
        private int FMATCHID;
        private double FHP;
        private double FAP;
        private int FVSTYPE;
        private String FPLAYTYPE;
        private int FORDER;
        private int FODDSTYPE;
        private double FCONCEDED;
        private int FCOMPANYID;
        private int FISFIRST;
        private int FREFID;
        private String FHPASC;
        private String FAPASC;
        private String FCONCEDEDASC;
        private String FCONCEDEDNAME;
        private String FODDCOMPANYNAME;
        private String GameTime;//比赛时间
        /**
         * Cache for getShowTime, where the empty string means not yet computed. Nothing in this
         * class clears it, so changes to GameTime or FCREATETIME after the first call do not alter
         * the label.
         */
        private String showTimeStr = "";
        /**
         * FTIME and FCREATETIME are Dates; only FCREATETIME feeds the label, and only when
         * GameTime reads as not started.
         */
        private Date FTIME;
        private Date FCREATETIME;

        /**
         * FCONCEDEDNAME and GameTime have getters but no setters, unlike the other fields here.
         */
        public String getFCONCEDEDNAME() {
            return FCONCEDEDNAME;
        }

        public String getFCONCEDEDASC() {
            return FCONCEDEDASC;
        }

        public void setFCONCEDEDASC(String FCONCEDEDASC) {
            this.FCONCEDEDASC = FCONCEDEDASC;
        }

        public Date getFTIME() {
            return FTIME;
        }

        public void setFTIME(Date FTIME) {
            this.FTIME = FTIME;
        }

        public Date getFCREATETIME() {
            return FCREATETIME;
        }

        public void setFCREATETIME(Date FCREATETIME) {
            this.FCREATETIME = FCREATETIME;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getFLEAGUEID() {
            return FLEAGUEID;
        }

        public void setFLEAGUEID(int FLEAGUEID) {
            this.FLEAGUEID = FLEAGUEID;
        }

        public int getFMATCHID() {
            return FMATCHID;
        }

        public void setFMATCHID(int FMATCHID) {
            this.FMATCHID = FMATCHID;
        }

        public double getFHP() {
            return FHP;
        }

        public void setFHP(double FHP) {
            this.FHP = FHP;
        }

        public double getFAP() {
            return FAP;
        }

        public void setFAP(double FAP) {
            this.FAP = FAP;
        }

        public int getFVSTYPE() {
            return FVSTYPE;
        }

        public void setFVSTYPE(int FVSTYPE) {
            this.FVSTYPE = FVSTYPE;
        }

        public String getFPLAYTYPE() {
            return FPLAYTYPE;
        }

        public void setFPLAYTYPE(String FPLAYTYPE) {
            this.FPLAYTYPE = FPLAYTYPE;
        }

        public int getFORDER() {
            return FORDER;
        }

        public void setFORDER(int FORDER) {
            this.FORDER = FORDER;
        }

        public int getFODDSTYPE() {
            return FODDSTYPE;
        }

        public void setFODDSTYPE(int FODDSTYPE) {
            this.FODDSTYPE = FODDSTYPE;
        }

        public double getFCONCEDED() {
            return FCONCEDED;
        }

        public void setFCONCEDED(double FCONCEDED) {
            this.FCONCEDED = FCONCEDED;
        }

        public int getFCOMPANYID() {
            return FCOMPANYID;
        }

        public void setFCOMPANYID(int FCOMPANYID) {
            this.FCOMPANYID = FCOMPANYID;
        }

        public int getFISFIRST() {
            return FISFIRST;
        }

        public void setFISFIRST(int FISFIRST) {
            this.FISFIRST = FISFIRST;
        }

        public int getFREFID() {
            return FREFID;
        }

        public void setFREFID(int FREFID) {
            this.FREFID = FREFID;
        }

        public String getFHPASC() {
            return FHPASC;
        }

        public void setFHPASC(String FHPASC) {
            this.FHPASC = FHPASC;
        }

        public String getFAPASC() {
            return FAPASC;
        }

        public void setFAPASC(String FAPASC) {
            this.FAPASC = FAPASC;
        }

        public String getFODDCOMPANYNAME() {
            return FODDCOMPANYNAME;
        }

        public void setFODDCOMPANYNAME(String FODDCOMPANYNAME) {
            this.FODDCOMPANYNAME = FODDCOMPANYNAME;
        }

        public String getGameTime() {
            return GameTime;
        }

        /**
         * 显示比赛中或赛前时间
         */
        public String getShowTime() {
            // A cached non-empty label is returned without reading GameTime again.
            if (!TextUtils.isEmpty(showTimeStr))
                return showTimeStr;

            // A null, empty or "0" GameTime counts as not started and shows FCREATETIME as
            // month-day on one line and hour:minute:second on the next.
            if (TextUtils.isEmpty(GameTime) || TextUtils.equals(GameTime, "0")) {//未开赛
                showTimeStr = DateUtil.format(FCREATETIME, "MM-dd\nHH:mm:ss");
            } else {
                // The sign of the parsed value picks the format, e.g. "-15" gives "赛前15m" and "67"
                // gives "67'".
                long minuteStr = NumberUtil.parseLong(GameTime);//正负
                if (minuteStr < 0) {
                    // Math.abs drops the minus sign because the 赛前 prefix already marks the
                    // pre-match case.
                    showTimeStr = String.format(Locale.getDefault(), "赛前%dm", Math.abs(minuteStr));
                } else {
                    // Math.abs changes nothing in this branch, which only sees values of zero or
                    // more; %s prints the boxed long, so 0 gives "0'".
                    showTimeStr = String.format(Locale.getDefault(), "%s'", Math.abs(minuteStr));
                }
            }

            return showTimeStr;
        }

    }
}
