/*
 * Serializable holder for a product-detail result: the outer object carries status, code and
 * message fields plus one DataEntity, which adds viewer flags, leftMoney and leftCount strings,
 * button labels and a nested ProductInfoEntity with the product's descriptive, price and
 * win-statistic fields. Nearly every member is a plain field with a getter and setter, so callers
 * fill and read the whole tree themselves. The only logic works on ProductInfoEntity's
 * CustomgGroupId text, a comma-separated list of domain|value entries. getSettingValue picks the
 * value for AppConfig's site domain, and the GoodBall and DFW accessor pairs read and rewrite the
 * entries for AppConfig.sportsDomain and AppConfig.dfwDomain. Those two cached ints are recomputed
 * from the text on every get, so the accessors treat the text as authoritative.
 */
package com.lansator.sportsapp.model;

import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.core.AppConfig;

import java.io.Serializable;

/**
 * Top-level result object with no logic of its own; Data stays null unless it is set, so callers
 * must check it before reaching the nested entities.
 */
public class BstProductDetail implements Serializable {
    /**
     * Status and code are separate ints, as are Msg and errMsg; nothing here links one of a pair
     * to the other, so each is read and written only through its own accessor.
     */
    private int Status;
    private int code;
    private String Msg;
    private String errMsg;

    private DataEntity Data;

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

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be created and serialized without an outer BstProductDetail
     * instance; it must stay Serializable like every class in this tree, or serializing an outer
     * object that holds one fails with NotSerializableException.
     */
    public static class DataEntity implements Serializable {
        /**
         * The accessors for isReceive and isConcern are named isReceive()/setReceive and
         * isConcern()/setConcern, so bean-style tools see properties called receive and concern,
         * not isReceive or isConcern.
         */
        private boolean isReceive;
        private boolean isConcern;
        private String concerns;
        private boolean displayCount;
        private String leftMoney;
        private String leftCount;
        private String onlineService;
        private String btnTitle;
        private String btnUrl;
        private String btnSubTitle;
        private String btnUrlWebTitle;

        /**
         * productInfo can be null even when Data is set, so both levels need a null check before
         * product fields are read.
         */
        private ProductInfoEntity productInfo;

        public boolean isReceive() {
            return isReceive;
        }

        public void setReceive(boolean receive) {
            isReceive = receive;
        }

        public boolean isConcern() {
            return isConcern;
        }

        public void setConcern(boolean concern) {
            isConcern = concern;
        }

        public String getConcerns() {
            return concerns;
        }

        public void setConcerns(String concerns) {
            this.concerns = concerns;
        }

        public boolean isDisplayCount() {
            return displayCount;
        }

        public void setDisplayCount(boolean displayCount) {
            this.displayCount = displayCount;
        }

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

        public String getOnlineService() {
            return onlineService;
        }

        public void setOnlineService(String onlineService) {
            this.onlineService = onlineService;
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public void setBtnTitle(String btnTitle) {
            this.btnTitle = btnTitle;
        }

        public String getBtnUrl() {
            return btnUrl;
        }

        public void setBtnUrl(String btnUrl) {
            this.btnUrl = btnUrl;
        }

        public String getBtnSubTitle() {
            return btnSubTitle;
        }

        public void setBtnSubTitle(String btnSubTitle) {
            this.btnSubTitle = btnSubTitle;
        }

        public String getBtnUrlWebTitle() {
            return btnUrlWebTitle;
        }

        public void setBtnUrlWebTitle(String btnUrlWebTitle) {
            this.btnUrlWebTitle = btnUrlWebTitle;
        }

        public ProductInfoEntity getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(ProductInfoEntity productInfo) {
            this.productInfo = productInfo;
        }

        /**
         * Static nested and Serializable for the same reason as DataEntity; apart from the
         * CustomgGroupId helpers at its end, every member is a plain field accessor.
         */
        public static class ProductInfoEntity implements Serializable {
            private int ProductId;
            private String PanelId;
            private String NodeidList;
            private int Grade;
            private String Describe;
            private String ProductName;
            private int Sequence;
            private int NewMessageCount;
            private boolean ShowNewTjMatch;
            private int Rank;
            private String Desc;
            private String PowerType;
            private String PowerTypeName;
            private String Experts;
            private String Features;
            private String MainMatch;
            private int ExperiencePrice;
            /**
             * The int prices and the double fields ending in V further down are separate values;
             * no method here converts or copies between them, so setting one leaves the other
             * unchanged.
             */
            private int MemberPrice;
            private int VipPrice;
            private int PlatinumPrice;
            private int SinglePrice;
            private String PriceInfo;
            private String ImgUrl;
            /**
             * Text of comma-separated domain|value entries, for example
             * "<sportsDomain>|1,<dfwDomain>|4"; it is parsed by getSettingValue and the GoodBall
             * and DFW getters, and rewritten whole by the GoodBall and DFW setters.
             */
            private String CustomgGroupId;
            private String CustomIsComfirm;
            private String CustomNotice;
            private String CustomSmsType;
            private String IndulgenceInfo;
            private String LastUpdateTime;
            private String CustomLeague;
            private String CustomOpen;
            private int WinWeek;
            private int WinTwoWeek;
            private int WinMonth;
            private int Win10;
            private int UseCount;
            private int PopCount;
            private String WinInfo;
            private int IsVip;
            private int IsNew;
            private String RankName;
            private String WinWeekTitle;
            private int SingleNum;
            /**
             * This int IsReceive is independent of DataEntity's boolean isReceive; nothing in this
             * tree keeps the two in step.
             */
            private int IsReceive;
            private int ProfitScore;
            private int WinCount;
            private int UserGrade;
            private int NewWebServiceId;
            private String NewWebServiceTime;
            private String NewWebServiceType;
            private boolean NewWebServiceIsRead;
            private String NewWebServicePrice;
            private String Tag;
            private boolean IsDisplayWin;
            private String Source;
            private double ExperiencePriceV;
            private double MemberPriceV;
            private double VipPriceV;
            private double PlatinumPriceV;
            /**
             * headImg and priceType have no access modifier, so other classes in this package can
             * read and write them directly without going through the accessors.
             */
            String headImg;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            /**
             * The setter stores the caller's array reference and the getter hands it back, so
             * changes to the array through either reference show up in this object.
             */
            private String[] trend;

            public String[] getTrend() {
                return trend;
            }

            public void setTrend(String[] trend) {
                this.trend = trend;
            }

            private int attionCount;

            /**
             * This class has no setter for attionCount; the getter returns the int's decimal text,
             * which is "0" while the field holds its default.
             */
            public String getAttionCount() {
                return String.valueOf(attionCount);
            }

            String priceType;

            public String getPriceType() {
                return priceType;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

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

            public String getCustomgGroupId() {
                return CustomgGroupId;
            }

            /**
             * Writing the text directly does not touch the cached GoodBall and DFW ints, but their
             * getters recompute from this text, so they pick up the change on the next call.
             */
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

            public String getTag() {
                return Tag;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }

            /**
             * Named isIsDisplayWin, so bean-style tools see a property called isDisplayWin.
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

            /**
             * Parses the argument, not the CustomgGroupId field, so callers pass the text
             * themselves. Each comma entry that contains AppConfig.getSiteDomain() is split at the
             * pipe and its second part kept. The loop does not stop at a match, so the last
             * matching entry wins. Example: with site domain D, "S|1,D|6" gives "6" and "S|1"
             * gives "".
             */
            public String getSettingValue(String customgGroupId) {
                String s = "";
                // A null argument skips parsing and returns the empty string from the last line.
                if (customgGroupId != null) {
                    // split drops trailing empty strings, and text with no comma comes back as one
                    // entry holding the whole text.
                    String[] strs = customgGroupId.split(",");
                    if (strs != null && strs.length > 0) {
                        for (int i = 0; i < strs.length; i++) {
                            // contains is a substring test, so the domain text may appear anywhere
                            // in the entry, not only before the pipe.
                            if (strs[i].contains(AppConfig.getSiteDomain())) {
                                // split takes a regular expression in which a bare pipe means
                                // alternation, so it is escaped to split on the literal character.
                                String[] temp = strs[i].split("\\|");
                                // An entry with no pipe yields a one-element array and leaves s
                                // unchanged.
                                if (temp.length > 1) {
                                    s = temp[1];
                                }
                            }
                        }
                    }
                    // Empty string when no entry matched or no matching entry had a part after the
                    // pipe.
                    return s;
                }
                return "";
            }

            /**
             * Recomputes the GoodBall value from CustomgGroupId on every call and stores it in the
             * cached field, so after any get the field equals what the text says, whatever was
             * last passed to the setter.
             */
            public int getCustomgGroupId_GoodBall() {
                // Text that AbStrUtil.isEmpty rejects goes to the else branch and yields 3, while
                // non-empty text without a matching entry yields 1, so the two defaults differ.
                if (!AbStrUtil.isEmpty(getCustomgGroupId())) {
                    // The |1 test runs before |3, so text containing both substrings yields 1.
                    // Example: "<sportsDomain>|3,<dfwDomain>|6" fails the first test and yields 3.
                    if (getCustomgGroupId().contains(AppConfig.sportsDomain + "|1")) {
                        CustomgGroupId_GoodBall = 1;
                    } else if (getCustomgGroupId().contains(AppConfig.sportsDomain + "|3")) {
                        CustomgGroupId_GoodBall = 3;
                    } else {
                        // Non-empty text with no sports entry, or a sports entry with another
                        // value, falls back to 1.
                        CustomgGroupId_GoodBall = 1;
                    }
                } else {
                    CustomgGroupId_GoodBall = 3;
                }
                return CustomgGroupId_GoodBall;
            }

            /**
             * Same scheme for AppConfig.dfwDomain with values 4 and 6: empty text gives 6,
             * non-empty text with no match gives 4, and |4 is tested before |6. Example:
             * "<sportsDomain>|1,<dfwDomain>|6" yields 6. Like the GoodBall getter, it overwrites
             * its cached field on every call.
             */
            public int getCustomgGroupId_DFW() {
                if (!AbStrUtil.isEmpty(getCustomgGroupId())) {
                    if (getCustomgGroupId().contains(AppConfig.dfwDomain + "|4")) {
                        CustomgGroupId_DFW = 4;
                    } else if (getCustomgGroupId().contains(AppConfig.dfwDomain + "|6")) {
                        CustomgGroupId_DFW = 6;
                    } else {
                        CustomgGroupId_DFW = 4;
                    }
                } else {
                    CustomgGroupId_DFW = 6;
                }
                return CustomgGroupId_DFW;
            }

            /**
             * Caches written by both the getters and the setters; read them through the getters,
             * which refresh them from the text first.
             */
            private int CustomgGroupId_GoodBall;
            private int CustomgGroupId_DFW;

            /**
             * Stores the value, then rebuilds CustomgGroupId as exactly two entries, sports first
             * and dfw second; any other entries in the old text are dropped.
             */
            public void setCustomgGroupId_GoodBall(int customgGroupId_GoodBall) {
                this.CustomgGroupId_GoodBall = customgGroupId_GoodBall;
                // The right-hand side is evaluated before the assignment, so getCustomgGroupId_DFW
                // reads the old text and keeps its DFW value, and that call also refreshes the DFW
                // cache. Example: old "<sportsDomain>|1,<dfwDomain>|6" with 3 set gives
                // "<sportsDomain>|3,<dfwDomain>|6".
                if (!AbStrUtil.isEmpty(getCustomgGroupId())) {
                    this.CustomgGroupId = AppConfig.sportsDomain + "|" + customgGroupId_GoodBall + ","+AppConfig.dfwDomain + "|" + getCustomgGroupId_DFW();
                } else {
                    // With no prior text the DFW entry is written as 4, so afterwards the DFW
                    // getter returns 4 rather than the 6 it reports for empty text.
                    this.CustomgGroupId = AppConfig.sportsDomain + "|" + customgGroupId_GoodBall + "," + AppConfig.dfwDomain + "|4";
                }
            }

            /**
             * Mirrors the GoodBall setter: stores the value and rebuilds the two-entry text,
             * keeping the GoodBall value read from the old text.
             */
            public void setCustomgGroupId_DFW(int customgGroupId_DFW) {
                this.CustomgGroupId_DFW = customgGroupId_DFW;
                if (!AbStrUtil.isEmpty(getCustomgGroupId())) {
                    // getCustomgGroupId_GoodBall runs on the old text before the assignment, and
                    // that call also refreshes the GoodBall cache.
                    this.CustomgGroupId = AppConfig.sportsDomain + "|" + getCustomgGroupId_GoodBall() + ","+AppConfig.dfwDomain + "|" + customgGroupId_DFW;
                } else {
                    // With no prior text the GoodBall entry is written as 1, so the GoodBall
                    // getter then returns 1 instead of the 3 it gives for empty text. Example:
                    // setting 6 on empty text gives "<sportsDomain>|1,<dfwDomain>|6".
                    this.CustomgGroupId = AppConfig.sportsDomain + "|1," + AppConfig.dfwDomain + "|" + customgGroupId_DFW;
                }
            }
        }
    }
}
