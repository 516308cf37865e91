/*
 * Holds the reply to a user-info update: a string status, an int code, two message strings and a
 * DataBean describing the member, which in turn holds a WebActionBean. There is no logic beyond
 * getter and setter pairs. None of the three classes is Parcelable or extends ABaseModel, so the
 * reply cannot go into a Bundle as a Parcelable and keeps its own status fields.
 */
package com.lansator.sportsapp.model.usercenter;

/**
 * Function: 修改用户信息POJO
 */
public class UpdateUser {

    /**
     * Status is text while code is a number. They are stored separately, and nothing here keeps
     * them in agreement. An unset code reads as 0, so a real 0 cannot be told apart from a missing
     * value.
     */
    private String Status;
    private int code;
    /**
     * Msg and errMsg are separate fields, and either, both or neither may be null, so callers must
     * check each one before showing it.
     */
    private String Msg;
    private String errMsg;
    /**
     * Null until set, so every read of member fields must start with a null check on getData.
     */
    private DataBean Data;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so a DataBean can be built and filled without an enclosing UpdateUser. Every
     * field is independent: setting one never changes another.
     */
    public static class DataBean {

        private String MemberId;
        /**
         * Typed as Object, like IsSale, WinWeek and the hx fields, so no value type is fixed here.
         * Callers must check instanceof before casting, because a wrong cast throws
         * ClassCastException.
         */
        private Object Certificate;
        /**
         * IsNewUser is a String rather than a boolean, so it is tested by string comparison,
         * unlike IsExpert or HasReport.
         */
        private String IsNewUser;
        private String Mobile;
        private String NickName;
        private String Email;
        private String PushGroup;
        private String MemberName;
        /**
         * SportsAccount is a double but DfwAccount is an int, so only SportsAccount keeps
         * fractions. For example, 12.5 stays 12.5 in SportsAccount, while (int) 12.5 stored into
         * DfwAccount becomes 12.
         */
        private double SportsAccount;
        private String SportsGrade;
        private int DfwAccount;
        private String DfwGrade;
        private int SportsCount;
        private int DfwCount;
        private String SportsPayGrade;
        private String DfwPayGrade;
        private String JoinedActionId;
        /**
         * Gold and DailyGold are ints that default to 0, and that 0 cannot be told apart from an
         * absent value.
         */
        private int Gold;
        private int DailyGold;
        private String Icon;
        private Object IsSale;
        /**
         * Primitive booleans default to false, so false also covers a value that was never set.
         */
        private boolean IsUpdatedModel;
        private boolean IsExpert;
        private boolean hasPrize;
        /**
         * Null until set, so reading WebAction settings needs a null check on getWebAction first.
         */
        private WebActionBean WebAction;
        private int LiveAuthorType;
        /**
         * ExpertId and IsExpert are separate fields that nothing ties together, so setting a
         * non-zero ExpertId does not set IsExpert.
         */
        private int ExpertId;
        private String RegTime;
        /**
         * Overage is a double here, while OverageRecord.DataBean keeps overage as a String, so
         * comparing the two needs a parse. For example, Double.parseDouble("12.50") gives 12.5,
         * and a null string throws.
         */
        private double Overage;
        private int CashCoupons;
        private int ExpertTjUserNo;
        private boolean HasReport;
        /**
         * WinWeek is an Object while WinCount, WinScore and BetScore are ints, so only those three
         * can be used directly in arithmetic.
         */
        private Object WinWeek;
        private int WinCount;
        private int WinScore;
        private int BetScore;
        private boolean IsQaEx;
        private int QaExIncome;
        private int QaExCount;
        /**
         * QaIncome is a double while QaExIncome is an int, so the two hold values at different
         * precision.
         */
        private double QaIncome;
        /**
         * score is separate from WinScore and BetScore, and setting one leaves the others
         * unchanged.
         */
        private int score;
        private Object hxName;
        private Object hxPwd;
        private Object hxBroadcast;


        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String MemberId) {
            this.MemberId = MemberId;
        }

        /**
         * Returns the stored reference as it is. Setters keep the passed object rather than a
         * copy, so later changes to a mutable value show up here too.
         */
        public Object getCertificate() {
            return Certificate;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
        public void setCertificate(Object Certificate) {
            this.Certificate = Certificate;
        }

        public String getIsNewUser() {
            return IsNewUser;
        }

        public void setIsNewUser(String IsNewUser) {
            this.IsNewUser = IsNewUser;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getPushGroup() {
            return PushGroup;
        }

        public void setPushGroup(String PushGroup) {
            this.PushGroup = PushGroup;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public double getSportsAccount() {
            return SportsAccount;
        }

        public void setSportsAccount(double SportsAccount) {
            this.SportsAccount = SportsAccount;
        }

        public String getSportsGrade() {
            return SportsGrade;
        }

        public void setSportsGrade(String SportsGrade) {
            this.SportsGrade = SportsGrade;
        }

        public int getDfwAccount() {
            return DfwAccount;
        }

        public void setDfwAccount(int DfwAccount) {
            this.DfwAccount = DfwAccount;
        }

        public String getDfwGrade() {
            return DfwGrade;
        }

        public void setDfwGrade(String DfwGrade) {
            this.DfwGrade = DfwGrade;
        }

        public int getSportsCount() {
            return SportsCount;
        }

        public void setSportsCount(int SportsCount) {
            this.SportsCount = SportsCount;
        }

        public int getDfwCount() {
            return DfwCount;
        }

        public void setDfwCount(int DfwCount) {
            this.DfwCount = DfwCount;
        }

        public String getSportsPayGrade() {
            return SportsPayGrade;
        }

        public void setSportsPayGrade(String SportsPayGrade) {
            this.SportsPayGrade = SportsPayGrade;
        }

        public String getDfwPayGrade() {
            return DfwPayGrade;
        }

        public void setDfwPayGrade(String DfwPayGrade) {
            this.DfwPayGrade = DfwPayGrade;
        }

        public String getJoinedActionId() {
            return JoinedActionId;
        }

        public void setJoinedActionId(String JoinedActionId) {
            this.JoinedActionId = JoinedActionId;
        }

        public int getGold() {
            return Gold;
        }

        public void setGold(int Gold) {
            this.Gold = Gold;
        }

        public int getDailyGold() {
            return DailyGold;
        }

        public void setDailyGold(int DailyGold) {
            this.DailyGold = DailyGold;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public Object getIsSale() {
            return IsSale;
        }

        public void setIsSale(Object IsSale) {
            this.IsSale = IsSale;
        }

        /**
         * Each boolean getter is named "is" plus the field name, so bean introspection sees this
         * property as isUpdatedModel. Renaming the getter changes that property name.
         */
        public boolean isIsUpdatedModel() {
            return IsUpdatedModel;
        }

        public void setIsUpdatedModel(boolean IsUpdatedModel) {
            this.IsUpdatedModel = IsUpdatedModel;
        }

        public boolean isIsExpert() {
            return IsExpert;
        }

        public void setIsExpert(boolean IsExpert) {
            this.IsExpert = IsExpert;
        }


        public WebActionBean getWebAction() {
            return WebAction;
        }

        /**
         * Stores the passed reference, so later changes to that WebActionBean made through other
         * references show up here.
         */
        public void setWebAction(WebActionBean WebAction) {
            this.WebAction = WebAction;
        }

        public int getLiveAuthorType() {
            return LiveAuthorType;
        }

        public void setLiveAuthorType(int LiveAuthorType) {
            this.LiveAuthorType = LiveAuthorType;
        }

        public int getExpertId() {
            return ExpertId;
        }

        public void setExpertId(int ExpertId) {
            this.ExpertId = ExpertId;
        }

        public String getRegTime() {
            return RegTime;
        }

        public void setRegTime(String RegTime) {
            this.RegTime = RegTime;
        }

        public double getOverage() {
            return Overage;
        }

        public void setOverage(double Overage) {
            this.Overage = Overage;
        }

        public int getCashCoupons() {
            return CashCoupons;
        }

        public void setCashCoupons(int CashCoupons) {
            this.CashCoupons = CashCoupons;
        }

        public int getExpertTjUserNo() {
            return ExpertTjUserNo;
        }

        public void setExpertTjUserNo(int ExpertTjUserNo) {
            this.ExpertTjUserNo = ExpertTjUserNo;
        }

        public boolean isHasReport() {
            return HasReport;
        }

        public void setHasReport(boolean HasReport) {
            this.HasReport = HasReport;
        }

        public Object getWinWeek() {
            return WinWeek;
        }

        public void setWinWeek(Object WinWeek) {
            this.WinWeek = WinWeek;
        }

        public int getWinCount() {
            return WinCount;
        }

        public void setWinCount(int WinCount) {
            this.WinCount = WinCount;
        }

        public int getWinScore() {
            return WinScore;
        }

        public void setWinScore(int WinScore) {
            this.WinScore = WinScore;
        }

        public int getBetScore() {
            return BetScore;
        }

        public void setBetScore(int BetScore) {
            this.BetScore = BetScore;
        }

        public boolean isIsQaEx() {
            return IsQaEx;
        }

        public void setIsQaEx(boolean IsQaEx) {
            this.IsQaEx = IsQaEx;
        }

        public int getQaExIncome() {
            return QaExIncome;
        }

        public void setQaExIncome(int QaExIncome) {
            this.QaExIncome = QaExIncome;
        }

        public int getQaExCount() {
            return QaExCount;
        }

        public void setQaExCount(int QaExCount) {
            this.QaExCount = QaExCount;
        }

        public double getQaIncome() {
            return QaIncome;
        }

        public void setQaIncome(double QaIncome) {
            this.QaIncome = QaIncome;
        }

        public boolean isHasPrize() {
            return hasPrize;
        }

        public void setHasPrize(boolean hasPrize) {
            this.hasPrize = hasPrize;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * hxName, hxPwd and hxBroadcast are held as Object and returned as they are, so a caller
         * that wants a String must check the type first.
         */
        public Object getHxName() {
            return hxName;
        }

        public void setHxName(Object hxName) {
            this.hxName = hxName;
        }

        public Object getHxPwd() {
            return hxPwd;
        }

        public void setHxPwd(Object hxPwd) {
            this.hxPwd = hxPwd;
        }

        public Object getHxBroadcast() {
            return hxBroadcast;
        }

        public void setHxBroadcast(Object hxBroadcast) {
            this.hxBroadcast = hxBroadcast;
        }

        /**
         * Static nested inside DataBean, so it can be created without either outer object. It
         * holds int ActionId, Region and Frequency, six Object-typed fields and two boolean
         * switches.
         */
        public static class WebActionBean {

            private int ActionId;
            /**
             * The URL, image and title fields are typed as Object, so a caller expecting text must
             * check instanceof String before casting.
             */
            private Object NoLoginUrl;
            private Object LoginedUrl;
            /**
             * Region and Frequency default to 0 when never set.
             */
            private int Region;
            private int Frequency;
            private Object MallImgUrl;
            private Object StartImg;
            private Object StartUrl;
            private Object StartTitle;
            /**
             * IsOpenLive and IsOpenQA default to false, so an unset switch reads as off.
             */
            private boolean IsOpenLive;
            private boolean IsOpenQA;

            public int getActionId() {
                return ActionId;
            }

            public void setActionId(int ActionId) {
                this.ActionId = ActionId;
            }

            public Object getNoLoginUrl() {
                return NoLoginUrl;
            }

            public void setNoLoginUrl(Object NoLoginUrl) {
                this.NoLoginUrl = NoLoginUrl;
            }

            public Object getLoginedUrl() {
                return LoginedUrl;
            }

            public void setLoginedUrl(Object LoginedUrl) {
                this.LoginedUrl = LoginedUrl;
            }

            public int getRegion() {
                return Region;
            }

            public void setRegion(int Region) {
                this.Region = Region;
            }

            public int getFrequency() {
                return Frequency;
            }

            public void setFrequency(int Frequency) {
                this.Frequency = Frequency;
            }

            public Object getMallImgUrl() {
                return MallImgUrl;
            }

            public void setMallImgUrl(Object MallImgUrl) {
                this.MallImgUrl = MallImgUrl;
            }

            public Object getStartImg() {
                return StartImg;
            }

            public void setStartImg(Object StartImg) {
                this.StartImg = StartImg;
            }

            public Object getStartUrl() {
                return StartUrl;
            }

            public void setStartUrl(Object StartUrl) {
                this.StartUrl = StartUrl;
            }

            public Object getStartTitle() {
                return StartTitle;
            }

            public void setStartTitle(Object StartTitle) {
                this.StartTitle = StartTitle;
            }

            /**
             * As in DataBean, the getter name is "is" plus the field name, which gives the bean
             * property isOpenLive.
             */
            public boolean isIsOpenLive() {
                return IsOpenLive;
            }

            public void setIsOpenLive(boolean IsOpenLive) {
                this.IsOpenLive = IsOpenLive;
            }

            public boolean isIsOpenQA() {
                return IsOpenQA;
            }

            public void setIsOpenQA(boolean IsOpenQA) {
                this.IsOpenQA = IsOpenQA;
            }
        }
    }
}
