/*
 * Models a recommendation page response. A top-level holder wraps one DataEntity, which groups
 * many section lists (fast, gold, cool, raiders, experts and others), each made of the small
 * entity classes nested below. Every list getter in DataEntity, GoldEntity and CoolEntity replaces
 * a null list with a fresh empty ArrayList, so callers can iterate without null checks, but items
 * added to that empty list are not kept in the model. FastEntity, GoldEntity and ProductEntity can
 * pass through an Android Parcel, and GoldEntity writes its product and group lists with the
 * CREATORs of the other two, so their field orders must stay in step. Several entities turn a
 * string count into a yes/no flag through NumberUtil.toInt in hasNew.
 */
package com.lansator.sportsapp.model.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.util.NumberUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：新推荐 策略推荐 数据模型
 */

public class RecommendStrategyInfo extends ABaseModel {
    /**
     * These codes are Strings, not ints, so they must be compared with equals against string type
     * fields such as CoolEntity.getType().
     */
    public static final String COOL_TYPE_QUESTION = "1";
    public static final String COOL_TYPE_VIDEO = "2";

    /**
     * View type codes for FastEntity.viewType. A FastEntity starts with viewType 1, so a new item
     * is VIEW_TYPE_FAST_SMALL until setViewType changes it.
     */
    public static final int VIEW_TYPE_FAST_BIG = 0;
    public static final int VIEW_TYPE_FAST_SMALL = 1;

    /**
     * May be null, because unlike the list getters below, getData does no null substitution.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Holds every section of the page. Each list getter returns the stored list when there is one,
     * else a new empty ArrayList that is not saved back, so a second call returns a different
     * empty list.
     */
    public static class DataEntity {

        private String newAll;
        private List<NewTjEntity> newTj;
        private List<FastEntity> fast;
        private List<GoldEntity> gold;
        private List<ExpertsEntity> experts;
        private List<ProductExpertModel.GroupsEntity> groups;
        private List<CoolEntity> cool;
        private List<RaidersEntity> raiders;

        private List<ExpertTjEntity> expertTj;

        private List<NiusEntitiy> nius;

        /**
         * Holds FastEntity items, the same type as the fast list, so both sections use the same
         * item class and Parcel format.
         */
        private List<FastEntity> goldTj;

        private List<ExpertListData> newProList;

        public List<NewTjEntity> getNewTj() {
            return newTj == null ? new ArrayList<NewTjEntity>() : newTj;
        }


        public List<GoldEntity> getGold() {
            return gold == null ? new ArrayList<GoldEntity>() : gold;
        }

        public List<FastEntity> getFast() {
            return fast == null ? new ArrayList<FastEntity>() : fast;
        }

        public List<CoolEntity> getCool() {
            return cool == null ? new ArrayList<CoolEntity>() : cool;
        }

        public List<ExpertTjEntity> getExpertTj() {
            return expertTj == null ? new ArrayList<ExpertTjEntity>() : expertTj;
        }

        public List<FastEntity> getGoldTj() {
            return goldTj == null ? new ArrayList<FastEntity>() : goldTj;
        }

        public List<ExpertListData> getNewProList() {
            return newProList == null ? new ArrayList<ExpertListData>() : newProList;
        }

        /**
         * Returns the raw value, which can be null, since no default is applied here.
         */
        public String getNewAll() {
            return newAll;
        }


        public List<RaidersEntity> getRaiders() {
            return raiders == null ? new ArrayList<RaidersEntity>() : raiders;
        }

        public List<ExpertsEntity> getExperts() {
            return experts == null ? new ArrayList<ExpertsEntity>() : experts;
        }

        public List<ProductExpertModel.GroupsEntity> getGroups() {
            return groups == null ? new ArrayList<ProductExpertModel.GroupsEntity>() : groups;
        }

        public List<NiusEntitiy> getNius() {
            return nius == null ? new ArrayList<NiusEntitiy>() : nius;
        }
    }

    public static class NewTjEntity {
        private String productId;
        private String msg;
        private String winInfo;
        private String url;
        private String color;

        public String getProductId() {
            return productId;
        }

        public String getMsg() {
            return msg;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getUrl() {
            return url;
        }

        public String getColor() {
            return color;
        }
    }

    /**
     * Implements Parcelable for passing between Android components and also Serializable. Its
     * Parcel constructor and writeToParcel must list the fields in the same order.
     */
    public static class FastEntity implements Parcelable, Serializable {
        public static final Creator<FastEntity> CREATOR = new Creator<FastEntity>() {
            @Override
            public FastEntity createFromParcel(Parcel in) {
                return new FastEntity(in);
            }

            @Override
            public FastEntity[] newArray(int size) {
                return new FastEntity[size];
            }
        };
        private String groupId;
        private String title;
        private String summary;
        private String desc;
        private String icon;
        private String newCount;
        private boolean isBuy;
        private String url;
        private String location;
        private boolean isWin;
        /**
         * This default applies only when the object is built with the no-arg constructor, because
         * the Parcel constructor overwrites type with whatever was written.
         */
        private String type = "1";
        // 取值 VIEW_TYPE_FAST_BIG / VIEW_TYPE_FAST_SMALL
        private int viewType = 1;

        public FastEntity() {

        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Each boolean comes back
         * from one byte, and any non-zero byte means true. Adding or reordering a field in one
         * method but not the other shifts every later read.
         */
        protected FastEntity(Parcel in) {
            groupId = in.readString();
            title = in.readString();
            summary = in.readString();
            desc = in.readString();
            icon = in.readString();
            newCount = in.readString();
            isBuy = in.readByte() != 0;
            url = in.readString();
            location = in.readString();
            isWin = in.readByte() != 0;
            type = in.readString();
            viewType = in.readInt();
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

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getNewCount() {
            return newCount;
        }

        /**
         * True only when NumberUtil.toInt gives a value above zero. For example, newCount "3"
         * gives true and "0" gives false.
         */
        public boolean hasNew() {
            return NumberUtil.toInt(newCount) > 0;
        }

        /**
         * The getter is named after the field isBuy, hence the doubled "Is".
         */
        public boolean isIsBuy() {
            return isBuy;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLocation() {
            return location;
        }

        public boolean isIsWin() {
            return isWin;
        }

        public String getType() {
            return type;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(groupId);
            dest.writeString(title);
            dest.writeString(summary);
            dest.writeString(desc);
            dest.writeString(icon);
            dest.writeString(newCount);
            dest.writeByte((byte) (isBuy ? 1 : 0));
            dest.writeString(url);
            dest.writeString(location);
            dest.writeByte((byte) (isWin ? 1 : 0));
            dest.writeString(type);
            dest.writeInt(viewType);
        }
    }

    /**
     * Parcelable group that nests ProductEntity and FastEntity lists. It has no setters, so within
     * this class only the Parcel constructor assigns its fields.
     */
    public static class GoldEntity implements Parcelable {
        public static final Creator<GoldEntity> CREATOR = new Creator<GoldEntity>() {
            @Override
            public GoldEntity createFromParcel(Parcel in) {
                return new GoldEntity(in);
            }

            @Override
            public GoldEntity[] newArray(int size) {
                return new GoldEntity[size];
            }
        };
        private String title;
        private String summary;
        private String icon;
        private String newCount;
        private String productIds;
        private String type;
        private List<ProductEntity> product;
        private List<FastEntity> group;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getIcon() {
            return icon;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getProductIds() {
            return productIds;
        }

        public String getType() {
            return type;
        }

        public List<FastEntity> getGroup() {
            return group == null ? new ArrayList<FastEntity>() : group;
        }

        public List<ProductEntity> getProduct() {
            return product == null ? new ArrayList<ProductEntity>() : product;
        }

        public GoldEntity() {
        }

        /**
         * Reads the two lists with the nested types' CREATORs in the same order writeToParcel
         * writes them, product first and then group. On Android a list written as null comes back
         * as null, which getProduct and getGroup then replace with an empty list.
         */
        protected GoldEntity(Parcel in) {
            title = in.readString();
            summary = in.readString();
            icon = in.readString();
            newCount = in.readString();
            productIds = in.readString();
            type = in.readString();
            product = in.createTypedArrayList(ProductEntity.CREATOR);
            group = in.createTypedArrayList(FastEntity.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(summary);
            dest.writeString(icon);
            dest.writeString(newCount);
            dest.writeString(productIds);
            dest.writeString(type);
            // Writes the raw fields rather than calling the getters, so a null list stays null in
            // the Parcel instead of becoming empty.
            dest.writeTypedList(product);
            dest.writeTypedList(group);
        }
    }

    /**
     * Parcelable product item nested in GoldEntity. Its five fields round-trip in the order
     * productId, title, no, concerns, isConcern.
     */
    public static class ProductEntity implements Parcelable {

        private String productId;
        private String title;
        private String no;
        private String concerns;
        private boolean isConcern;

        public String getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public String getNo() {
            return no;
        }

        public String getConcerns() {
            return concerns;
        }

        public boolean isConcern() {
            return isConcern;
        }

        public ProductEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.productId);
            dest.writeString(this.title);
            dest.writeString(this.no);
            dest.writeString(this.concerns);
            // Stored as one byte, 1 for true and 0 for false, and read back as true for any
            // non-zero byte.
            dest.writeByte(this.isConcern ? (byte) 1 : (byte) 0);
        }

        protected ProductEntity(Parcel in) {
            this.productId = in.readString();
            this.title = in.readString();
            this.no = in.readString();
            this.concerns = in.readString();
            this.isConcern = in.readByte() != 0;
        }

        public static final Parcelable.Creator<ProductEntity> CREATOR = new Parcelable.Creator<ProductEntity>() {
            @Override
            public ProductEntity createFromParcel(Parcel source) {
                return new ProductEntity(source);
            }

            @Override
            public ProductEntity[] newArray(int size) {
                return new ProductEntity[size];
            }
        };
    }

    /**
     * Read-only expert entry, since nothing in this class assigns its fields.
     */
    public static class ExpertsEntity {
        private String expertId;
        private String img;
        private String name;
        private String desc;
        private String winInfo;
        private String newCount;

        public String getExpertId() {
            return expertId;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getNewCount() {
            return newCount;
        }

        public boolean hasNew() {
            return NumberUtil.toInt(newCount) > 0;
        }
    }

    /**
     * Has the same fields as FastEntity plus count. It implements neither Parcelable nor
     * Serializable and has no default for type.
     */
    public static class RaidersEntity {
        private String groupId;
        private String title;
        private String summary;
        private String desc;
        private String icon;
        private String newCount;
        private boolean isBuy;
        private String url;
        private String location;
        private boolean isWin;
        private String type;
        private String count;

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getNewCount() {
            return newCount;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public String getUrl() {
            return url;
        }

        public String getLocation() {
            return location;
        }

        public boolean isWin() {
            return isWin;
        }

        public String getType() {
            return type;
        }

        public String getCount() {
            return count;
        }

        /**
         * Follows the same rule as the other hasNew methods: true only when NumberUtil.toInt of
         * newCount is above zero.
         */
        public boolean hasNew() {
            return NumberUtil.toInt(newCount) > 0;
        }
    }

    /**
     * Read-only entry for the expertTj section. Here isGold is a stored boolean rather than a
     * string code.
     */
    public static class ExpertTjEntity {
        private String productId;
        private String img;
        private boolean isGold;
        private String productName;
        private String newCount;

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

        public String getNewCount() {
            return newCount;
        }

        public boolean hasNew() {
            return NumberUtil.toInt(newCount) > 0;
        }
    }

    /**
     * Section entry carrying a string type code and a nested expert list. getExpert never returns
     * null: a missing list gives a fresh empty list.
     */
    public static class CoolEntity {
        private String title;
        private String summary;
        private String icon;
        private String newCount;
        private String productIds;
        private String type;
        private String desc;
        private List<ExpertEntity> expert;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getIcon() {
            return icon;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getProductIds() {
            return productIds;
        }

        public String getType() {
            return type;
        }

        public boolean hasNew() {
            return NumberUtil.toInt(newCount) > 0;
        }

        public List<ExpertEntity> getExpert() {
            return expert == null ? new ArrayList<ExpertEntity>() : expert;
        }
    }

    /**
     * Minimal pair of num and img strings, used as the items of CoolEntity's expert list.
     */
    public static class ExpertEntity {
        private String num;
        private String img;

        public String getNum() {
            return num;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * Read-only entry for the nius section. winRate and price stay strings, so any numeric use
     * needs parsing by the caller.
     */
    public static class NiusEntitiy {
        private String name;
        private String desc;
        private String newCount;
        private String icon;
        private String specialty;
        private String type;
        private String memberId;
        private String winRate;
        private String price;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getIcon() {
            return icon;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getType() {
            return type;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getWinRate() {
            return winRate;
        }

        public String getPrice() {
            return price;
        }

        /**
         * True only when NumberUtil.toInt of newCount is above zero, for example "1" but not "0".
         */
        public boolean hasNew() {
            return NumberUtil.toInt(newCount) > 0;
        }
    }
}
