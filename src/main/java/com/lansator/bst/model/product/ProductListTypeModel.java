/*
 * Holds one ProductListItem list; unlike the other paged lists here, it has no hasNext flag.
 */
package com.lansator.bst.model.product;

import java.util.List;

/**
 * One page of a product list.
 */
public class ProductListTypeModel {

    private List<ProductListItem> list;

    public List<ProductListItem> getList() {
        return list;
    }
}
