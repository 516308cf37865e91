/*
 * Carries one product entry parsed from JSON by Gson, with snake_case keys mapped to camelCase
 * fields through @SerializedName, and passes between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order and with the
 * same types, because a Parcel is read by position. String flags are turned into checks by isGold,
 * hasNew, isSMG and isFree, and getProductNameSp builds a styled title once and caches it.
 * isSelected, selectMode and the cached title are not parceled, so a copy rebuilt from a Parcel
 * starts with false, false and no cached title.
 */
package com.lansator.bst.model.product;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.ab.util.AbViewUtil;
import com.google.gson.annotations.SerializedName;
import com.lansator.bst.common.span.CenteredImageSpan;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.Collections;
import java.util.List;

public class ProductListItem implements Parcelable {

    /**
     * product_id : 6566
     * product_desc :
     * necessary : 1
     * product_type : 2
     * win_week_title : 赢6场
     * win_week : 5
     * platinum_price : 488
     * vip_price : 388
     * money_price : 288
     * member_price : 208
     * week_total :
     * thisweek_profit :
     * oneweek_profit :
     * lastweek_profit :
     * cp_type : 2
     * test_price : 98
     * offer_price : 168
     * newuser_price : 1
     * tag : 0
     * head_url :
     * win_info : 五连红
     * product_typename : 必赢系统
     * grade : 1
     * grade_name :
     * product_rank :
     */

    @SerializedName("product_desc")
    private String productDesc;
    private String necessary;
    @SerializedName("product_type")
    private String productType;
    @SerializedName("win_week_title")
    private String winWeekTitle;
    @SerializedName("win_week")
    private String winWeek;
    /**
     * Prices stay strings exactly as received; nothing in this class parses or compares them.
     */
    @SerializedName("platinum_price")
    private String platinumPrice;
    @SerializedName("vip_price")
    private String vipPrice;
    @SerializedName("member_price")
    private String memberPrice;
    @SerializedName("week_total")
    private String weekTotal;
    @SerializedName("thisweek_profit")
    private String thisweekProfit;
    @SerializedName("oneweek_profit")
    private String oneweekProfit;
    @SerializedName("lastweek_profit")
    private String lastweekProfit;
    @SerializedName("cp_type")
    private String cpType;
    @SerializedName("test_price")
    private String testPrice;
    @SerializedName("offer_price")
    private String offerPrice;
    @SerializedName("newuser_price")
    private String newuserPrice;
    private String tag;
    @SerializedName("head_url")
    private String headUrl;
    @SerializedName("win_info")
    private String winInfo;
    @SerializedName("product_typename")
    private String productTypename;
    private String grade;
    @SerializedName("grade_name")
    private String gradeName;
    @SerializedName("product_rank")
    private String productRank;
    @SerializedName("source_type")
    private String sourceType;
    @SerializedName("attention_count")
    private String attentionCount;
    @SerializedName("product_name")
    private String productName;

    @SerializedName("win_month_title")
    private String winMonthTitle;
    @SerializedName("win_month")
    private String winMonth;

    @SerializedName("product_id")
    private String productId;
    @SerializedName("win_twoweek_title")
    private String winTwoweekTitle;
    @SerializedName("win_twoweek")
    private String winTwoweek;
    @SerializedName("profit_score")
    private String profitScore;

    /**
     * Grade codes are matched against getGrade() as text; the sample grade "1" in the comment
     * above equals GRADE_SECOND.
     */
    public static final String GRADE_SECOND = "1";
    public static final String GRADE_CORE = "2";
    public static final String GRADE_LAST_HIT = "3";

    @SerializedName("new_count")
    private String newCount;
    @SerializedName("new_match")
    private String newMatch;
    @SerializedName("new_match_time")
    private String newMatchTime;
    @SerializedName("new_content")
    private String newContent;
    @SerializedName("new_price")
    private String newPrice;
    /**
     * newRead and newExpire are primitive booleans, so a missing key leaves them false,
     * indistinguishable from an explicit false.
     */
    @SerializedName("new_read")
    private boolean newRead;
    @SerializedName("new_msg_id")
    private String newMsgId;
    @SerializedName("new_match_id")
    private String newMatchId;

    @SerializedName("tj_type")
    private String tjType;
    /**
     * winTrend can be null after parsing or after a Parcel round trip of a null list; getWinTrend
     * hides both cases behind an immutable empty list.
     */
    @SerializedName("win_trend")
    private List<String> winTrend;

    /**
     * 是否SMG
     */
    public static final String PRODUCT_TYPE_SMG = "3";

    /**
     * Both fields share one declaration and keep underscore naming, so their JSON keys are
     * "expert_icon" and "bg".
     */
    private String expert_icon, bg;

    @SerializedName("share_img")
    private String shareImg;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("share_desc")
    private String shareDesc;

    /**
     * 是否过期
     */
    @SerializedName("new_expire")
    private boolean newExpire;

    /**
     * level controls the icon in getProductNameSp: an empty value or "0" means no icon is
     * appended.
     */
    @SerializedName("level")
    private String level;

    /**
     * 近四十场命中率
     */
    @SerializedName("user_rate")
    private String userRate;

    private String refund;

    private String isFree;
    private boolean present;
    private String label;
    private String left;
    /**
     * rebate is a primitive double, parceled with writeDouble and readDouble; a missing key leaves
     * it 0.0.
     */
    private double rebate;

    /**
     * isSelected is read from is_select and starts false; setSelected changes only this object,
     * and neither this field nor selectMode is written to the Parcel.
     */
    @SerializedName("is_select")
    private boolean isSelected = false;

    private boolean selectMode = false;

    /**
     * The no-argument constructor is what Gson can use to create instances; the Parcel constructor
     * below is used only by CREATOR.
     */
    public ProductListItem() {
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getUserRate() {
        return userRate;
    }

    public String getLabel() {
        return label;
    }

    public boolean isPresent() {
        return present;
    }


    public String getRefund() {
        return refund;
    }

    public boolean isNewExpire() {
        return newExpire;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getExpert_icon() {
        return expert_icon;
    }

    public String getBg() {
        return bg;
    }

    public double getRebate() {
        return rebate;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }


    /**
     * titleSp is the cached result of getProductNameSp, built on the first call and reused, so the
     * Context passed to later calls is never used.
     */
    private CharSequence titleSp;
    /**
     * Appends productName, then left in color #ec1f1f, then a 20dp icon drawn over a "[level]"
     * text when level is set and not "0". For example, a 5-character name and a 2-character left
     * give a color span [5, 7). A level of "2" then appends "[2]", so the image span covers [7,
     * 10) and the drawable replaces those three characters on screen.
     */
    public CharSequence getProductNameSp(Context context) {
        if (titleSp == null) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(productName);
            if (!TextUtils.isEmpty(left)) {
                sb.append(left);
                // The span is anchored to the last left.length() characters just appended;
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking
                // the color.
                final int color = Color.parseColor("#ec1f1f");
                sb.setSpan(new ForegroundColorSpan(color), sb.length() - left.length(), sb
                        .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(level) && !TextUtils.equals(level, "0")) {
                // Every non-zero level gets the same drawable; the level value only shapes the
                // bracketed text under the image.
                int icon = R.drawable.icon_analysis_item_no0;
                String l = String.format("[%s]", level);
                sb.append(l);

                Drawable drawable = context.getResources().getDrawable(icon);
                int d = AbViewUtil.dip2px(context, 20);
                // The drawable is given a d by d square, with d being 20dp converted to pixels by
                // AbViewUtil.dip2px; a drawable loaded from resources has empty bounds until they
                // are set.
                drawable.setBounds(0, 0, d, d);
                sb.setSpan(new CenteredImageSpan(drawable), sb.length() - l.length(), sb
                        .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The builder itself is stored, so every call returns the same mutable object, and
            // editing the returned text changes the cached title.
            titleSp = sb;
        }

        return titleSp;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getNecessary() {
        return necessary;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductTypename() {
        return productTypename;
    }

    public String getWinInfo() {
        return winInfo;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getProductRank() {
        return productRank;
    }

    public String getWinMonthTitle() {
        return winMonthTitle;
    }

    public String getWinTwoweekTitle() {
        return winTwoweekTitle;
    }

    public String getWinWeekTitle() {
        return winWeekTitle;
    }

    public String getWinWeek() {
        return winWeek;
    }

    public String getWinTwoweek() {
        return winTwoweek;
    }

    public String getWinMonth() {
        return winMonth;
    }

    public String getProfitScore() {
        return profitScore;
    }

    public String getPlatinumPrice() {
        return platinumPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getTestPrice() {
        return testPrice;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getNewuserPrice() {
        return newuserPrice;
    }

    public String getTag() {
        return tag;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getAttentionCount() {
        return attentionCount;
    }

    public String getWeekTotal() {
        return weekTotal;
    }

    public String getThisweekProfit() {
        return thisweekProfit;
    }

    public String getOneweekProfit() {
        return oneweekProfit;
    }

    public String getLastweekProfit() {
        return lastweekProfit;
    }

    public String getCpType() {
        return cpType;
    }

    public String getNewCount() {
        return newCount;
    }

    public String getNewMatch() {
        return newMatch;
    }

    public String getNewMatchTime() {
        return newMatchTime;
    }

    public String getNewContent() {
        return newContent;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public boolean isNewRead() {
        return newRead;
    }

    public String getNewMsgId() {
        return newMsgId;
    }

    public String getNewMatchId() {
        return newMatchId;
    }

    public String getTjType() {
        return tjType;
    }

    public List<String> getWinTrend() {
        return winTrend == null? Collections.<String>emptyList() : winTrend;
    }

    /**
     * True only when necessary is exactly "1"; null, "0" or any other text gives false.
     */
    public boolean isGold() {
        return "1".equals(necessary);
    }

    /**
     * Same conversion as elsewhere: NumberUtil.toInt(newCount) must exceed zero, so "3" gives true
     * and "0" gives false.
     */
    public boolean hasNew() {
        return NumberUtil.toInt(newCount) > 0;
    }

    /**
     * Matches productType against "3" by equals, so a null productType gives false.
     */
    public boolean isSMG() {
        return PRODUCT_TYPE_SMG.equals(productType);
    }

    /**
     * Reads the string field of the same name, not a boolean; only "1" counts as free, and null
     * gives false.
     */
    public boolean isFree() {
        return "1".equals(isFree);
    }


    /**
     * Reads values back in exactly the order writeToParcel writes them. Each boolean comes back
     * from one byte, and any non-zero byte means true.
     */
    protected ProductListItem(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        productDesc = in.readString();
        necessary = in.readString();
        productType = in.readString();
        productTypename = in.readString();
        winInfo = in.readString();
        grade = in.readString();
        gradeName = in.readString();
        productRank = in.readString();
        winMonthTitle = in.readString();
        winTwoweekTitle = in.readString();
        winWeekTitle = in.readString();
        winWeek = in.readString();
        winTwoweek = in.readString();
        winMonth = in.readString();
        profitScore = in.readString();
        platinumPrice = in.readString();
        vipPrice = in.readString();
        memberPrice = in.readString();
        testPrice = in.readString();
        offerPrice = in.readString();
        newuserPrice = in.readString();
        tag = in.readString();
        headUrl = in.readString();
        sourceType = in.readString();
        attentionCount = in.readString();
        weekTotal = in.readString();
        thisweekProfit = in.readString();
        oneweekProfit = in.readString();
        lastweekProfit = in.readString();
        cpType = in.readString();
        newCount = in.readString();
        newMatch = in.readString();
        newMatchTime = in.readString();
        newContent = in.readString();
        newPrice = in.readString();
        newRead = in.readByte() != 0;
        newMsgId = in.readString();
        newMatchId = in.readString();
        tjType = in.readString();
        // createStringArrayList mirrors writeStringList and yields null when a null list was
        // written, which getWinTrend then turns into an empty list.
        winTrend = in.createStringArrayList();
        expert_icon = in.readString();
        bg = in.readString();
        shareImg = in.readString();
        shareTitle = in.readString();
        shareUrl = in.readString();
        shareDesc = in.readString();
        newExpire = in.readByte() != 0;
        level = in.readString();
        userRate = in.readString();
        refund = in.readString();
        isFree = in.readString();
        present = in.readByte() != 0;
        label = in.readString();
        left = in.readString();
        rebate = in.readDouble();
    }

    /**
     * Adding a field means adding a write here and a read at the same position in the Parcel
     * constructor. Inserting it on one side only shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.productDesc);
        dest.writeString(this.necessary);
        dest.writeString(this.productType);
        dest.writeString(this.productTypename);
        dest.writeString(this.winInfo);
        dest.writeString(this.grade);
        dest.writeString(this.gradeName);
        dest.writeString(this.productRank);
        dest.writeString(this.winMonthTitle);
        dest.writeString(this.winTwoweekTitle);
        dest.writeString(this.winWeekTitle);
        dest.writeString(this.winWeek);
        dest.writeString(this.winTwoweek);
        dest.writeString(this.winMonth);
        dest.writeString(this.profitScore);
        dest.writeString(this.platinumPrice);
        dest.writeString(this.vipPrice);
        dest.writeString(this.memberPrice);
        dest.writeString(this.testPrice);
        dest.writeString(this.offerPrice);
        dest.writeString(this.newuserPrice);
        dest.writeString(this.tag);
        dest.writeString(this.headUrl);
        dest.writeString(this.sourceType);
        dest.writeString(this.attentionCount);
        dest.writeString(this.weekTotal);
        dest.writeString(this.thisweekProfit);
        dest.writeString(this.oneweekProfit);
        dest.writeString(this.lastweekProfit);
        dest.writeString(this.cpType);
        dest.writeString(this.newCount);
        dest.writeString(this.newMatch);
        dest.writeString(this.newMatchTime);
        dest.writeString(this.newContent);
        dest.writeString(this.newPrice);
        dest.writeByte((byte) (this.newRead ? 1 : 0));
        dest.writeString(this.newMsgId);
        dest.writeString(this.newMatchId);
        dest.writeString(this.tjType);
        dest.writeStringList(this.winTrend);
        dest.writeString(this.expert_icon);
        dest.writeString(this.bg);
        dest.writeString(this.shareImg);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareDesc);
        dest.writeByte((byte) (this.newExpire ? 1 : 0));
        dest.writeString(this.level);
        dest.writeString(this.userRate);
        dest.writeString(this.refund);
        dest.writeString(this.isFree);
        dest.writeByte((byte) (this.present ? 1 : 0));
        dest.writeString(this.label);
        dest.writeString(this.left);
        dest.writeDouble(this.rebate);
    }

    @Override
    public int describeContents() {
        // Zero says no file descriptors are among the written values; only strings, bytes, a
        // string list and a double are written.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances: createFromParcel delegates
     * to the protected constructor, and newArray allocates arrays when a ProductListItem array is
     * unparceled.
     */
    public static final Parcelable.Creator<ProductListItem> CREATOR = new Parcelable.Creator<ProductListItem>() {
        @Override
        public ProductListItem createFromParcel(Parcel source) {
            return new ProductListItem(source);
        }

        @Override
        public ProductListItem[] newArray(int size) {
            return new ProductListItem[size];
        }
    };
}
