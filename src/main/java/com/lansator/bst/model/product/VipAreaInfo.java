/*
 * Holds the data for a VIP area screen: a banner image and link, several lists of groups and
 * products, and two receive flags that Gson's SerializedName maps from snake_case keys. Each list
 * getter returns an immutable empty list when its field is null, so callers can iterate without
 * null checks but must not add to what comes back. classifyProducts splits the flat products list
 * into lottery and Asian lists, and those two lists stay empty until it is called. Several nested
 * entities expose hasNew, which converts newCount to a number and tests whether it is above zero.
 */
package com.lansator.bst.model.product;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * vip专区 Product model
 */
public class VipAreaInfo {

    private String img;
    private String url;
    private List<VipsEntity>    vips;
    private List<SpecialsEntity>    specials;
    /**
     * Asian entries use the same LotterysEntity class as lotterys, so they also carry returns,
     * desc and showType.
     */
    private List<LotterysEntity>    asias;
    private List<LotterysEntity>    lotterys;
    private List<HomePageBean.RecommendProductBean> expertTj;
    private List<GroupsEntity>    groups;

    /**
     * Gson reads this from the JSON key asia_receive; if the key is absent the field keeps its
     * default of false.
     */
    @SerializedName("asia_receive")
    private boolean asiaReceive;
    @SerializedName("lottery_receive")
    private boolean lotteryReceive;

    /**
     * This is the raw product list. classifyProducts reads it through getProducts, so a null field
     * counts as no products.
     */
    private List<ProductListItem> products;
    /**
     * Replaced by classifyProducts with every product whose type is not "3"; it is null until that
     * method has run.
     */
    private List<ProductListItem> mAsiaProducts;
    private List<ProductListItem> mLotteryProducts;

    public boolean isAsiaReceive() {
        return asiaReceive;
    }

    public boolean isLotteryReceive() {
        return lotteryReceive;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public List<VipsEntity> getVips() {
        // When the field is null, the result is the shared immutable empty list and add throws
        // UnsupportedOperationException. A non-null field is returned as the live list itself.
        return vips == null ? Collections.<VipsEntity>emptyList() : vips;
    }

    public List<SpecialsEntity> getSpecials() {
        return specials == null ? Collections.<SpecialsEntity>emptyList() : specials;
    }

    public List<LotterysEntity> getAsias() {
        return asias == null ? Collections.<LotterysEntity>emptyList() : asias;
    }

    public List<LotterysEntity> getLotterys() {
        return lotterys == null ? Collections.<LotterysEntity>emptyList() : lotterys;
    }

    public List<HomePageBean.RecommendProductBean> getExpertTj() {
        return expertTj == null ? Collections.<HomePageBean.RecommendProductBean>emptyList() : expertTj;
    }

    public List<ProductListItem> getProducts() {
        return products == null ? Collections.<ProductListItem>emptyList() : products;
    }

    public List<ProductListItem> getAsiaProducts() {
        // Empty until classifyProducts has run; after that it returns the same list instance until
        // the next call.
        return mAsiaProducts == null ? Collections.<ProductListItem>emptyList() : mAsiaProducts;
    }

    public List<ProductListItem> getLotteryProducts() {
        return mLotteryProducts == null ? Collections.<ProductListItem>emptyList() : mLotteryProducts;
    }

    public static final int LOTTERY_SHOW_TYPE_ONE = 17;
    public static final int LOTTERY_SHOW_TYPE_TWO = 34;

    public List<GroupsEntity> getGroups() {
        return groups == null ? Collections.<GroupsEntity>emptyList() : groups;
    }

    /**
     * 将遍历products 进行分类
     */
    public void classifyProducts() {
        // Each call builds new lists, so calling again after products changes rebuilds both splits
        // instead of appending duplicates. Lists handed out earlier keep their old contents.
        mLotteryProducts = new ArrayList<>();
        mAsiaProducts = new ArrayList<>();

        // Each list keeps the order of products. For example, types "3", "1" and null give lottery
        // = [first] and asia = [second, third].
        for (ProductListItem p : getProducts()) {
            // Putting the constant first means a null product type does not throw; such a product
            // goes to the Asian list.
            if ("3".equals(p.getProductType())) {
                mLotteryProducts.add(p);
            } else {
                mAsiaProducts.add(p);
            }
        }
    }

    public static class VipsEntity {

        private String productId;
        private String img;
        private boolean isGold;
        private String productName;
        private String winInfo;
        private String typeName;
        private String summary;

        public String getSummary() {
            return summary;
        }

        public String getProductId() {
            return productId;
        }

        public String getImg() {
            return img;
        }

        public boolean isGold() {
            return isGold;
        }

        public String getProductName() {
            return productName;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getTypeName() {
            return typeName;
        }

        private String newCount;

        public String getNewCount() {return newCount;}

        /**
         * True only when NumberUtil.toInt turns newCount into a positive value, e.g. "2" gives
         * true and "0" gives false. How null or non-numeric text converts depends on NumberUtil.
         */
        public boolean hasNew(){
            return NumberUtil.toInt(newCount)>0;
        }
    }

    public static  class  SpecialsEntity {

        private String     type;
        private String     newCount;
        private String     icon;
        private String     groupId;
        private String     summary;
        private String     title;
        private String desc;

        public String getGroupId() {
            return groupId;
        }

        public String getIcon() {
            return icon;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Same test as VipsEntity.hasNew: the item counts as new only when newCount converts to a
         * number above zero.
         */
        public boolean hasNew(){
            return NumberUtil.toInt(newCount)>0;
        }
    }

    public static class AsiasEntity {

        private String groupId;
        private String icon;
        private String summary;
        private String title;
        private String    newCount;
        private String    type;

        public String getGroupId() {
            return groupId;
        }

        public String getIcon() {
            return icon;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getType() {
            return type;
        }
    }

    public static class LotterysEntity {

        private String groupId;
        private String icon;
        private String returns;
        private String summary;
        private String title;
        private String newCount;
        private String type;
        private String desc;
        /**
         * showType is the only field in this class with a setter, so callers can change it after
         * the object is created.
         */
        private int    showType;

        public String getDesc() {
            return desc;
        }

        public String getReturns() {
            return returns;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getIcon() {
            return icon;
        }

        public String getSummary() {
            return           summary;
        }

        public String getTitle() {
            return title;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getType() {
            return           type;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        /**
         * Builds the label "累计回报率: " followed by returns, with only the returns part coloured
         * using the red_bounced colour resource. The prefix is seven characters long, which is why
         * the span starts at 7; e.g. returns "15%" gives a span over 7..10. Changing the prefix
         * text means changing that offset too.
         */
        public CharSequence getReturnStr(Context context) {
            SpannableStringBuilder builder = new SpannableStringBuilder("累计回报率: ");
            // returns must be non-null, because both this append and the returns.length() in the
            // span end need it.
            builder.append(returns);
            // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the number does not
            // pick up the red colour.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_bounced)),7,7+returns.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }

        public boolean hasNew(){
            return NumberUtil.toInt(newCount)>0;
        }
    }

    /**
     * Unlike its sibling entities, every field here has a setter, and the boolean getter is named
     * isIsGold.
     */
    public static class ExpertTjEntity {

        private String productId;
        private String img;
        private boolean isGold;
        private String productName;
        private String winInfo;
        private String typeName;
        private String newCount;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public boolean isIsGold() {
            return isGold;
        }

        public void setIsGold(boolean isGold) {
            this.isGold = isGold;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public void setWinInfo(String winInfo) {
            this.winInfo = winInfo;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getNewCount() {
            return newCount;
        }

        public void setNewCount(String newCount) {
            this.newCount = newCount;
        }
    }

    /**
     * Group entry with current price, original price (ori_price), profit, link and tags.
     * ProductExpertModel reuses it for its packages.
     */
    public static class GroupsEntity {
        private String desc;
        private String type;
        private String groupId;
        private String title;
        private String summary;
        private String profit;
        private String icon;
        private String ori_price;
        private String price;
        private String url;
        private List<String> tags;

        public String getDesc() {
            return desc;
        }

        public String getPrice() {
            return price;
        }
        public String getOri_price() {
            return ori_price;
        }
        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getProfit() {
            return profit;
        }

        public String getUrl() {
            return url;
        }

        public List<String> getTags() {
            // A null tags field gives the immutable empty list, so a group without tags can still
            // be iterated.
            return tags == null ? Collections.<String>emptyList() : tags;
        }
    }
}
