/*
 * Models a VIP page response split into sections, such as tickets, AI picks, recommendations,
 * privileges, columns, media, tips, service, refund and limited offers, plus a VIP flag, payment
 * link and tip text. Every section type implements SequenceItem, so a caller can order sections by
 * the numeric index parsed from each section's index string and read a title and description
 * uniformly. LimitEntity, TjsEntity and RefundEntity also keep a mutable isJc flag that their
 * getFilter uses to split the same list by product type "3". TitleModel is a separate header
 * record that pairs a title, description and optional time with one of five TYPE_ constants.
 */
package com.lansator.bst.model.vipWorld;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VipWorldIndexInfo {

    private TicketEntity tickets;
    private AiEntity ai;
    private RecommendEntity recommends;
    private PrivilegesEntity privileges;
    private ColumnEntity columns;
    private MediaEntity medias;
    private TjsEntity tjs;
    private ServiceEntity service;
    /**
     * Gson reads the JSON keys is_vip and pay_url into these fields; the other fields are matched
     * by their own names.
     */
    @SerializedName("is_vip")
    private boolean isVip;
    @SerializedName("pay_url")
    private String payUrl;
    private String tip;
    private RefundEntity refund;
    private LimitEntity limit;

    /**
     * The section fields are only filled by deserialization, so each section getter returns null
     * when the response had no such key, and callers check before reading a list.
     */
    public TicketEntity getTickets() {
        return tickets;
    }


    public AiEntity getAi() {
        return ai;
    }

    public RecommendEntity getRecommends() {
        return recommends;
    }

    public PrivilegesEntity getPrivileges() {
        return privileges;
    }

    public ColumnEntity getColumns() {
        return columns;
    }

    public MediaEntity getMedias() {
        return medias;
    }

    public TjsEntity getTjs() {
        return tjs;
    }

    public ServiceEntity getService() {
        return service;
    }

    public boolean isVip() {
        return isVip;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getTip() {
        return tip;
    }

    public RefundEntity getRefund() {
        return refund;
    }

    public LimitEntity getLimit() {
        return limit;
    }

    /**
     * Shared view over every section; only LimitEntity, TjsEntity and RefundEntity store the isJc
     * toggle, while all other sections return false from isJc and discard the argument of setJc.
     */
    public interface SequenceItem {
        String getTitle();

        String getDesc();

        int getIndex();

        boolean isJc();

        void setJc(boolean jc);
    }

    public static class RecommendEntity implements SequenceItem {

        /**
         * Stored as the raw response string; getIndex converts it on each call through
         * NumberUtil.toInt.
         */
        private String index;
        private String title;
        private String desc;
        private List<ProductListItem> list;

        public int getIndex() {
            return NumberUtil.toInt(index);
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getDesc() {
            return desc;
        }

        public List<ProductListItem> getList() {
            // Collections.emptyList() is a shared immutable list, so callers must not add to the
            // result when list is null.
            return list == null ? Collections.emptyList() : list;
        }

        @Override
        public boolean isJc() {
            // This section has no toggle, so isJc is always false here.
            return false;
        }

        @Override
        public void setJc(boolean jc) {

        }
    }


    public static class LimitEntity implements SequenceItem {

        private String index;
        private String title;
        /**
         * The only field in this section with a setter, so it can be replaced after parsing.
         */
        private String time;
        private String desc;
        private List<TjListItem> list;
        /**
         * Starts false, so until setJc(true) is called getFilter returns the items whose product
         * type is not "3".
         */
        private boolean isJc = false;

        @Override
        public boolean isJc() {
            return isJc;
        }

        @Override
        public void setJc(boolean jc) {
            isJc = jc;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDesc() {
            return desc;
        }

        public List<TjListItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }


        // Keeps items of product type "3" when isJc is set, all other items otherwise
        public List<TjListItem> getFilter() {
            // A new list is built on every call, so edits to it never touch list, and the result
            // follows the value of isJc at the time of the call.
            List<TjListItem> temp = new ArrayList<>();
            for (TjListItem tjListItem : getList()) {
                // For product types "3", "1", "3" the result holds both "3" items when isJc is
                // true and only the "1" item when false; a null product type counts as not "3",
                // because TextUtils.equals returns false for it.
                if (TextUtils.equals(tjListItem.getProductType(), "3") && isJc) {
                    temp.add(tjListItem);
                }
                if (!TextUtils.equals(tjListItem.getProductType(), "3") && !isJc) {
                    temp.add(tjListItem);
                }
            }
            return temp;
        }

        public int getIndex() {
            return NumberUtil.toInt(index);
        }
    }

    /**
     * Laid out like LimitEntity without the time field, and getFilter splits its list by the same
     * isJc rule.
     */
    public static class TjsEntity implements SequenceItem {

        private String index;
        private String title;
        private String desc;
        private List<TjListItem> list;
        private boolean isJc = false;

        @Override
        public boolean isJc() {
            return isJc;
        }

        @Override
        public void setJc(boolean jc) {
            isJc = jc;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<TjListItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        // Keeps items of product type "3" when isJc is set, all other items otherwise
        public List<TjListItem> getFilter() {
            List<TjListItem> temp = new ArrayList<>();
            for (TjListItem tjListItem : getList()) {
                if (TextUtils.equals(tjListItem.getProductType(), "3") && isJc) {
                    temp.add(tjListItem);
                }
                if (!TextUtils.equals(tjListItem.getProductType(), "3") && !isJc) {
                    temp.add(tjListItem);
                }
            }
            return temp;
        }

        public int getIndex() {
            return NumberUtil.toInt(index);
        }
    }

    /**
     * Carries only an index and a list, so the title and description it reports are fixed empty
     * strings.
     */
    public static class ColumnEntity implements SequenceItem {

        private String index;
        private List<VipWorldColumnItem> list;

        public List<VipWorldColumnItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        public int getIndex() {
            return NumberUtil.toInt(index);
        }

        @Override
        public String getDesc() {
            return "";
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public boolean isJc() {
            return false;
        }

        @Override
        public void setJc(boolean jc) {

        }
    }

    public static class MediaEntity implements SequenceItem {

        private String index;
        private String title;
        private String desc;
        private List<ColumnListInfo.ListEntity> list;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<ColumnListInfo.ListEntity> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        public int getIndex() {
            return NumberUtil.toInt(index);
        }

        @Override
        public boolean isJc() {
            return false;
        }

        @Override
        public void setJc(boolean jc) {

        }
    }

    public static class ServiceEntity implements SequenceItem {

        private String index;
        private String title;
        private String desc;
        private List<VipWorldServiceItem> list;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<VipWorldServiceItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        public int getIndex() {
            return NumberUtil.toInt(index);
        }

        @Override
        public boolean isJc() {
            return false;
        }

        @Override
        public void setJc(boolean jc) {

        }
    }

    /**
     * Besides its list it carries an icon string and has no title or description of its own.
     */
    public static class AiEntity implements SequenceItem {

        private String index;
        private String icon;
        private List<AIListItem> list;

        public List<AIListItem> getList() {
            return list == null ? Collections.<AIListItem>emptyList() : list;
        }

        public String getIcon() {
            return icon;
        }

        public int getIndex() {
            return NumberUtil.toInt(index);
        }

        /**
         * Unlike the empty strings of ColumnEntity, PrivilegesEntity and TicketEntity, this
         * section returns null for both title and description, so code that reads SequenceItem
         * text must handle null.
         */
        @Override
        public String getDesc() {
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public boolean isJc() {
            return false;
        }

        @Override
        public void setJc(boolean jc) {

        }
    }

    /**
     * Like ColumnEntity, it reports empty title and description and a false isJc.
     */
    public static class PrivilegesEntity implements SequenceItem {

        private String index;
        private List<VipWorldPrivilegeItem> list;

        public List<VipWorldPrivilegeItem> getList() {
            return list == null ? Collections.<VipWorldPrivilegeItem>emptyList() : list;
        }

        public int getIndex() {
            return NumberUtil.toInt(index);
        }

        @Override
        public String getDesc() {
            return "";
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public boolean isJc() {
            return false;
        }

        @Override
        public void setJc(boolean jc) {

        }
    }

    /**
     * Same layout and isJc-driven getFilter as TjsEntity, over its own list.
     */
    public static class RefundEntity implements SequenceItem {

        private String index;
        private String title;
        private String desc;
        private List<TjListItem> list;
        private boolean isJc = false;

        @Override
        public boolean isJc() {
            return isJc;
        }

        @Override
        public void setJc(boolean jc) {
            isJc = jc;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<TjListItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        // Keeps items of product type "3" when isJc is set, all other items otherwise
        public List<TjListItem> getFilter() {
            List<TjListItem> temp = new ArrayList<>();
            for (TjListItem tjListItem : getList()) {
                if (TextUtils.equals(tjListItem.getProductType(), "3") && isJc) {
                    temp.add(tjListItem);
                }
                if (!TextUtils.equals(tjListItem.getProductType(), "3") && !isJc) {
                    temp.add(tjListItem);
                }
            }
            return temp;
        }

        public int getIndex() {
            return NumberUtil.toInt(index);
        }
    }

    /**
     * Unlike the other sections this is a non-static inner class, so each instance belongs to an
     * enclosing VipWorldIndexInfo.
     */
    public class TicketEntity implements SequenceItem {
        private String index;

        private List<CouponListItem> list;

        public List<CouponListItem> getList() {
            // Unlike the other sections, the field is returned as is, so this is null when the
            // response has no list.
            return list;
        }


        @Override
        public int getIndex() {
            return NumberUtil.toInt(index);
        }

        @Override
        public String getDesc() {
            return "";
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public boolean isJc() {
            return false;
        }

        @Override
        public void setJc(boolean jc) {

        }
    }

    /**
     * Header record for a section: title, description and type are fixed at construction, and time
     * is the only field that can be set afterwards.
     */
    public static class TitleModel {
        /**
         * The five values 1 to 5 are distinct, so a type compares with ==; the names match the
         * media, tjs, service, refund and limit sections, and there is no constant for tickets,
         * AI, recommendations, privileges or columns.
         */
        public static final int TYPE_MEDIA = 0x01;
        public static final int TYPE_TJS = 0x02;
        public static final int TYPE_SERVICE = 0x03;
        public static final int TYPE_REFUND = 0x04;
        public static final int TYPE_LIMIT = 0x05;
        private String title;
        private String desc;
        private String time;
        private int type;

        /**
         * The constructor does not set time, so getTime returns null until setTime is called.
         */
        public TitleModel(String title, String desc, int type) {
            this.title = title;
            this.desc = desc;
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getType() {
            return type;
        }
    }
}
