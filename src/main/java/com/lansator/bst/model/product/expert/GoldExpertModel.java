/*
 * Holds the product list recommended by gold experts; getProductList returns the field as it
 * stands, so it may be null.
 */
package com.lansator.bst.model.product.expert;

import com.lansator.bst.model.product.ProductListItem;

import java.util.List;

/**
 * 金牌专家的推介产品
 */
public class GoldExpertModel {

    private List<ProductListItem> productList;

    public List<ProductListItem> getProductList() {
        return productList;
    }
}
