/*
 * Gathers the goods home content: top products, product categories and advertisements, each held
 * as a list. Every getter creates and stores an empty ArrayList when its field is null, so callers
 * get a non-null list and additions to it are kept. A setter given null restores that lazy
 * creation for the next read.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class GoodsHome {

    /**
     * The three lists are set independently, and nothing here links categories to products or
     * advertisements.
     */
    private List<GoodsTopProducts> TopProducts;
    private List<GoodsProductCategories> ProductCategories;
    private List<GoodsAdvertises> Advertises;

    public List<GoodsTopProducts> getTopProducts() {
        if (TopProducts == null) {
            TopProducts = new ArrayList<GoodsTopProducts>();
        }
        return TopProducts;
    }

    public void setTopProducts(List<GoodsTopProducts> TopProducts) {
        this.TopProducts = TopProducts;
    }

    public List<GoodsProductCategories> getProductCategories() {
        if (ProductCategories == null) {
            ProductCategories = new ArrayList<GoodsProductCategories>();
        }
        return ProductCategories;
    }

    public void setProductCategories(List<GoodsProductCategories> ProductCategories) {
        this.ProductCategories = ProductCategories;
    }

    public List<GoodsAdvertises> getAdvertises() {
        if (Advertises == null) {
            Advertises = new ArrayList<GoodsAdvertises>();
        }
        return Advertises;
    }

    public void setAdvertises(List<GoodsAdvertises> Advertises) {
        this.Advertises = Advertises;
    }

}
