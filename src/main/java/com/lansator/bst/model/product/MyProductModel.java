/*
 * Wraps the purchased products; getList returns null when the response omits the list.
 */
package com.lansator.bst.model.product;

import java.util.List;

/**
 * 我购买的推介产品
 */
public class MyProductModel {

    private List<ProductListItem> list;

    public List<ProductListItem> getList() {
        return list;
    }
}
