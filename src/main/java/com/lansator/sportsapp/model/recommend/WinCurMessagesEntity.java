/*
 * Holds one message record with its product, price and match fields, plus a nested list of
 * per-match rows in MatchListEntity. Every accessor in both classes reads or writes its field
 * directly, with no conversion, validation or defaulting, so a value comes back exactly as it was
 * set. Reference fields stay null and int fields stay 0 until a setter runs, so a 0 cannot be told
 * apart from a value that was never supplied. No method depends on another or on call order.
 */
package com.lansator.sportsapp.model.recommend;

import java.util.List;

public class WinCurMessagesEntity {
    /**
     * This int, like MessageType, Status, RecommendType, Result2, ProfitScore, ProductId and
     * Price, starts at 0, so a caller that treats 0 as a real value has no way to detect that it
     * was never set.
     */
    private int MessageId;
    private String Message;
    private int MessageType;
    private String StartTime;
    private String MatchTime;
    private String Match;
    private int Status;
    private int RecommendType;
    private String Title;
    /**
     * Result is kept as a String and Result2 as an int; they are separate fields, and setting one
     * leaves the other unchanged.
     */
    private String Result;
    private int Result2;
    /**
     * This Score is a String and is independent of the Object-typed Score on each MatchListEntity
     * row.
     */
    private String Score;
    private String TjInfo;
    private String AudioUrl;
    private String Content;
    private int ProfitScore;
    private int ProductId;
    private String Times;
    private int Price;
    private String ProductName;
    private String MatchTimeShort;
    private String group;
    private int matchNo;
    private String cpName;
    private String Mt;
    private String powerType;
    private String productTypeName;
    private String RecommendTypeText;
    /**
     * The list reference is stored and returned as is, with no copy, so a caller that adds or
     * removes rows through getMatchList changes this object's list; the value is null until
     * setMatchList runs.
     */
    private List<MatchListEntity> MatchList;

    public int getResult2() {
        return Result2;
    }

    /**
     * No this. prefix is needed here because the parameter name differs in case from the field.
     */
    public void setResult2(int result2) {
        Result2 = result2;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(int matchNo) {
        this.matchNo = matchNo;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public String getMt() {
        return Mt;
    }

    public void setMt(String mt) {
        Mt = mt;
    }

    public int getMessageId() {
        return MessageId;
    }

    /**
     * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
     * field; without it the setter would assign the parameter to itself and the field would keep
     * its old value.
     */
    public void setMessageId(int MessageId) {
        this.MessageId = MessageId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int MessageType) {
        this.MessageType = MessageType;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String MatchTime) {
        this.MatchTime = MatchTime;
    }

    public String getMatch() {
        return Match;
    }

    public void setMatch(String Match) {
        this.Match = Match;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getRecommendType() {
        return RecommendType;
    }

    public void setRecommendType(int RecommendType) {
        this.RecommendType = RecommendType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    public String getTjInfo() {
        return TjInfo;
    }

    public void setTjInfo(String TjInfo) {
        this.TjInfo = TjInfo;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String AudioUrl) {
        this.AudioUrl = AudioUrl;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getProfitScore() {
        return ProfitScore;
    }

    public void setProfitScore(int ProfitScore) {
        this.ProfitScore = ProfitScore;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public String getTimes() {
        return Times;
    }

    public void setTimes(String Times) {
        this.Times = Times;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getMatchTimeShort() {
        return MatchTimeShort;
    }

    public void setMatchTimeShort(String MatchTimeShort) {
        this.MatchTimeShort = MatchTimeShort;
    }

    public String getPowerType() {
        return powerType;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getRecommendTypeText() {
        return RecommendTypeText;
    }

    public void setRecommendTypeText(String recommendTypeText) {
        RecommendTypeText = recommendTypeText;
    }

    public List<MatchListEntity> getMatchList() {
        return MatchList;
    }

    public void setMatchList(List<MatchListEntity> MatchList) {
        this.MatchList = MatchList;
    }

    /**
     * Being static, it holds no reference to an enclosing WinCurMessagesEntity and can be built on
     * its own; a row is tied to a message only by being in that message's MatchList.
     */
    public static class MatchListEntity {
        private String LeagueName;
        private String Hteam;
        private String Ateam;
        /**
         * Score, Concede, LeagueColor and cpNo are typed Object, so they can hold any value, such
         * as a String, a number or null; a caller has to check the runtime type before casting, or
         * a ClassCastException follows.
         */
        private Object Score;
        private Object Concede;
        private Object LeagueColor;
        private Object cpNo;
        private String MatchVs;
        /**
         * Independent of the outer message's StartTime; setting one does not touch the other.
         */
        private String StartTime;
        private String Info;

        public String getMatchVs() {
            return MatchVs;
        }

        public void setMatchVs(String matchVs) {
            MatchVs = matchVs;
        }
        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getInfo() {
            return Info;
        }

        public void setInfo(String info) {
            Info = info;
        }

        public String getLeagueName() {
            return LeagueName;
        }

        public void setLeagueName(String LeagueName) {
            this.LeagueName = LeagueName;
        }

        public String getHteam() {
            return Hteam;
        }

        public void setHteam(String Hteam) {
            this.Hteam = Hteam;
        }

        public String getAteam() {
            return Ateam;
        }

        public void setAteam(String Ateam) {
            this.Ateam = Ateam;
        }

        public Object getScore() {
            return Score;
        }

        public void setScore(Object Score) {
            this.Score = Score;
        }

        public Object getConcede() {
            return Concede;
        }

        public void setConcede(Object Concede) {
            this.Concede = Concede;
        }

        public Object getLeagueColor() {
            return LeagueColor;
        }

        public void setLeagueColor(Object LeagueColor) {
            this.LeagueColor = LeagueColor;
        }

        public Object getCpNo() {
            return cpNo;
        }

        public void setCpNo(Object cpNo) {
            this.cpNo = cpNo;
        }
    }
}
