/*
 * Holds one product record as read from JSON by Gson: identity, name and price strings, match
 * summary fields, message fields and purchase flags, plus a list of MatchListModel rows that each
 * carry their own MatchOddsModel list. Data flows top-down: the outer item owns its match rows and
 * each row owns its odds entries, all filled by deserialization and then read through getters.
 * Several getters replace a null field with an empty string or an empty list so display code can
 * use the result without null checks. The remaining getters return the raw field, which may be
 * null.
 */
package com.lansator.sportsapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BstProductInfoItem {
    private String ProductId;//产品id
    private String ProductName;//产品名称
    private String Price;//价格
    private String Times;//今日战绩
    private String cpName;
    private String powerType;
    private String TjInfo;
    private String productTypeName;//类型名称
    private String MatchTimeShort;//短时间
    /**
     * A double, so a missing key leaves 0.0, which IsProfitScoreBgColor treats as not positive.
     */
    private double ProfitScore;
    /**
     * May stay null when the key is absent; getMatchList hides that from callers.
     */
    private List<MatchListModel> MatchList;
    /**
     * A long rather than an int, so ids beyond the int range fit; a missing key leaves 0.
     */
    private long MessageId;
    private String Message;
    private int MessageType;
    /**
     * Title and Content share one declaration but are still two separate JSON keys.
     */
    private String Title, Content;
    private int Status;
    private String MatchTime;
    private String Match, Score;
    private String Result;
    private String StartTime;
    private String LotteryUrl;
    private String rebate;

    /**
     * These four fields have package access rather than private; Gson still reads and writes them
     * by field name.
     */
    int mediaType;//媒资类型
    String AudioUrl;//音频/视频地址
    String tag;//标签
    String priceType;//支付方式
    /**
     * 推荐类型
     */
    private int RecommendType;


    /**
     * refund, buyScoreInfo and buyScore, like rebate, have getters but no setters, so their values
     * come only from deserialization.
     */
    private String refund;//退款
    private String buyScoreInfo;//补比分
    private String buyScore;//补比分

    private String RecommendTypeText;//推荐类型文字描述

    public String getRefund() {
        return refund;
    }

    public String getBuyScoreInfo() {
        return buyScoreInfo;
    }

    public String getBuyScore() {
        return buyScore;
    }

    public String getRebate() {
        return rebate;
    }

    public String getTag() {
        // Returns an empty string in place of null, so callers can call string methods on it
        // directly; after setTag(null) this still reads back as "".
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 是否能购买
     */
    @SerializedName("can_bet")
    private boolean canBet;

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        AudioUrl = audioUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getPriceType() {
        // Same null-to-empty rule as getTag.
        return priceType == null ? "" : priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    /**
     * 现价
     */
    @SerializedName("vip_price")
    private String vipPrice;

    /**
     * Returns false when the show_review key is missing, since the boolean then keeps its default.
     */
    public boolean isShowReview() {
        return showReview;
    }

    /**
     * 原价
     */
    @SerializedName("original_price")
    private String originalPrice;


    public String getVipPrice() {
        return vipPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    /** 是否被赠送 */
    private boolean present;
    /** 是否显示标签 */
    @SerializedName("show_review")
    private boolean showReview;
    public boolean isPresent() {
        return present;
    }
    /**
     * Package access like mediaType; it is a separate field from MatchListModel's own BetScore, so
     * item-level and row-level values are read independently.
     */
    String BetScore;

    public String getBetScore() {
        return BetScore;
    }

    public void setBetScore(String betScore) {
        BetScore = betScore;
    }

    public String getLotteryUrl() {
        return LotteryUrl;
    }

    public void setLotteryUrl(String lotteryUrl) {
        LotteryUrl = lotteryUrl;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    /**
     * Price has no setter here and is returned as the raw string, possibly null; it is distinct
     * from vipPrice and originalPrice, which come from the vip_price and original_price keys.
     */
    public String getPrice() {
        return Price;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getTimes() {
        return Times;
    }

    public void setTimes(String times) {
        Times = times;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public String getPowerType() {
        return powerType;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }



    public String getTjInfo() {
        return TjInfo;
    }

    public void setTjInfo(String tjInfo) {
        this.TjInfo = tjInfo;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getMatchTimeShort() {
        return MatchTimeShort;
    }

    public void setMatchTimeShort(String matchTimeShort) {
        MatchTimeShort = matchTimeShort;
    }

    public double getProfitScore() {
        return ProfitScore;
    }

    /**
     * True only for a strictly positive ProfitScore: 2.5 gives true, while 0.0 and -1.0 give
     * false.
     */
    public boolean IsProfitScoreBgColor() {
        return getProfitScore() > 0;
    }

    public void setProfitScore(double profitScore) {
        ProfitScore = profitScore;
    }

    public List<MatchListModel> getMatchList() {
        // When the field is null, a new empty list is built on every call and not stored, so items
        // added to it are lost; use setMatchList to attach rows.
        return MatchList == null ? new ArrayList<MatchListModel>() : MatchList;
    }

    public void setMatchList(List<MatchListModel> matchList) {
        MatchList = matchList;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public long getMessageId() {
        return MessageId;
    }

    public void setMessageId(long messageId) {
        MessageId = messageId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        MatchTime = matchTime;
    }

    public String getMatch() {
        return Match;
    }

    public void setMatch(String match) {
        Match = match;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * The numeric RecommendType and RecommendTypeText are separate keys; nothing in this class
     * keeps them consistent.
     */
    public int getRecommendType() {
        return RecommendType;
    }

    public void setRecommendType(int recommendType) {
        RecommendType = recommendType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getRecommendTypeText() {
        return RecommendTypeText;
    }

    public void setRecommendTypeText(String recommendTypeText) {
        RecommendTypeText = recommendTypeText;
    }

    /**
     * Backed by the can_bet key; false when that key is absent.
     */
    public boolean isCanBet() {
        return canBet;
    }

    /**
     * A non-static inner class, so Java code that creates one with new needs an enclosing
     * BstProductInfoItem instance, as in item.new MatchListModel().
     */
    public class MatchListModel {
        //赛事名称
        private String LeagueName;
        //主队
        private String Hteam;
        //客队
        private String Ateam;
        //比分
        private String Score;
        //让球
        private String Concede;
        //赢球颜色
        private String LeagueColor;
        //cpNo
        private String cpNo;
        //玩法名称
        private String MatchTitle;

        /**
         * 赔率值
         */
        private String odds;

        /**
         * 下注比分：
         */
        private String BetScore;

        //team1、team2 主客比赛
        private String MatchVs;
        /**
         * 开赛时间
         */
        private String StartTime;
        /**
         * 主客队伍描述
         */
        private String Info;

        /**
         * 选中的赔率
         */
        private String selectOdds;

        /**
         * 比赛结果
         */
        private String matchRuslt;

        /**
         * 多玩法赔率列表
         */
        private ArrayList<MatchOddsModel> matchOdds;

        public String getMatchTitle() {
            return MatchTitle;
        }

        public ArrayList<MatchOddsModel> getMatchOdds() {
            // Like getMatchList, a null field yields a fresh empty list per call that is not
            // stored back.
            return matchOdds == null ? new ArrayList<MatchOddsModel>() : matchOdds;
        }

        public void setMatchOdds(ArrayList<MatchOddsModel> matchOdds) {
            this.matchOdds = matchOdds;
        }

        public String getMatchRuslt() {
            // getMatchRuslt, getSelectOdds and getOdds return "" for null, while the other getters
            // of this row return the raw field.
            return matchRuslt == null ? "" : matchRuslt;
        }

        public void setMatchRuslt(String matchRuslt) {
            this.matchRuslt = matchRuslt;
        }

        public String getSelectOdds() {
            return selectOdds == null ? "" : selectOdds;
        }

        public void setSelectOdds(String selectOdds) {
            this.selectOdds = selectOdds;
        }

        public String getOdds() {
            return odds == null ? "" : odds;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }

        public String getBetScore() {
            return BetScore;
        }

        public void setBetScore(String betScore) {
            BetScore = betScore;
        }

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

        public void setLeagueName(String leagueName) {
            LeagueName = leagueName;
        }

        public String getHteam() {
            return Hteam;
        }

        public void setHteam(String hteam) {
            Hteam = hteam;
        }

        public String getAteam() {
            return Ateam;
        }

        public void setAteam(String ateam) {
            Ateam = ateam;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String score) {
            Score = score;
        }

        public String getConcede() {
            return Concede;
        }

        public void setConcede(String concede) {
            Concede = concede;
        }

        public String getLeagueColor() {
            return LeagueColor;
        }

        public void setLeagueColor(String leagueColor) {
            LeagueColor = leagueColor;
        }

        public String getCpNo() {
            return cpNo;
        }

        public void setCpNo(String cpNo) {
            this.cpNo = cpNo;
        }

        /**
         * Also a non-static inner class, so creating one needs a MatchListModel instance; isSelect
         * and isRuslt default to false.
         */
        public class MatchOddsModel {
            /**
             * 玩法名称
             */
            private String name;
            /**
             * 显示文字
             */
            private String val;

            /**
             * 是否选择
             */
            private boolean isSelect;

            /**
             * 是否被命中
             */
            private boolean isRuslt;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }

            /**
             * Gson matches the JSON key isSelect from the field name, not from the doubled-prefix
             * accessor name.
             */
            public boolean isIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public boolean isIsRuslt() {
                return isRuslt;
            }

            public void setIsRuslt(boolean isRuslt) {
                this.isRuslt = isRuslt;
            }
        }
    }
}
