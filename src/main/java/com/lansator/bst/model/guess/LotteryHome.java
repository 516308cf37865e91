/*
 * Holds the store home sections and flattens them into one mixed row list through
 * getMultiTypeList. The sections are read in a fixed order, and each non-empty one becomes a
 * single row holding its whole list, followed by a spacing row. Products are then added one row
 * each, filtered by product type. The nested beans are read-only data for each section, and
 * FilterBean.type is the value matched against ProductListItem.getProductType.
 */
package com.lansator.bst.model.guess;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.ProductListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Home data of the lottery store: strategy guides, packages, famous experts, gold picks, newest
 * picks, the product filters and the products.
 */
public class LotteryHome {

    /**
     * Whether nearby stores can be offered.
     */
    private boolean location;
    private List<RaidersBean> raiders;
    private List<GroupBean> groups;
    private List<ExpertsBean> experts;
    private List<ExpertTjBean> expertTj;
    private List<NewTjBean> newTj;
    private List<FilterBean> filters;
    /**
     * May be null; getMultiTypeList then adds no product rows.
     */
    private List<ProductListItem> products;

    public boolean isLocation() {
        return location;
    }

    /**
     * The rows of the store page: each non-empty section as one row (the filters included), each
     * followed by an 8dp gap, then the products of the chosen filter type (all of them while none
     * is chosen).
     */
    public List<Object> getMultiTypeList(Context context, String filterType) {
        // Converts 8dp to pixels for the screen density and cuts the fraction off, so density 2.75
        // gives 22 px and 1.5 gives 12. The context must not be null.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        // A new list is built on every call, so callers can change it without touching the model.
        List<Object> rows = new ArrayList<>();
        // The array order sets the row order: raiders, groups, experts, expertTj, newTj, then
        // filters. Each section list is added as a single row and not expanded, so the row object
        // is the List itself.
        for (List<?> section : new List<?>[]{raiders, groups, experts, expertTj, newTj, filters}) {
            // Null and empty sections are skipped together with their gap, so no extra spacing
            // appears.
            if (section != null && !section.isEmpty()) {
                rows.add(section);
                // Each kept section gets its own gap row, so with all six present the list holds
                // 12 rows before any product.
                rows.add(new SpaceItemDelegate.SpaceItem(gap, 0));
            }
        }
        // Products are added one by one rather than as one list row, and no gap follows the last
        // of them.
        if (products != null) {
            for (ProductListItem product : products) {
                // TextUtils.isEmpty treats null and empty alike, so either means no filter.
                // TextUtils.equals is null-safe and case-sensitive. For example, filterType "2"
                // keeps only products whose type is exactly "2".
                if (TextUtils.isEmpty(filterType) || TextUtils.equals(filterType, product.getProductType())) {
                    rows.add(product);
                }
            }
        }
        return rows;
    }

    /**
     * A strategy guide; a tap switches to the page switchPageId.
     */
    public static class RaidersBean {
        private String title;
        private String summary;
        private String desc;
        private String icon;
        private String newCount;
        /**
         * Defaults to 0 when absent.
         */
        private int switchPageId;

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

        public int getSwitchPageId() {
            return switchPageId;
        }
    }

    /**
     * price stays a string, and buy defaults to false when absent.
     */
    public static class GroupBean {
        private String groupId;
        private String title;
        private String desc;
        private String summary;
        private String icon;
        private String price;
        private boolean buy;

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getSummary() {
            return summary;
        }

        public String getIcon() {
            return icon;
        }

        public String getPrice() {
            return price;
        }

        public boolean isBuy() {
            return buy;
        }
    }

    /**
     * newCount and winInfo are display strings, not numbers.
     */
    public static class ExpertsBean {
        private String expertId;
        private String name;
        private String desc;
        private String img;
        private String newCount;
        private String winInfo;

        public String getExpertId() {
            return expertId;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getWinInfo() {
            return winInfo;
        }
    }

    /**
     * A gold pick; type "3" is shown three to a row, "2" two to a row.
     */
    public static class ExpertTjBean {
        private String productId;
        private String productName;
        private String type;
        private String typeName;
        private String img;
        private String newCount;
        private String winInfo;
        /**
         * A field named isGold gives the doubled getter name isIsGold.
         */
        private boolean isGold;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getImg() {
            return img;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public boolean isIsGold() {
            return isGold;
        }
    }

    public static class NewTjBean {
        private String productId;
        private String msg;
        private String color;
        private String winInfo;

        public String getProductId() {
            return productId;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Text colour of msg, as "#rrggbb".
         */
        public String getColor() {
            return color;
        }

        public String getWinInfo() {
            return winInfo;
        }
    }

    /**
     * getMultiTypeList compares type with ProductListItem.getProductType through TextUtils.equals,
     * so it must match exactly, case included.
     */
    public static class FilterBean {
        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
