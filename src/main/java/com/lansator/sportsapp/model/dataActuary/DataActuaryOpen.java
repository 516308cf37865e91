/*
 * Holds a list of purchasable packages, each with nested price options, and flattens it into one
 * list for display. getList walks the packages in order and toggles the expanded flag of those
 * whose type matches the argument. It copies each package's first option price into the package
 * and, only for an expanded package, appends its options right after it. Because getList changes
 * the expanded flags in place, each call depends on the outcome of the previous one.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

public class DataActuaryOpen extends ABaseModel {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * Returns a mixed list of DataBean and ListBean objects, hence List<Object>. Example: take
     * package A (type "x", collapsed, two options) and package B (type "y"). getList("x") gives
     * [A, A0, A1, B], and calling getList("x") again collapses A and gives [A, B]. A null type
     * argument throws NullPointerException once the list has any item.
     */
    public List<Object> getList(String type) {
        List<DataBean> list = getData();
        List<Object> showList = new ArrayList<>();
        // A missing or empty list yields a new empty list, never null.
        if (list == null || list.isEmpty()) return showList;
        for (DataBean item : list) {
            // A matching type flips the flag and any other type forces it to false, so only
            // packages of the given type can end up expanded.
            item.setExpand(type.equals(item.getType()) && !item.isExpand());
            showList.add(item);
            List<DataBean.ListBean> itemList = item.getPrices();
            // A package without options is still shown, and its price keeps whatever value it
            // already had.
            if (itemList == null) continue;
            int i = 0;
            for (DataBean.ListBean sItem : itemList) {
                // The first option's nowPrice becomes the package price even when the package
                // stays collapsed, because this step runs before the break below.
                if (i == 0) {
                    item.setPrice(sItem.getNowPrice());
                }
                // A collapsed package stops here after reading its first option, so none of its
                // options are added.
                if (!item.isExpand()) break;
                // Each shown option is tagged with its package's type, overwriting any type it
                // carried.
                sItem.setType(item.getType());
                showList.add(sItem);
                i++;
            }
        }
        return showList;
    }

    public static class DataBean {

        private String icon;
        private boolean isCheapest;
        private String desc;
        private String validPeriod;
        private String price;
        private String expireDate;
        private String name;
        private boolean isRecommend;
        private String type;
        private boolean expand;
        private List<ListBean> prices;

        public List<ListBean> getPrices() {
            return prices;
        }

        public void setPrices(List<ListBean> prices) {
            this.prices = prices;
        }

        public boolean isRecommend() {
            return isRecommend;
        }

        public void setRecommend(boolean recommend) {
            isRecommend = recommend;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isCheapest() {
            return isCheapest;
        }

        public void setCheapest(boolean cheapest) {
            isCheapest = cheapest;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * isIsRecommend/setIsRecommend and isRecommend/setRecommend read and write the same field.
         */
        public boolean isIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(boolean isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getValidPeriod() {
            return validPeriod;
        }

        public void setValidPeriod(String validPeriod) {
            this.validPeriod = validPeriod;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public static class ListBean {
            private String type;
            private String priceId;
            private String title;
            private String oriPrice;
            private String nowPrice;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPriceId() {
                return priceId;
            }

            public void setPriceId(String priceId) {
                this.priceId = priceId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOriPrice() {
                return oriPrice;
            }

            public void setOriPrice(String oriPrice) {
                this.oriPrice = oriPrice;
            }

            public String getNowPrice() {
                return nowPrice;
            }

            public void setNowPrice(String nowPrice) {
                this.nowPrice = nowPrice;
            }
        }
    }
}
