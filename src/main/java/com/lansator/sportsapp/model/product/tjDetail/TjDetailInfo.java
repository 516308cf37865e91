/*
 * Models a recommendation detail response that Gson builds from JSON: a top-level object holds
 * product, account, purchase, score, match, recommendation, expert, related-list and share
 * sections, and each section is a nested static class read through getters. The list getters for
 * field, relationTj, labels, winTrend and select turn a null into an immutable empty list. The
 * getters for match, MatchList, matchOdds and odds return null when the key is absent. getTitleSp
 * is the one method with layout logic: it puts a star icon in front of the title text.
 * ExpertEntity, TjEntity, MatchListEntity and MatchOddsEntity also have setters, so screens can
 * change those parsed values in place.
 */
package com.lansator.sportsapp.model.product.tjDetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.google.gson.annotations.SerializedName;
import com.lansator.bst.common.span.CenteredImageSpan;
import com.lansator.bst.model.product.BargainEntity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjLabelItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.ProductFieldListItem;

import java.util.Collections;
import java.util.List;

/**
 * Description 推荐详情信息
 */

public class TjDetailInfo {
    /**
     * Compared against getType(), a String, so checks must use equals.
     */
    public static final String TYPE_EXPERT = "1";
    public static final String TYPE_PRODUCT = "2";

    private ProductEntity product;
    private AccountEntity account;
    /**
     * Left null when the key is missing; getField() hides that from callers.
     */
    private List<ProductFieldListItem> field;
    private BargainEntity bargain;
    private String time;
    private BuyInfoEntity buyInfo;
    private ScoreEntity score;
    /**
     * Returned unchanged by getMatch(), so it can be null, unlike field and relationTj.
     */
    private List<MatchEntity> match;
    private TjEntity tj;
    private ExpertEntity expert;
    private List<TjListItem> relationTj;
    private String title;
    /**
     * Read only by getTitleSp and matched as text, not as a number: "01" does not equal "1" and so
     * falls to the default icon.
     */
    private String star;
    private String audioUrl;
    private String type;
    private ShareEntity share;

    public ProductEntity getProduct() {
        return product;
    }

    public AccountEntity getAccount() {
        return account;
    }

    public List<ProductFieldListItem> getField() {
        // Collections.emptyList() is immutable, so adding to the result throws
        // UnsupportedOperationException when nothing was parsed. Otherwise the parsed list itself
        // comes back, and changes to it show up in this object.
        return field==null?Collections.<ProductFieldListItem>emptyList():field;
    }

    public BargainEntity getBargain() {
        return bargain;
    }

    public String getTime() {
        return time;
    }

    public BuyInfoEntity getBuyInfo() {
        return buyInfo;
    }

    public ScoreEntity getScore() {
        return score;
    }

    public List<MatchEntity> getMatch() {
        return match;
    }

    public TjEntity getTj() {
        return tj;
    }

    public ExpertEntity getExpert() {
        return expert;
    }

    public List<TjListItem> getRelationTj() {
        // Same null-to-empty rule as getField().
        return relationTj==null?Collections.<TjListItem>emptyList():relationTj;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Builds the title as styled text; an icon is drawn in front only for a non-empty star other
     * than "0". Needs a Context to load the drawable and convert dp to pixels.
     */
    public CharSequence getTitleSp(Context context) {
        SpannableStringBuilder sp = new SpannableStringBuilder();

        // 星级图标
        if (!TextUtils.isEmpty(star) && !TextUtils.equals(star, "0")) {
            int drawableId = 0;
            // "1", "2" and "3" each get their own icon; any other non-zero text, for example "7"
            // or "abc", gets the icon_analysis_item_no0 drawable.
            switch (star) {
                case "1":
                    drawableId = R.drawable.icon_analysis_item_no1;
                    break;
                case "2":
                    drawableId = R.drawable.icon_analysis_item_no2;
                    break;
                case "3":
                    drawableId = R.drawable.icon_analysis_item_no3;
                    break;
                default:
                    drawableId = R.drawable.icon_analysis_item_no0;
                    break;
            }
            if (drawableId != 0) {
                // The placeholder text carries the image span. For star "2" it is "[2]", length 3,
                // so the span covers indices 0 to 3.
                String starStr = String.format("[%s]", star);
                sp.append(starStr);

                // Resolved through the caller's Context, so the icon follows that context's
                // resources.
                Drawable starDrawable = context.getResources().getDrawable(drawableId);
                int starSize = AbViewUtil.dip2px(context, 24);
                // A drawable starts with empty bounds and would take no space, so it is sized to a
                // 24 dp square, converted to pixels for the screen.
                starDrawable.setBounds(0, 0, starSize, starSize);
                // SPAN_INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but not
                // to text added at its end. The space and title appended next therefore stay
                // plain.
                sp.setSpan(new CenteredImageSpan(starDrawable), 0, starStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // Separates the icon from the title and lies outside the span.
                sp.append(" ");
            }
        }
        // For star "2" the finished text is "[2]" + " " + title, with the image span covering only
        // the first three characters.
        sp.append(title);

        // Returned as a CharSequence so the spans survive when it is set on a TextView.
        return sp;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getType() {
        return type;
    }

    public ShareEntity getShare() {
        return share;
    }

    /**
     * Expert profile section. Snake_case JSON keys are mapped by annotation, while head,
     * introduction, adept, summary, ishot and istop match keys by field name.
     */
    public static class ExpertEntity {

        @SerializedName("expert_id")
        private String expertId;
        @SerializedName("expert_name")
        private String expertName;
        private String head;
        private String introduction;
        private String adept;
        private String summary;
        /**
         * Flags kept as raw strings; callers compare the text themselves.
         */
        private String ishot;
        private String istop;
        @SerializedName("product_ids")
        private String productIds;
        @SerializedName("product_ids_seqs")
        private String mProductIdsSeqs;
        @SerializedName("recommend_rank")
        private String recommendRank;
        @SerializedName("win_trend")
        private List<String> winTrend;
        @SerializedName("win_week")
        private String winWeek;
        @SerializedName("win_title")
        private String winTitle;
        @SerializedName("buy_three")
        private String buyThree;
        @SerializedName("article_three")
        private String articleThree;
        @SerializedName("hot_three")
        private String hotThree;

        /**
         * No annotation, so Gson reads the key "isAttention"; it defaults to false when absent and
         * can be changed in place through setAttention.
         */
        private boolean isAttention;//是否关注

        public String getWinTitle() {
            return winTitle;
        }

        public String getBuyThree() {
            return buyThree;
        }

        public String getHotThree() {
            return hotThree;
        }

        public String getArticleThree() {
            return articleThree;
        }

        public String getWinWeek() {
            return winWeek;
        }

        public List<String> getWinTrend() {
            // An immutable empty list when nothing was parsed, so iterating is safe, but adding to
            // it throws.
            return winTrend == null ? Collections.<String>emptyList() : winTrend;
        }

        public String getRecommendRank() {
            return recommendRank;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getHead() {
            return head;
        }

        public String getIstop() {
            return istop;
        }

        public String getProductIds() {
            return productIds;
        }

        public String getProductIdsSeqs() {
            return mProductIdsSeqs;
        }

        public String getSummary() {
            return summary;
        }

        public String getIshot() {
            return ishot;
        }

        public String getAdept() {
            return adept;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }
    }

    /**
     * Recommendation section whose capitalised field names such as MessageId and Title are also
     * the exact JSON keys, because Gson matches by field name. Every field has a getter and
     * setter, so the object can be filled or changed by hand as well as by parsing.
     */
    public static class TjEntity {
        private String MessageId;
        private String MessageType;
        private String StartTime;
        private String MatchTime;
        private String Match;
        /**
         * The only numeric field here; an absent key leaves 0.
         */
        private int RecommendType;
        private String RecommendTypeText;
        private String Title;
        private String review;
        @SerializedName("show_review")
        private boolean showReview;

        public boolean isShowReview() {
            return showReview;
        }

        public String getReview() {
            return review;
        }

        public String getGradeName() {
            return gradeName;
        }

        /**
         * Declared after its getter, which Java allows; the JSON key is "gradeName".
         */
        private String gradeName;
        private String Result;
        private String Result2;
        private String ResultDesc;
        private String Score;
        private String AudioUrl;
        private String mediaType;
        private String Status;
        private String TjInfo;
        private String Content;
        private String Message;
        private String ProfitScore;
        private String BetScore;
        private String ProductId;
        private String Times;
        private String TimesName;
        private String Price;
        private String Num;
        private String priceType;
        private String tag;
        private String ProductName;
        private String Odds;
        private String MatchOdds;
        private String LotteryUrl;
        /**
         * Lowercase, so the key is "matchId", even though setMatchId takes a parameter spelled
         * MatchId.
         */
        private String matchId;
        private String MatchTimeShort;
        private String powerType;
        private String productTypeName;

        private String Mt;
        private String matchNo;
        private String group;
        //  1                 2                    3
        private String cpName;//胜平负 让球胜平负 总进球数
        /**
         * Returned as is by getMatchList(), so it can be null.
         */
        private List<MatchListEntity> MatchList;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getMatchNo() {
            return matchNo;
        }

        public void setMatchNo(String matchNo) {
            this.matchNo = matchNo;
        }

        public String getMt() {
            return Mt;
        }

        public void setMt(String mt) {
            Mt = mt;
        }

        public String getMessageId() {
            return MessageId;
        }

        public void setMessageId(String MessageId) {
            this.MessageId = MessageId;
        }

        public String getMessageType() {
            return MessageType;
        }

        public void setMessageType(String MessageType) {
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

        public int getRecommendType() {
            return RecommendType;
        }

        public void setRecommendType(int RecommendType) {
            this.RecommendType = RecommendType;
        }

        public String getRecommendTypeText() {
            return RecommendTypeText;
        }

        public void setRecommendTypeText(String RecommendTypeText) {
            this.RecommendTypeText = RecommendTypeText;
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

        public String getResult2() {
            return Result2;
        }

        public void setResult2(String Result2) {
            this.Result2 = Result2;
        }

        public String getResultDesc() {
            return ResultDesc;
        }

        public void setResultDesc(String ResultDesc) {
            this.ResultDesc = ResultDesc;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }

        public String getAudioUrl() {
            return AudioUrl;
        }

        public void setAudioUrl(String AudioUrl) {
            this.AudioUrl = AudioUrl;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getTjInfo() {
            return TjInfo;
        }

        public void setTjInfo(String TjInfo) {
            this.TjInfo = TjInfo;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public String getProfitScore() {
            return ProfitScore;
        }

        public void setProfitScore(String ProfitScore) {
            this.ProfitScore = ProfitScore;
        }

        public String getBetScore() {
            return BetScore;
        }

        public void setBetScore(String BetScore) {
            this.BetScore = BetScore;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public String getTimes() {
            return Times;
        }

        public void setTimes(String Times) {
            this.Times = Times;
        }

        public String getTimesName() {
            return TimesName;
        }

        public void setTimesName(String TimesName) {
            this.TimesName = TimesName;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getOdds() {
            return Odds;
        }

        public void setOdds(String Odds) {
            this.Odds = Odds;
        }

        public String getMatchOdds() {
            return MatchOdds;
        }

        public void setMatchOdds(String MatchOdds) {
            this.MatchOdds = MatchOdds;
        }

        public String getLotteryUrl() {
            return LotteryUrl;
        }

        public void setLotteryUrl(String LotteryUrl) {
            this.LotteryUrl = LotteryUrl;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String MatchId) {
            this.matchId = MatchId;
        }

        public String getMatchTimeShort() {
            return MatchTimeShort;
        }

        public void setMatchTimeShort(String MatchTimeShort) {
            this.MatchTimeShort = MatchTimeShort;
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

        public String getCpName() {
            return cpName;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
        }

        public List<MatchListEntity> getMatchList() {
            return MatchList;
        }

        public void setMatchList(List<MatchListEntity> MatchList) {
            this.MatchList = MatchList;
        }


    }

    /**
     * One match inside TjEntity.MatchList. Field names double as JSON keys, so the mixed casing
     * (Concede, Hteam, odds, cpNo) must match the server keys exactly.
     */
    public static class MatchListEntity {

        private String cpNo;
        private String Concede;
        private String Hteam;
        private String Ateam;
        private String odds;
        private String selectOdds;

        /**
         * The JSON key is spelled exactly "matchRuslt"; renaming the field would stop Gson from
         * filling it.
         */
        private String matchRuslt;
        /**
         * Returned as is by getMatchOdds(), so it can be null.
         */
        private List<MatchOddsEntity> matchOdds;
        private String MatchVs;
        private String StartTime;
        private String Info;
        private String LeagueName;


        public String getMatchVs() {
            return MatchVs;
        }

        public void setMatchVs(String matchVs) {
            MatchVs = matchVs;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getInfo() {
            return Info;
        }

        public void setInfo(String info) {
            Info = info;
        }

        public String getCpNo() {
            return cpNo;
        }

        public void setCpNo(String cpNo) {
            this.cpNo = cpNo;
        }

        public String getLeagueName() {
            return LeagueName;
        }

        public void setLeagueName(String leagueName) {
            this.LeagueName = leagueName;
        }

        public String getOdds() {
            return odds;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }

        public String getSelectOdds() {
            return selectOdds;
        }

        public void setSelectOdds(String selectOdds) {
            this.selectOdds = selectOdds;
        }


        public String getMatchRuslt() {
            return matchRuslt;
        }

        public void setMatchRuslt(String matchRuslt) {
            this.matchRuslt = matchRuslt;
        }

        public String getConcede() {
            return Concede;
        }

        public void setConcede(String Concede) {
            this.Concede = Concede;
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

        public List<MatchOddsEntity> getMatchOdds() {
            return matchOdds;
        }

        public void setMatchOdds(List<MatchOddsEntity> matchOdds) {
            this.matchOdds = matchOdds;
        }

        /**
         * One name/value odds entry with two flags. Gson fills isSelect and isRuslt from keys of
         * those exact names, and the setters let a screen mark entries after parsing.
         */
        public static class MatchOddsEntity {
            private String name;
            private String val;
            private boolean isSelect;
            private boolean isRuslt;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public boolean isIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public boolean isIsRuslt() {
                return isRuslt;
            }

            public void setIsRuslt(boolean isRuslt) {
                this.isRuslt = isRuslt;
            }
        }

    }

    /**
     * Rate, series and profit arrive as display strings; parse before using them as numbers.
     */
    public static class ScoreEntity {
        private String rate;
        private String series;
        private String profit;

        public String getRate() {
            return rate;
        }

        public String getSeries() {
            return series;
        }

        public String getProfit() {
            return profit;
        }
    }

    /**
     * Purchase section. Fields and getters are interleaved, but Gson binds by field name or
     * annotation, not by order in the class.
     */
    public static class BuyInfoEntity {
        private String act;
        @SerializedName("field_tip")
        private String fieldTip;
        private List<TjLabelItem> labels;
        @SerializedName("prize_img")
        private String prizeImg;
        private String tip;
        @SerializedName("tip_url")
        private String tipUrl;
        @SerializedName("original_price")
        private String originalPrice;
        /**
         * Raw server text; getIsBuy() returns it unchanged and isBuy() turns it into a boolean.
         */
        private String isBuy;
        private String price;
        /**
         * A Parcelable reward, so it can be passed on between screens in a Bundle.
         */
        private TjDetailPayPrize prize;
        @SerializedName("pay_tip")
        private String payTip;

        public String getPayTip() {
            return payTip;
        }

        public TjDetailPayPrize getPrize() {
            return prize;
        }

        public String getAct() {
            return act;
        }

        public String getFieldTip() {
            return fieldTip;
        }

        public List<TjLabelItem> getLabels() {
            // Null-to-empty, like the other list getters; the empty list cannot be modified.
            return labels==null? Collections.<TjLabelItem>emptyList():labels;
        }

        public String getPrizeImg() {
            return prizeImg;
        }

        private String refund;

        public String getRefund() {
            return refund;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public String getPrice() {
            return price;
        }

        private String buyScore;
        private String buyScoreInfo;
        /**
         * A JSON boolean, false when the key is absent.
         */
        private boolean present;

        public boolean isBuy() {
            // True only for exactly "1": "0", "true", "" and null all give false. Calling equals
            // on the literal avoids a NullPointerException when isBuy is absent.
            return "1".equals(isBuy);
        }

        public String getBuyScore() {
            return buyScore;
        }

        public String getBuyScoreInfo() {
            return buyScoreInfo;
        }

        public boolean isPresent() {
            return present;
        }


        private String limit;

        public String getLimit() {
            return limit;
        }

        /**
         * Unannotated, so the JSON key is "showFree"; false when absent.
         */
        private boolean showFree;

        public boolean isShowFree() {
            return showFree;
        }

        public String getTip() {
            return tip;
        }

        public String getTipUrl() {
            return tipUrl;
        }
    }

    /**
     * One match row in the top-level match list. hTeam and aTeam are read from keys spelled
     * exactly that way and exposed as getHTeam() and getATeam().
     */
    public static class MatchEntity {
        private String league;
        private String week;
        private String time;
        private String hTeam;
        private String aTeam;
        /**
         * Nested odds data; null if the key is missing.
         */
        private CpEntity cp;

        public String getLeague() {
            return league;
        }

        public String getWeek() {
            return week;
        }

        public String getTime() {
            return time;
        }

        public String getHTeam() {
            return hTeam;
        }

        public String getATeam() {
            return aTeam;
        }

        public CpEntity getCp() {
            return cp;
        }
    }

    /**
     * Odds group for a match: type and typeName are strings, and odds is returned without a null
     * check.
     */
    public static class CpEntity {
        private String type;
        private String typeName;
        private List<CpOddsEntity> odds;

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<CpOddsEntity> getOdds() {
            return odds;
        }
    }

    /**
     * Different field groups are filled depending on the odds type noted above each one. Fields
     * for other types stay null, and select comes back empty.
     */
    public static class CpOddsEntity {
        //type=0
        private String ap;
        private String cp;
        private String hp;

        //type=1
        private String rq;

        //type=2
        private List<String> select;

        public String getRq() {
            return rq;
        }

        public String getHp() {
            return hp;
        }

        public String getCp() {
            return cp;
        }

        public String getAp() {
            return ap;
        }

        public List<String> getSelect() {
            // An immutable empty list when select was absent.
            return select==null? Collections.<String>emptyList():select;
        }
    }

    /**
     * Product header section with snake_case keys mapped by annotation; all values are strings,
     * including the two URLs.
     */
    public static class ProductEntity {

        @SerializedName("product_name")
        private String productName;
        @SerializedName("product_desc")
        private String productDesc;
        @SerializedName("head_url")
        private String headUrl;
        @SerializedName("desc_url")
        private String descUrl;

        public String getProductName() {
            return productName;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getDescUrl() {
            return descUrl;
        }
    }

    /**
     * Account balance section; both values stay strings as received.
     */
    public static class AccountEntity {
        /**
         * left_money : 123
         * left_field : 3/10
         */

        @SerializedName("left_money")
        private String leftMoney;
        @SerializedName("left_field")
        private String leftField;

        public String getLeftField() {
            return leftField;
        }

        public String getLeftMoney() {
            return leftMoney;
        }
    }

    /**
     * Share payload; title, desc, img and url are read by exact key name and returned unchanged,
     * null when absent.
     */
    public static class ShareEntity {

        private String title;
        private String desc;
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }
}
