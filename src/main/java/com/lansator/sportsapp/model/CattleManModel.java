/*
 * Models a list response: a status, a message, a HasNext flag and a list of DataEntity records,
 * each carrying ranking, win statistics, recent-match details, pricing and read flags. Callers
 * read getData and isHasNext after the object is filled. DataEntity also offers getReadCount(int),
 * which rounds a count into coarse steps. Most getters return raw fields, but getData replaces a
 * null list and getRank passes its value through NumberUtil.format.
 */
package com.lansator.sportsapp.model;

import com.lansator.sportsapp.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class CattleManModel {

    private int Status;
    private String Msg;
    private List<DataEntity> Data;


    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataEntity> getData() {

        // Returns a new empty list on each call when Data is null, without storing it, so
        // additions to that list are lost.
        return Data == null ? new ArrayList<DataEntity>() : Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    /**
     * Starts false, so when the source omits it isHasNext reports false.
     */
    private boolean HasNext = false;

    public boolean isHasNext() {
        return HasNext;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    /**
     * Static nested, so records can be built without an outer CattleManModel.
     */
    public static class DataEntity {
        private String LotteryName;
        private String TjDesc;
        private String MemberId;
        /**
         * MessageId is an int while ProductId and MemberId are strings.
         */
        private int MessageId;
        private String ProductId;
        private int Type;
        private String Name;
        /**
         * weekRank, matchRead and monthRank have package access; the other fields of this record
         * are private.
         */
        String weekRank;
        private boolean IsDisplayWin;
        private boolean IsRead;
        private String NeedConfirm;
        private String LevelImg;
        private String LevelName;
        private String Speciality;
        private String rank;
        /**
         * 最近战绩
         */
        private String win8log;

        /**
         * LastMatchGameTime is an int, while LastMatchScore and LastMatchOdds are strings.
         */
        private int LastMatchGameTime;
        private String LastMatchScore;
        private String LastMatchOdds;
        private boolean IsRedRank;
        private boolean IsWinRank;

        String matchRead;

        private String topName;

        /**
         * Starts at 1, not 0, so a record that never sets it reports player type 1.
         */
        private int playerType = 1;
        /**
         * 本周成绩
         */
        private int WinWeek, WinTwoWeek, WinMonth, Win10, WinCount = 0;

        /**
         * Returned as stored by getTrend, possibly null; unlike getData there is no empty-list
         * fallback.
         */
        private List<String> trend;

        private String weekRankStr;
        private String monthRankStr;

        String monthRank;

        public String getWeekRankStr() {
            return weekRankStr;
        }

        public void setWeekRankStr(String weekRankStr) {
            this.weekRankStr = weekRankStr;
        }

        public String getMonthRankStr() {
            return monthRankStr;
        }

        public void setMonthRankStr(String monthRankStr) {
            this.monthRankStr = monthRankStr;
        }

        public String getTopName() {
            return topName;
        }

        public void setTopName(String topName) {
            this.topName = topName;
        }

        /**
         * setFree and setIsFree both write IsFree, and setDisplayWin and setIsDisplayWin both
         * write IsDisplayWin, so either name of each pair has the same effect.
         */
        public void setFree(boolean free) {
            IsFree = free;
        }

        public void setDisplayWin(boolean displayWin) {
            IsDisplayWin = displayWin;
        }

        public String getLastMatchOdds() {
            return LastMatchOdds;
        }

        public void setLastMatchOdds(String lastMatchOdds) {
            this.LastMatchOdds = lastMatchOdds;
        }

        public List<String> getTrend() {
            return trend;
        }

        public void setTrend(List<String> trend) {
            this.trend = trend;
        }

        public void setLotteryName(String lotteryName) {
            LotteryName = lotteryName;
        }

        public String getWeekRank() {
            return weekRank;
        }

        public void setWeekRank(String weekRank) {
            this.weekRank = weekRank;
        }

        public String getMatchRead() {
            return matchRead;
        }

        /**
         * Rounds its argument, not the ReadCount field: 0 stays 0, any other value below 10
         * becomes 5, and from 10 up integer division cuts it down to a multiple of 10, so 9 gives
         * 5, 10 gives 10, 37 gives 30 and 99 gives 90. A negative argument falls in the below-10
         * case and gives 5.
         */
        public int getReadCount(int count) {
            if (count == 0) return 0;
            if (count < 10) return 5;
            return (count / 10) * 10;
        }

        public void setMatchRead(String matchRead) {
            this.matchRead = matchRead;
        }

        public String getMonthRank() {
            return monthRank;
        }

        public void setMonthRank(String monthRank) {
            this.monthRank = monthRank;
        }

        public String getTjDesc() {
            return TjDesc;
        }

        public void setTjDesc(String tjDesc) {
            TjDesc = tjDesc;
        }

        public boolean isWinRank() {
            return IsWinRank;
        }

        public void setWinRank(boolean winRank) {
            IsWinRank = winRank;
        }

        public boolean isRedRank() {
            return IsRedRank;
        }

        public void setRedRank(boolean redRank) {
            IsRedRank = redRank;
        }

        /**
         * Returns the stored rank passed through NumberUtil.format rather than the raw string
         * given to setRank; no getter exposes the raw value.
         */
        public String getRank() {
            return NumberUtil.format(rank);
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getWin8log() {
            return win8log;
        }

        public void setWin8log(String win8log) {
            this.win8log = win8log;
        }

        public int getLastMatchGameTime() {
            return LastMatchGameTime;
        }

        public void setLastMatchGameTime(int lastMatchGameTime) {
            LastMatchGameTime = lastMatchGameTime;
        }

        public String getLastMatchScore() {
            return LastMatchScore;
        }

        public void setLastMatchScore(String lastMatchScore) {
            LastMatchScore = lastMatchScore;
        }

        public String getLotteryName() {
            return LotteryName;
        }

        /**
         * isRead and setRead drop the Is of the field IsRead; the same pattern holds for
         * isWinRank, isRedRank and isFree.
         */
        public boolean isRead() {
            return IsRead;
        }

        public void setRead(boolean read) {
            IsRead = read;
        }

        public String getProductId() {
            return ProductId;
        }

        public int getMessageId() {
            return MessageId;
        }


        public String getNeedConfirm() {
            return NeedConfirm;
        }

        public void setMessageId(int messageId) {
            MessageId = messageId;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public void setNeedConfirm(String needConfirm) {
            this.NeedConfirm = needConfirm;
        }

        /**
         * Price, Img, IsFree, Good, Level, BuyCount, ReadCount, LastMatchInfo, MatchInfoCount and
         * Integral are declared next to their accessors rather than at the top, but Java gives
         * them the same defaults as the others: null, false or 0.
         */
        private String Price;

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            this.Price = price;
        }

        public String getSpeciality() {
            return Speciality;
        }

        public void setSpeciality(String speciality) {
            this.Speciality = speciality;
        }

        public int getPlayerType() {
            return playerType;
        }

        public void setPlayerType(int playerType) {
            this.playerType = playerType;
        }

        public String getLevelImg() {
            return LevelImg;
        }

        public void setLevelImg(String levelImg) {
            LevelImg = levelImg;
        }

        public String getLevelName() {
            return LevelName;
        }

        public void setLevelName(String levelName) {
            LevelName = levelName;
        }

        private String Img;

        public String getImg() {
            return Img;
        }

        public void setImg(String img) {
            this.Img = img;
        }

        private boolean IsFree;

        public boolean isFree() {
            return IsFree;
        }

        public void setIsFree(boolean isFree) {
            IsFree = isFree;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }

        private int Good;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * Level, BuyCount and ReadCount share one declaration and each defaults to 0; the
         * no-argument getReadCount returns ReadCount raw, unlike the rounding overload.
         */
        private int Level, BuyCount, ReadCount;

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public int getWinCount() {
            return WinCount;
        }

        public void setWinCount(int WinCount) {
            this.WinCount = WinCount;
        }

        public int getGood() {
            return Good;
        }

        public void setGood(int Good) {
            this.Good = Good;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int BuyCount) {
            this.BuyCount = BuyCount;
        }

        public int getReadCount() {
            return ReadCount;
        }

        public void setReadCount(int ReadCount) {
            this.ReadCount = ReadCount;
        }

        public int getWinWeek() {
            return WinWeek;
        }

        public void setWinWeek(int WinWeek) {
            this.WinWeek = WinWeek;
        }

        public int getWinTwoWeek() {
            return WinTwoWeek;
        }

        public void setWinTwoWeek(int WinTwoWeek) {
            this.WinTwoWeek = WinTwoWeek;
        }

        public int getWinMonth() {
            return WinMonth;
        }

        /**
         * The parameter is spelled WinMoth but it writes WinMonth.
         */
        public void setWinMonth(int WinMoth) {
            this.WinMonth = WinMoth;
        }

        public int getWin10() {
            return Win10;
        }

        public void setWin10(int Win10) {
            this.Win10 = Win10;
        }

        /**
         * Type and playerType are separate ints: Type starts at 0 and playerType at 1.
         */
        public int getType() {
            return Type;
        }

        public void setType(int type) {
            this.Type = type;
        }

        private String LastMatchInfo;

        private int MatchInfoCount;

        public String getLastMatchInfo() {
            return LastMatchInfo;
        }

        public void setLastMatchInfo(String LastMatchInfo) {
            this.LastMatchInfo = LastMatchInfo;
        }

        /**
         * MatchInfoCount is held apart from LastMatchInfo; nothing here checks one against the
         * other.
         */
        public int getMatchInfoCount() {
            return MatchInfoCount;
        }

        public void setMatchInfoCount(int MatchInfoCount) {
            this.MatchInfoCount = MatchInfoCount;
        }

        private int Integral;

        public int getIntegral() {
            return Integral;
        }

        public void setIntegral(int Integral) {
            this.Integral = Integral;
        }

        public boolean isDisplayWin() {
            return IsDisplayWin;
        }

        public void setIsDisplayWin(boolean IsDisplayWin) {
            this.IsDisplayWin = IsDisplayWin;
        }
    }
}
