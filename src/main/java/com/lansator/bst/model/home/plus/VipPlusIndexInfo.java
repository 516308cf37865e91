/*
 * Models the data for the plus membership home page: the user's status, the purchase prices, an ai
 * section and a tj section (each an icon with its own item list), and the privilege list.
 * getPriceSp builds a styled price line from BuyEntity on its first call and caches it in priceSp,
 * so every later call returns the same object. Each list getter returns an empty list instead of
 * null.
 */
package com.lansator.bst.model.home.plus;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class VipPlusIndexInfo {

    private UserEntity user;
    private BuyEntity buy;
    private AiEntity ai;
    private TjEntity tj;
    private List<PrivilegesEntity> privileges;


    /**
     * Cache for getPriceSp. Null means the line is not built yet; it is filled on first access and
     * never cleared.
     */
    private CharSequence priceSp;

    public UserEntity getUser() {
        return user;
    }

    public BuyEntity getBuy() {
        return buy;
    }

    public AiEntity getAi() {
        return ai;
    }

    public TjEntity getTj() {
        return tj;
    }

    public List<PrivilegesEntity> getPrivileges() {
        return privileges == null ? Collections.emptyList() : privileges;
    }


    /**
     * 带删除线的价格处理
     */
    public CharSequence getPriceSp() {
        // The line is built only once. Because the empty result "" for a missing buy is cached
        // too, a buy value present on a later call would not change what is returned.
        if (null == priceSp) {
            if (null == buy) {
                priceSp = "";
            } else {
                // Text layout: fixed prefix, then the current price, a space and the original
                // price. With curPrice "30" and oriPrice "50" the result is "plus会员: 30 50", 13
                // characters long.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder("plus会员: ");
                stringBuilder.append(buy.getCurPrice())
                        .append(" ")
                        .append(buy.getOriPrice());
                int color = Color.parseColor("#856f5a");
                // The range is the last oriPrice.length() characters, which is exactly the
                // original price appended last. In the example both spans run from 11 to 13 and
                // cover "50", while the current price stays plain.
                stringBuilder.setSpan(new ForegroundColorSpan(color), stringBuilder.length() - buy.getOriPrice().length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The strikethrough uses the same range as the colour, so the original price is
                // shown both tinted and crossed out.
                stringBuilder.setSpan(new StrikethroughSpan(), stringBuilder.length() - buy.getOriPrice().length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSp = stringBuilder;
                // Returns the freshly built line; falling through to the final return would give
                // the same object.
                return priceSp;
            }
        }
        return priceSp;
    }

    public static class UserEntity {
        /**
         * 用户是否plus会员
         */
        @SerializedName("is_plus")
        private String isPlus;

        /**
         * 有效期描述
         */
        @SerializedName("valid")
        private String valid;
        /**
         * 用户描述
         */
        @SerializedName("desc")
        private String desc;

        public String getIsPlus() {
            return isPlus;
        }

        public String getValid() {
            return valid;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Same rule as the other plus flags: only the exact string "1" is true, and a null value
         * gives false.
         */
        public boolean isPlus(){
            return "1".equals(isPlus) ? true : false;
        }
    }

    /**
     * Both prices are raw strings. getPriceSp joins them without any formatting or currency
     * handling.
     */
    public static class BuyEntity {

        @SerializedName("cur_price")
        private String curPrice;
        @SerializedName("ori_price")
        private String oriPrice;

        public String getCurPrice() {
            return curPrice;
        }

        public String getOriPrice() {
            return oriPrice;
        }
    }

    public static class AiEntity {

        @SerializedName("icon")
        private String icon;

        @SerializedName("list")
        private List<AIListItem> list;

        public String getIcon() {
            return icon;
        }

        public List<AIListItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }
    }

    public static class TjEntity {

        @SerializedName("title")
        private String title;

        @SerializedName("desc")
        private String desc;

        @SerializedName("icon")
        private String icon;


        @SerializedName("list")
        private List<TjListItem> list;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public List<TjListItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }
    }

    /**
     * 特权
     */
    public static class PrivilegesEntity {
        /**
         * 特权id
         */
        @SerializedName("id")
        private String id;
        /**
         * 图标
         */
        @SerializedName("icon")
        private String icon;
        /**
         * 名称
         */
        @SerializedName("title")
        private String title;
        /**
         * 数量
         */
        @SerializedName("count")
        private String count;

        @SerializedName("desc")
        private String desc;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getCount() {
            return count;
        }

        public String getDesc() {
            return desc;
        }
    }
}
