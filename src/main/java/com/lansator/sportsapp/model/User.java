/*
 * Holds the signed-in user's account, balance and profile fields as one Serializable bean; almost
 * every member is a plain getter or setter over a string, int or boolean field. A few getters
 * derive their result rather than return the field: getWinCount, getOverageValue, getSportsGrade
 * and getDfwGrade parse the stored text or fall back to zero. isExpert recomputes its flag from
 * LiveAuthorType on each call. getCryptoCer lazily encrypts and URL-encodes Certificate and caches
 * the result, and setCertificate clears that cache so the two stay in step. setUserInfo copies a
 * refreshed subset of fields from the nested UserInfo, which keeps BetScore as text and converts
 * it to int on read.
 */
package com.lansator.sportsapp.model;

import android.text.TextUtils;

import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.ErrorMessageException;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 当前用户信息
 */
public class User implements  Serializable{

    /**
     * Starts as "0" rather than null. getMemberId and getUserId both return this field, and
     * setUserId is the setter that writes it.
     */
    private String MemberId = "0";
    /**
     * Starts as "" and is the plain text that getCryptoCer encrypts. It is changed through
     * setCertificate, which also drops the cached encrypted copy, and getCryptoCer itself replaces
     * a null here with "".
     */
    private String Certificate ="";
    private String MemberName ="";
    /**
     * Overwritten by setUserInfo from UserInfo.getIcon, which reads that class's lower-case icon
     * field.
     */
    private String Icon ;
    private String ExpertId;
    private String Mobile;

    /**
     * Not a stored setting in practice: isExpert overwrites it from LiveAuthorType on every call,
     * so a value written by setExpert lasts only until the next isExpert call.
     */
    private boolean IsExpert;
    private int ExpertTjUserNo;

    private String SportsAccount;
    private String SportsGrade;
    private String SportsGradeLogo;

    private String DfwAccount;
    private String DfwGrade;

    /**
     * Counts, grades and balances in this group are kept as raw strings. Only the getters that
     * parse them (getWinCount, getSportsGrade, getDfwGrade, getOverageValue) guard against text
     * that is not a number.
     */
    private String SportsCount;

    private String QaExCount;
    private String QaExIncome;
    private String QaIncome;

    private String SportsPayGrade;
    private String SportsActType;
    private String SportsActId;
    private String SportsActDesc;
    private String SportsGold;
    private String SportsDailyGold;
    private String SportsNoRead;

    private String DailyGold;
    private String IsSale; // 是否销售
    private String Overage; // 余额
    private String CashCoupons; // 代金券
    /**
     * Held as an int here, while UserInfo holds the same value as a string. setUserInfo takes the
     * converted value from UserInfo.getBetScore.
     */
    private int BetScore; // 竞猜金额
    private int IsNewUser;
    private String DfwGold;

    private String DfwCount;

    private String DfwPayGrade;
    /**
     * The only input isExpert uses: the value 1 makes the user an expert, and any other value does
     * not.
     */
    private int LiveAuthorType;
    /**
     * Cache for the encoded certificate built in getCryptoCer. setCertificate clears it.
     */
    private String cryptoCer;
    private String avatar;

    private String PushGroup;
    private String DfwActType;
    private String DfwActDesc;
    private String DfwDailyGold;
    private String DfwNoRead;
    private String Gold;
    private String score;
    private boolean IsQaEx;

    /**
     * WinCount is text, and getWinCount turns it into an int with a zero fallback.
     */
    private String WinScore;
    private String WinWeek;
    private String WinCount;
    private String msgCount;
    private String consumeScore;

    private boolean HasReport;
    private String hxName;
    private String hxPwd;
    private String hxBroadcast;
    private String lang;
    private String betIds;
    private String payBoleUrl;
    private String DfwActId;
    private String Node;
    private String Email;
    private String NickName;
    private String shopId;
    /**
     * Not refreshed by setUserInfo. It changes only through setWebAction.
     */
    private BstActivity WebAction;

    private String ActionId;
    private int JoinedActionId; // 0：未参与 >0：参与编号

    private boolean hasPrize;

    private String LoginedUrl;

    private String ActGiftImg;

    private String LotteryAccount;

    public String getLotteryAccount() {
        return LotteryAccount;
    }

    public void setLotteryAccount(String lotteryAccount) {
        LotteryAccount = lotteryAccount;
    }

    public String getConsumeScore() {
        return consumeScore;
    }

    public String getSportsGradeLogo() {
        return SportsGradeLogo;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getBetIds() {
        return betIds;
    }

    public void setBetIds(String betIds) {
        this.betIds = betIds;
    }

    public String getPayBoleUrl() {
        return payBoleUrl;
    }

    public void setPayBoleUrl(String payBoleUrl) {
        this.payBoleUrl = payBoleUrl;
    }

    public String getHxBroadcast() {
        return hxBroadcast;
    }

    public void setHxBroadcast(String hxBroadcast) {
        this.hxBroadcast = hxBroadcast;
    }

    public String getHxPwd() {
        return hxPwd;
    }

    public void setHxPwd(String hxPwd) {
        this.hxPwd = hxPwd;
    }

    public String getHxName() {
        return hxName;
    }

    public void setHxName(String hxName) {
        this.hxName = hxName;
    }

    public boolean isHasPrize() {
        return hasPrize;
    }

    public void setHasPrize(boolean hasPrize) {
        this.hasPrize = hasPrize;
    }

    public boolean isQaEx() {
        return IsQaEx;
    }

    public void setQaEx(boolean isQaEx) {
        this.IsQaEx = isQaEx;
    }

    public String getQaExIncome() {
        return QaExIncome;
    }

    public void setQaExIncome(String qaExIncome) {
        QaExIncome = qaExIncome;
    }

    public String getQaExCount() {
        return QaExCount;
    }

    public void setQaExCount(String qaExCount) {
        QaExCount = qaExCount;
    }

    public String getQaIncome() {
        return QaIncome;
    }

    public void setQaIncome(String qaIncome) {
        QaIncome = qaIncome;
    }

    public String getMemberId() {
        return MemberId;
    }

    /**
     * Returns 0 when WinCount is null, empty or holds any non-digit character, so "42" gives 42
     * while "-3" and "12.5" both give 0. A digit-only string too large for an int, such as
     * "99999999999", passes the check and makes Integer.valueOf throw NumberFormatException.
     */
    public int getWinCount() {
        if(TextUtils.isEmpty(WinCount)||!TextUtils.isDigitsOnly(WinCount)) {
            return 0;
        }
        return Integer.valueOf(WinCount);
    }

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public String getWinScore() {
        return WinScore;
    }

    public String getWinWeek() {
        return WinWeek;
    }

    public int getBetScore() {
        return BetScore;
    }

    public void setBetScore(int betScore) {
        BetScore = betScore;
    }

    public boolean isHasReport() {
        return HasReport;
    }

    /**
     * Derives the answer from getLiveAuthorType() and stores it back into IsExpert as a side
     * effect. For example, LiveAuthorType 1 returns true, and 0 or 2 return false, whatever
     * setExpert last wrote.
     */
    public boolean isExpert() {
        if (getLiveAuthorType()==1) {
            IsExpert =true;
        } else {
            IsExpert =false;
        }
        return IsExpert;
    }

    /**
     * Writes IsExpert directly, but isExpert never reads this value; it replaces it on its next
     * call.
     */
    public void setExpert(boolean expert) {
        IsExpert = expert;
    }

    public int getExpertTjUserNo() {
        return ExpertTjUserNo;
    }

    public void setExpertTjUserNo(int expertTjUserNo) {
        ExpertTjUserNo = expertTjUserNo;
    }

    public String getOverage() {
        return Overage;
    }

    public void setOverage(String overage) {
        Overage = overage;
    }

    public String getCashCoupons() {
        return CashCoupons;
    }

    public void setCashCoupons(String cashCoupons) {
        CashCoupons = cashCoupons;
    }

    public int getLiveAuthorType() {
        return LiveAuthorType;
    }

    public void setLiveAuthorType(int liveAuthorType) {
        LiveAuthorType = liveAuthorType;
    }

    public String getIsSale() {
        return IsSale;
    }

    public void setIsSale(String isSale) {
        IsSale = isSale;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    /**
     * Another name for MemberId: it reads and writes the same field as getMemberId.
     */
    public String getUserId() {
        return MemberId;
    }

    public void setUserId(String userId) {
        this.MemberId = userId;
    }
    public int getJoinedActionId() {
        return JoinedActionId;
    }

    public void setJoinedActionId(int joinedActionId) {
        JoinedActionId = joinedActionId;
    }

    public String getCertificate() {
        return Certificate;
    }

    /**
     * Clearing cryptoCer here makes the next getCryptoCer call encrypt the new certificate. If the
     * cache were kept, callers would go on receiving the encrypted form of the previous
     * certificate.
     */
    public void setCertificate(String certificate) {
        Certificate = certificate;
        cryptoCer = null;
    }

    public String getPushGroup() {
        return PushGroup;
    }

    public void setPushGroup(String pushGroup) {
        PushGroup = pushGroup;
    }

    public int getIsNewUser() {
        return IsNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        IsNewUser = isNewUser;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getSportsActType() {
        return SportsActType;
    }

    public void setSportsActType(String sportsActType) {
        SportsActType = sportsActType;
    }

    public String getSportsActDesc() {
        return SportsActDesc;
    }

    public void setSportsActDesc(String sportsActDesc) {
        SportsActDesc = sportsActDesc;
    }

    public String getSportsActId() {
        return SportsActId;
    }

    public void setSportsActId(String sportsActId) {
        SportsActId = sportsActId;
    }

    public String getDfwActType() {
        return DfwActType;
    }

    public void setDfwActType(String dfwActType) {
        DfwActType = dfwActType;
    }

    public String getDfwActDesc() {
        return DfwActDesc;
    }

    public void setDfwActDesc(String dfwActDesc) {
        DfwActDesc = dfwActDesc;
    }

    public String getDfwActId() {
        return DfwActId;
    }

    public void setDfwActId(String dfwActId) {
        DfwActId = dfwActId;
    }

    public String getNode() {
        return Node;
    }

    public void setNode(String node) {
        Node = node;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getSportsAccount() {
        return SportsAccount;
    }

    public void setSportsAccount(String sportsAccount) {
        SportsAccount = sportsAccount;
    }

    /**
     * Parses Overage as a double only when DateFormatter.isDecimal accepts it, and otherwise
     * returns 0. Callers get a number without doing their own parsing of the stored text.
     */
    public double getOverageValue() {
        return DateFormatter.isDecimal(Overage)?Double.valueOf(Overage):0;
    }

    public String getSportsGrade() {
        // Hands back the raw string only when DateFormatter.isNumber accepts it, and otherwise the
        // literal "0". Callers can therefore parse or display it without their own check.
        if (DateFormatter.isNumber(SportsGrade)) {
            return SportsGrade;
        } else {
            return "0";
        }
    }

    public void setSportsGrade(String sportsGrade) {
        SportsGrade = sportsGrade;
    }

    public String getDfwAccount() {
        return DfwAccount;
    }

    public void setDfwAccount(String dfwAccount) {
        DfwAccount = dfwAccount;
    }

    public String getDfwGrade() {
        // Same fallback as getSportsGrade, applied to DfwGrade: rejected text becomes "0".
        if (DateFormatter.isNumber(DfwGrade)) {
            return DfwGrade;
        } else {
            return "0";
        }
    }

    public void setDfwGrade(String dfwGrade) {
        DfwGrade = dfwGrade;
    }

    public String getSportsCount() {
        return SportsCount;
    }

    public void setSportsCount(String sportsCount) {
        SportsCount = sportsCount;
    }

    public String getDfwCount() {
        return DfwCount;
    }

    public void setDfwCount(String dfwCount) {
        DfwCount = dfwCount;
    }

    public String getSportsPayGrade() {
        return SportsPayGrade;
    }

    public void setSportsPayGrade(String sportsPayGrade) {
        SportsPayGrade = sportsPayGrade;
    }

    public String getDfwPayGrade() {
        return DfwPayGrade;
    }

    public void setDfwPayGrade(String dfwPayGrade) {
        DfwPayGrade = dfwPayGrade;
    }

    public String getActGiftImg() {
        return ActGiftImg;
    }

    public void setActGiftImg(String actGiftImg) {
        ActGiftImg = actGiftImg;
    }

    public String getLoginedUrl() {
        return LoginedUrl;
    }

    public void setLoginedUrl(String loginedUrl) {
        LoginedUrl = loginedUrl;
    }

    public String getActionId() {
        return ActionId;
    }

    public void setActionId(String actionId) {
        ActionId = actionId;
    }

    /**
     * Built lazily and cached. Only while cryptoCer is null or empty is Certificate encrypted with
     * AESCoder under AESCoder.getKeyHex() and then URL-encoded as UTF-8, so the result can go into
     * a query string. A later setCertificate clears the cached value, so the next call rebuilds
     * it. Calling setCryptoCer(null) or setCryptoCer("") forces a rebuild on the next call.
     */
    public String getCryptoCer() {
        if (TextUtils.isEmpty(cryptoCer)) {
            try {
                // Writes "" back into the Certificate field itself when it was null, so the
                // encrypt call never receives null and later getCertificate calls return "".
                Certificate = Certificate==null? "":Certificate;
                // The key comes from AESCoder.getKeyHex on each rebuild. It is not stored on this
                // object.
                cryptoCer = AESCoder.encrypt(Certificate, AESCoder.getKeyHex());
                // URL-encodes the ciphertext as UTF-8. URLEncoder percent-escapes reserved
                // characters, so '+' becomes %2B, '/' becomes %2F and '=' becomes %3D.
                cryptoCer= URLEncoder.encode(cryptoCer,"UTF-8");
            } catch (ErrorMessageException e) {
                cryptoCer="";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                cryptoCer ="";
            }
        }
        return cryptoCer;
    }

    /**
     * Stores the value exactly as given. Any non-empty value is returned by getCryptoCer as is,
     * with no check that it matches the current Certificate.
     */
    public void setCryptoCer(String cryptoCer) {
        this.cryptoCer = cryptoCer;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSportsGold() {
        return SportsGold;
    }

    public void setSportsGold(String sportsGold) {
        SportsGold = sportsGold;
    }

    public String getDfwGold() {
        return DfwGold;
    }

    public void setDfwGold(String dfwGold) {
        DfwGold = dfwGold;
    }

    public String getSportsDailyGold() {
        return SportsDailyGold;
    }

    public void setSportsDailyGold(String sportsDailyGold) {
        SportsDailyGold = sportsDailyGold;
    }

    public String getDfwDailyGold() {
        return DfwDailyGold;
    }

    public void setDfwDailyGold(String dfwDailyGold) {
        DfwDailyGold = dfwDailyGold;
    }

    public String getSportsNoRead() {
        return SportsNoRead;
    }

    public void setSportsNoRead(String sportsNoRead) {
        SportsNoRead = sportsNoRead;
    }

    public String getDfwNoRead() {
        return DfwNoRead;
    }

    public void setDfwNoRead(String dfwNoRead) {
        DfwNoRead = dfwNoRead;
    }

    public BstActivity getWebAction() {
        return WebAction;
    }

    public void setWebAction(BstActivity webAction) {
        WebAction = webAction;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getExpertId() {
        return ExpertId;
    }

    public void setExpertId(String expertId) {
        ExpertId = expertId;
    }

    public String getGold() {
        return Gold;
    }

    public void setGold(String gold) {
        Gold = gold;
    }

    public String getDailyGold() {
        return DailyGold;
    }

    public void setDailyGold(String dailyGold) {
        DailyGold = dailyGold;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Refreshes the balance, grade, counter and profile fields from info, assigning each listed
     * field even when the incoming value is null. It leaves MemberId, Certificate, cryptoCer,
     * MemberName, ExpertId, LiveAuthorType, WebAction and the other unlisted fields unchanged. A
     * null info throws NullPointerException on the first assignment.
     */
    public void setUserInfo(UserInfo info) {
        SportsAccount =info.getSportsAccount();
        SportsGrade=info.getSportsGrade();
        DfwAccount=info.getDfwAccount();
        DfwGrade=info.getDfwGrade();
        SportsCount=info.getSportsCount();
        DfwCount=info.getDfwCount();
        SportsPayGrade=info.getSportsPayGrade();
        DfwPayGrade=info.getDfwPayGrade();
        SportsGold=info.getSportsGold();
        DfwGold=info.getDfwGold();
        SportsDailyGold=info.getSportsDailyGold();
        DfwDailyGold=info.getDfwDailyGold();
        SportsNoRead=info.getSportsNoRead();
        // Reads the nested class's private field directly instead of calling getDfwNoRead. The
        // enclosing class has access to it, and the value is the same as the getter returns.
        DfwNoRead=info.DfwNoRead;
        Gold=info.getGold();
        DailyGold=info.getDailyGold();
        Overage=info.getOverage();
        CashCoupons=info.getCashCoupons();
        // The text-to-int conversion happens inside UserInfo.getBetScore. This line only stores
        // its int result.
        BetScore=info.getBetScore();
        msgCount=info.getMsgCount();
        hasPrize=info.isHasPrize();
        IsQaEx=info.isQaEx();
        QaExIncome=info.getQaExIncome();
        QaExCount=info.getQaExCount();
        QaIncome=info.getQaIncome();
        score=info.getScore();
        Mobile=info.getMobile();
        hxName=info.getHxName();
        hxPwd=info.getHxPwd();
        hxBroadcast=info.getHxBroadcast();
        lang=info.getLang();
        betIds=info.getBetIds();
        SportsGradeLogo=info.getSportsGradeLogo();
        NickName=info.getNickName();
        shopId=info.getShopId();
        // Copies from UserInfo's lower-case icon field into this class's capitalised Icon.
        Icon=info.getIcon();
        consumeScore = info.getConsumeScore();
        LotteryAccount = info.getLotteryAccount();
    }
    /**
     * Carries the refreshed fields that setUserInfo copies into User. A few of its fields
     * (SportsGradeLogo, NickName, shopId, icon, LotteryAccount, consumeScore) have getters only,
     * so code here can read them but not set them.
     */
    public static class UserInfo {

        private String SportsAccount;
        private String SportsGrade;
        private String SportsGradeLogo;
        private String DfwAccount;
        private String DfwGrade;
        private String SportsCount;
        private String DfwCount;
        private String SportsPayGrade;
        private String DfwPayGrade;
        private String SportsGold;
        private String DfwGold;
        private String SportsDailyGold;
        private String DfwDailyGold;
        private String SportsNoRead;
        private String DfwNoRead;
        private String Overage;
        private String CashCoupons;
        /**
         * Kept as text, unlike User.BetScore. getBetScore converts it when read.
         */
        private String BetScore;
        private String msgCount;
        private boolean hasPrize;
        private boolean IsQaEx;
        private String QaExIncome;
        private String QaExCount;
        private String QaIncome;
        private String score;
        private String Mobile;
        private String hxName;
        private String hxPwd;
        private String hxBroadcast;
        private String betIds;
        private String lang;
        private String LotteryAccount;
        private String consumeScore;
        private String NickName;
        private String shopId;
        private String Gold;
        /**
         * Lower-case, unlike User.Icon. setUserInfo reads it through getIcon.
         */
        private String icon;
        private String DailyGold;

        public String getLotteryAccount() {
            return LotteryAccount;
        }

        public String getConsumeScore() {
            return consumeScore;
        }

        public String getSportsAccount() {
            return SportsAccount;
        }

        public void setSportsAccount(String SportsAccount) {
            this.SportsAccount = SportsAccount;
        }

        public String getSportsGrade() {
            return SportsGrade;
        }

        public void setSportsGrade(String SportsGrade) {
            this.SportsGrade = SportsGrade;
        }

        public String getDfwAccount() {
            return DfwAccount;
        }

        public void setDfwAccount(String DfwAccount) {
            this.DfwAccount = DfwAccount;
        }

        public String getDfwGrade() {
            return DfwGrade;
        }

        public void setDfwGrade(String DfwGrade) {
            this.DfwGrade = DfwGrade;
        }

        public String getSportsCount() {
            return SportsCount;
        }

        public void setSportsCount(String SportsCount) {
            this.SportsCount = SportsCount;
        }

        public String getDfwCount() {
            return DfwCount;
        }

        public void setDfwCount(String DfwCount) {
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

        public String getSportsGold() {
            return SportsGold;
        }

        public void setSportsGold(String SportsGold) {
            this.SportsGold = SportsGold;
        }

        public String getDfwGold() {
            return DfwGold;
        }

        public void setDfwGold(String DfwGold) {
            this.DfwGold = DfwGold;
        }

        public String getSportsDailyGold() {
            return SportsDailyGold;
        }

        public void setSportsDailyGold(String SportsDailyGold) {
            this.SportsDailyGold = SportsDailyGold;
        }

        public String getDfwDailyGold() {
            return DfwDailyGold;
        }

        public void setDfwDailyGold(String DfwDailyGold) {
            this.DfwDailyGold = DfwDailyGold;
        }

        public String getSportsNoRead() {
            return SportsNoRead;
        }

        public void setSportsNoRead(String SportsNoRead) {
            this.SportsNoRead = SportsNoRead;
        }

        public String getDfwNoRead() {
            return DfwNoRead;
        }

        public void setDfwNoRead(String DfwNoRead) {
            this.DfwNoRead = DfwNoRead;
        }

        public String getGold() {
            return Gold;
        }

        public void setGold(String Gold) {
            this.Gold = Gold;
        }

        public String getDailyGold() {
            return DailyGold;
        }

        public void setDailyGold(String DailyGold) {
            this.DailyGold = DailyGold;
        }

        public String getOverage() {
            return Overage;
        }

        public void setOverage(String overage) {
            Overage = overage;
        }

        public String getCashCoupons() {
            return CashCoupons;
        }

        public void setCashCoupons(String cashCoupons) {
            CashCoupons = cashCoupons;
        }

        public int getBetScore() {
            // Converts the stored text with NumberUtil.toNumber and narrows the result to int with
            // a cast. This int is what setUserInfo copies into User.BetScore.
            return  (int)NumberUtil.toNumber(BetScore);
        }

        public void setBetScore(String betScore) {
            BetScore = betScore;
        }

        public String getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(String msgCount) {
            this.msgCount = msgCount;
        }

        public boolean isHasPrize() {
            return hasPrize;
        }

        public void setHasPrize(boolean hasPrize) {
            this.hasPrize = hasPrize;
        }

        public boolean isQaEx() {
            return IsQaEx;
        }

        public void setQaEx(boolean qaEx) {
            IsQaEx = qaEx;
        }

        public String getQaExIncome() {
            return QaExIncome;
        }

        public void setQaExIncome(String qaExIncome) {
            QaExIncome = qaExIncome;
        }

        public String getQaExCount() {
            return QaExCount;
        }

        public void setQaExCount(String qaExCount) {
            QaExCount = qaExCount;
        }

        public String getQaIncome() {
            return QaIncome;
        }

        public void setQaIncome(String qaIncome) {
            QaIncome = qaIncome;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getHxName() {
            return hxName;
        }

        public void setHxName(String hxName) {
            this.hxName = hxName;
        }

        public String getHxPwd() {
            return hxPwd;
        }

        public void setHxPwd(String hxPwd) {
            this.hxPwd = hxPwd;
        }

        public String getHxBroadcast() {
            return hxBroadcast;
        }

        public void setHxBroadcast(String hxBroadcast) {
            this.hxBroadcast = hxBroadcast;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getBetIds() {
            return betIds;
        }

        public void setBetIds(String betIds) {
            this.betIds = betIds;
        }

        public String getSportsGradeLogo() {
            return SportsGradeLogo;
        }

        public String getNickName() {
            return NickName;
        }

        public String getShopId() {
            return shopId;
        }

        public String getIcon() {
            return icon;
        }
    }

}
