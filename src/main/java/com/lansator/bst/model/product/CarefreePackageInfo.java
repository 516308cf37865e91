/*
 * Holds a list of package entries, each with ids, titles, prices, day counts, a win rate, a
 * purchase flag and tags, bound to JSON keys through Gson annotations. Four getters on ListEntity
 * take a Context, build a coloured Spanned through SpanUtil.colorText on first call, and cache it
 * in a field, so later calls return the same object whatever Context is passed. Tag lists fall
 * back to an immutable empty list when absent.
 */
package com.lansator.bst.model.product;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Collections;
import java.util.List;

/**
 * 无忧套餐信息实体类
 *
 */

public class CarefreePackageInfo {


    /**
     * Stays null if the JSON has no list key; unlike getTags, getList does not replace null with
     * an empty list.
     */
    @SerializedName("list")
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {

        @SerializedName("group_id")
        private String groupId;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        /**
         * The only ListEntity field without an annotation, so it binds by its own name, count; it
         * is the value shown by getDayInfoSp.
         */
        private String count;
        @SerializedName("icon")
        private String icon;
        @SerializedName("price")
        private String price;
        @SerializedName("ori_price")
        private String oriPrice;
        @SerializedName("days")
        private String days;
        @SerializedName("count_day")
        private String countDay;
        @SerializedName("summary")
        private String summary;
        @SerializedName("win_rate")
        private String winRate;
        @SerializedName("is_buy")
        private boolean isBuy;
        @SerializedName("tags")
        private List<TagsEntity> tags;

        public String getCount() {
            return count;
        }

        /**
         * The four Spanned caches are built lazily and never cleared, so they keep the colour and
         * text from the first call.
         */
        private Spanned descSp;//产品描述
        private Spanned dayInfoSp;//场次
        private Spanned summarySp;//赛事
        private Spanned winRateSp;//胜率

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getPrice() {
            return price;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getDays() {
            return days;
        }

        public String getCountDay() {
            return countDay;
        }

        public String getSummary() {
            return summary;
        }

        public String getWinRate() {
            return winRate;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public List<TagsEntity> getTags() {
            // A null tag list yields Collections.emptyList, which rejects add and remove; callers
            // that need to modify it must copy it first.
            return tags == null ? Collections.<TagsEntity>emptyList() : tags;
        }

        public Spanned getDescSp(Context context) {
            if (descSp == null) {
                descSp = SpanUtil.colorText(getDesc(), new int[]{ContextCompat.getColor(context, R.color.main_color)});
            }

            return descSp;
        }

        public Spanned getDayInfoSp(Context context) {
            if (dayInfoSp == null) {
                // Formats count, not days or countDay, into the label; a null count is formatted
                // as the text null.
                dayInfoSp = SpanUtil.colorText(String.format("场次: [%s]", count), new int[]{ContextCompat.getColor(context, R.color.main_color)});
            }

            return dayInfoSp;
        }

        public Spanned getSummarySp(Context context) {
            if (summarySp == null) {
                // Uses text_color_2 instead of main_color, unlike the other three Spanned getters.
                summarySp = SpanUtil.colorText(String.format("主打联赛: [%s]", summary), new int[]{ContextCompat.getColor(context, R.color.text_color_2)});
            }

            return summarySp;
        }

        public Spanned getWinRateSp(Context context) {
            if (winRateSp == null) {
                winRateSp = SpanUtil.colorText(String.format("近7天胜率: [%s]", winRate), new int[]{ContextCompat.getColor(context, R.color.main_color)});
            }

            return winRateSp;
        }

    }

    /**
     * One tag on a package entry: an icon and a tag text, read-only once deserialized.
     */
    public static class TagsEntity {

        @SerializedName("icon")
        private String icon;
        @SerializedName("tag")
        private String tag;

        public String getIcon() {
            return icon;
        }

        public String getTag() {
            return tag;
        }
    }
}
