/*
 * Holds the data for the user's home page: the member's profile and level progress, two column
 * lists of UserColumn, product and followed-item lists, display flags, and icon/name pairs for
 * coupons, red bags, bolo, v and similar items. Gson maps the snake_case keys through
 * @SerializedName; fields without it match keys by their own names. Each list getter substitutes
 * an empty list for null, while the object getters (member, bag, msg, partner) may return null.
 * Nothing here computes values, so parsing the string amounts and grade values is left to callers.
 */
package com.lansator.bst.model.home.user;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.product.ProductListItem;

import java.util.Collections;
import java.util.List;

/**
 * 我的首页 栏目信息
 */

public class HomeUserColumn {

    /**
     * 用户信息
     */
    private MemberEntity member;

    /**
     * 商品服务
     */
    private List<UserColumn> column;

    /**
     * A second column list with the same element type as column, read through getList. The two
     * lists are kept separate and are never merged here.
     */
    private List<UserColumn> list;

    /**
     * 商品
     */
    private List<ProductListItem> product;

    /**
     * 是否显示余额（B豆、余额，玩币）
     */
    @SerializedName("show_account")
    private boolean showAccount;

    /**
     * 是否显示B豆、金金币
     */
    @SerializedName("show_vb")
    private boolean showVb;

    /**
     * 是否显示我的优惠券
     */
    @SerializedName("show_coupon")
    private boolean showCoupon;

    /**
     * 是否显示我的游戏币
     */
    @SerializedName("show_gold")
    private boolean showGold;

    /**
     * 是否显示红包
     */
    @SerializedName("show_red")
    private boolean showRed;

    /**
     * 是否是推广期VIP
     */
    boolean is_vip;


    /**
     * 我的关注等信息
     */
    private BagEntity bag;

    /**
     * 消息
     */
    private MsgEntity msg;

    /**
     * 我的关注
     */
    private List<ProductListItem> attention;

    /**
     * Partner banner data, holding ad text and a target url. It stays null when the key is absent.
     */
    private PartnerEntity partner;

    /**
     * These top-level coupon icon and name are separate from MemberEntity's couponIcon and
     * couponName, which bind the same keys inside the member object. Each pair has its own
     * getters.
     */
    @SerializedName("coupon_icon")
    private String couponIcon;
    @SerializedName("coupon_name")
    private String couponName;

    /**
     * Red bag icon and name, passed through unchanged.
     */
    @SerializedName("redbag_icon")
    private String redbagIcon;
    @SerializedName("redbag_name")
    private String redbagName;

    @SerializedName("bolo_icon")
    private String boloIcon;
    @SerializedName("bolo_name")
    private String boloName;

    /**
     * The keys v_icon and v_name map to vIcon and vName, which are exposed as getVIcon and
     * getVName.
     */
    @SerializedName("v_icon")
    private String vIcon;
    @SerializedName("v_name")
    private String vName;

    /**
     * A url string passed through as received; nothing here opens or checks it.
     */
    @SerializedName("coin_url")
    private String coinUrl;

    /**
     * 用户专属虚拟货币描述
     */
    @SerializedName("field_title")
    private String fieldTitle;


    /**
     * showAccount is a primitive boolean, so when its key is absent it reads as false rather than
     * null.
     */
    public boolean isShowAccount() {
        return showAccount;
    }

    public PartnerEntity getPartner() {
        return partner;
    }

    public String getFieldTitle() {
        return fieldTitle;
    }

    /**
     * Unlike the list getters, this may return null when the member object is absent.
     */
    public MemberEntity getMember() {
        return member;
    }

    /**
     * Every list getter here swaps null for Collections.emptyList(), which is immutable. Callers
     * must not add to a returned list when the field was absent.
     */
    public List<ProductListItem> getAttention() {
        return attention == null ? Collections.emptyList() : attention;
    }

    public List<UserColumn> getColumn() {
        return column == null ? Collections.emptyList() : column;
    }

    /**
     * is_vip has package access and no annotation, so Gson matches it by the key "is_vip". The
     * getter keeps the underscore in its name.
     */
    public boolean isIs_vip() {
        return is_vip;
    }

    /**
     * Returns the raw bag object and may return null.
     */
    public BagEntity getBag() {
        return bag;
    }

    public List<ProductListItem> getProduct() {
        return product == null ? Collections.emptyList() : product;
    }

    public List<UserColumn> getList() {
        return list == null ? Collections.emptyList() : list;
    }

    public MsgEntity getMsg() {
        return msg;
    }

    /**
     * Like showAccount, the show_vb, show_coupon, show_gold and show_red flags default to false
     * when absent.
     */
    public boolean isShowVb() {
        return showVb;
    }

    public boolean isShowCoupon() {
        return showCoupon;
    }

    public boolean isShowGold() {
        return showGold;
    }

    public boolean isShowRed() {
        return showRed;
    }

    public String getVName() {
        return vName;
    }

    public String getVIcon() {
        return vIcon;
    }

    public String getBoloName() {
        return boloName;
    }

    public String getBoloIcon() {
        return boloIcon;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponIcon() {
        return couponIcon;
    }

    public String getRedbagName() {
        return redbagName;
    }

    public String getRedbagIcon() {
        return redbagIcon;
    }

    public String getCoinUrl() {
        return coinUrl;
    }

    /**
     * Member profile and level data. Every value, including counts and grade bounds, is a string,
     * so any numeric use needs parsing first, and a missing key gives null.
     */
    public static class MemberEntity {
        @SerializedName("vb_icon")
        private String vbIcon;
        @SerializedName("vb_name")
        private String vbName;
        @SerializedName("coupon_name")
        private String couponName;
        @SerializedName("coupon_icon")
        private String couponIcon;
        /**
         * bg and valid have no annotation, so their keys match the field names.
         */
        private String bg;
        private String valid;
        @SerializedName("coupon")
        private String coupon;
        /**
         * gift is a separate value from giftName, giftIcon and giftUrl, which are mapped from
         * their own keys.
         */
        private String gift;
        @SerializedName("gift_name")
        private String giftName;
        @SerializedName("gift_icon")
        private String giftIcon;
        @SerializedName("gift_url")
        private String giftUrl;

        /**
         * 等级ID
         */
        private String grade;

        /**
         * 等级名称
         */
        @SerializedName("grade_name")
        private String gradeName;


        /**
         * 是否可升级
         */
        private String upgrade;

        /**
         * 当前等级积分条件，下限
         */
        @SerializedName("grade_min")
        private String gradeMin;

        /**
         * 当前等级区间值, 上限
         */
        @SerializedName("grade_max")
        private String gradeMax;

        /**
         * 当前积分值
         */
        @SerializedName("grade_cur")
        private String gradeCur;

        /**
         * 描述
         */
        @SerializedName("grade_desc")
        private String gradeDesc;

        /**
         * These three amounts are strings with no annotation, matched by field name and returned
         * unparsed.
         */
        private String vb; // 真币
        private String score; // 积分
        private String lottery; // 抽奖次数

        /**
         * Fields for the current level: id, name, icon and description.
         */
        @SerializedName("now_lv")
        private String nowLv;
        @SerializedName("now_lv_name")
        private String nowLvName;
        @SerializedName("now_lv_ico")
        private String nowLvIco;
        @SerializedName("now_desc")
        private String nowDesc;

        /**
         * The same four fields for the next level, parallel to the now_ group.
         */
        @SerializedName("next_lv")
        private String nextLv;
        @SerializedName("next_lv_name")
        private String nextLvName;
        @SerializedName("next_lv_ico")
        private String nextLvIco;
        @SerializedName("next_desc")
        private String nextDesc;


        @SerializedName("rule_url")
        private String ruleUrl;
        /**
         * lvRate is kept as the raw string; nothing in this class derives it from the grade
         * fields.
         */
        @SerializedName("lv_rate")
        private String lvRate;

        public String getVbIcon() {
            return vbIcon;
        }

        public String getVbName() {
            return vbName;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponIcon() {
            return couponIcon;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getGift() {
            return gift;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getGiftUrl() {
            return giftUrl;
        }

        public String getBg() {
            return bg;
        }


        public String getValid() {
            return valid;
        }


        public String getGrade() {
            return grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        /**
         * upgrade is a String, not a boolean, so the caller decides which value means the member
         * can upgrade.
         */
        public String getUpgrade() {
            return upgrade;
        }

        /**
         * gradeMin and gradeMax are described as the lower and upper bounds of the current grade.
         * Both are strings and must be parsed before they are compared with gradeCur.
         */
        public String getGradeMin() {
            return gradeMin;
        }

        public String getGradeMax() {
            return gradeMax;
        }

        public String getGradeCur() {
            return gradeCur;
        }

        public String getGradeDesc() {
            return gradeDesc;
        }

        public String getVb() {
            return vb;
        }

        public String getScore() {
            return score;
        }

        public String getLottery() {
            return lottery;
        }

        public String getNowLv() {
            return nowLv;
        }

        public String getNowLvName() {
            return nowLvName;
        }

        public String getNowLvIco() {
            return nowLvIco;
        }

        public String getNowDesc() {
            return nowDesc;
        }

        public String getNextLv() {
            return nextLv;
        }

        public String getNextLvName() {
            return nextLvName;
        }

        public String getNextLvIco() {
            return nextLvIco;
        }

        public String getNextDesc() {
            return nextDesc;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public String getLvRate() {
            return lvRate;
        }
    }


    /**
     * A message line with its url; both are plain strings.
     */
    public static class MsgEntity {
        private String content;
        private String url;

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * The partner entry, an ad string with its url, exposed through getPartner.
     */
    public static class PartnerEntity {
        private String ad;
        private String url;

        public String getAd() {
            return ad;
        }

        public String getUrl() {
            return url;
        }
    }
}
