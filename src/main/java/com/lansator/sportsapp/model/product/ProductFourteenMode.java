/*
 * Holds one issue of a pool product: sale and draw flags, prices, an end time, a list of prize
 * tiers and a list of recommendation entries, each of which may carry its own match list. Every
 * class here is a static nested Serializable bean with plain getters and setters and no logic, so
 * an instance can go through Java serialization whole, provided every value it holds at run time
 * is serializable too. Field names follow the keys in the sample above, capitals included.
 */
package com.lansator.sportsapp.model.product;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding or
 * removing a member changes it, and instances serialized earlier then fail to read back with
 * InvalidClassException. The nested classes behave the same way.
 */
public class ProductFourteenMode implements Serializable {

    /**
     * isAllBuy : 1
     * zhongType : 0
     * title : 胜负彩第2016101期
     * isKj : 0
     * tjResult :
     * group : 0
     * totalPrice : 12
     * onePrice : 2
     * endTime : 2016-10-15 23:00:00
     * allSale : 62
     * r9Sale : 1
     * gq : 0
     * jiangInfo : [{"name":"基本","jiang":0,"count":0},{"name":"1等奖","jiang":0,"count":0},{"name":"2等奖","jiang":0,"count":0},{"name":"3等奖","jiang":0,"count":0},{"name":"4等奖","jiang":0,"count":0},{"name":"5等奖","jiang":0,"count":0},{"name":"6等奖","jiang":0,"count":0}]
     * tjList : [{"isPurchased":false,"cpName":"22992160013","AudioUrl":"","Message":"特推","MessageType":16,"Match":"乌拉圭VS哥伦比亚","MessageId":60,"MatchTime":"2016-10-15 08:00","Status":0,"RecommendType":1,"Title":"胜平负：胜 1.15","Result":"1","cpNo":0,"Mt":"beimiao","StartTime":"2016-10-15 08:00"}]
     */

    private int isAllBuy;
    /**
     * zhongType, isKj and isAllBuy are ints rather than booleans, so callers compare them with
     * numbers such as 0 or 1 as in the sample; any other value passes through unchecked.
     */
    private int zhongType;
    private String title;
    private int isKj;
    private String tjResult;
    /**
     * group is an int here but a String in TjListBean, so comparing the two needs a conversion,
     * e.g. String.valueOf(0) to match "0".
     */
    private int group;//0：14场，1.任九
    /**
     * Prices are doubles, so String.valueOf(12.0) prints "12.0", not the "12" of the sample;
     * format before display, and expect binary rounding for fractional amounts such as 0.1.
     */
    private double totalPrice;
    private double onePrice;
    /**
     * Kept as text in the sample's "yyyy-MM-dd HH:mm:ss" pattern; parse it before comparing it
     * with the current time.
     */
    private String endTime;
    /**
     * Sale counts are primitive ints and read 0 when the payload lacks them.
     */
    private int allSale;
    private int r9Sale;
    private int gq;
    /**
     * Both lists may be null when not supplied; their getters return the stored reference, so
     * changes made through it alter this object.
     */
    private List<JiangInfoBean> jiangInfo;
    private List<TjListBean> tjList;

    public int getIsAllBuy() {
        return isAllBuy;
    }

    public void setIsAllBuy(int isAllBuy) {
        this.isAllBuy = isAllBuy;
    }

    public int getZhongType() {
        return zhongType;
    }

    public void setZhongType(int zhongType) {
        this.zhongType = zhongType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsKj() {
        return isKj;
    }

    public void setIsKj(int isKj) {
        this.isKj = isKj;
    }

    public String getTjResult() {
        return tjResult;
    }

    public void setTjResult(String tjResult) {
        this.tjResult = tjResult;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getOnePrice() {
        return onePrice;
    }

    public void setOnePrice(double onePrice) {
        this.onePrice = onePrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getAllSale() {
        return allSale;
    }

    public void setAllSale(int allSale) {
        this.allSale = allSale;
    }

    public int getR9Sale() {
        return r9Sale;
    }

    public void setR9Sale(int r9Sale) {
        this.r9Sale = r9Sale;
    }

    public int getGq() {
        return gq;
    }

    public void setGq(int gq) {
        this.gq = gq;
    }

    public List<JiangInfoBean> getJiangInfo() {
        return jiangInfo;
    }

    public void setJiangInfo(List<JiangInfoBean> jiangInfo) {
        this.jiangInfo = jiangInfo;
    }

    public List<TjListBean> getTjList() {
        return tjList;
    }

    public void setTjList(List<TjListBean> tjList) {
        this.tjList = tjList;
    }

    /**
     * One prize tier: a name with two int figures. It is Serializable so that it serializes along
     * with the list holding it.
     */
    public static class JiangInfoBean implements Serializable {
        /**
         * name : 基本
         * jiang : 0
         * count : 0
         */

        private String name;
        /**
         * Plain ints, so figures above 2147483647 cannot be held.
         */
        private int jiang;
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getJiang() {
            return jiang;
        }

        public void setJiang(int jiang) {
            this.jiang = jiang;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * One recommendation entry. Its capitalised field names follow the sample's keys, and several
     * setters assign the field without this because their parameter differs only in letter case.
     */
    public static class TjListBean implements Serializable {
        /**
         * isPurchased : false
         * cpName : 22992160013
         * AudioUrl :
         * Message : 特推
         * MessageType : 16
         * Match : 乌拉圭VS哥伦比亚
         * MessageId : 60
         * MatchTime : 2016-10-15 08:00
         * Status : 0
         * RecommendType : 1
         * Title : 胜平负：胜 1.15
         * Result : 1
         * Mt : beimiao
         * StartTime : 2016-10-15 08:00
         */

        private String cpName;
        private String AudioUrl;
        private String Message;
        private int MessageType;
        private String Match;
        private int MessageId;
        private String MatchTime;
        /**
         * MatchTimeShort has no key in the sample; it stays null until setMatchTimeShort is
         * called.
         */
        private String MatchTimeShort;

        public String getMatchTimeShort() {
            return MatchTimeShort;
        }

        public void setMatchTimeShort(String matchTimeShort) {
            // Java is case-sensitive, so MatchTimeShort is the field and matchTimeShort the
            // parameter; renaming the parameter to MatchTimeShort would shadow the field and make
            // this assignment do nothing.
            MatchTimeShort = matchTimeShort;
        }

        private int Status;
        private int RecommendType;
        private String Title;
        private String Result;
        private String Score;
        /**
         * matchNo is lower case, unlike its capitalised neighbours, and reads 0 when unset.
         */
        private int    matchNo;
        private String Mt;
        private String StartTime;
        private String Content;
        /**
         * Primitive, so an unset ProfitScore reads 0, the same as a real score of 0.
         */
        private int    ProfitScore;
        /**
         * A String here, against the int group of the outer class.
         */
        private String group;       //组号
        /**
         * powerType is text, not a number, so compare it with "1" rather than 1.
         */
        private String powerType;  // 赛事权限类型（1、联赛，2、赛事，nfs。。。）
        private String productTypeName;// 产品类型名字
        private String TjInfo;
        private String RecommendTypeText;
        /**
         * May be null; the sample entry carries no MatchList key.
         */
        private List<MatchListBean> MatchList;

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
            // Same case rule as setMatchTimeShort: Mt is the field, mt the parameter.
            Mt = mt;
        }

        public int getMessageId() {
            return MessageId;
        }

        public void setMessageId(int MessageId) {
            // Here the parameter has the field's exact name, so this is required; without it the
            // parameter would be assigned to itself and the field left unchanged.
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

        public void setTjInfo(String tjInfo) {
            TjInfo = tjInfo;
        }

        public String getAudioUrl() {
            return AudioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            AudioUrl = audioUrl;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public int getProfitScore() {
            return ProfitScore;
        }

        public void setProfitScore(int profitScore) {
            ProfitScore = profitScore;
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

        public List<MatchListBean> getMatchList() {
            return MatchList;
        }

        public void setMatchList(List<MatchListBean> MatchList) {
            this.MatchList = MatchList;
        }

        /**
         * One match inside a recommendation. Score, Concede and LeagueColor are typed Object and
         * null in the sample, so callers must test for null and for the runtime type before
         * casting.
         */
        public static class MatchListBean implements Serializable{
            /**
             * MatchVs : 巴黎圣日耳曼VS巴黎FC
             * StartTime : 2016-10-09 03:00
             * Info : 1 VS 1
             * LeagueName : 法甲
             * Hteam : 巴黎圣日耳曼
             * Ateam : 巴黎FC
             * Score : null
             * Concede : null
             * LeagueColor : null
             * cpNo :
             */

            private String MatchVs;
            /**
             * Text in the sample's "yyyy-MM-dd HH:mm" pattern, without the seconds of the outer
             * endTime, so one formatter cannot parse both.
             */
            private String StartTime;
            private String Info;
            private String LeagueName;
            private String Hteam;
            private String Ateam;
            /**
             * Because these three fields are Object, serializing the enclosing bean throws
             * NotSerializableException if one of them holds a value whose class does not implement
             * Serializable.
             */
            private Object Score;
            private Object Concede;
            private Object LeagueColor;
            /**
             * cpNo is the only lower-case field in this class and is empty text in the sample.
             */
            private String cpNo;

            public String getMatchVs() {
                return MatchVs;
            }

            public void setMatchVs(String MatchVs) {
                this.MatchVs = MatchVs;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getInfo() {
                return Info;
            }

            public void setInfo(String Info) {
                this.Info = Info;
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

            public String getCpNo() {
                return cpNo;
            }

            public void setCpNo(String cpNo) {
                this.cpNo = cpNo;
            }
        }
    }
}
