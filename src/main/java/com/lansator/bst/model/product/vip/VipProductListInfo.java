/*
 * Holds the product list of the member area. getList never returns null: an unset list comes back
 * as an immutable empty list.
 */
package com.lansator.bst.model.product.vip;

import com.lansator.bst.model.product.ProductListItem;

import java.util.Collections;
import java.util.List;

/**
 * 会员专区的产品列表
 */
public class VipProductListInfo {

    private List<ProductListItem> list;

    public List<ProductListItem> getList() {
        return list == null ? Collections.<ProductListItem>emptyList() : list;
    }
}
