/*
 * Holds a titled list of ProductListItem entries; getList returns an immutable empty list instead
 * of null when none arrived.
 */
package com.lansator.bst.model.product;

import java.util.Collections;
import java.util.List;

public class ProductListInfo {

    /**
     * title : 单场必胜
     */

    private String title;
    private List<ProductListItem> list;

    public String getTitle() {
        return title;
    }

    public List<ProductListItem> getList() {
        return list == null ? Collections.<ProductListItem> emptyList() : list;
    }
}
