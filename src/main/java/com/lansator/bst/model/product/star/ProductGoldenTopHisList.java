/*
 * Holds the past gold-top lists. getList never returns null and falls back to an immutable empty
 * list, which cannot be added to.
 */
package com.lansator.bst.model.product.star;

import java.util.Collections;
import java.util.List;

/**
 * 金牌榜的往期榜单
 */
public class ProductGoldenTopHisList {

    private List<ProductGoldenTopList> list;

    public List<ProductGoldenTopList> getList() {
        return list == null ? Collections.<ProductGoldenTopList>emptyList() : list;
    }
}
