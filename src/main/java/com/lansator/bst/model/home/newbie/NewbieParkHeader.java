/*
 * Groups the newbie park header into a list of columns, one package group with its own entry list,
 * a welfare banner and a coupon list. getColumns and GroupBean.getList return an empty list
 * instead of null, so callers can loop over them directly. getGroup, getWelfare and getTickets
 * return the raw field, so those results need a null check. Every value is a string, including
 * prices and day labels, so any arithmetic needs parsing first.
 */
package com.lansator.bst.model.home.newbie;

import java.util.Collections;
import java.util.List;

/**
 * 新手乐园的头部: 栏目, 快速盈利套餐, 福利和优惠券
 */
public class NewbieParkHeader {

    private List<ColumnsBean> columns;
    private GroupBean group;
    private WelfareEntity welfare;
    private List<CouponListItem> tickets;

    public List<ColumnsBean> getColumns() {
        // Collections.emptyList is shared and immutable, so adding to the result throws
        // UnsupportedOperationException when the field was null.
        return columns == null ? Collections.<ColumnsBean>emptyList() : columns;
    }

    public GroupBean getGroup() {
        return group;
    }

    public WelfareEntity getWelfare() {
        return welfare;
    }

    public List<CouponListItem> getTickets() {
        // Unlike getColumns, this returns the field as stored, which may be null.
        return tickets;
    }

    /**
     * id "1" is the free product page.
     */
    public static class ColumnsBean {

        private String id;
        private String title;
        private String desc;
        private String icon;

        public String getId() {
            return id;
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
    }

    public static class GroupBean {

        private String title;
        private List<GroupListEntity> list;

        public String getTitle() {
            return title;
        }

        public List<GroupListEntity> getList() {
            return list == null ? Collections.<GroupListEntity>emptyList() : list;
        }
    }

    /**
     * Prices are in V; days and count_day are labels, empty when not shown.
     */
    public static class GroupListEntity {

        private String group_id;
        private String title;
        private String desc;
        private String icon;
        /**
         * ori_price and price are kept as text, so comparing them needs parsing, and that parse
         * fails on an empty or non-numeric value.
         */
        private String ori_price;
        private String price;
        private String days;
        private String count_day;

        public String getGroup_id() {
            return group_id;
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

        public String getOri_price() {
            return ori_price;
        }

        public String getPrice() {
            return price;
        }

        public String getDays() {
            return days;
        }

        public String getCount_day() {
            return count_day;
        }
    }

    public static class WelfareEntity {

        private String icon;
        private String content;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
