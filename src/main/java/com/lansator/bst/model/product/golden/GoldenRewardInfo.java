/*
 * Groups the rewards of a golden recommendation into four lists, raiders, recommendations, coupons
 * and gifts, filled by Gson from the keys raiders, tjs, coupons and gift. Every list getter
 * returns an immutable empty list when its key was missing. Callers can therefore iterate or check
 * the size without a null check, but they cannot add to that fallback. The TYPE constants give
 * string codes for all rewards and for each single kind; nothing in this class reads them.
 */
package com.lansator.bst.model.product.golden;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

/**
 * 黄金推荐奖励信息
 */

public class GoldenRewardInfo {

    /**
     * Kind codes kept as strings, so compare them with equals: "0" stands for all kinds, and "1"
     * to "4" name coupons, raiders, recommendations and gifts in that order.
     */
    public static final String TYPE_ALL = "0";
    public static final String TYPE_COUPON = "1";
    public static final String TYPE_RAIDER = "2";
    public static final String TYPE_TJ = "3";
    public static final String TYPE_GIFT = "4";

    private List<RaiderEntity> raiders;
    private List<TjListItem> tjs;
    private List<CouponListItem> coupons;
    private List<GiftEntity> gift;

    public List<CouponListItem> getCoupons() {
        // Collections.emptyList is a shared immutable list, so adding to the fallback throws
        // UnsupportedOperationException; a parsed list is returned as is.
        return coupons == null ? Collections.<CouponListItem>emptyList() : coupons;
    }

    public List<RaiderEntity> getRaiders() {
        return raiders == null ? Collections.<RaiderEntity>emptyList() : raiders;
    }

    public List<TjListItem> getTjs() {
        return tjs == null ? Collections.<TjListItem>emptyList() : tjs;
    }

    public List<GiftEntity> getGift() {
        return gift == null ? Collections.<GiftEntity>emptyList() : gift;
    }

    /**
     * One gift reward. Its annotations repeat the field names, so renaming a field keeps its JSON
     * key; url has no annotation and is matched by its field name alone.
     */
    public static class GiftEntity {
        public String getImg() {
            return img;
        }


        public String getTitle() {
            return title;
        }

        public String getValid() {
            return valid;
        }

        public String getContact() {
            return contact;
        }

        @SerializedName("img")
        private String img;

        @SerializedName("title")
        private String title;

        @SerializedName("valid")
        private String valid;

        @SerializedName("contact")
        private String contact;

        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * One raider product whose prices and count stay strings exactly as sent, leaving any
     * arithmetic or formatting to the caller; fid has no annotation and maps to the key fid.
     */
    public static class RaiderEntity {

        private String fid;
        @SerializedName("product_id")
        private String productId;
        @SerializedName("product_name")
        private String productName;
        @SerializedName("product_desc")
        private String productDesc;
        @SerializedName("head_url")
        private String headUrl;
        @SerializedName("original_price")
        private String originalPrice;
        @SerializedName("price")
        private String price;
        @SerializedName("num")
        private String num;

        public String getFid() {
            return fid;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }
    }
}
