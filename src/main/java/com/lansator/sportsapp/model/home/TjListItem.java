/*
 * Holds one recommendation list entry as Gson fills it from JSON, with getters that turn absent
 * lists into empty lists and derive yes/no flags from string fields. The title methods turn these
 * fields into styled text once and cache the result: an image for the star level, a rounded badge
 * for winInfo, coloured labels, the author name, the title, and live or new-year icons. showNew
 * combines the raw unread status with the visited-id cache. The entry is Parcelable: writeToParcel
 * and the Parcel constructor must keep the same field order and types, and only the fields handled
 * there are carried over.
 */
package com.lansator.sportsapp.model.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.google.gson.annotations.SerializedName;
import com.lansator.bst.common.cache.TjAnalysisIdCache;
import com.lansator.bst.common.span.CenteredImageSpan;
import com.lansator.bst.common.span.RoundedBgSpan;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.util.ScreenUtils;

import java.util.Collections;
import java.util.List;

public class TjListItem implements Parcelable {
    /**
     * STYLE_DEFAULT (-1) is the starting value of the style field and STYLE_FREE (1) is the other
     * value defined here; this class only stores and parcels style and never reads its meaning.
     */
    public static final int STYLE_FREE = 1;

    public static final int STYLE_DEFAULT = -1;
    /**
     * 推荐状态
     */
    public static final String STATUS_UNREAD = "0";
    public static final String STATUS_READ = "1";
    public static final String STATUS_EXPIRE = "2";
    public static final String STATUS_CAN_READ = "3";//免费阅读
    public static final String STATUS_LIMIT_FREE = "4";//限时免费

    /**
     * Values for bargainStatus, which getBargainStatus returns as the raw string, so callers
     * compare it against these constants.
     */
    public static final String BARGAIN_STATUS_NOT_START = "0";//未开始
    public static final String BARGAIN_STATUS_CUTING = "1";//刀中
    public static final String BARGAIN_STATUS_FINISH = "2";//已完成

    private String id;
    private String title;
    private String expertId;
    private String expertName;
    private String headImg;
    private String price;
    private String otherInfo;
    private String status;
    private String result;
    private String rebate;
    private String name;
    /**
     * A separate flag from the rebate string; it is read through isRebate(), changed through
     * setRebate, and carried through parcels as a byte.
     */
    private boolean isRebate;
    @SerializedName("original_price")
    private String originalPrice;
    private boolean isHot;
    private String hotIcon;
    private String huiIcon;
    private String refundIcon;
    private String rank;
    @SerializedName("world_cup")
    private String worldCup;
    @SerializedName("win_week")
    private String winWeek;
    @SerializedName("win_week_title")
    private String winWeekTitle;
    private String label;
    private List<String> filter;
    @SerializedName("vip_price")
    private String vipPrice;
    private String refund;
    private boolean present;
    @SerializedName(value = "product_type")
    private String productType;
    private String grade;
    private List<TjLabelItem> labels;
    /**
     * Starts at STYLE_DEFAULT so an entry keeps -1 unless JSON or setStyle gives it another value.
     */
    private int style = -1;
    private String analysis;
    private String against;
    private String date;
    private String tj;
    @SerializedName("match_time")
    private String matchTime;
    @SerializedName("match_against")
    private String matchAgainst;
    private String live;
    @SerializedName("new_year")
    private String newYear;
    @SerializedName("act_type")
    private String actType;
    @SerializedName("act_desc")
    private String actDesc;
    private String reason;
    @SerializedName("product_id")
    private String productId;
    private String profit;
    private String isCp;
    private ConfidenceEntity confidence;
    @SerializedName("bargain_status")
    private String bargainStatus;
    @SerializedName("use_rate")
    private String useRate;
    private String star;
    @SerializedName("win_info")
    private String winInfo;

    /**
     * Never returns null: when merge is missing the caller gets the shared immutable empty list,
     * so adding to the result fails in that case.
     */
    public List<TjMergeInfo> getMerge() {
        return merge == null ? Collections.<TjMergeInfo>emptyList() : merge;
    }

    private List<TjMergeInfo> merge;

    private boolean _isGroupBuy;

    private TjShareEntity share;

    public TjShareEntity getShare() {
        return share;
    }

    public String getReason() {
        return reason;
    }

    public String getProductId() {
        return productId;
    }

    public String getMatchAgainst() {
        return matchAgainst;
    }

    public String getProfit() {
        return profit;
    }

    public boolean isGroupBuy() {
        return _isGroupBuy;
    }

    public void setIsGroupBuy(boolean isGroupBuy) {
        this._isGroupBuy = isGroupBuy;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getAgainst() {
        return against;
    }

    public String getDate() {
        return date;
    }

    public String getTj() {
        return tj;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getNewYear() {
        return newYear;
    }

    public String getActType() {
        return actType;
    }

    public String getActDesc() {
        return actDesc;
    }

    public String getLive() {
        return live;
    }

    public String getIsCp() {
        return isCp;
    }

    public ConfidenceEntity getConfidence() {
        return confidence;
    }

    public String getUseRate() {
        return useRate;
    }

    public String getStar() {
        return star;
    }

    public String getBargainStatus() {
        return bargainStatus;
    }

    public String getWinWeekTitle() {
        return winWeekTitle;
    }

    public String getWinInfo() {
        return winInfo;
    }

    /**
     * Like getMerge, this returns an immutable empty list when labels is null, which lets the
     * title builders loop over it without a null check.
     */
    public List<TjLabelItem> getLabels() {
        return labels == null ? Collections.<TjLabelItem>emptyList() : labels;
    }

    public String getGrade() {
        return grade;
    }

    public String getProductType() {
        return productType;
    }

    public String getRefund() {
        return refund;
    }

    public boolean isPresent() {
        return present;
    }

    public TjListItem() {

    }

    /**
     * Reads fields in exactly the order and with exactly the types that writeToParcel writes them;
     * any change on one side must be mirrored on the other, or every later value is read from the
     * wrong position.
     */
    protected TjListItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.expertId = in.readString();
        this.expertName = in.readString();
        this.headImg = in.readString();
        this.price = in.readString();
        this.otherInfo = in.readString();
        this.status = in.readString();
        this.result = in.readString();
        this.rebate = in.readString();
        this.name = in.readString();
        // Booleans are sent as one byte, and any non-zero byte reads back as true.
        this.isRebate = in.readByte() != 0;
        this.originalPrice = in.readString();
        this.isHot = in.readByte() != 0;
        this.hotIcon = in.readString();
        this.huiIcon = in.readString();
        this.refundIcon = in.readString();
        this.rank = in.readString();
        this.worldCup = in.readString();
        this.winWeek = in.readString();
        this.winWeekTitle = in.readString();
        this.label = in.readString();
        // Paired with writeStringList, so a null filter written on one side reads back as null
        // rather than an empty list.
        this.filter = in.createStringArrayList();
        this.vipPrice = in.readString();
        this.refund = in.readString();
        this.present = in.readByte() != 0;
        this.productType = in.readString();
        this.grade = in.readString();
        // Needs TjLabelItem.CREATOR to rebuild each element that writeTypedList wrote.
        this.labels = in.createTypedArrayList(TjLabelItem.CREATOR);
        // style is the last value on both sides, so a new parcelled field belongs after it in both
        // methods.
        this.style = in.readInt();
    }

    public String getLabel() {
        return label;
    }

    public String getRank() {
        return rank;
    }

    public String getWorldCup() {
        return worldCup;
    }

    /**
     * Only the exact string "1" counts; null, "0" or any other value gives false.
     */
    public boolean isWorldCup() {
        return "1".equals(worldCup);
    }

    public List<String> getFilter() {
        return filter;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getRefundIcon() {
        return refundIcon;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    /**
     * True only when an original price exists and differs from price as text; for example "10"
     * against "10.00" counts as different, while an empty originalPrice always gives false.
     */
    public boolean hasOldPrice() {
        return !TextUtils.isEmpty(originalPrice) && !TextUtils.equals(originalPrice, price);
    }

    /**
     * Judged only by whether hotIcon is non-empty; the isHot field is not consulted here.
     */
    public boolean isHot() {
        return !TextUtils.isEmpty(hotIcon);
    }

    public boolean isRebate() {
        return isRebate;
    }

    public void setRebate(boolean rebate) {
        isRebate = rebate;
    }

    public String getRebate() {
        return rebate;
    }


    /**
     * A missing status is reported as STATUS_UNREAD ("0"), so callers never get null.
     */
    public String getStatus() {
        return status == null ? STATUS_UNREAD : status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * The entry counts as hit only when result is exactly "1"; null or any other value means not
     * hit.
     */
    public boolean isHit() {
        return "1".equals(result);
    }

    public String getName() {
        return name;
    }

    public String getHotIcon() {
        return hotIcon;
    }

    public String getHuiIcon() {
        return huiIcon;
    }

    public String getWinWeek() {
        return winWeek;
    }

    public String getVipPrice() {
        return vipPrice;
    }


    /**
     * Built on the first getTitleContent call and kept for the life of the object; nothing clears
     * it, so later calls with another context or titleColor get the first result back.
     */
    private CharSequence titleSp;

    /**
     * Builds the title in a fixed order (star image, winInfo badge, coloured labels, "name : ",
     * title, live icon, new-year icon), skipping each piece whose field is empty, and caches the
     * result in titleSp.
     */
    public CharSequence getTitleContent(Context context, int titleColor, TextView textView) {
        if (titleSp == null) {
            //星级标签
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // An empty star or "0" adds no badge; "1" to "3" choose their own image and any other
            // value falls back to the no0 image.
            if (!TextUtils.isEmpty(star) && !TextUtils.equals(star, "0")) {

                int res = 0;
                switch (star) {
                    case "1":
                        res = R.drawable.icon_analysis_item_no1;
                        break;
                    case "2":
                        res = R.drawable.icon_analysis_item_no2;
                        break;
                    case "3":
                        res = R.drawable.icon_analysis_item_no3;
                        break;
                    default:
                        res = R.drawable.icon_analysis_item_no0;
                        break;
                }
                if (res != 0) {
                    // Placeholder text such as "[2]" for star "2" gives the image span three
                    // characters to cover, so the text itself is never shown.
                    String sText = String.format("[%s]", star);
                    sb.append(sText);

                    Drawable levelDrawable = context.getResources().getDrawable(res);
                    // The star image is a 20dp square, scaled to pixels with the screen density.
                    int size = AbViewUtil.dip2px(context, 20);
                    levelDrawable.setBounds(0, 0, size, size);
                    CenteredImageSpan imageSpan = new CenteredImageSpan(levelDrawable);
                    // The span starts at 0 because the star badge is always the first thing
                    // appended to the builder.
                    sb.setSpan(imageSpan, 0, sText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.append(" ");
                }

            }

            // winInfo becomes a badge with a fixed background colour, rounded 2dp corners and 11sp
            // text.
            if (!TextUtils.isEmpty(winInfo)) {
                int bgColor = Color.parseColor("#dc3232");
                // The surrounding spaces pad the badge inside its background; for winInfo "abc"
                // the text is " abc ", which is 5 characters long.
                String text = String.format(" %s ", winInfo);
                sb.append(text);
                float fontSize = ScreenUtil.sp2px(context, 11f);
                RoundedBgSpan span = new RoundedBgSpan(bgColor, AbViewUtil.dip2px(context, 2), fontSize, 0);
                // The span covers only the text just appended: with " abc " added to a builder
                // that was 4 characters long, it runs from 9 - 5 = 4 to 9.
                sb.setSpan(span, sb.length() - text.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(" ");
            }

            // Fallback colour from resources for labels whose own colour is missing or cannot be
            // parsed.
            final int defaultColor = ContextCompat.getColor(context, R.color.recommend_win_red);

            if (!getLabels().isEmpty()) {
                for (TjLabelItem item : getLabels()) {
                    // Each label name is added straight after the previous one with no separator,
                    // and is coloured by its own colour string or by defaultColor.
                    int fontColor = SpanUtil.parseColor(item.getColor(), defaultColor);
                    String s = String.format("%s", item.getName());
                    sb.append(s);
                    sb.setSpan(new ForegroundColorSpan(fontColor), sb.length() - s.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (!TextUtils.isEmpty(item.getSize())) {
                        // The label size is read as an sp number and converted to pixels; then the
                        // float is cut down to an int pixel size for AbsoluteSizeSpan.
                        float fontSize = ScreenUtil.sp2px(context, NumberUtil.toFloat(item.getSize()));
                        sb.setSpan(new AbsoluteSizeSpan((int) fontSize), sb.length() - s.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }


            // The name gets the caller's titleColor and is separated from the title by " : ".
            if (!TextUtils.isEmpty(name)) {
                sb.append(name);
                sb.setSpan(new ForegroundColorSpan(titleColor), sb.length() - name.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(" : ");
            }
            sb.append(title);
            //直播
            if (!TextUtils.isEmpty(live) && !TextUtils.equals(live, "0")) {
                sb.append(" ");
                String tag = String.format("[%s]", live);
                int resource = R.drawable.icon_analysis_live_tj;
                sb.append(tag);
                Drawable drawable = context.getResources().getDrawable(resource);
                drawable.setBounds(0, 0, ScreenUtils.dpToPx(context, 41), ScreenUtils.dpToPx(context, 15));
                CenteredImageSpan span = new CenteredImageSpan(drawable);
                sb.setSpan(span, sb.length() - tag.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //新年
            if (!TextUtils.isEmpty(newYear) && !TextUtils.equals(newYear, "0")) {
                String tag = String.format("[%s]", newYear);
                int resource = 0;
                switch (newYear) {
                    case "1":
                        resource = R.drawable.icon_tj_list_new_year_fa;
                        break;
                    case "2":
                        resource = R.drawable.icon_tj_list_new_year_red;
                        break;
                }
                if (resource != 0) {
                    sb.append(" ");
                    sb.append(tag);
                    Drawable drawable = context.getResources().getDrawable(resource);
                    drawable.setBounds(0, 0, ScreenUtils.dpToPx(context, 50), ScreenUtils.dpToPx(context, 17));
                    CenteredImageSpan span = new CenteredImageSpan(drawable);
                    sb.setSpan(span, sb.length() - tag.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
            this.titleSp = sb;
        }
        return titleSp;
    }

    /**
     * Separate cache for getSenTitle, so the short and full titles are built and kept
     * independently.
     */
    private CharSequence senTitleSp;

    /**
     * Shorter form of the title: the same star badge as getTitleContent followed by the plain
     * title, built once and then returned from senTitleSp.
     */
    public CharSequence getSenTitle(Context context) {
        if (senTitleSp == null) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(star) && !TextUtils.equals(star, "0")) {

                int res = 0;
                switch (star) {
                    case "1":
                        res = R.drawable.icon_analysis_item_no1;
                        break;
                    case "2":
                        res = R.drawable.icon_analysis_item_no2;
                        break;
                    case "3":
                        res = R.drawable.icon_analysis_item_no3;
                        break;
                    default:
                        res = R.drawable.icon_analysis_item_no0;
                        break;
                }
                if (res != 0) {
                    String sText = String.format("[%s]", star);
                    sb.append(sText);

                    Drawable levelDrawable = context.getResources().getDrawable(res);
                    int size = AbViewUtil.dip2px(context, 20);
                    levelDrawable.setBounds(0, 0, size, size);
                    CenteredImageSpan imageSpan = new CenteredImageSpan(levelDrawable);
                    sb.setSpan(imageSpan, 0, sText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.append(" ");
                }

            }
            sb.append(title);
            this.senTitleSp = sb;
        }
        return senTitleSp;
    }

    /**
     * Marks an entry as new only while its status is unread and TjAnalysisIdCache has not recorded
     * it as visited.
     */
    public boolean showNew(Context context) {
        // Compares the raw field, not getStatus(), so a null status gives false here even though
        // getStatus reports it as "0".
        if (TextUtils.equals(status, TjListItem.STATUS_UNREAD)) {
            if (!TjAnalysisIdCache.getInstance(context).isItemVisited(this)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.expertId);
        dest.writeString(this.expertName);
        dest.writeString(this.headImg);
        dest.writeString(this.price);
        dest.writeString(this.otherInfo);
        dest.writeString(this.status);
        dest.writeString(this.result);
        dest.writeString(this.rebate);
        dest.writeString(this.name);
        dest.writeByte(this.isRebate ? (byte) 1 : (byte) 0);
        dest.writeString(this.originalPrice);
        dest.writeByte(this.isHot ? (byte) 1 : (byte) 0);
        dest.writeString(this.hotIcon);
        dest.writeString(this.huiIcon);
        dest.writeString(this.refundIcon);
        dest.writeString(this.rank);
        dest.writeString(this.worldCup);
        dest.writeString(this.winWeek);
        dest.writeString(this.winWeekTitle);
        dest.writeString(this.label);
        // writeStringList accepts a null list, and createStringArrayList turns it back into null
        // on the reading side.
        dest.writeStringList(this.filter);
        dest.writeString(this.vipPrice);
        dest.writeString(this.refund);
        dest.writeByte(this.present ? (byte) 1 : (byte) 0);
        dest.writeString(this.productType);
        dest.writeString(this.grade);
        dest.writeTypedList(this.labels);
        dest.writeInt(this.style);
    }

    /**
     * Android uses this to rebuild entries from a parcel, calling the Parcel constructor, and to
     * size typed arrays.
     */
    public static final Creator<TjListItem> CREATOR = new Creator<TjListItem>() {
        @Override
        public TjListItem createFromParcel(Parcel in) {
            return new TjListItem(in);
        }

        @Override
        public TjListItem[] newArray(int size) {
            return new TjListItem[size];
        }
    };


    /**
     * Holder that Gson fills from the confidence object, offering read-only title, star and colour
     * strings.
     */
    public static class ConfidenceEntity {

        private String title;
        private String star;
        private String color;

        public String getTitle() {
            return title;
        }

        public String getStar() {
            return star;
        }

        public String getColor() {
            return color;
        }
    }
}
