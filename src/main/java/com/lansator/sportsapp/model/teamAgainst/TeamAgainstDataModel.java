/*
 * Holds a list of DataEntity records, each a flat set of text, number, flag and untyped fields
 * with one getter and one setter apiece. The outer object only carries the list. Nothing here
 * fills, sorts or filters it. Each accessor reads or writes its field directly, with no checks and
 * no derived values. A caller therefore gets back exactly what was last set, or the Java default
 * when nothing was.
 */
package com.lansator.sportsapp.model.teamAgainst;

import java.util.List;

public class TeamAgainstDataModel {

    /**
     * Null until setData is called. The list reference is kept and returned as is, so a change
     * made through either reference is seen through both.
     */
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    /**
     * Accepts null or an empty list alike. Code that reads getData must handle both.
     */
    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    /**
     * Static nested type, so instances need no outer TeamAgainstDataModel. It defines no equals or
     * hashCode, so two entries with identical field values are still different objects to
     * List.contains, indexOf or remove.
     */
    public static class DataEntity {

        /**
         * Describe, Desc and NewWebServiceDesc are three separate string fields. Setting one never
         * fills the others.
         */
        private String                    Describe;
        private String                         RankName;
        private String                         WinWeekTitle;
        /**
         * Numeric fields default to 0 and boolean fields to false when never set. Readers cannot
         * tell that apart from a real zero or false.
         */
        private int                            SingleNum;
        private int                            NewWebServiceId;
        /**
         * Times such as this one and LastUpdateTime are kept as plain strings. No parsing or
         * format check happens here.
         */
        private String                         NewWebServiceTime;
        private int                            NewMessageCount;
        private String                         NewWebServiceType;
        private boolean                        NewWebServiceIsRead;
        /**
         * Price held as a string, separate from both the int and the double price fields below.
         */
        private String                         NewWebServicePrice;
        /**
         * NewWebServiceCpNo and the lowercase cpNo are distinct fields with their own accessors.
         */
        private String                         NewWebServiceCpNo;
        private String                         NewWebServiceLeague;
        private String                         NewWebServiceMatch;
        private String                         NewWebServiceDesc;
        private String                         NewWebServiceAnalysis;
        private String                         Tag;
        private boolean                        ShowNewTjMatch;
        private boolean                        IsDisplayWin;
        private String                         PanelId;
        /**
         * One string, not a collection. Any splitting into separate entries is left to the caller.
         */
        private String                         NodeidList;
        private String                         Source;
        /**
         * The four double ...PriceV fields are independent of the int ExperiencePrice,
         * MemberPrice, VipPrice and PlatinumPrice fields. A setter on one never updates its
         * counterpart, so both forms must be set when they should agree.
         */
        private double                         ExperiencePriceV;
        private double                         MemberPriceV;
        private double                         VipPriceV;
        private double                         PlatinumPriceV;
        private int                            Grade;
        private int                            Rank;
        private int                            ProductId;
        private int                            Sequence;
        private int                            PopCount;
        private String                         cpNo;
        private String                         WinTitle;
        private String                         Desc;
        private String                         PowerType;
        private String                         PowerTypeName;
        private int                            ExperiencePrice;
        private int                            MemberPrice;
        private int                            VipPrice;
        private int                            PlatinumPrice;
        private int                            SinglePrice;
        private String                         PriceInfo;
        private String                         ImgUrl;
        private String                         Features;
        private String                         MainMatch;
        private String                         IndulgenceInfo;
        private String                         ProductName;
        /**
         * The six Custom... fields are typed Object. Any value may be stored, and the getter hands
         * it back untyped for the caller to test and cast.
         */
        private Object                         CustomgGroupId;
        private Object                         CustomIsComfirm;
        private Object                         CustomNotice;
        private Object                         CustomSmsType;
        private Object                         CustomLeague;
        private Object                         CustomOpen;
        private int                            WinWeek;                //周德胜走
        private int                            WinTwoWeek;             //半月德胜走
        private int                            WinMonth;               //月德胜走
        private int                            Win10;                  //德胜走前10场
        private int                            UseCount;
        private String                         WinInfo;
        /**
         * IsVip, IsNew and IsReceive are ints rather than booleans and accept any value. Nothing
         * here limits them to 0 and 1.
         */
        private int                            IsVip;
        private int                            IsNew;
        private String                         Experts;
        private int                            IsReceive;
        private String                         LastUpdateTime;
        private int                            ProfitScore;
        private int                            WinCount;
        private int                            UserGrade;
        /**
         * A boolean, unlike the int flag fields above, which is why its getter is isIsDiscount.
         */
        private boolean                        IsDiscount;
        /**
         * The only field besides cpNo that starts with a lowercase letter. It is reached through
         * getAttionCount and setAttionCount.
         */
        private int attionCount;


    
        /**
         * Returns null until setNewWebServiceDesc has been called.
         */
        public String getNewWebServiceDesc() {
            return NewWebServiceDesc;
        }

        /**
         * Stores the reference as given, null included, with no trimming.
         */
        public void setNewWebServiceDesc(String newWebServiceDesc) {
            NewWebServiceDesc = newWebServiceDesc;
        }

    
        public String getNewWebServiceAnalysis() {
            return NewWebServiceAnalysis;
        }

        public void setNewWebServiceAnalysis(String newWebServiceAnalysis) {
            NewWebServiceAnalysis = newWebServiceAnalysis;
        }



    
        /**
         * Returns 0 if never set, because ProductId is a primitive int.
         */
        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int productId) {
            ProductId = productId;
        }

    
        public String getPanelId() {
            return PanelId;
        }

        public void setPanelId(String panelId) {
            PanelId = panelId;
        }

    
        /**
         * Returns the raw string last stored, or null. It is not split or trimmed.
         */
        public String getNodeidList() {
            return NodeidList;
        }

        public void setNodeidList(String nodeidList) {
            NodeidList = nodeidList;
        }

    
        public int getGrade() {
            return Grade;
        }

        public void setGrade(int grade) {
            Grade = grade;
        }

        /**
         * Reads only Describe, never Desc or NewWebServiceDesc.
         */
        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String describe) {
            Describe = describe;
        }
    
        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

    
        /**
         * The value is only stored. Nothing in this class orders the Data list by it.
         */
        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int sequence) {
            Sequence = sequence;
        }

        public int getNewMessageCount() {
            return NewMessageCount;
        }

        public void setNewMessageCount(int newMessageCount) {
            NewMessageCount = newMessageCount;
        }

        /**
         * Returns false both when the flag was never set and when it was set to false.
         */
        public boolean isShowNewTjMatch() {
            return ShowNewTjMatch;
        }

        public void setShowNewTjMatch(boolean showNewTjMatch) {
            ShowNewTjMatch = showNewTjMatch;
        }

    
        /**
         * Rank and RankName are stored separately. Changing one does not update the other.
         */
        public int getRank() {
            return Rank;
        }

        public void setRank(int rank) {
            Rank = rank;
        }
    
        public String getDesc() {
            return Desc;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }

        
        public String getPowerType() {
            return PowerType;
        }

        public void setPowerType(String powerType) {
            PowerType = powerType;
        }

    
        public String getPowerTypeName() {
            return PowerTypeName;
        }

        public void setPowerTypeName(String powerTypeName) {
            PowerTypeName = powerTypeName;
        }

    
        public String getExperts() {
            return Experts;
        }

        public void setExperts(String experts) {
            Experts = experts;
        }

    
        public String getFeatures() {
            return Features;
        }

        public void setFeatures(String features) {
            Features = features;
        }

    
        public String getMainMatch() {
            return MainMatch;
        }

        public void setMainMatch(String mainMatch) {
            MainMatch = mainMatch;
        }

    
        /**
         * Int form of this price. The double form comes from getExperiencePriceV and may differ
         * when only one form was set.
         */
        public int getExperiencePrice() {
            return ExperiencePrice;
        }

        public void setExperiencePrice(int experiencePrice) {
            ExperiencePrice = experiencePrice;
        }

    
        public int getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(int memberPrice) {
            MemberPrice = memberPrice;
        }

    
        public int getVipPrice() {
            return VipPrice;
        }

        public void setVipPrice(int vipPrice) {
            VipPrice = vipPrice;
        }

    
        public int getPlatinumPrice() {
            return PlatinumPrice;
        }

        public void setPlatinumPrice(int platinumPrice) {
            PlatinumPrice = platinumPrice;
        }

        /**
         * SinglePrice has no double counterpart among the ...PriceV fields.
         */
        public int getSinglePrice() {
            return SinglePrice;
        }

        public void setSinglePrice(int singlePrice) {
            SinglePrice = singlePrice;
        }

    
        /**
         * Free text, not derived from any numeric price field.
         */
        public String getPriceInfo() {
            return PriceInfo;
        }

        public void setPriceInfo(String priceInfo) {
            PriceInfo = priceInfo;
        }

    
        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

    
        /**
         * Returns whatever object was last passed to the setter, with its runtime type unchanged.
         */
        public Object getCustomgGroupId() {
            return CustomgGroupId;
        }

        public void setCustomgGroupId(Object customgGroupId) {
            CustomgGroupId = customgGroupId;
        }

    
        public Object getCustomIsComfirm() {
            return CustomIsComfirm;
        }

        public void setCustomIsComfirm(Object customIsComfirm) {
            CustomIsComfirm = customIsComfirm;
        }

    
        public Object getCustomNotice() {
            return CustomNotice;
        }

        public void setCustomNotice(Object customNotice) {
            CustomNotice = customNotice;
        }

    
        public Object getCustomSmsType() {
            return CustomSmsType;
        }

        public void setCustomSmsType(Object customSmsType) {
            CustomSmsType = customSmsType;
        }

    
        public String getIndulgenceInfo() {
            return IndulgenceInfo;
        }

        public void setIndulgenceInfo(String indulgenceInfo) {
            IndulgenceInfo = indulgenceInfo;
        }

    
        /**
         * Returned exactly as stored. Any ordering a caller applies to these values works on text
         * unless the caller parses them first.
         */
        public String getLastUpdateTime() {
            return LastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            LastUpdateTime = lastUpdateTime;
        }

    
        public Object getCustomLeague() {
            return CustomLeague;
        }

        public void setCustomLeague(Object customLeague) {
            CustomLeague = customLeague;
        }

    
        public Object getCustomOpen() {
            return CustomOpen;
        }

        public void setCustomOpen(Object customOpen) {
            CustomOpen = customOpen;
        }

    
        /**
         * WinWeek, WinTwoWeek, WinMonth and Win10 are separate ints. None is computed from another
         * or from WinCount.
         */
        public int getWinWeek() {
            return WinWeek;
        }

        public void setWinWeek(int winWeek) {
            WinWeek = winWeek;
        }

    
        public int getWinTwoWeek() {
            return WinTwoWeek;
        }

        public void setWinTwoWeek(int winTwoWeek) {
            WinTwoWeek = winTwoWeek;
        }

    
        public int getWinMonth() {
            return WinMonth;
        }

        public void setWinMonth(int winMonth) {
            WinMonth = winMonth;
        }

    
        public int getWin10() {
            return Win10;
        }

        public void setWin10(int win10) {
            Win10 = win10;
        }

    
        public int getUseCount() {
            return UseCount;
        }

        public void setUseCount(int useCount) {
            UseCount = useCount;
        }

    
        public int getPopCount() {
            return PopCount;
        }

        public void setPopCount(int popCount) {
            PopCount = popCount;
        }

    
        public String getWinInfo() {
            return WinInfo;
        }

        public void setWinInfo(String winInfo) {
            WinInfo = winInfo;
        }

    
        /**
         * Returns the raw int. The caller decides which values count as set.
         */
        public int getIsVip() {
            return IsVip;
        }

        public void setIsVip(int isVip) {
            IsVip = isVip;
        }

    
        public int getIsNew() {
            return IsNew;
        }

        public void setIsNew(int isNew) {
            IsNew = isNew;
        }

        public String getRankName() {
            return RankName;
        }

        public void setRankName(String rankName) {
            RankName = rankName;
        }

        public String getWinWeekTitle() {
            return WinWeekTitle;
        }

        public void setWinWeekTitle(String winWeekTitle) {
            WinWeekTitle = winWeekTitle;
        }

        public int getSingleNum() {
            return SingleNum;
        }

        public void setSingleNum(int singleNum) {
            SingleNum = singleNum;
        }

        public int getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(int isReceive) {
            IsReceive = isReceive;
        }

        public int getProfitScore() {
            return ProfitScore;
        }

        public void setProfitScore(int profitScore) {
            ProfitScore = profitScore;
        }

        public int getWinCount() {
            return WinCount;
        }

        public void setWinCount(int winCount) {
            WinCount = winCount;
        }

        public int getUserGrade() {
            return UserGrade;
        }

        public void setUserGrade(int userGrade) {
            UserGrade = userGrade;
        }

    
        /**
         * Returns 0 when no id was set, which cannot be told apart from a real id of 0.
         */
        public int getNewWebServiceId() {
            return NewWebServiceId;
        }

        public void setNewWebServiceId(int newWebServiceId) {
            NewWebServiceId = newWebServiceId;
        }

    
        public String getNewWebServiceTime() {
            return NewWebServiceTime;
        }

        public void setNewWebServiceTime(String newWebServiceTime) {
            NewWebServiceTime = newWebServiceTime;
        }

    
        public String getNewWebServiceType() {
            return NewWebServiceType;
        }

        public void setNewWebServiceType(String newWebServiceType) {
            NewWebServiceType = newWebServiceType;
        }

    
        /**
         * Read flag that stays false until set. It is not linked to NewMessageCount.
         */
        public boolean isNewWebServiceIsRead() {
            return NewWebServiceIsRead;
        }

        public void setNewWebServiceIsRead(boolean newWebServiceIsRead) {
            NewWebServiceIsRead = newWebServiceIsRead;
        }

    
        public String getNewWebServicePrice() {
            return NewWebServicePrice;
        }

        public void setNewWebServicePrice(String newWebServicePrice) {
            NewWebServicePrice = newWebServicePrice;
        }

    
        public String getNewWebServiceCpNo() {
            return NewWebServiceCpNo;
        }

        public void setNewWebServiceCpNo(String newWebServiceCpNo) {
            NewWebServiceCpNo = newWebServiceCpNo;
        }

        /**
         * Reads the lowercase cpNo field, not NewWebServiceCpNo.
         */
        public String getCpNo() {
            return cpNo;
        }

        public void setCpNo(String cpNo) {
            this.cpNo = cpNo;
        }

        public String getNewWebServiceLeague() {
            return NewWebServiceLeague;
        }

        public void setNewWebServiceLeague(String newWebServiceLeague) {
            NewWebServiceLeague = newWebServiceLeague;
        }

        public String getNewWebServiceMatch() {
            return NewWebServiceMatch;
        }

        public void setNewWebServiceMatch(String newWebServiceMatch) {
            NewWebServiceMatch = newWebServiceMatch;
        }

    
        public String getTag() {
            return Tag;
        }

        public void setTag(String tag) {
            Tag = tag;
        }

    
        /**
         * The getter adds the usual is prefix to the field name IsDisplayWin, which gives the
         * doubled Is.
         */
        public boolean isIsDisplayWin() {
            return IsDisplayWin;
        }

        public void setIsDisplayWin(boolean isDisplayWin) {
            IsDisplayWin = isDisplayWin;
        }

    
        public String getSource() {
            return Source;
        }

        public void setSource(String source) {
            Source = source;
        }

    
        /**
         * Double form, 0.0 when never set even if the int ExperiencePrice holds a value. For
         * example, after setExperiencePrice(10) alone, this still returns 0.0.
         */
        public double getExperiencePriceV() {
            return ExperiencePriceV;
        }

        public void setExperiencePriceV(double experiencePriceV) {
            ExperiencePriceV = experiencePriceV;
        }

    
        public double getMemberPriceV() {
            return MemberPriceV;
        }

        public void setMemberPriceV(double memberPriceV) {
            MemberPriceV = memberPriceV;
        }

    
        public double getVipPriceV() {
            return VipPriceV;
        }

        public void setVipPriceV(double vipPriceV) {
            VipPriceV = vipPriceV;
        }

    
        public double getPlatinumPriceV() {
            return PlatinumPriceV;
        }

        public void setPlatinumPriceV(double platinumPriceV) {
            PlatinumPriceV = platinumPriceV;
        }

        /**
         * WinTitle, WinWeekTitle and WinInfo are independent strings.
         */
        public String getWinTitle() {
            return WinTitle;
        }

        public void setWinTitle(String winTitle) {
            WinTitle = winTitle;
        }

    
        public boolean isIsDiscount() {
            return IsDiscount;
        }

        public void setIsDiscount(boolean isDiscount) {
            IsDiscount = isDiscount;
        }

        /**
         * Plain int count, 0 until set.
         */
        public int getAttionCount() {
            return attionCount;
        }

        /**
         * Overwrites the count rather than adding to it, so callers pass the new total.
         */
        public void setAttionCount(int attionCount) {
            this.attionCount = attionCount;
        }
    }
}
