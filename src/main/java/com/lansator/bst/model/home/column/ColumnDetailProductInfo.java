/*
 * Carries a column item's related products, a count string and a list of small id/money entries.
 * Both list getters swap a null list for an immutable empty one, and the count and entry list can
 * be replaced through setters. ProductsEntity maps a large product JSON object field by field,
 * mostly as strings, with small helpers that read isGold from necessary and hasNew from new_count.
 * ListEntity is Parcelable so it can travel in Android Intents or Bundles; it writes and reads its
 * two strings in the same order through a CREATOR.
 */
package com.lansator.bst.model.home.column;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.util.NumberUtil;

import java.util.Collections;
import java.util.List;

/**
 * <p/>
 * 栏目列表 相关产品信息
 */

public class ColumnDetailProductInfo {

    /**
     * Text, not a number; setCount replaces it and nothing here keeps it in step with the size of
     * products.
     */
    private String count;
    private List<ProductsEntity> products;
    private List<ListEntity> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ProductsEntity> getProducts() {
        return products == null ? Collections.<ProductsEntity>emptyList() : products;
    }

    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    /**
     * Replaces the reference directly; passing null makes getList return the empty list again.
     */
    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * Field names match the JSON keys exactly, so renaming a field stops it from being filled.
     */
    public static class ProductsEntity {

        private String product_id;
        private String product_type;
        private String product_typename;
        private String last_updatetime;
        private String seq;
        /**
         * Declared as Object, so Gson fills it with whatever shape the JSON has: a map for an
         * object, a list for an array, a String, Double or Boolean for a scalar, or null; callers
         * must check the runtime type.
         */
        private Object win_info;
        private String grade;
        private String product_group;
        private String product_rank;
        private String win_month_title;
        private String win_twoweek_title;
        private String win_week_title;
        private String product_level;
        private String win_week;
        private String win_twoweek;
        private String win_month;
        private String ten_win;
        private String consume_week;
        private String profit_score;
        private String pop_count;
        private String win_count;
        private String product_name;
        /**
         * The price fields are kept as raw strings with no numeric parsing here.
         */
        private String platinum_price;
        private String vip_price;
        private String member_price;
        private String test_price;
        private String offer_price;
        private String newuser_price;

        private String necessary;
        private String product_desc;
        private String display_match;
        private String is_vip;
        private String product_feature;
        private String tag;
        private String head_url;
        private String source_id;
        private String source_type;
        private String attention_count;
        private String week_total;
        private String thisweek_profit;
        private String oneweek_profit;
        private String introduction;
        private String period;

        private String new_count;
        private String new_match;
        private String new_match_id;
        private String new_match_time;
        private String new_content;
        private String new_msg_id;
        private String new_price;
        /**
         * A real boolean, so the JSON must send true or false here, unlike the "1"-style string
         * flags used elsewhere.
         */
        private boolean new_read;
        private String tj_type;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_desc() {
            return product_desc;
        }

        public String getDisplay_match() {
            return display_match;
        }

        public String getNecessary() {
            return necessary;
        }

        /**
         * True only when necessary is exactly "1"; null or any other text gives false, and
         * getNecessary still exposes the raw value.
         */
        public boolean isGold() {
            return "1".equals(necessary);
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getProduct_typename() {
            return product_typename;
        }

        public String getLast_updatetime() {
            return last_updatetime;
        }

        public String getSeq() {
            return seq;
        }

        public Object getWin_info() {
            return win_info;
        }

        public String getGrade() {
            return grade;
        }

        public String getProduct_group() {
            return product_group;
        }

        public String getProduct_rank() {
            return product_rank;
        }

        public String getWin_month_title() {
            return win_month_title;
        }

        public String getWin_twoweek_title() {
            return win_twoweek_title;
        }

        public String getWin_week_title() {
            return win_week_title;
        }

        public String getProduct_level() {
            return product_level;
        }

        public String getWin_week() {
            return win_week;
        }

        public String getWin_twoweek() {
            return win_twoweek;
        }

        public String getWin_month() {
            return win_month;
        }

        public String getTen_win() {
            return ten_win;
        }

        public String getConsume_week() {
            return consume_week;
        }

        public String getProfit_score() {
            return profit_score;
        }

        public String getPop_count() {
            return pop_count;
        }

        public String getWin_count() {
            return win_count;
        }

        public String getProduct_feature() {
            return product_feature;
        }

        public String getPlatinum_price() {
            return platinum_price;
        }

        public String getVip_price() {
            return vip_price;
        }

        public String getMember_price() {
            return member_price;
        }

        public String getTest_price() {
            return test_price;
        }

        public String getOffer_price() {
            return offer_price;
        }

        public String getNewuser_price() {
            return newuser_price;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getTag() {
            return tag;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getSource_id() {
            return source_id;
        }

        public String getSource_type() {
            return source_type;
        }

        public String getAttention_count() {
            return attention_count;
        }

        public String getWeek_total() {
            return week_total;
        }

        public String getThisweek_profit() {
            return thisweek_profit;
        }

        public String getOneweek_profit() {
            return oneweek_profit;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPeriod() {
            return period;
        }

        public String getNew_count() {
            return new_count;
        }

        public String getNew_match() {
            return new_match;
        }

        public String getNew_match_time() {
            return new_match_time;
        }

        public String getNew_content() {
            return new_content;
        }

        public String getNew_price() {
            return new_price;
        }

        public boolean isNew_read() {
            return new_read;
        }

        public String getNew_msg_id() {
            return new_msg_id;
        }

        public String getNew_match_id() {
            return new_match_id;
        }

        public String getTj_type() {
            return tj_type;
        }

        /**
         * Converts new_count with NumberUtil.toInt and checks for a value above zero; how null or
         * non-numeric text converts depends on NumberUtil.
         */
        public boolean hasNew() {
            return NumberUtil.toInt(new_count) > 0;
        }
    }

    /**
     * A minimal id/money pair made Parcelable so it can be put in an Intent or Bundle and rebuilt
     * on the other side.
     */
    public static class ListEntity implements Parcelable {
        private String id;
        private String money;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel holds no special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, id then money, must match the read order in the Parcel constructor;
            // swapping either side would put the money into id on unparcel.
            dest.writeString(this.id);
            dest.writeString(this.money);
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-arg
         * constructor; this keeps plain construction, including Gson's, available.
         */
        public ListEntity() {
        }

        /**
         * Used only through CREATOR; it reads the strings in the same order writeToParcel wrote
         * them.
         */
        protected ListEntity(Parcel in) {
            this.id = in.readString();
            this.money = in.readString();
        }

        /**
         * Android finds this public static field by the name CREATOR when unparceling; renaming it
         * or making it non-static breaks reading ListEntity back out of a Parcel.
         */
        public static final Parcelable.Creator<ListEntity> CREATOR = new Parcelable.Creator<ListEntity>() {
            @Override
            public ListEntity createFromParcel(Parcel source) {
                return new ListEntity(source);
            }

            @Override
            public ListEntity[] newArray(int size) {
                // Returns an array of the requested length with every slot null; the framework
                // fills it.
                return new ListEntity[size];
            }
        };
    }
}
