/*
 * Models a headline or match list response. One DataEntity holds two ListEntity lists plus a few
 * summary strings and a flag. ListEntity keeps raw string codes and turns them into booleans by
 * comparing with fixed values. It also carries two view-only ints set by callers, and builds
 * colored detail lines through SpanUtil on first request, caching them afterwards.
 */
package com.lansator.sportsapp.model.recommend;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：有料头条/对阵列表模型
 */

public class SingleListInfo extends ABaseModel {

    /**
     * May be null, because getData substitutes no default and there is no setter in this class.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    /**
     * Both list getters return a new empty ArrayList when the list is missing, and adding to that
     * list does not change the model.
     */
    public static class DataEntity {

        private List<ListEntity> list;
        private List<ListEntity> list2;
        private boolean isRemind;
        private String setCount;
        private String count;
        private String type;

        public String getType() {
            return type;
        }

        public boolean isRemind() {
            return isRemind;
        }

        public String getSetCount() {
            return setCount;
        }

        public String getCount() {
            return count;
        }

        public List<ListEntity> getList() {
            return list == null ? new ArrayList<ListEntity>() : list;
        }

        public List<ListEntity> getList2() {
            return list2 == null ? new ArrayList<ListEntity>() : list2;
        }
    }

    /**
     * One list item. Its data fields are read-only except isReceive, which callers can change
     * through setReceive.
     */
    public static class ListEntity {
        private String productId;
        private String img;
        private String productName;
        private String winInfo;
        private String productType;
        private String tjId;
        private String tjType;
        private String price;
        private String gold;
        private String result;
        private String status;
        private String against;
        private String matchTime;
        private String analysis;
        private String tj;
        private String sign;
        private String persons;
        private boolean isReceive;
        private String seq;

        public String getSeq() {
            return seq;
        }

        public boolean isReceive() {
            return isReceive;
        }

        public void setReceive(boolean receive) {
            isReceive = receive;
        }

        public String getProductId() {
            return productId;
        }

        public String getImg() {
            return img;
        }

        public String getProductName() {
            return productName;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getProductType() {
            return productType;
        }

        public String getTjType() {
            return tjType;
        }

        public String getPrice() {
            return price;
        }

        public String getGold() {
            return gold;
        }

        public String getStatus() {
            return status;
        }

        public String getAgainst() {
            return against;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getTj() {
            return tj;
        }

        public String getResult() {
            return result;
        }

        public String getTjId() {
            return tjId;
        }

        /**
         * True only for the exact string "1", so null or "0" gives false.
         */
        public boolean isGold() {
            return "1".equals(gold);
        }

        public boolean isHit() {
            return "1".equals(result);
        }

        /**
         * Status "2" means expired and "1" means read in these checks. Any other value, for
         * example "0" or null, makes both isExpire and isRead false.
         */
        public boolean isExpire() {
            return "2".equals(status);
        }

        public boolean isRead() {
            return "1".equals(status);
        }

        public String getSign() {
            return sign;
        }

        /**
         * Parses persons with NumberUtil.toInt and is true only above zero, so "12" gives true and
         * "0" gives false.
         */
        public boolean hasReadPerson() {
            return NumberUtil.toInt(persons) > 0;
        }

        public String getPersons() {
            return persons;
        }

        public int getViewType() {
            return mViewType;
        }

        public void setViewType(int viewType) {
            mViewType = viewType;
        }

        public int getTitleResId() {
            return mTitleResId;
        }

        public void setTitleResId(int titleResId) {
            mTitleResId = titleResId;
        }

        /**
         * These are not part of the item data: both ints start at 0 and are set only by callers
         * through setViewType and setTitleResId.
         */
        private int mViewType;
        private int mTitleResId;

        private CharSequence detailAgainst;

        /**
         * Builds the span only on the first call and caches it, so later calls ignore the Context
         * passed in and any change to against or matchTime. A null against or matchTime is joined
         * as the text "null". The prefixed text and a one-element color array taken from
         * R.color.text_color_5 go to SpanUtil.colorSpan.
         */
        public CharSequence getDetailAgainst(Context context) {
            if (detailAgainst == null) {
                detailAgainst = SpanUtil.colorSpan("[对阵 : ]" + against + " " + matchTime,
                        new int[]{ContextCompat.getColor(context, R.color.text_color_5)});
            }
            return detailAgainst;
        }

        private CharSequence detailTj;

        /**
         * Uses the same one-time caching as getDetailAgainst, built from tj alone.
         */
        public CharSequence getDetailTj(Context context) {
            if (detailTj == null) {
                detailTj = SpanUtil.colorSpan("[推介 : ]" + tj,
                        new int[]{ContextCompat.getColor(context, R.color.text_color_5)});
            }
            return detailTj;
        }

        private CharSequence detailAnalysis;

        /**
         * Uses the same one-time caching, built from analysis alone, so a later change to analysis
         * is not shown.
         */
        public CharSequence getDetailAnalysis(Context context) {
            if (detailAnalysis == null) {
                detailAnalysis = SpanUtil.colorSpan("[分析 : ]" + analysis,
                        new int[]{ContextCompat.getColor(context, R.color.text_color_5)});
            }
            return detailAnalysis;
        }
    }
}
