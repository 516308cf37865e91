/*
 * Holds the pin home page content as two lists, limited-time items and bargain items, parsed by
 * Gson from the keys limit and bargain. Each getter swaps a missing list for an immutable empty
 * one, so callers can loop without null checks but cannot add to the result.
 */
package com.lansator.bst.model.product.pin;

import java.util.Collections;
import java.util.List;

/**
 * 拼产品的首页内容
 */

public class ProductPinIndexInfo {

    private List<ProductPinLimitItem> limit;
    private List<ProductPinCutItem> bargain;

    public List<ProductPinLimitItem> getLimit() {
        return limit == null ? Collections.<ProductPinLimitItem>emptyList() : limit;
    }

    public List<ProductPinCutItem> getBargain() {
        return bargain == null ? Collections.<ProductPinCutItem>emptyList() : bargain;
    }
}
