/*
 * Describes one product with its texts, prices, counts and flags, as a Serializable bean read and
 * written only through getters and setters. Only two members derive values: isNew turns the IsNew
 * int into a boolean, and getMainMatches splits the comma-separated MainMatch string. Several
 * prices appear twice, as an int field and as a double field with a V suffix, and the class keeps
 * no link between the two. No serialVersionUID is declared, so the runtime computes one from the
 * class shape, and serialized copies made before a field change cannot be read after it.
 */
package com.lansator.sportsapp.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Describe:定制列表实体
 */

public class ExpertListData implements Serializable{

    /**
     * Grade codes 1 to 3. This class never compares Grade with them, so any mapping from Grade to
     * these names happens in callers.
     */
    public static final int GRADE_SECOND = 1;//次级
    public static final int GRADE_CORE = 2;//核心
    public static final int GRADE_LAST_HIT = 3;//最后一搏

    /**
     * PowerType and PowerTypeName are separate strings with separate setters; setting one leaves
     * the other untouched.
     */
    private String PowerType; //专家类型
    private String ProductName;

    /**
     * Describe and Desc are two distinct fields with their own accessors, getDescribe and getDesc.
     */
    private String Describe;

    /**
     * Comma-separated text read by getMainMatches; spaces around commas stay inside the pieces, so
     * "a, b" yields "a" and " b".
     */
    private String MainMatch;

    private String WinInfo;

    private String Desc;
    private String Experts;
    private String Features;

    /**
     * 最后更新时间
     */
    private String LastUpdateTime;
    /**
     * CustomIsComfirm, CustomOpen and the other Custom fields are stored as strings, so any
     * flag-like value they carry stays text; this class does not turn them into booleans.
     */
    private String CustomIsComfirm;
    /**
     * 定制说明
     */
    private String CustomNotice;
    private String CustomOpen;
    private String CustomLeague;
    private String IndulgenceInfo;
    /**
     * Stored as one string; unlike MainMatch, no getter here splits it.
     */
    private String NodeidList;
    private String PanelId;
    /**
     * Int prices; their double counterparts with the V suffix further down are set separately.
     */
    private int PlatinumPrice;
    /**
     * The only long id here; ProductId stays an int.
     */
    private long NewWebServiceId;
    /**
     * NewWebServiceCpNo and cpNo are different fields, so getNewWebServiceCpNo and getCpNo do not
     * share a value.
     */
    private String NewWebServiceCpNo;
    private String NewWebServiceType;
    /**
     * A string, unlike the int price fields.
     */
    private String NewWebServicePrice;
    /**
     * PopCount, UseCount, NewMessageCount and Rank are ints that read 0 when unset.
     */
    private int PopCount;
    /**
     * Read through isNewWebServiceIsRead and set through setNewWebServiceIsRead.
     */
    private boolean NewWebServiceIsRead;
    /**
     * Time values here, like LastUpdateTime, are strings stored without parsing.
     */
    private String NewWebServiceTime;
    private int UseCount;
    private String NewWebServiceLeague;
    private int VipPrice;
    /**
     * Plain int; see the GRADE_ constants for the three named values.
     */
    private int Grade;
    private int Sequence;
    /**
     * IsVip has only an int getter, while IsNew also has a boolean helper, isNew.
     */
    private int IsVip;
    private String PriceInfo;
    private String PowerTypeName;
    private int Win10;
    private String CustomSmsType;


    /**
     * WinWeek, WinMonth and Win10 are ints that default to 0 when not set, while WinInfo and
     * WinTitle hold text.
     */
    private int WinMonth;
    private String WinTitle;
    private int ProductId;
    private int SinglePrice;
    /**
     * Read as a boolean by isNew, where only 1 counts as new.
     */
    private int IsNew;
    /**
     * Image address kept as given; nothing here checks that it is a valid address.
     */
    private String ImgUrl;
    /**
     * Read through getShowNewTjMatch, a name with a get prefix rather than is.
     */
    private boolean ShowNewTjMatch;
    private String Source;
    private int MemberPrice;
    private int Rank;
    private int NewMessageCount;
    /**
     * CustomgGroupId is a string id, unlike the int ProductId.
     */
    private String CustomgGroupId;
    private int WinWeek;

    /**
     * The V prices start at 0.0 and are never derived from ExperiencePrice, MemberPrice, VipPrice
     * or PlatinumPrice; e.g. setVipPrice(30) leaves getVipPriceV() at 0.0.
     */
    private double ExperiencePriceV = 0.0;
    private double MemberPriceV = 0.0;
    private double VipPriceV = 0.0;
    private double PlatinumPriceV = 0.0;
    /**
     * IsDisplayWin starts false and IsDiscount also defaults to false. Their accessors drop the Is
     * prefix, as isDisplayWin, setDisplayWin, isDiscount and setDiscount.
     */
    private boolean IsDisplayWin = false;
    private boolean IsDiscount;
    private int ExperiencePrice;
    /**
     * priceType is a string while cpType is an int; the two are stored and read independently.
     */
    private String priceType;

    /**
     * 套餐价格类型
     */
    private int cpType;

    /**
     * 关注人数
     */
    private String attionCount;
    /**
     * 发布号专用 cpNo
     */
    private String cpNo;

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public int getCpType() {
        return cpType;
    }

    public void setCpType(int cpType) {
        this.cpType = cpType;
    }

    /**
     * A count kept as a string, so nothing here sums or compares it as a number.
     */
    public String getAttionCount() {
        return attionCount;
    }

    public void setAttionCount(String attionCount) {
        this.attionCount = attionCount;
    }
    public boolean isDiscount() {
        return IsDiscount;
    }

    public void setDiscount(boolean isDiscount) {
        IsDiscount = isDiscount;
    }

    public String getWinTitle() {
        return WinTitle;
    }

    public void setWinTitle(String winTitle) {
        WinTitle = winTitle;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getCpNo() {
        return cpNo;
    }

    public void setCpNo(String cpNo) {
        this.cpNo = cpNo;
    }

    public String getNewWebServiceCpNo() {
        return NewWebServiceCpNo;
    }

    public void setNewWebServiceCpNo(String webServiceCpNo) {
        NewWebServiceCpNo = webServiceCpNo;
    }

    public String getNewWebServiceLeague() {
        return NewWebServiceLeague;
    }

    public void setNewWebServiceLeague(String newWebServiceLeague) {
        NewWebServiceLeague = newWebServiceLeague;
    }

    public boolean isNewWebServiceIsRead() {
        return NewWebServiceIsRead;
    }

    public void setNewWebServiceIsRead(boolean isRead) {
        NewWebServiceIsRead = isRead;
    }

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

    public boolean isDisplayWin() {
        return IsDisplayWin;
    }

    public void setDisplayWin(boolean displayWin) {
        IsDisplayWin = displayWin;
    }

    public long getNewWebServiceId() {
        return NewWebServiceId;
    }

    public void setNewWebServiceId(long newWebServiceId) {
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

    public String getNewWebServicePrice() {
        return NewWebServicePrice;
    }

    public void setNewWebServicePrice(String newWebServicePrice) {
        NewWebServicePrice = newWebServicePrice;
    }

    public String getPowerTypeName() {
        return PowerTypeName;
    }

    public void setPowerTypeName(String powerTypeName) {
        PowerTypeName = powerTypeName;
    }

    public int getIsVip() {
        return IsVip;
    }

    public void setIsVip(int isVip) {
        IsVip = isVip;
    }

    public int getIsNew() {
        return IsNew;
    }

    /**
     * Only 1 gives true; 0, 2 or -1 all give false, and getIsNew still returns the raw int.
     */
    public boolean isNew() {
        return IsNew == 1;
    }

    public void setIsNew(int isNew) {
        IsNew = isNew;
    }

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

    public boolean getShowNewTjMatch() {
        return ShowNewTjMatch;
    }

    public void setShowNewTjMatch(boolean show) {
        ShowNewTjMatch = show;
    }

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

    public int getSinglePrice() {
        return SinglePrice;
    }

    public void setSinglePrice(int singlePrice) {
        SinglePrice = singlePrice;
    }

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

    public String getCustomgGroupId() {
        return CustomgGroupId;
    }

    public void setCustomgGroupId(String customgGroupId) {
        CustomgGroupId = customgGroupId;
    }

    public String getCustomIsComfirm() {
        return CustomIsComfirm;
    }

    public void setCustomIsComfirm(String customIsComfirm) {
        CustomIsComfirm = customIsComfirm;
    }

    public String getCustomNotice() {
        return CustomNotice;
    }

    public void setCustomNotice(String customNotice) {
        CustomNotice = customNotice;
    }

    public String getCustomSmsType() {
        return CustomSmsType;
    }

    public void setCustomSmsType(String customSmsType) {
        CustomSmsType = customSmsType;
    }

    public String getIndulgenceInfo() {
        return IndulgenceInfo;
    }

    public void setIndulgenceInfo(String indulgenceInfo) {
        IndulgenceInfo = indulgenceInfo;
    }

    public String getLastUpdateTime() {
        return LastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

    public String getCustomLeague() {
        return CustomLeague;
    }

    public void setCustomLeague(String customLeague) {
        CustomLeague = customLeague;
    }

    public String getCustomOpen() {
        return CustomOpen;
    }

    public void setCustomOpen(String customOpen) {
        CustomOpen = customOpen;
    }

    public int getWinWeek() {
        return WinWeek;
    }

    public void setWinWeek(int winWeek) {
        WinWeek = winWeek;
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
     * Returns null, not an empty array, when MainMatch is null or empty, so callers must check for
     * null.
     */
    public String[] getMainMatches() {
        // String.split drops trailing empty pieces but keeps inner ones: "a,b," gives [a, b], ",a"
        // gives [, a] and "a,,b" gives [a, , b].
        return TextUtils.isEmpty(MainMatch) ? null : MainMatch.split(",");
    }
}
