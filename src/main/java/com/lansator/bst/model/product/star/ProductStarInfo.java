/*
 * Carries the detail of an exclusive product as parsed by Gson: pricing, purchase flags, win
 * statistics, recommendation and product lists, buy options and prize info. Every list getter
 * replaces a missing list with an immutable empty one, while the string getters return null when a
 * key is absent. A few methods derive values: hasPrize from the prize count, isJc from the type
 * code, and getWinRateSp, a styled win-rate text. The remind, receive and attention flags have
 * setters, so they can change after parsing without a reparse.
 */
package com.lansator.bst.model.product.star;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Collections;
import java.util.List;

/**
 * 独家产品详情信息
 */

public class ProductStarInfo {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("img")
    private String img;

    @SerializedName("desc")
    private String desc;

    @SerializedName("price")
    private String price;

    @SerializedName("ori_price")
    private String oriPrice;

    @SerializedName("cur_price")
    private String curPrice;

    @SerializedName("buy_url")
    private String buyUrl;

    /**
     * Primitive booleans such as this one default to false when their key is absent from the JSON.
     */
    @SerializedName("is_remind")
    private boolean isRemind;

    @SerializedName("is_receive")
    private boolean isReceive;

    @SerializedName("is_attention")
    private boolean isAttention;

    @SerializedName("is_buy")
    private boolean isBuy;

    @SerializedName("group")
    private List<NewBstProductDetail.GroupEntity> group;

    /**
     * 胜率
     */
    @SerializedName("win_rate")
    private String winRate;

    @SerializedName("win_trade")
    private List<String> winTrade;

    @SerializedName("tj")
    private List<TjListItem> tj;

    @SerializedName("this_profit")
    private String thisProfit;

    @SerializedName("last_profit")
    private String lastProfit;

    private String type;

    @SerializedName("buy_list")
    private List<BuyListEntity> buyList;

    @SerializedName("product_list")
    private List<ProductListItem> productList;

    @SerializedName("select_product_list")
    private List<ProductListItem> selectProductList;

    @SerializedName("win_count")
    private String winCount;

    @SerializedName("desc_url")
    private String descUrl;

    private String pledge;
    private String offer;

    @SerializedName("renew_icon")
    private String renewIcon;

    /**
     * showPrize reads this has_prize field, but hasPrize() reads prizeCount instead. The two can
     * disagree: has_prize true with prize_count "0" gives showPrize true and hasPrize false.
     */
    @SerializedName("has_prize")
    private boolean hasPrize;

    @SerializedName("prize_count")
    private String prizeCount;

    @SerializedName("prize_url")
    private String prizeUrl;

    private String left;

    /**
     * Golden top list entries read from the JSON key list, since this field has no annotation.
     */
    private List<ProductGoldenTopList> list;

    public String getWinCount() {
        return winCount;
    }

    /**
     * One buy option, with its id, price, original price and count all kept as strings.
     */
    public static class BuyListEntity {

        @SerializedName("id")
        private String id;
        @SerializedName("price")
        private String price;
        @SerializedName("ori_price")
        private String oriPrice;
        @SerializedName("count")
        private String count;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getCount() {
            return count;
        }
    }

    public List<BuyListEntity> getBuyList() {
        return buyList == null ? Collections.<BuyListEntity>emptyList() : buyList;
    }

    public List<ProductListItem> getProductList() {
        return productList == null ? Collections.<ProductListItem>emptyList() : productList;
    }

    public List<ProductListItem> getSelectProductList() {
        return selectProductList == null ? Collections.<ProductListItem>emptyList() : selectProductList;
    }

    public List<ProductGoldenTopList> getList() {
        return list == null ? Collections.<ProductGoldenTopList>emptyList() : list;
    }

    public String getRenewIcon() {
        return renewIcon;
    }

    public String getPrizeUrl() {
        return prizeUrl;
    }

    public String getPrizeCount() {
        return prizeCount;
    }

    /**
     * True only when prizeCount converts to a number above zero. "3" gives true and "0" or a
     * negative gives false, while null or non-numeric input follows whatever NumberUtil.toInt
     * returns for it.
     */
    public boolean hasPrize(){
        return NumberUtil.toInt(prizeCount)>0;
    }

    public boolean showPrize() {
        return hasPrize;
    }

    public String getOffer() {
        return offer;
    }

    public String getPledge() {
        return pledge;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public String getLeft() {
        return left;
    }

    public String getType() {
        return type;
    }

    /**
     * Tests for the exact type code "2"; a null type or any other code gives false.
     */
    public boolean isJc() {
        return "2".equals(type);
    }

    public String getThisProfit() {
        return thisProfit;
    }

    public String getLastProfit() {
        return lastProfit;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public boolean isIsRemind() {
        return isRemind;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public boolean isIsReceive() {
        return isReceive;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public boolean isIsBuy() {
        return isBuy;
    }

    public String getDesc() {
        return desc;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public String getWinRate() {
        return winRate;
    }

    /**
     * Returns an empty string rather than null when winRate is null or empty, so callers always
     * get a CharSequence. Otherwise the doubled percent sign prints one literal %, so winRate "65"
     * gives 胜率：[65%]. That text and the one-entry color array go to SpanUtil.getColorText, which
     * builds the styled result.
     */
    public CharSequence getWinRateSp() {
        if (TextUtils.isEmpty(winRate)) {
            return "";
        } else {
            return SpanUtil.getColorText(
                    String.format("胜率：[%s%%]", winRate),
                    new int[]{Color.parseColor("#333333")}
            );
        }
    }

    public List<String> getWinTrade() {
        return winTrade == null ? Collections.<String>emptyList() : winTrade;
    }

    /**
     * Group entries use the nested GroupEntity type of NewBstProductDetail, so both models parse
     * groups into the same class.
     */
    public List<NewBstProductDetail.GroupEntity> getGroup() {

        return group == null ? Collections.<NewBstProductDetail.GroupEntity>emptyList() : group;
    }

    public List<TjListItem> getTj() {
        return tj == null ? Collections.<TjListItem>emptyList() : tj;
    }
}
