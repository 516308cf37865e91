/*
 * Holds the data for a scheme page as plain objects, with no fetching, checking or transforming of
 * values. The outer class keeps eight lists: five hold the four entity classes nested below, and
 * three hold types from other model classes. The only derived values are the two hasNew checks,
 * which turn a textual newCount into a yes/no through NumberUtil.parseInt. Numbers, prices,
 * counts, times and many flags are kept as Strings, so callers must parse them before comparing or
 * computing with them.
 */
package com.lansator.bst.model.product;

import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * 方案信息
 */
public class StrategyInfo {

    /**
     * Type codes kept as the Strings "1" to "6", one per constant, each value distinct. Code that
     * compares them with a String field must use equals, because == compares references and can
     * fail for equal text.
     */
    public static final String RAIDER_TYPE_STRATEGY = "1";
    public static final String RAIDER_TYPE_CLICK = "2";
    public static final String RAIDER_TYPE_GOLD = "3";
    public static final String RAIDER_TYPE_WIN = "4";
    public static final String RAIDER_TYPE_ASK = "5";
    public static final String RAIDER_TYPE_VIDEO = "6";

    /**
     * Of the outer lists, only newProList has a setter. Nothing in this class writes the others,
     * so each getter returns whatever was put into the field directly, or null if nothing ever
     * was.
     */
    private List<NewTjEntity> newTj;
    private List<RaidersEntity> raiders;
    /**
     * Same element type as raiders but a separate list, so the two can differ in length and
     * content. Filling or clearing one leaves the other untouched.
     */
    private List<RaidersEntity> raiders2;
    /**
     * Element type comes from ProductExpertModel, so a change to GroupsEntity changes what this
     * list carries without any edit here.
     */
    private List<ProductExpertModel.GroupsEntity> groups;
    private List<ExpertsEntity> experts;
    private List<NewProListEntity> newProList;

    /**
     * Both lists reuse bean types from HomePageBean rather than nested classes. Their shape
     * follows that class.
     */
    private List<HomePageBean.ExpertProductBean> nius;
    private List<HomePageBean.RecommendProductBean> expertTj;

    /**
     * Every outer getter returns the stored list itself, not a copy. A caller that adds to or
     * removes from the returned list changes this object's state, and a null field comes back as
     * null rather than an empty list.
     */
    public List<NewTjEntity> getNewTj() {
        return newTj;
    }

    public List<RaidersEntity> getRaiders() {
        return raiders;
    }

    public List<RaidersEntity> getRaiders2() {
        return raiders2;
    }

    public List<ProductExpertModel.GroupsEntity> getGroups() {
        return groups;
    }

    public List<ExpertsEntity> getExperts() {
        return experts;
    }

    public List<HomePageBean.ExpertProductBean> getNius() {
        return nius;
    }

    public List<HomePageBean.RecommendProductBean> getExpertTj() {
        return expertTj;
    }

    public List<NewProListEntity> getNewProList() {
        return newProList;
    }

    /**
     * The only outer setter. It stores the given reference as is, so later changes the caller
     * makes to that list show through getNewProList, and passing null empties the field.
     */
    public void setNewProList(List<NewProListEntity> newProList) {
        this.newProList = newProList;
    }

    /**
     * Five text fields with paired getters and setters and no derived values. color is stored as
     * given; no format is checked here.
     */
    public static class NewTjEntity {

        private String productId;
        private String msg;
        private String winInfo;
        private String url;
        private String color;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public void setWinInfo(String winInfo) {
            this.winInfo = winInfo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * Read-only from outside: every field has a getter and none has a setter, so values only get
     * here by direct field assignment. The two booleans read false whenever they were never set.
     */
    public static class RaidersEntity {

        private String groupId;
        private String title;
        private String summary;
        private String desc;
        private String icon;
        private String newCount;
        /**
         * Primitive boolean, so it defaults to false and can never be null. Its getter is isIsBuy,
         * with the field name kept after the "is" prefix.
         */
        private boolean isBuy;
        private String url;
        private String location;
        private boolean isWin;
        /**
         * Plain text, so it can hold any value, not just the RAIDER_TYPE codes declared in the
         * outer class.
         */
        private String type;
        /**
         * count, price and oriPrice are text. Summing or comparing them needs parsing first, and
         * the String "10" sorts before "9".
         */
        private String count;
        private String price;
        private String oriPrice;

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getNewCount() {
            return newCount;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public String getUrl() {
            return url;
        }

        public String getLocation() {
            return location;
        }

        public boolean isIsWin() {
            return isWin;
        }

        public String getType() {
            return type;
        }

        public String getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        /**
         * True only when the parsed newCount is above zero: "3" gives true, while "0" and "-1"
         * give false. What null or non-numeric text yields depends on NumberUtil.parseInt.
         */
        public boolean hasNew() {
            return NumberUtil.parseInt(newCount) > 0;
        }
    }

    /**
     * Every field has a setter except newCount, which has only a getter. So hasNew can only change
     * if newCount is assigned directly.
     */
    public static class ExpertsEntity {

        private String expertId;
        private String img;
        private String name;
        private String desc;
        private String newCount;
        private String winInfo;

        public String getExpertId() {
            return expertId;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public void setWinInfo(String winInfo) {
            this.winInfo = winInfo;
        }

        public String getNewCount() {
            return newCount;
        }

        /**
         * Same rule as RaidersEntity.hasNew: "2" gives true and "0" gives false, with null or
         * non-numeric text handled by NumberUtil.parseInt.
         */
        public boolean hasNew() {
            return NumberUtil.parseInt(newCount) > 0;
        }
    }

    /**
     * Most fields start with a capital letter and a few with a lowercase one, while every accessor
     * uses the usual get/set/is form. Renaming a field means keeping its accessor names in step
     * with it.
     */
    public static class NewProListEntity {

        /**
         * Like ShowNewTjMatch, NewWebServiceIsRead and IsDiscount, this is a primitive boolean. It
         * reads false until set and never holds null.
         */
        private boolean IsDisplayWin;
        private String Source;
        /**
         * Four tiered prices held as text. Each has a separate counterpart with a V suffix
         * declared further down, and the two sets are stored and set independently.
         */
        private String ExperiencePrice;
        private String MemberPrice;
        private String VipPrice;
        private String PlatinumPrice;
        private String SinglePrice;
        private String PriceInfo;
        private String ProductId;
        private String ProductName;
        private String ImgUrl;
        private String Sequence;
        private String CustomgGroupId;
        private String CustomIsComfirm;
        private String CustomNotice;
        private String CustomSmsType;
        private String IndulgenceInfo;
        private String LastUpdateTime;
        /**
         * Declared as Object, so it can carry any value. Callers must check its runtime type
         * before casting, or a wrong cast throws ClassCastException.
         */
        private Object WinInfo;
        private String IsVip;
        private String IsNew;
        private String Grade;
        private String RankName;
        private String WinWeek;
        private String WinWeekTitle;
        private String SingleNum;
        private String IsReceive;
        private String ProfitScore;
        private String WinCount;
        private String Experts;
        private String Features;
        private String UserGrade;
        private String attionCount;
        private String weekTotal;
        private String gradeName;
        private String introduction;
        private String isSFC14;
        private String cpType;
        private String leftMoney;
        private String leftCount;
        private String period;
        private String priceType;

        /**
         * Stored as a String, but getHeadImg returns it typed as Object. Callers need a cast or
         * toString to use it as text.
         */
        private String headImg;
        /**
         * The setter keeps the caller's list reference, so edits to that list afterwards show up
         * here too.
         */
        private List<String> trend;

        private boolean ShowNewTjMatch;
        private String CustomLeague;
        private String CustomOpen;
        private String WinTitle;
        private String WinTwoWeek;
        private String WinMonth;
        private String Win10;
        private String UseCount;
        private String PopCount;
        private String Rank;
        private String Tag;
        private String NewMessageCount;
        /**
         * Desc and Describe are two separate fields with their own accessors, and setting one
         * leaves the other as it was.
         */
        private String Desc;
        private String PowerType;
        private String PowerTypeName;
        private String MainMatch;
        private String NodeidList;
        private String Describe;
        private String NewWebServiceId;
        private String NewWebServiceTime;
        private String NewWebServiceType;
        private boolean NewWebServiceIsRead;
        private String NewWebServicePrice;
        private String NewWebServiceCpNo;
        private String NewWebServiceLeague;
        private String NewWebServiceMatch;
        /**
         * Both fields are Strings, yet their getters are declared to return Object while their
         * setters take String.
         */
        private String NewWebServiceDesc;
        private String NewWebServiceAnalysis;
        private String cpNo;
        private String ExperiencePriceV;
        private String MemberPriceV;
        private String VipPriceV;
        private String PlatinumPriceV;
        private boolean IsDiscount;

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        /**
         * Reads PanelId, which is declared further down among the methods. Java allows this
         * because field access inside a method body does not depend on where the field is
         * declared.
         */
        public String getPanelId() {
            return PanelId;
        }

        public void setPanelId(String PanelId) {
            this.PanelId = PanelId;
        }

        public String getNodeidList() {
            return NodeidList;
        }

        public void setNodeidList(String NodeidList) {
            this.NodeidList = NodeidList;
        }

        public String getGrade() {
            return Grade;
        }

        public void setGrade(String Grade) {
            this.Grade = Grade;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getSequence() {
            return Sequence;
        }

        public void setSequence(String Sequence) {
            this.Sequence = Sequence;
        }

        /**
         * The only field declared between methods. It is still an ordinary instance field, null
         * until setPanelId runs.
         */
        private String PanelId;

        public String getNewMessageCount() {
            return NewMessageCount;
        }

        public void setNewMessageCount(String NewMessageCount) {
            this.NewMessageCount = NewMessageCount;
        }

        /**
         * The getter drops the "Show" field prefix into an "is" form, so the boolean read here is
         * ShowNewTjMatch.
         */
        public boolean isShowNewTjMatch() {
            return ShowNewTjMatch;
        }

        public void setShowNewTjMatch(boolean ShowNewTjMatch) {
            this.ShowNewTjMatch = ShowNewTjMatch;
        }

        public String getRank() {
            return Rank;
        }

        public void setRank(String Rank) {
            this.Rank = Rank;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public String getPowerType() {
            return PowerType;
        }

        public void setPowerType(String PowerType) {
            this.PowerType = PowerType;
        }

        public String getPowerTypeName() {
            return PowerTypeName;
        }

        public void setPowerTypeName(String PowerTypeName) {
            this.PowerTypeName = PowerTypeName;
        }

        public String getExperts() {
            return Experts;
        }

        public void setExperts(String Experts) {
            this.Experts = Experts;
        }

        public String getFeatures() {
            return Features;
        }

        public void setFeatures(String Features) {
            this.Features = Features;
        }

        public String getMainMatch() {
            return MainMatch;
        }

        public void setMainMatch(String MainMatch) {
            this.MainMatch = MainMatch;
        }

        public String getExperiencePrice() {
            return ExperiencePrice;
        }

        public void setExperiencePrice(String ExperiencePrice) {
            this.ExperiencePrice = ExperiencePrice;
        }

        public String getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(String MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public String getVipPrice() {
            return VipPrice;
        }

        public void setVipPrice(String VipPrice) {
            this.VipPrice = VipPrice;
        }

        public String getPlatinumPrice() {
            return PlatinumPrice;
        }

        public void setPlatinumPrice(String PlatinumPrice) {
            this.PlatinumPrice = PlatinumPrice;
        }

        public String getSinglePrice() {
            return SinglePrice;
        }

        public void setSinglePrice(String SinglePrice) {
            this.SinglePrice = SinglePrice;
        }

        public String getPriceInfo() {
            return PriceInfo;
        }

        public void setPriceInfo(String PriceInfo) {
            this.PriceInfo = PriceInfo;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }


        public String getCustomgGroupId() {
            return CustomgGroupId;
        }

        public void setCustomgGroupId(String CustomgGroupId) {
            this.CustomgGroupId = CustomgGroupId;
        }

        public String getCustomIsComfirm() {
            return CustomIsComfirm;
        }

        public void setCustomIsComfirm(String CustomIsComfirm) {
            this.CustomIsComfirm = CustomIsComfirm;
        }

        public String getCustomNotice() {
            return CustomNotice;
        }

        public void setCustomNotice(String CustomNotice) {
            this.CustomNotice = CustomNotice;
        }

        public String getCustomSmsType() {
            return CustomSmsType;
        }

        public void setCustomSmsType(String CustomSmsType) {
            this.CustomSmsType = CustomSmsType;
        }

        public String getIndulgenceInfo() {
            return IndulgenceInfo;
        }

        public void setIndulgenceInfo(String IndulgenceInfo) {
            this.IndulgenceInfo = IndulgenceInfo;
        }

        public String getLastUpdateTime() {
            return LastUpdateTime;
        }

        public void setLastUpdateTime(String LastUpdateTime) {
            this.LastUpdateTime = LastUpdateTime;
        }

        public String getCustomLeague() {
            return CustomLeague;
        }

        public void setCustomLeague(String CustomLeague) {
            this.CustomLeague = CustomLeague;
        }

        public String getCustomOpen() {
            return CustomOpen;
        }

        public void setCustomOpen(String CustomOpen) {
            this.CustomOpen = CustomOpen;
        }


        public String getWinWeek() {
            return WinWeek;
        }

        public void setWinWeek(String WinWeek) {
            this.WinWeek = WinWeek;
        }

        public String getWinTwoWeek() {
            return WinTwoWeek;
        }

        public void setWinTwoWeek(String WinTwoWeek) {
            this.WinTwoWeek = WinTwoWeek;
        }

        public String getWinMonth() {
            return WinMonth;
        }

        public void setWinMonth(String WinMonth) {
            this.WinMonth = WinMonth;
        }

        public String getWin10() {
            return Win10;
        }

        public void setWin10(String Win10) {
            this.Win10 = Win10;
        }

        public String getUseCount() {
            return UseCount;
        }

        public void setUseCount(String UseCount) {
            this.UseCount = UseCount;
        }

        public String getPopCount() {
            return PopCount;
        }

        public void setPopCount(String PopCount) {
            this.PopCount = PopCount;
        }

        /**
         * Returns the raw Object held in WinInfo, which may be any type or null. setWinInfo
         * accepts any Object as well.
         */
        public Object getWinInfo() {
            return WinInfo;
        }

        public void setWinInfo(Object WinInfo) {
            this.WinInfo = WinInfo;
        }

        public String getIsVip() {
            return IsVip;
        }

        public void setIsVip(String IsVip) {
            this.IsVip = IsVip;
        }

        public String getIsNew() {
            return IsNew;
        }

        public void setIsNew(String IsNew) {
            this.IsNew = IsNew;
        }

        public String getRankName() {
            return RankName;
        }

        public void setRankName(String RankName) {
            this.RankName = RankName;
        }

        public String getWinWeekTitle() {
            return WinWeekTitle;
        }

        public void setWinWeekTitle(String WinWeekTitle) {
            this.WinWeekTitle = WinWeekTitle;
        }


        public String getSingleNum() {
            return SingleNum;
        }

        public void setSingleNum(String SingleNum) {
            this.SingleNum = SingleNum;
        }

        public String getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(String IsReceive) {
            this.IsReceive = IsReceive;
        }

        public String getProfitScore() {
            return ProfitScore;
        }

        public void setProfitScore(String ProfitScore) {
            this.ProfitScore = ProfitScore;
        }

        public String getWinCount() {
            return WinCount;
        }

        public void setWinCount(String WinCount) {
            this.WinCount = WinCount;
        }


        public String getUserGrade() {
            return UserGrade;
        }

        public void setUserGrade(String UserGrade) {
            this.UserGrade = UserGrade;
        }

        public String getNewWebServiceId() {
            return NewWebServiceId;
        }

        public void setNewWebServiceId(String NewWebServiceId) {
            this.NewWebServiceId = NewWebServiceId;
        }

        public String getNewWebServiceTime() {
            return NewWebServiceTime;
        }

        public void setNewWebServiceTime(String NewWebServiceTime) {
            this.NewWebServiceTime = NewWebServiceTime;
        }

        public String getNewWebServiceType() {
            return NewWebServiceType;
        }

        public void setNewWebServiceType(String NewWebServiceType) {
            this.NewWebServiceType = NewWebServiceType;
        }

        /**
         * Boolean flag kept beside the other NewWebService fields, which are all text. It defaults
         * to false when never set.
         */
        public boolean isNewWebServiceIsRead() {
            return NewWebServiceIsRead;
        }

        public void setNewWebServiceIsRead(boolean NewWebServiceIsRead) {
            this.NewWebServiceIsRead = NewWebServiceIsRead;
        }

        public String getNewWebServicePrice() {
            return NewWebServicePrice;
        }

        public void setNewWebServicePrice(String NewWebServicePrice) {
            this.NewWebServicePrice = NewWebServicePrice;
        }

        public String getNewWebServiceCpNo() {
            return NewWebServiceCpNo;
        }

        public void setNewWebServiceCpNo(String NewWebServiceCpNo) {
            this.NewWebServiceCpNo = NewWebServiceCpNo;
        }

        public String getNewWebServiceLeague() {
            return NewWebServiceLeague;
        }

        public void setNewWebServiceLeague(String NewWebServiceLeague) {
            this.NewWebServiceLeague = NewWebServiceLeague;
        }

        public String getNewWebServiceMatch() {
            return NewWebServiceMatch;
        }

        public void setNewWebServiceMatch(String NewWebServiceMatch) {
            this.NewWebServiceMatch = NewWebServiceMatch;
        }

        /**
         * Declared type is Object although only a String can be stored through
         * setNewWebServiceDesc, so callers needing text must cast.
         */
        public Object getNewWebServiceDesc() {
            return NewWebServiceDesc;
        }

        public void setNewWebServiceDesc(String NewWebServiceDesc) {
            this.NewWebServiceDesc = NewWebServiceDesc;
        }

        /**
         * Same pattern as getNewWebServiceDesc: a String field exposed through an Object-typed
         * getter.
         */
        public Object getNewWebServiceAnalysis() {
            return NewWebServiceAnalysis;
        }

        public void setNewWebServiceAnalysis(String NewWebServiceAnalysis) {
            this.NewWebServiceAnalysis = NewWebServiceAnalysis;
        }


        public String getCpNo() {
            return cpNo;
        }

        public void setCpNo(String cpNo) {
            this.cpNo = cpNo;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        /**
         * The getter keeps the field's own "Is" prefix after the "is" of the accessor, giving
         * isIsDisplayWin.
         */
        public boolean isIsDisplayWin() {
            return IsDisplayWin;
        }

        public void setIsDisplayWin(boolean IsDisplayWin) {
            this.IsDisplayWin = IsDisplayWin;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }


        /**
         * These V-suffixed prices are separate from ExperiencePrice, MemberPrice, VipPrice and
         * PlatinumPrice above. Setting one set leaves the other unchanged.
         */
        public String getExperiencePriceV() {
            return ExperiencePriceV;
        }

        public void setExperiencePriceV(String ExperiencePriceV) {
            this.ExperiencePriceV = ExperiencePriceV;
        }

        public String getMemberPriceV() {
            return MemberPriceV;
        }

        public void setMemberPriceV(String MemberPriceV) {
            this.MemberPriceV = MemberPriceV;
        }

        public String getVipPriceV() {
            return VipPriceV;
        }

        public void setVipPriceV(String VipPriceV) {
            this.VipPriceV = VipPriceV;
        }

        public String getPlatinumPriceV() {
            return PlatinumPriceV;
        }

        public void setPlatinumPriceV(String PlatinumPriceV) {
            this.PlatinumPriceV = PlatinumPriceV;
        }

        public String getWinTitle() {
            return WinTitle;
        }

        public void setWinTitle(String WinTitle) {
            this.WinTitle = WinTitle;
        }

        /**
         * Primitive flag, false unless set, with the same doubled "is" getter name as the other
         * Is-prefixed booleans.
         */
        public boolean isIsDiscount() {
            return IsDiscount;
        }

        public void setIsDiscount(boolean IsDiscount) {
            this.IsDiscount = IsDiscount;
        }

        public String getAttionCount() {
            return attionCount;
        }

        public void setAttionCount(String attionCount) {
            this.attionCount = attionCount;
        }

        public String getWeekTotal() {
            return weekTotal;
        }

        public void setWeekTotal(String weekTotal) {
            this.weekTotal = weekTotal;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * Held as a String, not a boolean, so truthiness depends on how callers read its text.
         * Testing it with a boolean check is not possible without parsing.
         */
        public String getIsSFC14() {
            return isSFC14;
        }

        public void setIsSFC14(String isSFC14) {
            this.isSFC14 = isSFC14;
        }

        public String getCpType() {
            return cpType;
        }

        public void setCpType(String cpType) {
            this.cpType = cpType;
        }

        /**
         * leftMoney and leftCount are text, so any arithmetic on what remains needs parsing, and
         * empty or null values must be handled by the caller.
         */
        public String getLeftMoney() {
            return leftMoney;
        }

        public void setLeftMoney(String leftMoney) {
            this.leftMoney = leftMoney;
        }

        public String getLeftCount() {
            return leftCount;
        }

        public void setLeftCount(String leftCount) {
            this.leftCount = leftCount;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        /**
         * Returns the String field headImg typed as Object, while setHeadImg accepts only a
         * String.
         */
        public Object getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public List<String> getTrend() {
            return trend;
        }

        /**
         * Assigns the given list directly without copying, so the caller and this object share one
         * list, and null clears it.
         */
        public void setTrend(List<String> trend) {
            this.trend = trend;
        }
    }
}
