/*
 * One group of hot products, with a title, an icon, a pay url and its products.
 */
package com.lansator.bst.model.vip;

import java.util.ArrayList;

/**
 * 每日爆品的一组; payUrl is set when the user must pay to see it.
 */
public class HotProductList {

    private String title;
    private String icon;
    private String payUrl;
    private ArrayList<HotProductBean> product;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getPayUrl() {
        return payUrl;
    }

    /**
     * Never null: an absent list comes back empty.
     */
    public ArrayList<HotProductBean> getProduct() {
        // When the field is null, each call builds a new empty list. Anything added to that list
        // is not stored in the field, and two calls return different objects.
        return product == null ? new ArrayList<HotProductBean>() : product;
    }
}
