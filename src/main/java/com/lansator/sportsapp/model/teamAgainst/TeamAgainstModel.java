/*
 * Carries one paged result: a has-next flag, two status numbers, two message strings and a list of
 * DataEntity records. Each record is a flat bag of product, pricing, win-statistic and service
 * fields. Every accessor in both classes reads or writes exactly one field, so nothing here
 * parses, validates, converts or derives a value, and no setter changes any field but its own.
 * Until a setter runs, numbers read 0, booleans false and references null, the Data list included.
 * Callers fill an instance through setters and read it back in any order, since no state is shared
 * between fields.
 */
package com.lansator.sportsapp.model.teamAgainst;

import java.util.List;

public class TeamAgainstModel {

   /**
    * Set to false, the same as the Java default, so isHasNext() on a fresh model returns false
    * until setHasNext(true) is called. The capitalised field name is reached only through
    * isHasNext and setHasNext.
    */
   private  boolean HasNext =false;


    public boolean isHasNext() {
        return HasNext;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    /**
     * Status and code are two independent ints. Setting one never changes the other, so a caller
     * checking the outcome must know which one was filled in. Both read 0 until set.
     */
    private int Status;
    private int code;
    /**
     * Msg and errMsg are likewise separate strings. Both stay null until set, and neither getter
     * falls back on the other when its own field is empty.
     */
    private String Msg;
    private String errMsg;

    /**
     * Stored and returned by reference, not copied: getData hands back the very list passed to
     * setData, so edits through either reference are seen by every holder. It is null until set,
     * so check for null before iterating.
     */
    private List<DataEntity> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<DataEntity> getData() {
        return Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so records can be created without an outer TeamAgainstModel instance. Each
     * element of Data is one of these. Like the outer class, it only holds values and keeps no
     * fields in step with each other.
     */
    public static class DataEntity {
        /**
         * ProductId is an int, while PanelId and NodeidList are strings. The class does not split
         * NodeidList into parts or check any id against another.
         */
        private int ProductId;
        private String PanelId;
        private String NodeidList;
        /**
         * Grade and UserGrade further down are separate ints with no enforced relation or range.
         * Any int, including negatives, is accepted.
         */
        private int Grade;
        /**
         * Describe and Desc are two distinct string fields. Setting one leaves the other null.
         */
        private String Describe;
        private String ProductName;
        private int Sequence;
        private int NewMessageCount;
        /**
         * Defaults to false until setShowNewTjMatch is called.
         */
        private boolean ShowNewTjMatch;
        /**
         * Rank and RankName are stored separately. setRank(3) does not update getRankName(), which
         * stays null until set on its own.
         */
        private int Rank;
        private String Desc;
        private String PowerType;
        private String PowerTypeName;
        private String Experts;
        private String Features;
        private String MainMatch;
        /**
         * These five int prices have double counterparts (ExperiencePriceV, MemberPriceV,
         * VipPriceV, PlatinumPriceV) declared further down; SinglePrice has none. The two sets are
         * never synchronised: setExperiencePrice(30) leaves getExperiencePriceV() at 0.0 until
         * that field is set too.
         */
        private int ExperiencePrice;
        private int MemberPrice;
        private int VipPrice;
        private int PlatinumPrice;
        private int SinglePrice;
        /**
         * Free text kept as given. It is not built from, or checked against, the numeric price
         * fields.
         */
        private String PriceInfo;
        private String ImgUrl;
        /**
         * These Custom fields are typed Object, so they accept any value. Readers must test and
         * cast what the getter returns. Nothing here limits the runtime type, and null is the
         * default.
         */
        private Object CustomgGroupId;
        private Object CustomIsComfirm;
        private Object CustomNotice;
        private Object CustomSmsType;
        private String IndulgenceInfo;
        /**
         * Kept as a raw string with no date parsing. Sorting or comparing update times is left to
         * the caller, who must parse the text first.
         */
        private String LastUpdateTime;
        /**
         * CustomLeague and CustomOpen are also plain Object. Callers need the same type check and
         * cast as for the Custom fields above.
         */
        private Object CustomLeague;
        private Object CustomOpen;
        /**
         * WinWeek, WinTwoWeek, WinMonth and Win10 are independent ints. WinCount is not summed
         * from them, and WinInfo, WinWeekTitle and WinTitle are strings that are never derived
         * from any of these numbers.
         */
        private int WinWeek;
        private int WinTwoWeek;
        private int WinMonth;
        private int Win10;
        private int UseCount;
        private int PopCount;
        private String WinInfo;
        /**
         * IsVip, IsNew and IsReceive are ints, not booleans, so their getters are getIsVip,
         * getIsNew and getIsReceive. Any int value is accepted; the class does not restrict them
         * to 0 and 1.
         */
        private int IsVip;
        private int IsNew;
        private String RankName;
        private String WinWeekTitle;
        private int SingleNum;
        private int IsReceive;
        private int ProfitScore;
        private int WinCount;
        private int UserGrade;
        /**
         * The NewWebService fields form one group: an int id, time and type strings, a read flag,
         * and string price, code, league, match, description and analysis fields. None of them is
         * derived from or tied to the product fields above.
         */
        private int NewWebServiceId;
        private String NewWebServiceTime;
        private String NewWebServiceType;
        private boolean NewWebServiceIsRead;
        /**
         * Unlike the int and double prices, this price is a String. Arithmetic on it needs parsing
         * by the caller, and a null or non-numeric value is stored as given.
         */
        private String NewWebServicePrice;
        /**
         * NewWebServiceCpNo and cpNo are separate fields with separate accessors. Setting one does
         * not fill the other.
         */
        private String NewWebServiceCpNo;
        private String NewWebServiceLeague;
        private String NewWebServiceMatch;
        private String Tag;
        /**
         * Because the field name starts with Is, its boolean getter is isIsDisplayWin. Renaming
         * the field changes the accessor names that callers use.
         */
        private boolean IsDisplayWin;
        private String Source;
        private String cpNo;


        /**
         * Reads NewWebServiceDesc, which is declared further down together with
         * NewWebServiceAnalysis. Java lets methods use fields declared later in the class, so the
         * order has no effect.
         */
        public String getNewWebServiceDesc() {
            return NewWebServiceDesc;
        }

        public void setNewWebServiceDesc(String newWebServiceDesc) {
            NewWebServiceDesc = newWebServiceDesc;
        }

        public String getNewWebServiceAnalysis() {
            return NewWebServiceAnalysis;
        }

        public void setNewWebServiceAnalysis(String newWebServiceAnalysis) {
            NewWebServiceAnalysis = newWebServiceAnalysis;
        }

        private String NewWebServiceDesc;
        private String NewWebServiceAnalysis;
        /**
         * Double-valued price variants, independent of the int prices. Each one reads 0.0 until
         * set.
         */
        private double ExperiencePriceV;
        private double MemberPriceV;
        private double VipPriceV;
        private double PlatinumPriceV;
        private String WinTitle;
        /**
         * Another Is-prefixed boolean, so its getter is isIsDiscount. It is not linked to any
         * price field.
         */
        private boolean IsDiscount;
        /**
         * Lower-case field reached through getAttionCount and setAttionCount. It defaults to 0.
         */
        private int attionCount;

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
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

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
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

        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int Sequence) {
            this.Sequence = Sequence;
        }

        public int getNewMessageCount() {
            return NewMessageCount;
        }

        public void setNewMessageCount(int NewMessageCount) {
            this.NewMessageCount = NewMessageCount;
        }

        public boolean isShowNewTjMatch() {
            return ShowNewTjMatch;
        }

        public void setShowNewTjMatch(boolean ShowNewTjMatch) {
            this.ShowNewTjMatch = ShowNewTjMatch;
        }

        public int getRank() {
            return Rank;
        }

        public void setRank(int Rank) {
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

        public int getExperiencePrice() {
            return ExperiencePrice;
        }

        public void setExperiencePrice(int ExperiencePrice) {
            this.ExperiencePrice = ExperiencePrice;
        }

        public int getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(int MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public int getVipPrice() {
            return VipPrice;
        }

        public void setVipPrice(int VipPrice) {
            this.VipPrice = VipPrice;
        }

        public int getPlatinumPrice() {
            return PlatinumPrice;
        }

        public void setPlatinumPrice(int PlatinumPrice) {
            this.PlatinumPrice = PlatinumPrice;
        }

        public int getSinglePrice() {
            return SinglePrice;
        }

        public void setSinglePrice(int SinglePrice) {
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

        /**
         * Returns whatever object was stored, untyped. Callers must cast the result, and it is
         * null if the setter never ran.
         */
        public Object getCustomgGroupId() {
            return CustomgGroupId;
        }

        public void setCustomgGroupId(Object CustomgGroupId) {
            this.CustomgGroupId = CustomgGroupId;
        }

        public Object getCustomIsComfirm() {
            return CustomIsComfirm;
        }

        public void setCustomIsComfirm(Object CustomIsComfirm) {
            this.CustomIsComfirm = CustomIsComfirm;
        }

        public Object getCustomNotice() {
            return CustomNotice;
        }

        public void setCustomNotice(Object CustomNotice) {
            this.CustomNotice = CustomNotice;
        }

        public Object getCustomSmsType() {
            return CustomSmsType;
        }

        public void setCustomSmsType(Object CustomSmsType) {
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

        public Object getCustomLeague() {
            return CustomLeague;
        }

        public void setCustomLeague(Object CustomLeague) {
            this.CustomLeague = CustomLeague;
        }

        public Object getCustomOpen() {
            return CustomOpen;
        }

        public void setCustomOpen(Object CustomOpen) {
            this.CustomOpen = CustomOpen;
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

        public void setWinMonth(int WinMonth) {
            this.WinMonth = WinMonth;
        }

        public int getWin10() {
            return Win10;
        }

        public void setWin10(int Win10) {
            this.Win10 = Win10;
        }

        public int getUseCount() {
            return UseCount;
        }

        public void setUseCount(int UseCount) {
            this.UseCount = UseCount;
        }

        public int getPopCount() {
            return PopCount;
        }

        public void setPopCount(int PopCount) {
            this.PopCount = PopCount;
        }

        public String getWinInfo() {
            return WinInfo;
        }

        public void setWinInfo(String WinInfo) {
            this.WinInfo = WinInfo;
        }

        public int getIsVip() {
            return IsVip;
        }

        public void setIsVip(int IsVip) {
            this.IsVip = IsVip;
        }

        public int getIsNew() {
            return IsNew;
        }

        public void setIsNew(int IsNew) {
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

        public int getSingleNum() {
            return SingleNum;
        }

        public void setSingleNum(int SingleNum) {
            this.SingleNum = SingleNum;
        }

        public int getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(int IsReceive) {
            this.IsReceive = IsReceive;
        }

        public int getProfitScore() {
            return ProfitScore;
        }

        public void setProfitScore(int ProfitScore) {
            this.ProfitScore = ProfitScore;
        }

        public int getWinCount() {
            return WinCount;
        }

        public void setWinCount(int WinCount) {
            this.WinCount = WinCount;
        }

        public int getUserGrade() {
            return UserGrade;
        }

        public void setUserGrade(int UserGrade) {
            this.UserGrade = UserGrade;
        }

        public int getNewWebServiceId() {
            return NewWebServiceId;
        }

        public void setNewWebServiceId(int NewWebServiceId) {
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

        public String getCpNo() {
            return cpNo;
        }

        public void setCpNo(String cpNo) {
            this.cpNo = cpNo;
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

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        /**
         * Returns false until setIsDisplayWin(true) is called, because of the boolean default.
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
         * Reads only the double variant. It never falls back on getExperiencePrice() when this
         * field is 0.0.
         */
        public double getExperiencePriceV() {
            return ExperiencePriceV;
        }

        public void setExperiencePriceV(double ExperiencePriceV) {
            this.ExperiencePriceV = ExperiencePriceV;
        }

        public double getMemberPriceV() {
            return MemberPriceV;
        }

        public void setMemberPriceV(double MemberPriceV) {
            this.MemberPriceV = MemberPriceV;
        }

        public double getVipPriceV() {
            return VipPriceV;
        }

        public void setVipPriceV(double VipPriceV) {
            this.VipPriceV = VipPriceV;
        }

        public double getPlatinumPriceV() {
            return PlatinumPriceV;
        }

        public void setPlatinumPriceV(double PlatinumPriceV) {
            this.PlatinumPriceV = PlatinumPriceV;
        }

        public String getWinTitle() {
            return WinTitle;
        }

        public void setWinTitle(String WinTitle) {
            this.WinTitle = WinTitle;
        }

        public boolean isIsDiscount() {
            return IsDiscount;
        }

        public void setIsDiscount(boolean IsDiscount) {
            this.IsDiscount = IsDiscount;
        }

        /**
         * Returns 0 until set. No other field changes this count.
         */
        public int getAttionCount() {
            return attionCount;
        }

        public void setAttionCount(int attionCount) {
            this.attionCount = attionCount;
        }
    }
}
