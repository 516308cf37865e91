/*
 * Holds a basketball product ranking as named sections, each with its own ProductListItem list.
 * Both getters return an immutable empty list in place of null.
 */
package com.lansator.bst.model.product.basket;

import com.lansator.bst.model.product.ProductListItem;

import java.util.Collections;
import java.util.List;

/**
 * 篮球产品排行实体类
 */
public class ProductBasketRankInfo {
    private List<ItemInfo> list;

    public List<ItemInfo> getList() {
        return list == null ? Collections.<ItemInfo>emptyList() : list;
    }

    public static class ItemInfo {
        private String name;
        private List<ProductListItem> list;

        public String getName() {
            return name;
        }

        public List<ProductListItem> getList() {

            return list == null ? Collections.<ProductListItem>emptyList() : list;
        }
    }
}
