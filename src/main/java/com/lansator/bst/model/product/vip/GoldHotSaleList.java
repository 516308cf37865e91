/*
 * Models a Gson-parsed response with the user's VIP flag, a payment link and its description, and
 * titled groups of HotSaleItem products. Each field is filled from the JSON key in its
 * @SerializedName. The outer class has getters only, so deserialization is the sole way to
 * populate it.
 */
package com.lansator.bst.model.product.vip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoldHotSaleList {

    @SerializedName("is_vip")
    private boolean isVip;
    @SerializedName("pay_url")
    private String payUrl;
    @SerializedName("pay_desc")
    private String payDesc;
    @SerializedName("list")
    private List<ListEntity> list;

    public boolean isIsVip() {
        return isVip;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {

        private String title;
        private String icon;
        private List<HotSaleItem> product;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<HotSaleItem> getProduct() {
            return product;
        }

        public void setProduct(List<HotSaleItem> product) {
            this.product = product;
        }
    }
}
