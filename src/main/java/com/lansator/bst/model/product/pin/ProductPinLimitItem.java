/*
 * Describes one limited-time purchase item parsed by Gson and builds its styled title.
 * getTitleContent appends the labels, each colored and optionally sized, then the title, then a
 * red rounded badge holding winInfo. The result is cached in titleSp on the first call. Later
 * calls therefore return that first build and ignore their Context and any later change to labels,
 * title or winInfo. Status is compared as a string against the three constants for normal,
 * purchased and expired.
 */
package com.lansator.bst.model.product.pin;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.google.gson.annotations.SerializedName;
import com.lansator.bst.common.span.RoundedBgSpan;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjLabelItem;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.Collections;
import java.util.List;

/**
 * 拼产品-限时购
 */

public class ProductPinLimitItem {

    public static final String STATUS_NORMAL = "0";//正常
    public static final String STATUS_PURCHASED = "1";//已购买
    public static final String STATUS_EXPIRE = "2";//过期

    /**
     * Holds the built title; it stays null until the first getTitleContent call and is then
     * returned on every later call.
     */
    private CharSequence titleSp;

    private List<TjLabelItem> labels;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("product_img")
    private String productImg;

    private String id;

    private String title;

    private String headImg;

    private String expertName;

    private String price;

    @SerializedName("ori_price")
    private String oriPrice;

    @SerializedName("limit_time")
    private String limitTime;

    private String status;

    @SerializedName("win_info")
    private String winInfo;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPrice() {
        return price;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public String getStatus() {
        return status;
    }

    public String getWinInfo() {
        return winInfo;
    }

    public List<TjLabelItem> getLabels() {
        return labels == null ? Collections.<TjLabelItem>emptyList() : labels;
    }

    public CharSequence getTitleContent(Context context, TextView tv) {
        // Builds only once; repeated binds are cheap, but the text stays as first built even if a
        // later call passes another Context.
        if (titleSp == null) {
            SpannableStringBuilder tSp = new SpannableStringBuilder();

            // Passed to SpanUtil.getColor as the default for each label's color string.
            int defaultColor = ContextCompat.getColor(context, R.color.recommend_win_red);

            if (!getLabels().isEmpty()) {
                // getLabels never returns null, so the loop is safe when the labels key was
                // absent.
                for (TjLabelItem obj : getLabels()) {
                    int color = SpanUtil.getColor(obj.getColor(), defaultColor);
                    // String.format with %s turns a null label name into the text "null".
                    String s = String.format("%s", obj.getName());
                    tSp.append(s);
                    // The span starts at the length minus the piece's length, so it covers only
                    // the label just appended; after "AB", a label "Hot" gets the span 2 to 5.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the
                    // span.
                    tSp.setSpan(new ForegroundColorSpan(color), tSp.length() - s.length(), tSp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Size is applied only when the size string is non-empty and is read as dp:
                    // "12" becomes 12 dp converted to pixels, with NumberUtil.toInt deciding what
                    // a non-numeric size turns into.
                    if (!TextUtils.isEmpty(obj.getSize())) {
                        int fontSize = (int) ScreenUtil.dp2px(context, NumberUtil.toInt(obj.getSize()));
                        tSp.setSpan(new AbsoluteSizeSpan(fontSize), tSp.length() - s.length(), tSp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // title is appended unconditionally, with null taken as empty; unlike labels and
            // winInfo, it is not checked for empty.
            tSp.append(title == null ? "" : title);

            int bgColor = Color.parseColor("#dc3232");
            if (!TextUtils.isEmpty(winInfo)) {
                // This plain space separates the title from the badge and sits outside the span,
                // while the padded " %s " string inside the span gives the badge text a space on
                // each side. For title "AB" and winInfo "7/10", the text becomes "AB" + " " + "
                // 7/10 ", and the span covers the last six characters.
                tSp.append(" ");
                String s = String.format(" %s ", winInfo);
                tSp.append(s);
                // The badge text size is 11 dp converted to pixels and passed to RoundedBgSpan
                // with the fixed background color.
                float textSize = ScreenUtil.dp2px(context, 11);
                tSp.setSpan(new RoundedBgSpan(bgColor, AbViewUtil.dip2px(context, 2), textSize, 0),
                        tSp.length() - s.length(),
                        tSp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            titleSp = tSp;
        }
        return titleSp;
    }

}
