/*
 * Holds one product record as a flat, mutable bag of values. Each private field has a public
 * getter and setter that read or write it directly, with no validation, conversion or defaulting,
 * so an unset String reads back as null and an unset boolean as false. Prices, counts, ranks and
 * times are all kept as Strings, so any caller that compares or computes with them must parse them
 * itself and cope with null or non-numeric text. No constructor, equals or hashCode is declared,
 * so instances start empty and compare by identity.
 */
package com.lansator.sportsapp.model.financial;

public class WeekHotProduct {

    /**
     * Field names start with a capital letter and carry no serialization annotations. A
     * field-name-based JSON mapper such as Gson would bind keys spelled exactly this way, so
     * renaming a field silently changes which key fills it.
     */
    private String ProductId;
    private String PanelId;
    private String NodeidList;
    private String Grade;
    private String Describe;
    private String ProductName;
    private String Sequence;
    private String NewMessageCount;
    /**
     * This is one of four boolean fields, with NewWebServiceIsRead, IsDisplayWin and IsDiscount.
     * Unlike the String fields it can never be null, and it reads false until set.
     */
    private boolean ShowNewTjMatch;
    private String Rank;
    private String Desc;
    private String PowerType;
    private String PowerTypeName;
    private String Experts;
    private String Features;
    private String MainMatch;
    /**
     * The tier prices are independent Strings and none is parsed. Nothing here keeps them
     * consistent with each other, with SinglePrice or with PriceInfo, so a blank, null or
     * non-numeric value passes through unchanged.
     */
    private String ExperiencePrice;
    private String MemberPrice;
    private String VipPrice;
    private String PlatinumPrice;
    private String SinglePrice;
    private String PriceInfo;
    private String ImgUrl;

    /**
     * These accessors come before the field they use. Java resolves field names anywhere in the
     * class body, so the position of the declaration has no effect.
     */
    public String getCustomgGroupId() {
        return CustomgGroupId;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field. If the parameter were renamed to CustomgGroupId without adding
     * this., the line would assign the parameter to itself and leave the field unchanged.
     */
    public void setCustomgGroupId(String customgGroupId) {
        CustomgGroupId = customgGroupId;
    }

    private String CustomgGroupId;
    private String CustomIsComfirm;
    private String CustomNotice;
    private String CustomSmsType;
    private String IndulgenceInfo;
    /**
     * The time is stored as text rather than a date type, so sorting or comparing records by it
     * depends on the string format the caller supplies.
     */
    private String LastUpdateTime;
    private String CustomLeague;
    private String CustomOpen;
    /**
     * WinWeek, WinTwoWeek, WinMonth and Win10 are separate Strings with no link between them;
     * setting one never recomputes another.
     */
    private String WinWeek;
    private String WinTwoWeek;
    private String WinMonth;
    private String Win10;
    /**
     * Counts such as UseCount, PopCount and WinCount are Strings, so a value like "12" must be
     * parsed before arithmetic, and an unset count reads as null rather than 0.
     */
    private String UseCount;
    private String PopCount;
    private String WinInfo;
    /**
     * IsVip and IsNew hold text rather than booleans, unlike IsDisplayWin and IsDiscount. Their
     * accessors are therefore getIsVip and getIsNew, and any true or false test has to compare the
     * string content.
     */
    private String IsVip;
    private String IsNew;
    private String RankName;
    private String WinWeekTitle;
    private String SingleNum;
    private String IsReceive;
    private String ProfitScore;
    private String WinCount;
    private String UserGrade;
    /**
     * The NewWebService fields are set one by one and nothing ties them together. A record can
     * carry an id with no time, price or match, so each value has to be checked before use.
     */
    private String NewWebServiceId;
    private String NewWebServiceTime;
    private String NewWebServiceType;
    /**
     * Because this is a primitive boolean, a value that was never set and an explicit false look
     * the same when read back.
     */
    private boolean NewWebServiceIsRead;
    private String NewWebServicePrice;
    private String NewWebServiceCpNo;
    private String NewWebServiceLeague;
    private String NewWebServiceMatch;
    private String NewWebServiceDesc;
    private String NewWebServiceAnalysis;
    /**
     * cpNo starts with a lowercase letter, unlike NewWebServiceCpNo and the other fields, so its
     * bean property and any name-matched key are spelled cpNo.
     */
    private String cpNo;
    private String Tag;

    public String getTag() {
        return Tag;
    }

    /**
     * When a setter names its parameter exactly like the field, it needs this. to reach the
     * shadowed field; the remaining setters follow this pattern except setWinWeekTitle and
     * setWinTitle.
     */
    public void setTag(String Tag) {
        this.Tag = Tag;
    }

    /**
     * The getter is named isIsDisplayWin because the field itself begins with Is. Under JavaBeans
     * rules this exposes a property named isDisplayWin, which matters to any tool that binds by
     * property name.
     */
    public boolean isIsDisplayWin() {
        return IsDisplayWin;
    }

    /**
     * The lowercase parameter name keeps the assignment aimed at the field without this.
     */
    public void setIsDisplayWin(boolean isDisplayWin) {
        IsDisplayWin = isDisplayWin;
    }

    private boolean IsDisplayWin;

    /**
     * This getter has the same doubled is prefix as isIsDisplayWin, which gives a bean property
     * named isDiscount.
     */
    public boolean isIsDiscount() {
        return IsDiscount;
    }

    public void setIsDiscount(boolean isDiscount) {
        IsDiscount = isDiscount;
    }

    private boolean IsDiscount;
    private String Source;
    /**
     * Each V-suffixed price sits beside the plain price of the same tier. The two are stored
     * separately, and neither setter touches the other.
     */
    private String ExperiencePriceV;
    private String MemberPriceV;
    private String VipPriceV;
    private String PlatinumPriceV;
    private String WinTitle;

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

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

    public String getNewMessageCount() {
        return NewMessageCount;
    }

    public void setNewMessageCount(String NewMessageCount) {
        this.NewMessageCount = NewMessageCount;
    }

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

    public String getWinInfo() {
        return WinInfo;
    }

    public void setWinInfo(String WinInfo) {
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

    /**
     * The field is assigned without this. because the parameter differs in case. Keep the names
     * distinct, or add this. before renaming.
     */
    public void setWinWeekTitle(String winWeekTitle) {
        WinWeekTitle = winWeekTitle;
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
     * The getter name is built from the full field name, so the bean property is
     * newWebServiceIsRead.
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

    public String getNewWebServiceDesc() {
        return NewWebServiceDesc;
    }

    public void setNewWebServiceDesc(String NewWebServiceDesc) {
        this.NewWebServiceDesc = NewWebServiceDesc;
    }

    public String getNewWebServiceAnalysis() {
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

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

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

    /**
     * This uses the same case-difference assignment as setWinWeekTitle. Renaming the parameter to
     * WinTitle would turn the line into a self-assignment.
     */
    public void setWinTitle(String winTitle) {
        WinTitle = winTitle;
    }

    /**
     * This field is declared last and in lowercase, so its bean property and any name-matched key
     * are attionCount, spelled as here.
     */
    private String attionCount;

    public String getAttionCount() {
        return attionCount;
    }

    public void setAttionCount(String attionCount) {
        this.attionCount = attionCount;
    }
}
