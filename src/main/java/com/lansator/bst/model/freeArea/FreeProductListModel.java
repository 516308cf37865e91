/*
 * Response holder for a free product list with message fields; the list getter replaces a missing
 * list with an empty one.
 */
package com.lansator.bst.model.freeArea;

import com.lansator.bst.model.product.ProductListItem;

import java.util.Collections;
import java.util.List;

/**
 * Function: 免费数据
 */

public class FreeProductListModel {

    String msg;
    String get;
    private List<ProductListItem> list;

    public String getMsg() {
        return msg;
    }

    public String getGet() {
        return get;
    }

    public List<ProductListItem> getData() {
        // Falls back to the shared immutable empty list, so a caller that tries to add to the
        // result gets UnsupportedOperationException when the list was null.
        return list == null ? Collections.<ProductListItem>emptyList() : list;
    }

}
